/*
 * Toggles a view between GONE and VISIBLE, so callers holding a view that may be null need no
 * check of their own.
 */
package com.xh.common.util;

import android.view.View;

/**
 * View visibility helper.
 */
public class ViewUtils {

    /**
     * GONE when gone is true, VISIBLE otherwise; a null view is skipped.
     */
    public static void setGone(View view, boolean gone) {
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }
}
