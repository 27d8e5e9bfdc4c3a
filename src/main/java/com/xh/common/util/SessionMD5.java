/*
 * Hashes with the platform MessageDigest and hex-encodes the 16-byte result byte by byte.
 */
package com.xh.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text as 32 lower-case hex digits; used to name cache and stroke files.
 */
public class SessionMD5 {

    /**
     * The digest is taken over the UTF-8 bytes; null counts as the empty text.
     */
    public static String getMD5Str(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // & 0xff turns a negative byte into 0 to 255 so %02x gives two digits, e.g. byte
                // -1 gives ff.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
