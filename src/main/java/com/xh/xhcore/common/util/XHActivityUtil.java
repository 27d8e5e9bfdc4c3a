/*
 * Every overload ends in setClass on the given or a fresh Intent, followed by the platform start
 * call. Only the Context variant can finish the caller.
 */
package com.xh.xhcore.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 页面跳转工具类. A caller's Intent keeps its extras and flags and only gets the target class set;
 * finishCaller finishes the calling Activity after the start.
 */
public class XHActivityUtil {

    private XHActivityUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, new Intent(), false);
    }

    public static void startActivity(Context context, Class<?> cls, Intent intent) {
        startActivity(context, cls, intent, false);
    }

    public static void startActivity(Context context, Class<?> cls, boolean finishCaller) {
        startActivity(context, cls, new Intent(), finishCaller);
    }

    /**
     * setClass changes the passed Intent itself, so a reused Intent keeps pointing at the last
     * target.
     */
    public static void startActivity(Context context, Class<?> cls, Intent intent, boolean finishCaller) {
        intent.setClass(context, cls);
        // finish runs only after the start has been requested. A Context that is not an Activity
        // is never finished, and it needs FLAG_ACTIVITY_NEW_TASK on the intent, which is not added
        // here.
        context.startActivity(intent);
        if (finishCaller && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void startActivity(Fragment fragment, Class<?> cls) {
        startActivity(fragment, cls, new Intent());
    }

    public static void startActivity(Fragment fragment, Class<?> cls, Intent intent) {
        // The host activity only supplies the package for the component; the start itself goes
        // through the fragment.
        intent.setClass(fragment.getActivity(), cls);
        fragment.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Intent intent, int requestCode) {
        intent.setClass(activity, cls);
        activity.startActivityForResult(intent, requestCode);
    }
}
