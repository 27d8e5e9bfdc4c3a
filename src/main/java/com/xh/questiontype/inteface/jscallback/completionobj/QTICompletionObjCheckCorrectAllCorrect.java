package com.xh.questiontype.inteface.jscallback.completionobj;

/**
 * 完成题检查正确
 */
public interface QTICompletionObjCheckCorrectAllCorrect {
    /**
     * 完成题检查全对
     * @param index 序号
     */
    void completionObjCheckCorrectAllCorrect(int index);
}
