package com.xh.xhcore.common.util;

import android.widget.Toast;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * <ul>
 * <li>XHToast.showShort(CharSequence message) : 弹出短时间Toast</li>
 * <li>XHToast.showShort(int message) : 弹出短时间Toast</li>
 * <li>XHToast.showLong(CharSequence message) : 弹出长时间Toast</li>
 * <li>XHToast.showLong(int message) : 弹出长时间Toast</li>
 * <li>XHToast.show(CharSequence message, int duration) : 弹出可自定义时间的Toast</li>
 * <li>XHToast.show(int message, int duration) : 弹出可自定义时间的Toast</li>
 * </ul>
 */
public class XHToast {
    /**
     * Static helper only; construction always throws.
     */
    private XHToast() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 弹出短时间Toast
     *
     * @param message : 显示内容
     */
    public static void showShort(CharSequence message) {
        // Uses the application context, so these must be called on a thread with a Looper,
        // normally the main thread.
        Toast.makeText(XhBaseApplication.mContext, message, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * 弹出短时间Toast
     *
     * @param resId : 资源Id
     */
    public static void showShort(int resId) {
        Toast.makeText(XhBaseApplication.mContext, resId, Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * 弹出长时间Toast
     *
     * @param message : 显示内容
     */
    public static void showLong(CharSequence message) {
        Toast.makeText(XhBaseApplication.mContext, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 弹出长时间Toast
     *
     * @param resId : 资源Id
     */
    public static void showLong(int resId) {
        Toast.makeText(XhBaseApplication.mContext, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * 弹出可自定义时间的Toast
     *
     * @param message : 显示内容
     * @param duration : 显示时间
     */
    public static void show(CharSequence message, int duration) {
        // duration is passed through to Toast.makeText as given.
        Toast.makeText(XhBaseApplication.mContext, message, duration).show();
    }

    /**
     * 弹出可自定义时间的Toast
     *
     * @param resId : 资源Id
     * @param duration : 显示时间
     */
    public static void show(int resId, int duration) {
        // resId must be a valid string resource; an invalid id throws Resources.NotFoundException.
        Toast.makeText(XhBaseApplication.mContext, resId, duration).show();
    }
}
