/*
 * Lets the user drag the button vertically to resize its parent view. On ACTION_DOWN the touch
 * listener records the y offset and finds the parent once. Each ACTION_MOVE sets the parent's
 * height to its current height plus the drag distance, clamped between 120 dp and the screen
 * height minus 300. Every touch event is consumed, so ordinary button click handling does not run.
 */
package com.xh.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;

import com.xh.xhcore.common.util.XHScreenUtil;

/**
 * 拖动时调整父布局高度的按钮
 */
public class ScrollImageButton extends ImageButton {
	private float downY;
	private View parentView;
	private int lastViewHeight = -1;
	private int minHeight;

	public ScrollImageButton(Context context) {
		this(context, null);
	}

	public ScrollImageButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Converted once to pixels, e.g. at a density of 2.0 the floor is 240.
		minHeight = dipToPX(context, 120);

		setOnTouchListener(onTouchListener);
		// These padding values are raw pixels, not dp, and the null background removes the stock
		// button frame.
		setPadding(0, 10, 10, 0);
		setBackgroundDrawable(null);
	}

	private static int dipToPX(Context ctx, float dip) {
		// applyDimension scales dp by display density and the int cast truncates, e.g. 120 dp at
		// density 1.5 gives 180.
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, ctx.getResources().getDisplayMetrics());
	}

	private OnTouchListener onTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			float positionY = event.getY();
			switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					Log.i("ScrollImageButton", "ACTION_MOVE ");
					if (parentView != null) {
						ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
						// Example: parent height 600, touch went down at y 20 and is now at 50, so
						// the new height is 630. Dragging upward gives a negative delta and
						// shrinks it.
						layoutParams.height = (int) (parentView.getHeight() + positionY - downY);
						lastViewHeight = layoutParams.height;
						Log.i("ScrollImageButton", "lastViewHeight = " + lastViewHeight);
						Log.i("ScrollImageButton", "XHScreenUtil.getScreenHeight() - 300 = " + (XHScreenUtil.getScreenHeight() - 300));
						Log.i("ScrollImageButton", "minHeight = " + minHeight);
						// A height equal to either bound counts as out of range and is reset to
						// that bound. The params are applied again below in every case.
						if (lastViewHeight > minHeight && lastViewHeight < XHScreenUtil.getScreenHeight() - 300) {
							parentView.setLayoutParams(layoutParams);
						} else if (lastViewHeight <= minHeight) {
							layoutParams.height = minHeight;
						} else if (lastViewHeight >= XHScreenUtil.getScreenHeight() - 300) {
							layoutParams.height = (XHScreenUtil.getScreenHeight() - 300);
						}
						parentView.setLayoutParams(layoutParams);
					}
					break;
				case MotionEvent.ACTION_DOWN:
					downY = event.getY();
					// The parent is looked up lazily on the first touch, since it is not known in
					// the constructor. A non-View parent leaves parentView null, and moves then
					// change nothing.
					if (parentView == null) {
						ViewParent parent = getParent();
						if (parent instanceof View) {
							parentView = (View) parent;
						}
					}
					break;
				default:
					break;
			}
			// Returning true consumes every event, including ACTION_UP, so the listener keeps
			// receiving the whole gesture.
			return true;
		}
	};

}
