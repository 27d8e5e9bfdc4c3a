package com.xh.questiontype.inteface.jscallback.subject;

/**
 * 主观题检查正确
 */
public interface QTISubjectCheckCorrect {
    /**
     * 主观题检查回调
     * @param index 序号
     */
    void subjectCheckCorrect(int index);
}
