/*
 * Holds a student id and a course id for a course-detail request, both as strings, on top of
 * BaseRequestBean. The fields are set through the constructor or the setters and stored unchecked,
 * and the no-argument constructor leaves both null.
 */
package com.xh.common.http.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * 类描述：我的课程详情请求类
 */

public class MyCourseDetailReqBean extends BaseRequestBean {
    private String iStudentId;
    private String iMyCourseId;

    public MyCourseDetailReqBean() {
    }

    public MyCourseDetailReqBean(String iStudentId, String iMyCourseId) {
        this.iStudentId = iStudentId;
        this.iMyCourseId = iMyCourseId;
    }

    public String getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(String iStudentId) {
        this.iStudentId = iStudentId;
    }

    public String getiMyCourseId() {
        return iMyCourseId;
    }

    public void setiMyCourseId(String iMyCourseId) {
        this.iMyCourseId = iMyCourseId;
    }
}
