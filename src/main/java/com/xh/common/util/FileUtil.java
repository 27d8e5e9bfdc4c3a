/*
 * Small file helpers for external storage: writing a bitmap as PNG, appending raw bytes after a
 * mount and free-space check, measuring free space, and reading a text file into one string. Each
 * method catches its own IO errors and prints them. Failure is reported through a false or partial
 * return instead of a thrown exception.
 */
package com.xh.common.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FileUtil {

    //*****************************************************************************************************************************
    //read/write
    public static boolean saveBitmapToFile(Bitmap bitmap,
                                           File file) {
        FileOutputStream fos = null;
        try {
            // Creates the file if it is absent, but not its parent folders. A missing folder makes
            // createNewFile throw, and the catch turns that into false. An existing file is
            // overwritten.
            if (!file.exists() && !file.createNewFile()) {
                return false;
            }
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG,
                    100, fos);
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    public static boolean write2SD(File file,
                                   byte[] bytes) {
        if (bytes == null) {
            return false;
        }
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        OutputStream bos = null;
        try {
            // Writes only when storage is mounted and the byte count is strictly less than the
            // free space. Otherwise it returns false without touching the file.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && bytes.length < getSDAvailableSize()) {
                // The true flag opens the stream in append mode, so each call adds bytes to the
                // end of an existing file instead of replacing it.
                bos = new BufferedOutputStream(new FileOutputStream(file, true));
                bos.write(bytes);
                bos.flush();
                return true;
            } else {
                return false;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    public static long getSDAvailableSize() {
        long blockSize, availableBlocks;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File pathFile = Environment.getExternalStorageDirectory();
            StatFs statfs = new StatFs(pathFile.getPath());
            //每个BLOCK的字节数
            blockSize = statfs.getBlockSize();
            //SDCard可用BLOCK总数
            availableBlocks = statfs.getAvailableBlocks();

            // Both variables are longs, so the product stays exact on large cards. For example,
            // 1,000,000 blocks of 4096 bytes gives 4,096,000,000.
            return availableBlocks * blockSize;
        } else
            return 0;
    }

    public static String readFromFile(File file) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String line = null;
            // readLine strips line breaks, so "a\nb" comes back as "ab". On an IOException, the
            // text read so far is returned, which may be empty.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
    //*****************************************************************************************************************************
}
