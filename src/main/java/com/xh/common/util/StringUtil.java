/*
 * Whitespace-only text is not empty here, and format uses the device locale, so digits may not be
 * ASCII in some locales.
 */
package com.xh.common.util;

import java.util.List;
import java.util.Locale;

/**
 * Null-or-empty checks and formatting of texts.
 */
public class StringUtil {

    public static boolean stringIsNull(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean listIsNull(List<?> list) {
        return Utils.isListEmpty(list);
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }
}
