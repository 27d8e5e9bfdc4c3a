package com.xh.xhcore.common.util;

import com.xh.logutils.Log;
import com.xh.logutils.LogLevel;

/**
 * 日志工具类
 * <ul>
 * <li>XHLog.v(String tag, String msg, Object... obj) : 级别Verbose log打印</li>
 * <li>XHLog.d(String tag, String msg, Object... obj) : 级别Debug log打印</li>
 * <li>XHLog.i(String tag, String msg, Object... obj) : 级别Info log打印</li>
 * <li>XHLog.w(String tag, String msg, Object... obj) : 级别Warn log打印</li>
 * <li>XHLog.e(String tag, String msg, Object... obj) : 级别Error log打印</li>
 * <li>XHLog.setLogLevel(LogLevel level) :日志等级</li>
 * </ul>
 */

public class XHLog {

    static {
        // Adds one stack frame so the logged caller is the code calling XHLog, not this wrapper.
        Log.addStackLevel(1);
    }

    public static void setLogLevel(LogLevel level) {
        Log.setLogLevel(level);
    }

    public static void d(String tag, String msg, Object... obj) {
        Log.d(tag, getFormatMsg(msg, obj));
    }

    public static void e(String tag, String msg, Object... obj) {
        Log.e(tag, getFormatMsg(msg, obj));
    }

    public static void i(String tag, String msg, Object... obj) {
        Log.i(tag, getFormatMsg(msg, obj));
    }

    public static void v(String tag, String msg, Object... obj) {
        Log.v(tag, getFormatMsg(msg, obj));
    }

    public static void w(String tag, String msg, Object... obj) {
        Log.w(tag, getFormatMsg(msg, obj));
    }

    /**
     * A null msg is formatted as an empty string.
     */
    private static String getFormatMsg(String msg, Object... obj) {
        try {
            return String.format(msg == null ? "" : msg, obj);
        } catch (Exception e) {
            // On a format error, such as a bad specifier, the raw msg is logged unformatted; this
            // may be null.
            return msg;
        }
    }
}
