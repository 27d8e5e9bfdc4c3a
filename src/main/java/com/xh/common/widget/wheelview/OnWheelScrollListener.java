package com.xh.common.widget.wheelview;

/**
 * Gets notified when the wheel starts and stops scrolling.
 */
public interface OnWheelScrollListener {

    /**
     * 回调方法，当scrolling wheel 开始的时候
     *
     * @param wheel the wheel view
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 回调方法，当停止scrolling wheel的时候
     *
     * @param wheel the wheel view
     */
    void onScrollingFinished(WheelView wheel);
}
