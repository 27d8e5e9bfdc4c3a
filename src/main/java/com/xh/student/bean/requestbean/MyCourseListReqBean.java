/*
 * Holds one student id as a string, given either in the constructor or later through the setter;
 * the no-argument constructor leaves it null.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 我的课程
 */

public class MyCourseListReqBean extends BaseRequestBean {


    /**
     * iStudentId : 123456
     */

    private String iStudentId;

    public MyCourseListReqBean(String iStudentId) {
        this.iStudentId = iStudentId;
    }

    public MyCourseListReqBean() {
    }

    public String getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(String iStudentId) {
        this.iStudentId = iStudentId;
    }
}
