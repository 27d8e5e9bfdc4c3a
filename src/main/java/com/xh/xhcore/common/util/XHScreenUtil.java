/*
 * Gives the screen size in pixels from the display metrics of XhBaseApplication.mContext, which
 * must already be set.
 */
package com.xh.xhcore.common.util;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * 屏幕尺寸工具类 (pixels, from the application context's display metrics).
 */
public class XHScreenUtil {

    /**
     * The constructor throws, so even a reflective call cannot create an instance.
     */
    private XHScreenUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int getScreenWidth() {
        return XhBaseApplication.mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return XhBaseApplication.mContext.getResources().getDisplayMetrics().heightPixels;
    }
}
