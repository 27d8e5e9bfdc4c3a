package com.xh.student.mycourse.model.db;

/**
 * 数据库类型
 *
 */

public enum DBType {

    /**
     * 主库
     */
    main,
    /**
     * 考试库
     */
    exam,
    /**
     * 课程库
     */
    test,
    /**
     * 作业内容库
     */
    hwcontent,
    /**
     * 做作业库
     */
    stuHwContent,
}
