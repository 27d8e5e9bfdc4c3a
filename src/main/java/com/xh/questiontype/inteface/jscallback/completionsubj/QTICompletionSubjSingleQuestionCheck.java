package com.xh.questiontype.inteface.jscallback.completionsubj;

/**
 * 完成题单个检查
 */
public interface QTICompletionSubjSingleQuestionCheck {
    /**
     * 完成题改变序列
     * @param index 序号
     */
    void changeIndex(int index);
}
