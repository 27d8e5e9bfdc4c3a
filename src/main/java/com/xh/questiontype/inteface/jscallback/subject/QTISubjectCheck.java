package com.xh.questiontype.inteface.jscallback.subject;

/**
 * 单项检查
 */
public interface QTISubjectCheck {
    /**
     * 检查索引号
     * @param index 序号
     */
    void subjectCheck(int index);
}
