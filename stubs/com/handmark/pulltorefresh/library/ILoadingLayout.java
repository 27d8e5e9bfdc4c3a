// Stand-in for the pull-to-refresh library: the labels of the loading indicator at one or both ends.
package com.handmark.pulltorefresh.library;

/**
 * Texts shown while pulling, once the pull is far enough to release, and while refreshing.
 */
public interface ILoadingLayout {
    /**
     * The library's interface also has setLastUpdatedLabel, setLoadingDrawable and
     * setTextTypeface.
     */
    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
