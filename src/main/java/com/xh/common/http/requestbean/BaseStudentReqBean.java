/*
 * Holds a student id and an instructor id, both as strings, in a request bean built on
 * BaseRequestBean. The values come from the two-argument constructor or the setters and are stored
 * without checks, and the no-argument constructor leaves both null.
 */
package com.xh.common.http.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * 类描述：学生相关请求类
 */

public class BaseStudentReqBean extends BaseRequestBean {
    private String iStudentId;
    private String iInstructorId;

    public BaseStudentReqBean() {
    }

    public BaseStudentReqBean(String iStudentId, String iInstructorId) {
        this.iStudentId = iStudentId;
        this.iInstructorId = iInstructorId;
    }

    public String getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(String iStudentId) {
        this.iStudentId = iStudentId;
    }

    public String getiInstructorId() {
        return iInstructorId;
    }

    public void setiInstructorId(String iInstructorId) {
        this.iInstructorId = iInstructorId;
    }
}
