package com.xh.questiontype.inteface.jscallback.completionsubj;

/**
 * Called with the index of the blank being answered.
 */
public interface QTICompletionSubjWriteDoing {
    /**
     * 完成题作答执行
     * @param index 序号
     */
    void completionSubjWriteDoing(int index);
}
