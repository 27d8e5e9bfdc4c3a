/*
 * Wraps a single student id as an int; with no constructor besides the default, the id reads 0
 * until setiStudentId is called.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 历史课程
 */

public class HistoryCourseReqBean extends BaseRequestBean {
    /**
     * iStudentId : 123456
     */

    private int iStudentId;

    public int getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(int iStudentId) {
        this.iStudentId = iStudentId;
    }
}
