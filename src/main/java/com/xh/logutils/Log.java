/*
 * Each level method first checks isLoggable against the shared sLogLevel and only then builds a
 * prefix in caller() from a fresh stack trace, so a filtered message costs no trace. Both static
 * fields are volatile and apply to every thread and tag.
 */
package com.xh.logutils;

/**
 * Logcat output filtered by a LogLevel; each message is prefixed with the calling frame
 * (skipping as many wrapper frames as addStackLevel added).
 */
public class Log {
    private static volatile LogLevel sLogLevel = LogLevel.LOG_LEVEL_VERBOSE;
    private static volatile int sStackLevel = 0;

    private Log() {
    }

    public static void addStackLevel(int level) {
        // Adds to the depth rather than setting it: after two calls with 1, caller() reads frame
        // 4, one frame further out per wrapper.
        sStackLevel += level;
    }

    public static void setLogLevel(LogLevel level) {
        sLogLevel = level;
    }

    public static void v(String tag, String msg) {
        if (isLoggable(LogLevel.LOG_LEVEL_VERBOSE)) {
            android.util.Log.v(tag, caller() + msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isLoggable(LogLevel.LOG_LEVEL_DEBUG)) {
            android.util.Log.d(tag, caller() + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isLoggable(LogLevel.LOG_LEVEL_INFO)) {
            android.util.Log.i(tag, caller() + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isLoggable(LogLevel.LOG_LEVEL_WARN)) {
            android.util.Log.w(tag, caller() + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isLoggable(LogLevel.LOG_LEVEL_ERROR)) {
            android.util.Log.e(tag, caller() + msg);
        }
    }

    private static boolean isLoggable(LogLevel level) {
        // Compares ordinals: with WARN set (ordinal 3), d (1) is dropped while w (3) and e (4)
        // pass.
        return level.ordinal() >= sLogLevel.ordinal();
    }

    /**
     * Frame 0 is this method and frame 1 the level method, so the caller sits at 2 + sStackLevel.
     */
    private static String caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        int index = 2 + sStackLevel;
        // A depth past the end of the stack gives an empty prefix instead of an index error.
        if (index >= trace.length) {
            return "";
        }
        StackTraceElement e = trace[index];
        return "(" + e.getFileName() + ":" + e.getLineNumber() + ") ";
    }
}
