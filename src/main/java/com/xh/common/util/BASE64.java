/*
 * Encodes to one unbroken line; decoding uses DEFAULT, which also accepts line-broken input, after
 * taking the text as UTF-8 bytes.
 */
package com.xh.common.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 without line breaks.
 */
public class BASE64 {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) throws UnsupportedEncodingException {
        return Base64.decode(str.getBytes("UTF-8"), Base64.DEFAULT);
    }
}
