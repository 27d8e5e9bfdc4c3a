package com.xh.xhcore.common.util;

import android.util.TypedValue;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * 单位转换工具类
 * <ul>
 * <li>XHDensityUtil.dp2px(float dpValue) : dp的单位转成为px</li>
 * <li>XHDensityUtil.sp2px(float spValue) : sp的单位转成为px</li>
 * <li>XHDensityUtil.px2dp(float pxValue) : px的单位转成为dp</li>
 * <li>XHDensityUtil.px2sp(float pxValue) : px的单位转成为sp</li>
 * </ul>
 */
public class XHDensityUtil {

    /**
     * Static helper only; construction always throws.
     */
    private XHDensityUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * dp的单位转成为px
     *
     * @param dpValue : dp的大小
     */
    public static int dp2px(float dpValue) {
        // The float result is truncated, not rounded: 1.5 dp at density 1.5 gives 2.25, returned
        // as 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, XhBaseApplication.mContext.getResources().getDisplayMetrics());
    }


    /**
     * sp的单位转成为px
     *
     * @param spValue : sp的大小
     */
    public static int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, XhBaseApplication.mContext.getResources().getDisplayMetrics());
    }

    /**
     * px的单位转成为dp
     *
     * @param pxValue : px的大小
     */
    public static float px2dp(float pxValue) {
        // Inverse of dp2px without truncation: 3 px at density 1.5 gives 2.0 dp.
        final float scale = XhBaseApplication.mContext.getResources().getDisplayMetrics().density;
        return (pxValue / scale);
    }

    /**
     * px的单位转成为sp
     *
     * @param pxValue : px的大小
     */
    public static float px2sp(float pxValue) {
        // Uses scaledDensity, so the user's font size setting affects the result.
        final float fontScale = XhBaseApplication.mContext.getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / fontScale);
    }

}
