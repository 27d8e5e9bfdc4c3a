/*
 * A ScrollView that checks which input device each touch comes from before deciding whether to
 * intercept it. A registered HandScrollViewCallback receives TAGPEN or TAGTOUCH. Pen input is
 * never taken by the scroll view, so strokes reach the children.
 */
package com.pelnotor.xh_handwriting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.xh.xhcore.common.util.XHLog;

public class ZuotiHandScrollView extends ScrollView {
	public static final int TAGTOUCH = 0;
	public static final int TAGPEN = 1;
	public static final String PENSEC = "sec_e-pen";
	public static final String PENSEC_FOR_LENOVO = "goodix-ts";
	
	private HandScrollViewCallback callback;
	
	public HandScrollViewCallback getCallback() {
		return callback;
	}

	public void setCallback(HandScrollViewCallback callback) {
		this.callback = callback;
	}

	private boolean isTouched;
	public ZuotiHandScrollView(Context context) {
		super(context);
	}

	public ZuotiHandScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ZuotiHandScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	/**
	 * Runs for each event before the children see it; the device can be null, and then no callback
	 * is fired.
	 */
	@SuppressLint("NewApi") @Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		ev.getDevice();
		
		
		if (ev.getDevice() != null) {
			//判断是否画笔
			if( PENSEC.equals(ev.getDevice().getName()) ){
				if (callback != null) {
					callback.back(TAGPEN, null);
				}
				// Returning false here without calling super leaves the gesture to the child
				// views.
				return result;
			}else if (PENSEC_FOR_LENOVO.equals(ev.getDevice().getName())) {
				// On a PENSEC_FOR_LENOVO device only a stylus on pointer 0 counts as a pen; finger
				// input on it is reported as TAGTOUCH and may scroll.
				if(ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS){
					XHLog.d("bailu", "===input toolType pen");
					if (callback != null) {
						callback.back(TAGPEN, null);
					}
					return result;
				}
				if (callback != null) {
					callback.back(TAGTOUCH, null);
				}
			}else {
				if (callback != null) {
					callback.back(TAGTOUCH, null);
				}
			}
		}
		
		
		// Touch input falls through to ScrollView's normal intercept logic, which lets a drag
		// scroll.
		result = super.onInterceptTouchEvent(ev);
		return result;
	}

	public interface HandScrollViewCallback {
		public void back(int tag, Object data);
	}
}
