package com.xh.student.mycourse.homework.util;

import android.app.Activity;

/**
 * 作业页面的公用检查
 */
public class HomeWorkUtil {

    /**
     * 页面仍然有效，调用方可以继续
     */
    public static final int ACTY_ALIVE = 1001;

    /**
     * Lets the caller go on (tag 1001) only while the activity is neither finishing nor destroyed, so that no work
     * page is opened over a lesson that is being closed.
     */
    public static void checkActyFinishInBackgroud(Activity activity, HomeWorkCallBack callBack) {
        if (callBack != null && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            callBack.back(ACTY_ALIVE, null);
        }
    }

    public interface HomeWorkCallBack {
        void back(int tag, Object object);
    }
}
