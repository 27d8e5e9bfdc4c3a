package com.xh.questiontype.inteface.jscallback.subject;

/**
 * 主观题校对
 */
public interface QTISubjectProofreadDown {
    /**
     * 主观题校对
     * @param index 序号
     */
    void subjectProofreadDown(int index);

    /**
     * 主观题校对下一题
     * @param index  序号
     */
    void subjectProofreadNext(int index ,int total);

}
