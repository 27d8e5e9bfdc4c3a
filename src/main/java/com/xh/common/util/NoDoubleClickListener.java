/*
 * Each listener keeps its own last-pass time, starting at 0 so the first click passes; dropped
 * clicks don't move it, so clicks 600 and 1100 ms after a passed one give one drop, then a pass.
 */
package com.xh.common.util;

import android.view.View;

/**
 * Click listener that drops a click coming less than a second after the last one it passed on.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY = 1000;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime >= MIN_CLICK_DELAY) {
            mLastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
