/*
 * Keeps the DisplayMetrics of an activity's resources and reports their height in pixels.
 */
package com.xh.common.widget.wheelview;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The size of the activity's display, which WheelMain scales its text by.
 */
public class ScreenInfo {
    private final DisplayMetrics mMetrics;

    public ScreenInfo(Activity activity) {
        mMetrics = activity.getResources().getDisplayMetrics();
    }

    public int getHeight() {
        return mMetrics.heightPixels;
    }
}
