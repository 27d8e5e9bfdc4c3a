package com.xh.common.widget.wheelview;

/**
 * Gets notified when the wheel's selected index changes.
 */
public interface OnWheelChangedListener {

    /**
     * 回调方法，当wheel的值改变的时候
     *
     * @param wheel The wheel view.
     * @param oldValue 之前的值
     * @param newValue Current value.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
