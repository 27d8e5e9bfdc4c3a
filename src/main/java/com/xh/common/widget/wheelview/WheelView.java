/*
 * Draws a column of adapter items around a current index and moves the column by touch. Drags and
 * fling steps both go through moveBy, which adds to a pixel offset of less than one row; each time
 * that offset passes a whole row, moveBy changes the current item, which fires the changing
 * listeners. When a drag ends without a fling, or a fling runs out, justify snaps to the nearest
 * row. Row height is twice the text size, and the view is five rows tall.
 */
package com.xh.common.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows five items of its WheelAdapter with the current one in the middle between two
 * lines, scrolls by dragging and flinging and settles on a whole item. A cyclic wheel wraps around its ends.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int LINE_COLOR = 0xFFCCCCCC;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int FADED_TEXT_COLOR = 0xFFAAAAAA;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic;
    private String mLabel;
    /** Pixels the items are moved down from their rest position, less than one item in size. */
    private float mOffset;
    private int mLastFlingY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Default text size is 18sp; setTextSize replaces it, and through getItemHeight the row
        // height changes with it.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch during a fling stops it, so the wheel can be caught.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the last position minus the new one, so it is negated: dragging a
                // finger down gives a positive dy and moves the items down.
                moveBy(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastFlingY = 0;
                // Flings from 0 with near-unbounded limits; computeScroll turns the scroller's
                // position into deltas, which is why mLastFlingY is reset to 0 above.
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // A leftover offset from the old items would shift the new ones, so it is cleared.
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /**
     * Text drawn to the right of the middle item, e.g. "年".
     */
    public void setLabel(String label) {
        mLabel = label;
        requestLayout();
        invalidate();
    }

    public void setTextSize(int px) {
        mPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Selects the item (wrapped on a cyclic wheel, clamped otherwise) and tells the listeners when it changed.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // The cyclic wrap handles negatives: -1 on 12 items gives ((-1 % 12) + 12) % 12 = 11; a
        // plain wheel instead clamps -1 to 0 and 15 to 11.
        index = mCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int getItemHeight() {
        // Row height is twice the text size, e.g. 18sp at density 2 is 36px text and 72px rows.
        return (int) (mPaint.getTextSize() * 2);
    }

    private void moveBy(float dy) {
        int itemHeight = getItemHeight();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        mOffset += dy;
        // Truncates towards zero, so only whole rows count: an offset of 150 with 72px rows is 2
        // steps, leaving 6px.
        int steps = (int) (mOffset / itemHeight);
        if (steps != 0) {
            // A positive offset means the items moved down, which brings earlier items to the
            // middle, so the steps are subtracted.
            int target = mCurrentItem - steps;
            // Running past an end on a plain wheel clamps to the end row, drops the offset and
            // stops any fling.
            if (!mCyclic && (target < 0 || target >= count)) {
                setCurrentItem(target);
                mOffset = 0;
                mScroller.forceFinished(true);
            } else {
                setCurrentItem(target);
                mOffset -= steps * itemHeight;
            }
        }
        // At the first or last row, a plain wheel cannot be pulled any further outward.
        if (!mCyclic && ((mCurrentItem == 0 && mOffset > 0) || (mCurrentItem == count - 1 && mOffset < 0))) {
            mOffset = 0;
        }
        invalidate();
    }

    /**
     * Settles on the item nearest to the middle.
     */
    private void justify() {
        int itemHeight = getItemHeight();
        // Past half a row, the neighbour is nearer: with 72px rows, an offset of 40 selects the
        // previous item, while an offset of 30 stays put.
        if (Math.abs(mOffset) > itemHeight / 2f) {
            setCurrentItem(mCurrentItem + (mOffset > 0 ? -1 : 1));
        }
        mOffset = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mAdapter == null) {
            return true;
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        // The detector runs first, so a fling on this ACTION_UP has already started the scroller;
        // justify then waits for computeScroll.
        if (event.getAction() == MotionEvent.ACTION_UP && mScroller.isFinished()) {
            justify();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over a vertical drag that starts on the wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            // Feeds in only the movement since the last frame, because moveBy adds to the offset.
            moveBy(y - mLastFlingY);
            mLastFlingY = y;
            if (mScroller.isFinished()) {
                // The end of a fling snaps the wheel the same way a released drag does.
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = mAdapter == null ? 2 : Math.max(mAdapter.getMaximumLength(), 2);
        // Room for the widest number plus two digit widths, and twice the label's width when there
        // is a label; e.g. 4-digit years get six '0' widths.
        float width = mPaint.measureText("0") * (maxLength + 2);
        if (mLabel != null) {
            width += mPaint.measureText(mLabel) * 2;
        }
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Shifts the baseline so the vertical middle of the text sits on y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // Seven rows, three on each side, so a row sliding in at the edge is drawn before it
        // reaches the visible five.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = mAdapter.getItem(index);
            if (text == null) {
                continue;
            }
            // Every row follows mOffset, while the label and lines below stay fixed at the centre.
            float y = centerY + i * itemHeight + mOffset;
            mPaint.setColor(i == 0 ? TEXT_COLOR : FADED_TEXT_COLOR);
            canvas.drawText(text, centerX, y + baseline, mPaint);
        }
        if (mLabel != null) {
            mPaint.setColor(TEXT_COLOR);
            String current = mAdapter.getItem(mCurrentItem);
            float textHalf = current == null ? 0 : mPaint.measureText(current) / 2;
            // The label sits just right of the current item's text with a 4px gap; both are
            // centred by the paint's CENTER alignment.
            canvas.drawText(mLabel, centerX + textHalf + mPaint.measureText(mLabel) / 2 + 4, centerY + baseline, mPaint);
        }
        mPaint.setColor(LINE_COLOR);
        // Lines half a row above and below the centre bracket the current item.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
    }
}
