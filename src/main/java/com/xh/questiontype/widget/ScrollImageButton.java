/*
 * An image button used as a drag handle: a vertical drag on it changes the height of its parent
 * view. On ACTION_DOWN the touch listener records the touch Y and looks up the parent the first
 * time. On each ACTION_MOVE it sets the parent's height to its current height plus the drag
 * distance, limited to between 120dp and the screen height minus 300 pixels.
 */
package com.xh.questiontype.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;

import com.xh.xhcore.common.util.XHScreenUtil;

/**
 * 可移动的按钮
 */

public class ScrollImageButton extends ImageButton{
    /**
     * Touch Y within the button at ACTION_DOWN; each move measures its distance from here.
     */
    private float downY;
    private int minHeight;

    private View parentView;
    private int lastViewHeight = -1;

    public ScrollImageButton(Context context) {
        this(context, null);
    }

    public ScrollImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lower limit for the parent's height: 120dp converted to pixels for this display.
        minHeight = dipToPX(context, 120);

        // The listener returns true for every event, so ImageButton's own touch handling doesn't
        // run for them.
        setOnTouchListener(onTouchListener);
        setPadding(0, 10, 10, 0);
        setBackgroundDrawable(null);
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

                        // A 500px parent, touched at y 20 and moved to y 50, gives a new height of
                        // 530.
                        layoutParams.height = (int) (parentView.getHeight() + positionY - downY);
                        lastViewHeight = layoutParams.height;

                        if (lastViewHeight > minHeight && lastViewHeight < XHScreenUtil.getScreenHeight() - 300) {
                            parentView.setLayoutParams(layoutParams);
                        }else if(lastViewHeight <= minHeight){
                            layoutParams.height = minHeight;
                        }else if(lastViewHeight >= XHScreenUtil.getScreenHeight() - 300){
                            layoutParams.height = XHScreenUtil.getScreenHeight() - 300;
                        }

                        parentView.setLayoutParams(layoutParams);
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
