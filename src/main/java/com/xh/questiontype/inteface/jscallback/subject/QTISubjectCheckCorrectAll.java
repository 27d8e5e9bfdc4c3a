package com.xh.questiontype.inteface.jscallback.subject;

/**
 * 检查全体
 */
public interface QTISubjectCheckCorrectAll {
    /**
     * 主观题检查全部回调
     * @param index 序号
     */
    void subjectCheckCorrectAll(int index);
}
