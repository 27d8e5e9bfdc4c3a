/*
 * Static helpers for the keyboard config storage. They build a path prefix under external storage,
 * overwrite a file with UTF-8 text and delete a regular file, and they report write and delete
 * failures as false instead of throwing.
 */
package com.xh.inputmethod.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the keyboard config.
 */
public class FileUtils {

    /**
     * The external storage root, ending with a separator.
     */
    public static String getSDCardRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * Replaces the file's content with the text (UTF-8).
     */
    public static boolean writeStringToFile(File file, String content) {
        FileOutputStream out = null;
        try {
            // Opening truncates an existing file, so a failed write leaves it empty or partial.
            // Any IOException, including one from a missing parent directory, makes the method
            // return false.
            out = new FileOutputStream(file);
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
