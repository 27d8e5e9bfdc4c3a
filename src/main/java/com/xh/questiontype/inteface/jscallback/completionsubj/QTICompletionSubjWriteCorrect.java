package com.xh.questiontype.inteface.jscallback.completionsubj;

/**
 * Called with the index of the blank that was corrected.
 */
public interface QTICompletionSubjWriteCorrect {
    /**
     * 完成题作答纠错
     * @param index  序号
     */
    void completionSubjWriteCorrect(int index);
}
