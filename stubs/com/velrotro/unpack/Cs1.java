// Stand-in for the native unpacker library: unzips with java.util.zip and applies a self-inverse XOR cipher.
package com.velrotro.unpack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks lesson archives and decrypts stored problem content.
 */
public class Cs1 {

    /**
     * Unzips {@code zipPath} into {@code destDir}, every file directly in destDir (the entries'
     * folders are dropped). The third argument is unused.
     *
     * @return 0 on success, 1 when the archive is missing or cannot be read
     */
    public static int unzRepath(String zipPath, String destDir, String unused) {
        File dir = new File(destDir);
        dir.mkdirs();
        try (ZipFile zip = new ZipFile(zipPath)) {
            byte[] buf = new byte[8192];
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName().replace('\\', '/');
                name = name.substring(name.lastIndexOf('/') + 1);
                if (entry.isDirectory() || name.isEmpty()) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry);
                     OutputStream out = new FileOutputStream(new File(dir, name))) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
            }
            return 0;
        } catch (IOException e) {
            return 1;
        }
    }

    /**
     * XORs {@code data} in place with a keystream that depends on the position only, so calling
     * it twice gives back the original bytes.
     */
    public static void crypt(byte[] data) {
        if (data == null) {
            return;
        }
        int k = 0x5A;
        for (int i = 0; i < data.length; i++) {
            k = (k * 73 + 41) & 0xFF;
            data[i] ^= (byte) k;
        }
    }
}
