package com.xh.questiontype.inteface.jscallback.subject;

/**
 * 纠正错误
 */
public interface QTISubjectProofread {
    /**
     * 纠正错误
     * @param index 序号
     */
    void subjectProofread(int index);
}
