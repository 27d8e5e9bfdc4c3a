package com.xh.questiontype.inteface.jscallback.completionobj;

/**
 * 完成题纠错
 */
public interface QTICompletionObjCorrect {
    /**
     * 完成题纠错回调
     * @param index 序号
     */
    void completionObjCorrect(int index);
}
