/*
 * Converts between dp and pixels and parses strings, falling back to a default instead of
 * throwing. It also turns an amount in fen into a float rounded to two decimals.
 */
package com.xh.common.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtil {

    public static int dip2px(Context ctx, float dpValue) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest integer. At
        // density 1.5, 11dp is 16.5, plus 0.5 gives 17 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context ctx, float pxValue) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int toInt(String str) {
        return toInt(str, 0);
    }

    /**
     * Empty, null or unparsable input returns defValue, and a parse failure is only printed.
     */
    public static int toInt(String str, int defValue) {
        int out = defValue;

        if (!TextUtils.isEmpty(str)) {
            try {
                out = Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return out;
    }

    public static float toFloat(String str) {
        return toFloat(str, 0);
    }

    public static float toFloat(String str, float defValue) {
        float out = defValue;

        if (!TextUtils.isEmpty(str)) {
            try {
                out = Float.parseFloat(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return out;
    }

    public static float toYuan(int fen) {
        // Divides by 100 and keeps at most two decimals, so 1234 gives 12.34 and 1200 gives 12.
        // Locale.US fixes '.' as the separator, so parseFloat can read the formatted text.
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        return Float.parseFloat(df.format(fen / 100.0f));
    }
}
