// Stand-in for the pull-to-refresh library: a layout around a scrollable view that asks for a refresh
// when pulled down at its start or up at its end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the refreshable view between two text indicators. Dragging down at the start or up at the
 * end by about 48dp and releasing starts a refresh; {@link #pullUpToRefresh()} does the same at
 * the end without a gesture. The refresh runs until {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The ends the view can be pulled at; PULL_FROM_START is the default.
     */
    public enum Mode {
        /**
         * This stub's Mode lacks the library's DISABLED and MANUAL_REFRESH_ONLY values.
         */
        PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this != PULL_FROM_END;
        }

        boolean permitsPullFromEnd() {
            return this != PULL_FROM_START;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final LoadingLayout mStartLayout;
    private final LoadingLayout mEndLayout;
    private final int mTouchSlop;
    private final int mPullDistance;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener;
    private boolean mRefreshing;
    private float mDownY;
    /** The indicator of the end being pulled, null when no pull is going on. */
    private LoadingLayout mPulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This stub treats a pull as far enough at a fixed 48dp, while the library compares the
        // pull with the size of the loading layout.
        mPullDistance = (int) (48 * context.getResources().getDisplayMetrics().density);
        mStartLayout = new LoadingLayout(context, "下拉刷新", "正在刷新...", "松开刷新");
        mEndLayout = new LoadingLayout(context, "上拉加载更多", "正在加载...", "松开加载更多");
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mStartLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mEndLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its very start, so a downward pull may refresh. */
    protected abstract boolean isReadyForPullStart();

    /** True when the view shows its very end, so an upward pull may refresh. */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Only OnRefreshListener2 is accepted here; the library also has an overload for the
     * single-method OnRefreshListener.
     */
    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    /**
     * The labels of the start indicator, the end indicator or both.
     */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final List<LoadingLayout> layouts = new ArrayList<>();
        if (includeStart) {
            layouts.add(mStartLayout);
        }
        if (includeEnd) {
            layouts.add(mEndLayout);
        }
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                for (LoadingLayout layout : layouts) {
                    layout.setPullLabel(pullLabel);
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                for (LoadingLayout layout : layouts) {
                    layout.setRefreshingLabel(refreshingLabel);
                }
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                for (LoadingLayout layout : layouts) {
                    layout.setReleaseLabel(releaseLabel);
                }
            }
        };
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mStartLayout.hide();
        mEndLayout.hide();
    }

    /**
     * Refreshes as a completed pull up at the end does: calls onPullUpToRefresh.
     *
     * @return false, doing nothing, when the mode has no pull from end or a refresh is running
     */
    public boolean pullUpToRefresh() {
        return startRefresh(false);
    }

    private boolean startRefresh(boolean fromStart) {
        if (mRefreshing || !(fromStart ? mMode.permitsPullFromStart() : mMode.permitsPullFromEnd())) {
            return false;
        }
        mRefreshing = true;
        (fromStart ? mStartLayout : mEndLayout).showRefreshing();
        if (mOnRefreshListener != null) {
            if (fromStart) {
                mOnRefreshListener.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mPulling == null && !mRefreshing) {
                    if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                        mPulling = mStartLayout;
                    } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        mPulling = mEndLayout;
                    }
                }
                break;
            default:
                break;
        }
        return mPulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPulling == null) {
            return false;
        }
        boolean farEnough = Math.abs(ev.getY() - mDownY) >= mPullDistance;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Pulling here only changes the label, while the library also scrolls the layout
                // to bring the indicator into view as the finger moves.
                mPulling.showPull(farEnough);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean fromStart = mPulling == mStartLayout;
                mPulling.hide();
                mPulling = null;
                if (farEnough && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh(fromStart);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
