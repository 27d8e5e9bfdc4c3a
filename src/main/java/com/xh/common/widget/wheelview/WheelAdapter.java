package com.xh.common.widget.wheelview;

/**
 * Gives the wheel its items by index, plus a length bound used when showing them.
 */
public interface WheelAdapter {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     *
     * @return data
     */
    String getItem(int index);

    /**
     *
     * @return wheelview中显示字符串的最大长度
     */
    int getMaximumLength();
}
