/*
 * Pairs a course id with a student id, both stored as strings and set only through setters, so
 * either stays null until its setter runs.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * 课程评价/待排课-不感兴趣/待排课-不感兴趣取消/老师回复/待排
 */

public class CourseSayReqBean extends BaseRequestBean {

    /**
     * courseId : 1
     * iStudentId : 1
     */

    private String courseId;
    private String iStudentId;


    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(String iStudentId) {
        this.iStudentId = iStudentId;
    }
}
