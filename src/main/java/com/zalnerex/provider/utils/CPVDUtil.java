/*
 * Small static helpers: a log switch based on the CPVD tag, a check that an Intent can be
 * resolved, Gson JSON conversion, and file creation.
 */
package com.zalnerex.provider.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;

/**
 * CPVD[数据共享] 工具类
 */
public class CPVDUtil {

    private static final String TAG = "CPVD";

    /**
     * 日志开关：adb shell setprop log.tag.CPVD DEBUG
     */
    public static boolean isNeedLog() {
        // Returns false until the log.tag.CPVD property is set to DEBUG or a lower level.
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static boolean isActivityExist(Context context, Intent intent) {
        // Returns false when no installed activity can handle the intent, so callers can check
        // before starting it.
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        // Builds a new Gson for each call, so the helper keeps no state between calls.
        return new Gson().fromJson(json, clazz);
    }

    public static String objToJson(Object obj) {
        return new Gson().toJson(obj);
    }

    public static void createFile(String path) throws Exception {
        File file = new File(path);
        // A file that already exists is left as it is. Otherwise its parent directories are
        // created first so that createNewFile can succeed.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
    }
}
