package com.xh.questiontype.inteface.jscallback.completionobj;

/**
 * 完成题检查批改全部
 */
public interface QTICompletionObjCheckCorrectAll {
    /**
     * 完成题检查对错
     * @param index 序号
     */
    void completionObjCheckCorrectAllCheck(int index);
}
