/*
 * Always logs to logcat at warn level. The file write needs init to have set the path first, and
 * writes are serialized on the single instance, each line prefixed with a millisecond timestamp.
 */
package com.xh.logutils;

import android.content.Context;

import com.xh.xhcore.common.util.XHFileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Collects diagnostic text (uploadLog) in logcat and, once init has run, in the app's local file
 * files/log/xhlog.txt; nothing is sent over the network.
 */
public class LogManager {
    private static final String TAG = "LogManager";
    /**
     * The file is started over once it grows beyond this size.
     */
    private static final long MAX_FILE_SIZE = 1024 * 1024;
    private static final LogManager sInstance = new LogManager();

    private volatile String mLogPath;

    private LogManager() {
    }

    public static LogManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mLogPath = new File(context.getFilesDir(), "log/xhlog.txt").getAbsolutePath();
    }

    public void uploadLog(String msg) {
        android.util.Log.w(TAG, String.valueOf(msg));
        // Read once into a local so that the null check and the write see the same path even if
        // init runs concurrently.
        String path = mLogPath;
        if (path == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        synchronized (this) {
            // A missing file has length 0, so it is appended to. At 1048576 bytes or more, append
            // is false and this line replaces the old content.
            boolean append = new File(path).length() < MAX_FILE_SIZE;
            XHFileUtil.writeFileFromString(path, time + " " + msg + "\n", append);
        }
    }
}
