/*
 * Converts dp to pixels and resolves colour resources for the calendar views.
 */
package com.prolificinteractive.materialcalendarview.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Small helpers for the calendar views.
 */
public class Util {

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel; 3 dp at
        // density 1.5 is 4.5, which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
