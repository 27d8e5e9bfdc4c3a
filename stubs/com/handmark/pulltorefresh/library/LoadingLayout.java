// Stand-in for the pull-to-refresh library: the text indicator at one end of a PullToRefreshBase.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the pull, release or refreshing label; hidden otherwise.
 */
class LoadingLayout extends TextView implements ILoadingLayout {
    /**
     * This stub shows text only, while the library's loading layout also shows an image and a
     * progress bar.
     */
    private CharSequence mPullLabel;
    private CharSequence mRefreshingLabel;
    private CharSequence mReleaseLabel;

    LoadingLayout(Context context, CharSequence pullLabel, CharSequence refreshingLabel, CharSequence releaseLabel) {
        super(context);
        mPullLabel = pullLabel;
        mRefreshingLabel = refreshingLabel;
        mReleaseLabel = releaseLabel;
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
    }

    void showPull(boolean farEnough) {
        setText(farEnough ? mReleaseLabel : mPullLabel);
        setVisibility(View.VISIBLE);
    }

    void showRefreshing() {
        setText(mRefreshingLabel);
        setVisibility(View.VISIBLE);
    }

    void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }
}
