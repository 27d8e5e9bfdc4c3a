// Stand-in for the swipe library's SwipeLayout: a list row whose surface slides aside to reveal a
// drag view (e.g. a delete button).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

/**
 * A FrameLayout whose surface (the last child that is not a drag view) is swiped right to reveal
 * the drag view added at the left edge; swiping back left, or {@link #close()}, hides it again.
 * {@link #open()} reveals it without a gesture.
 */
public class SwipeLayout extends FrameLayout {

    /** PullOut: the drag view slides in beside the surface. */
    public enum ShowMode {
        /**
         * PullOut is the only mode in this stub; the library's ShowMode also has LayDown, where
         * the drag view lies under the surface.
         */
        PullOut
    }

    /** Left: the drag view sits at the left edge and is revealed by swiping right. */
    public enum DragEdge {
        /**
         * Only Left exists in this stub; the library's DragEdge also has Right, Top and Bottom.
         */
        Left
    }

    private final Map<DragEdge, View> mDragViews = new EnumMap<>(DragEdge.class);
    private final int mTouchSlop;
    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mRightSwipeEnabled = true;
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode showMode) {
        mShowMode = showMode;
    }

    public void addDrag(DragEdge dragEdge, View child) {
        mDragViews.put(dragEdge, child);
        applyOffset(mOpen ? child.getWidth() : 0);
    }

    /**
     * Swiping left would reveal a drag view at the right edge; there is no such edge here, so
     * this changes nothing.
     */
    public void setLeftSwipeEnabled(boolean leftSwipeEnabled) {
    }

    public void setRightSwipeEnabled(boolean rightSwipeEnabled) {
        mRightSwipeEnabled = rightSwipeEnabled;
    }

    public void open() {
        View drag = mDragViews.get(DragEdge.Left);
        if (drag != null) {
            mOpen = true;
            // This stub jumps straight to the open offset, while the library's open() slides there
            // with an animation.
            applyOffset(drag.getWidth());
        }
    }

    public void close() {
        mOpen = false;
        // This stub also closes at once, while the library's close() animates.
        applyOffset(0);
    }

    private View getSurfaceView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!mDragViews.containsValue(child)) {
                return child;
            }
        }
        return null;
    }

    /** Moves the surface {@code offset} pixels right, the drag view along with it. */
    private void applyOffset(float offset) {
        View drag = mDragViews.get(DragEdge.Left);
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        if (drag != null) {
            drag.setTranslationX(mShowMode == ShowMode.PullOut ? offset - drag.getWidth() : 0);
            drag.setVisibility(mOpen || offset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View drag = mDragViews.get(DragEdge.Left);
        applyOffset(mOpen && drag != null ? drag.getWidth() : 0);
    }

    private boolean canDrag(float dx) {
        if (mDragViews.get(DragEdge.Left) == null) {
            return false;
        }
        return mOpen ? dx < 0 : dx > 0 && mRightSwipeEnabled;
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY) && canDrag(dx)) {
            mDragging = true;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfNeeded(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View drag = mDragViews.get(DragEdge.Left);
        int width = drag != null ? drag.getWidth() : 0;
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfNeeded(ev)) {
                    applyOffset(Math.max(0, Math.min(width, (mOpen ? width : 0) + dx)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Past half the drag view (at least the touch slop) the row snaps to the other state.
                    float needed = Math.max(width / 2f, mTouchSlop);
                    if (mOpen ? dx > -needed : dx >= needed) {
                        open();
                    } else {
                        close();
                    }
                }
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
