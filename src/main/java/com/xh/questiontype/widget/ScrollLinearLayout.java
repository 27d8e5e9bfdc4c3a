/*
 * A LinearLayout whose first child is a drag handle that resizes this layout's parent. Each time
 * the window visibility changes, the listener is attached to whichever view is then the first
 * child. On ACTION_DOWN it stores the touch Y and looks up the parent the first time. On
 * ACTION_MOVE it sets the parent's height to its current height plus the drag distance.
 */
package com.xh.questiontype.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.xh.xhcore.common.util.XHScreenUtil;

/**
 * 可移动的容器,手指可以改变容器的高度
 */

public class ScrollLinearLayout extends LinearLayout{
    private float downY;
    private int minHeight;

    private View parentView;
    private int lastViewHeight = -1;

    public ScrollLinearLayout(Context context) {
        this(context, null);
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 100dp converted to pixels; heights at or below this are never applied.
        minHeight = dipToPX(context, 100);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // With no children nothing is attached; the listener returns true, so the child's own
        // touch handling doesn't run for these events.
        if(getChildAt(0) != null)
        {
            getChildAt(0).setOnTouchListener(onTouchListener);//作为触摸改变布局的捕捉控件
        }
    }

    //触摸监听
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float positionY = event.getY();
            switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:{
                    downY = event.getY();
                    if (parentView == null) {
                        ViewParent parent = getParent();
                        if (parent instanceof View) {
                            parentView = (View) parent;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if(parentView != null){
                        ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();

                        // A 400px parent, touched at y 30 and moved to y 10, gives 380, a 20px
                        // shrink.
                        layoutParams.height = (int) (parentView.getHeight() + positionY - downY);
                        lastViewHeight = layoutParams.height;

                        // A height outside the open range from minHeight to screen height minus
                        // 300 is never passed to setLayoutParams, so dragging past either limit
                        // has no visible effect.
                        if (lastViewHeight > minHeight && lastViewHeight < XHScreenUtil.getScreenHeight() - 300) {
                            parentView.setLayoutParams(layoutParams);
                        }
                    }

                    break;
                }
                default:
                    break;
            }

            return true;
        }
    };

    /**
     * dp转px
     * @return 返回px
     */
    private static int dipToPX(Context ctx, float dip) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dip, ctx.getResources()
                        .getDisplayMetrics());
    }
}
