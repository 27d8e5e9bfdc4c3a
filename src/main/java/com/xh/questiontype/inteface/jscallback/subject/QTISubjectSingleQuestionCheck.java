package com.xh.questiontype.inteface.jscallback.subject;

/**
 * 主观题单个题检查
 */
public interface QTISubjectSingleQuestionCheck {
    /**
     * 改变主观题序列号
     * @param index 序列号
     */
    void changeIndex(int index);
}
