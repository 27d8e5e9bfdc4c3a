package com.xh.questiontype.inteface.jscallback.subject;

/**
 * 纠错
 */
public interface QTISubjectCorrect {
    /**
     * 纠错
     * @param index 序号
     */
    void subjectCorrect(int index);
}
