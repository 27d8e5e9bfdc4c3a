/*
 * Static helpers on java.io.File that report success as a boolean, or as null for reads, instead
 * of throwing. IOExceptions are printed and swallowed. createOrExistsFile prepares the target for
 * both write methods, and deleteDir and deleteFilesInDir call each other to clear a tree depth
 * first. Reads and writes copy in 8 KB chunks and close their streams through try-with-resources.
 */
package com.xh.xhcore.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 文件工具类: create, delete, read and write files. A null charset means the platform default.
 */
public class XHFileUtil {

    private XHFileUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * True when the file exists afterwards (parent directories are created as needed).
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing directory at the path gives false; it is not replaced.
            return file.isFile();
        }
        // A relative name with no parent gives null here, which createOrExistsDir accepts.
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try {
            // createNewFile returns false if the file appeared in between, so that race reads as
            // failure.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean createOrExistsDir(File dir) {
        // null means there is no parent to make, and an existing non-directory blocks creation.
        // mkdirs builds every missing level.
        return dir == null || (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    /**
     * Deletes the directory with everything in it, or the file at that path; a missing one counts as deleted.
     */
    public static boolean deleteDir(String dir) {
        if (dir == null) {
            return false;
        }
        File file = new File(dir);
        if (!file.exists()) {
            return true;
        }
        if (!file.isDirectory()) {
            return file.delete();
        }
        // The contents go first because File.delete fails on a non-empty directory.
        return deleteFilesInDir(dir) && file.delete();
    }

    /**
     * Deletes a plain file; a missing file counts as deleted.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // A directory at the path gives false and is left alone.
        return !file.exists() || (file.isFile() && file.delete());
    }

    /**
     * Empties the directory and keeps the directory itself.
     */
    public static boolean deleteFilesInDir(String dir) {
        if (dir == null) {
            return false;
        }
        File[] files = new File(dir).listFiles();
        // listFiles gives null when dir is not a directory or cannot be listed, and that counts as
        // success.
        if (files == null) {
            return true;
        }
        for (File f : files) {
            // Example: for a/b/c.txt, deleteFilesInDir(a) calls deleteDir(a/b), which empties b
            // and then deletes b.
            boolean ok = f.isDirectory() ? deleteDir(f.getAbsolutePath()) : f.delete();
            // The loop stops at the first failure, leaving the remaining entries in place and the
            // already deleted ones gone.
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /**
     * The whole file as text, or null when it cannot be read.
     */
    public static String readFile2String(File file, String charsetName) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream is = new FileInputStream(file)) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            // An unknown charset name throws an unchecked exception out of this method, since only
            // IOException is caught.
            Charset charset = charsetName == null ? Charset.defaultCharset() : Charset.forName(charsetName);
            return new String(os.toByteArray(), charset);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readFile2String(String path, String charsetName) {
        return path == null ? null : readFile2String(new File(path), charsetName);
    }

    /**
     * Copies the stream into the file and closes the stream.
     */
    public static boolean writeFileFromIS(File file, InputStream is, boolean append) {
        // An early false here leaves is open; only the copy path below closes it.
        if (is == null || !createOrExistsFile(file)) {
            return false;
        }
        // Because is is in the resource list, it is closed even when opening the file fails.
        try (InputStream in = is; OutputStream os = new FileOutputStream(file, append)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean writeFileFromString(String path, String content, boolean append) {
        // Null content is refused rather than written as an empty file.
        if (path == null || content == null) {
            return false;
        }
        File file = new File(path);
        if (!createOrExistsFile(file)) {
            return false;
        }
        try (OutputStream os = new FileOutputStream(file, append)) {
            // This uses the platform charset. With append false, FileOutputStream has already
            // truncated the file before the write.
            os.write(content.getBytes(Charset.defaultCharset()));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
