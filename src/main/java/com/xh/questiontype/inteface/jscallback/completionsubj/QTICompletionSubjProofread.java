package com.xh.questiontype.inteface.jscallback.completionsubj;

/**
 * 完成题校正
 */
public interface QTICompletionSubjProofread {
    /**
     * 完成题校正
     * @param index 序号
     */
    void completionSubjProofread(int index);
}
