/*
 * Keeps small values for the app in one private preferences file named "xhcore", reached through
 * the static context in XhBaseApplication. Every read and write opens that file again from
 * XhBaseApplication.mContext, so that field must be set before the first call. put picks the typed
 * setter from the value's runtime class. The readers cover only int and String.
 */
package com.xh.xhcore.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * The app's key/value preferences (user and school ids from the launcher, flags from the server).
 * A key that was never written reads as 0 or "".
 */
public class XHSPUtil {
    public static final String KEY_UUID = "uuid";
    public static final String KEY_SESSION_ID = "ussessionid";
    public static final String KEY_USER_ID = "usuid";
    private static final String NAME = "xhcore";

    private XHSPUtil() {
    }

    /**
     * Throws a NullPointerException if XhBaseApplication.mContext has not been assigned yet.
     */
    private static SharedPreferences sp() {
        return XhBaseApplication.mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    /**
     * Integer, Long and Boolean keep their own types, and anything else is saved through toString.
     * Reading a key back with a different type throws: put(k, 5L) followed by getInt(k) gives a
     * ClassCastException.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later getInt or getString sees the new value straight away.
        editor.apply();
    }
}
