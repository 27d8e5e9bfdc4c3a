package com.xh.questiontype.inteface.jscallback.completionobj;

/**
 * 完成题检查
 */
public interface QTICompletionObjCheckAllChec {
    /**
     * 完成题检查所有
     * @param index 序号
     */
    void completionObjCheckAllCheck(int index);
}
