/*
 * Draws a progress ring whose coloured arc grows clockwise from the top over a grey track, with an
 * optional bitmap fitted inside the ring. setPercent records the target and runs a ValueAnimator
 * that moves mShownPercent towards it and invalidates on every frame; onDraw reads only
 * mShownPercent. Sizes come from the cl_ attributes, which the constructor reads once, and
 * onDetachedFromWindow stops any running animation.
 */
package com.xh.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garrevik.android.circleloadingview.R;

/**
 * A download ring: a grey circle filled clockwise up to the percent, with a bitmap in the centre. The fill moves
 * to a new percent over cl_fillAnimationDuration ms.
 */
public class CircleLoadingView extends View {
    private static final int TRACK_COLOR = 0xFFDDDDDD;
    private static final int FILL_COLOR = 0xFF3FB8AF;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final Rect mBitmapRect = new Rect();
    private float mCircleRadius;
    private int mFillDuration;
    private Bitmap mBitmap;
    /**
     * Target percent last asked for, already clamped to 0..100; it starts at 0, so a first
     * setPercent(0) changes nothing.
     */
    private int mPercent;
    /**
     * Percent currently drawn, which lags behind mPercent while the animator runs.
     */
    private float mShownPercent;
    private ValueAnimator mAnimator;

    public CircleLoadingView(Context context) {
        this(context, null);
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleLoadingView);
        mCircleRadius = a.getDimension(R.styleable.CircleLoadingView_cl_circleRadius, 0);
        mFillDuration = a.getInt(R.styleable.CircleLoadingView_cl_fillAnimationDuration, 300);
        // The stroke defaults to 3dp; both paints share it, so the fill arc covers the track
        // exactly.
        float strokeSize = a.getDimension(R.styleable.CircleLoadingView_cl_circleStrokeSize, 3 * density);
        int src = a.getResourceId(R.styleable.CircleLoadingView_cl_src, 0);
        a.recycle();
        if (src != 0) {
            mBitmap = BitmapFactory.decodeResource(getResources(), src);
        }
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(strokeSize);
        mTrackPaint.setColor(TRACK_COLOR);
        mFillPaint.setStyle(Paint.Style.STROKE);
        mFillPaint.setStrokeWidth(strokeSize);
        mFillPaint.setColor(FILL_COLOR);
    }

    /**
     * Fills the ring to percent (0 to 100).
     */
    public void setPercent(int percent) {
        percent = Math.max(0, Math.min(100, percent));
        // Repeating the current target is ignored, so frequent progress updates with the same
        // value do not restart the animation.
        if (percent == mPercent) {
            return;
        }
        mPercent = percent;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starting from the shown value rather than the old target lets a percent that arrives
        // mid-animation continue from where the ring is.
        mAnimator = ValueAnimator.ofFloat(mShownPercent, percent);
        mAnimator.setDuration(mFillDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mShownPercent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the circle's diameter plus one stroke width, e.g. radius 40px and stroke 6px
        // give 86px; with no cl_circleRadius, only the stroke width is asked for and the parent's
        // spec decides.
        int size = (int) (2 * mCircleRadius + mTrackPaint.getStrokeWidth());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = mTrackPaint.getStrokeWidth() / 2;
        // Half the stroke is taken off because the stroke is centred on the path and must stay
        // inside the view; cl_circleRadius can only shrink the result.
        float radius = Math.min(cx, cy) - half;
        if (mCircleRadius > 0) {
            radius = Math.min(radius, mCircleRadius);
        }
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mTrackPaint);
        // -90 degrees is twelve o'clock; 25 percent sweeps 90 degrees, to three o'clock.
        canvas.drawArc(mOval, -90, 360 * mShownPercent / 100, false, mFillPaint);
        if (mBitmap != null) {
            // Half the side of the square inscribed in the circle, less half a stroke: radius 50px
            // with a 4px stroke gives 35 - 2 = 33, so a 66px square.
            int inner = (int) (radius * Math.sqrt(2) / 2 - half);
            mBitmapRect.set((int) cx - inner, (int) cy - inner, (int) cx + inner, (int) cy + inner);
            canvas.drawBitmap(mBitmap, null, mBitmapRect, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops update callbacks from invalidating a view that has left the window.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
