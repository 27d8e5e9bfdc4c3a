/*
 * Draws one black vertical dashed line down the view's left edge, 600 pixels long, each time the
 * view draws.
 */
package com.xh.common.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

/**
 * @ClassName: DashedLineView
 * @Description: 虚线
 */
public class DashedLineView extends View {

	private Paint mPaint = new Paint();
	private Path mPath = new Path();
	/**
	 * Dash pattern of 12 px drawn and 12 px gap, repeated, starting 1 px into the pattern.
	 */
	private PathEffect mEffects = new DashPathEffect(new float[] { 12, 12, 12, 12 },
			1);

	public DashedLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.parseColor("#000000"));
		// The path is in view pixels from (0,0) to (0,600); only the part inside the view's bounds
		// shows.
		mPath.moveTo(0, 0);
		mPath.lineTo(0, 600);
		mPaint.setPathEffect(mEffects);
		canvas.drawPath(mPath, mPaint);
	}
}
