/*
 * Forwards to com.xh.common.util.SessionMD5, so both packages give identical hex strings for the
 * same text.
 */
package com.velrotro.util;

/**
 * Same digest as com.xh.common.util.SessionMD5.
 */
public class SessionMD5 {

    public static String getMD5Str(String str) {
        return com.xh.common.util.SessionMD5.getMD5Str(str);
    }
}
