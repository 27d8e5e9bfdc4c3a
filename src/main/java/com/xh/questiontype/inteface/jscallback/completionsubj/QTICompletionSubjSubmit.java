package com.xh.questiontype.inteface.jscallback.completionsubj;

/**
 * 完成题提交
 */
public interface QTICompletionSubjSubmit {
    /**
     * 完成题提交
     * @param index 序号
     */
    void completionSubjSubmit(int index);
}
