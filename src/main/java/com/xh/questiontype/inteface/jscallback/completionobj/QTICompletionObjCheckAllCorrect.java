package com.xh.questiontype.inteface.jscallback.completionobj;

/**
 * 完成题检查批改
 */
public interface QTICompletionObjCheckAllCorrect {
    /**
     * 完成题检查所有对错
     * @param index 序号
     */
    void completionObjCheckAllCorrect(int index);
}
