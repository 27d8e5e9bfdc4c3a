/*
 * A ListView that never intercepts events whose first pointer is a stylus, so pen gestures stay
 * with its child views; other input uses normal interception.
 */
package com.xh.questiontype.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 扩展的ListView,实现手写笔点击时,不触发
 */

public class ListViewExt extends ListView
{
    public ListViewExt(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS ? false : super.onInterceptTouchEvent(ev);
    }
}
