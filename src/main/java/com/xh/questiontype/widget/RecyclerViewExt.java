/*
 * Returning false for a stylus leaves the gesture to the child views; fingers and other tools get
 * normal RecyclerView interception.
 */
package com.xh.questiontype.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 扩展的RecyclerView,手写笔点击时不拦截,交给子控件书写
 */
public class RecyclerViewExt extends RecyclerView {

    public RecyclerViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only pointer 0 is checked, so a gesture started by a finger is handled normally.
        return ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS ? false : super.onInterceptTouchEvent(ev);
    }
}
