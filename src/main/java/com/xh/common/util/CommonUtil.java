/*
 * Two static helpers for screens: one queues work on the main thread, one checks the network and
 * tells the user when it is down.
 */
package com.xh.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xh.xhcore.common.util.XHNetworkUtil;

/**
 * Main-thread posting and the network check.
 */
public class CommonUtil {
    /**
     * Bound to the main looper once at class load, so posting works from any thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts the task to the main thread (also when called from it, so it runs after the current work).
     */
    public static void runOnUIThread(Runnable runnable) {
        sMainHandler.post(runnable);
    }

    /**
     * True when a network is available; otherwise tells the user and returns false.
     */
    public static boolean showNetWorkStatus(Context context) {
        if (XHNetworkUtil.isNetworkAvailable(context)) {
            return true;
        }
        ToastUtils.showInfoToast("网络不可用，请检查网络设置！");
        return false;
    }
}
