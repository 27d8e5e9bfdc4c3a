package com.xh.questiontype.inteface.inner;

/**
 * The chosen option is passed as a string, not as a position.
 */
public interface QTISingleChoiceView {
    /**
     * 被点击
     *
     * @param option 选项
     */
    void singleClick(String option);
}
