package com.xh.questiontype.inteface.jscallback.subject;

/**
 * 执行
 */
public interface QTISubjectDoing {
    /**
     * 执行函数回调
     * @param index 序号
     */
    void subjectDoing(int index);
}
