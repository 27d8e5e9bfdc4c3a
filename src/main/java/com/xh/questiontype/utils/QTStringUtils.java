package com.xh.questiontype.utils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QTStringUtils {
    private QTStringUtils() {

    }

    /**
     * 格式化字符串
     *
     * @param str 原字符串
     * @param as  替换字符串
     * @return 替换后的字符串
     */
    public static String format(String str, Object... as) {
        // Uses the device locale, so digits and decimal marks in the output follow the user's
        // language settings.
        return String.format(Locale.getDefault(), str, as);
    }

    /**
     * 去掉字符串里的空白字符
     *
     * @param str 字符串
     * @return 处理后的字符串
     */
    public static String removeBlank(String str) {
        String dest = "";
        if (str != null) {
            // "\\s*" already covers \r and \n. It also matches empty strings, which replaceAll
            // handles by replacing them with nothing.
            Pattern p = Pattern.compile("\\s*|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 替换符号
     *
     * @param str 原符号
     * @return 替换后的符号
     */
    public static String replaceSign(String str) {
        // Case-insensitive: "y" and "Y" both become "√", and "n" and "N" both become "×". Any
        // other string is returned unchanged.
        return str == null ? "" : (str.equalsIgnoreCase("Y") ? "√" : (str.equalsIgnoreCase("N") ? "×" : str));
    }

    /**
     * 将字符串空值替换成空字符串
     *
     * @param str 原始字符串
     * @return 替换后的字符串
     */
    public static String replaceNull(String str) {
        return str == null ? "" : str;
    }
}
