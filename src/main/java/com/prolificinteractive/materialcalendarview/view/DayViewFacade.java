/*
 * Holds what a decorator may change on a day: the remark text, its colour and its size, with
 * setters that can be chained. reset and applyTo let CalendarPagerView merge the facades of
 * several decorators into one per cell, where only values that were set are copied across.
 */
package com.prolificinteractive.materialcalendarview.view;

/**
 * What a decorator may change on a day: the remark text under the day number, its colour and size.
 * Zero colour or size means "not set".
 */
public class DayViewFacade {

    private String mRemark;
    /**
     * 0 means unset, so a remark colour of 0 (fully transparent) is never copied by applyTo.
     */
    private int mRemarkColor;
    private int mRemarkSize;

    public DayViewFacade setRemark(String remark) {
        mRemark = remark;
        return this;
    }

    public DayViewFacade setRemarkColor(int color) {
        mRemarkColor = color;
        return this;
    }

    /**
     * @param size text size in sp
     */
    public DayViewFacade setRemarkSize(int size) {
        mRemarkSize = size;
        return this;
    }

    public String getRemark() {
        return mRemark;
    }

    public int getRemarkColor() {
        return mRemarkColor;
    }

    public int getRemarkSize() {
        return mRemarkSize;
    }

    void reset() {
        mRemark = null;
        mRemarkColor = 0;
        mRemarkSize = 0;
    }

    /**
     * Copies the values set here onto other, so a later decorator overrides an earlier one.
     */
    void applyTo(DayViewFacade other) {
        // If one decorator sets the remark and colour and a later one sets only the size, the
        // merged facade has all three; if the later one also sets a remark, its remark replaces
        // the earlier one.
        if (mRemark != null) {
            other.setRemark(mRemark);
        }
        if (mRemarkColor != 0) {
            other.setRemarkColor(mRemarkColor);
        }
        if (mRemarkSize != 0) {
            other.setRemarkSize(mRemarkSize);
        }
    }
}
