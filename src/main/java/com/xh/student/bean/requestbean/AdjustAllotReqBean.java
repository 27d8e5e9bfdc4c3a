/*
 * Mutable holder for a class-adjustment request: four int ids plus a time string. They are set
 * either all at once through the five-argument constructor or one by one through setters after the
 * no-argument constructor. Int fields left unset read as 0 and the time as null.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 申请调课
 */

public class AdjustAllotReqBean extends BaseRequestBean {
    //我的课程id
    private int iMyCourseId;
    //精品课程id
    private int iCourseId;
    //状态
    private int iSayId;
    //申请上课的时间
    private String tSchoolTime;
    //学生id
    private int iStudentId;

    public AdjustAllotReqBean() {
    }

    /**
     * Parameters come in a different order from the field declarations, with iStudentId first, so
     * callers must pass the student id before the my-course id.
     */
    public AdjustAllotReqBean(int iStudentId, int iMyCourseId, int iCourseId, int iSayId, String tSchoolTime) {
        this.iStudentId = iStudentId;
        this.iMyCourseId = iMyCourseId;
        this.iCourseId = iCourseId;
        this.iSayId = iSayId;
        this.tSchoolTime = tSchoolTime;
    }

    public int getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(int iStudentId) {
        this.iStudentId = iStudentId;
    }

    public int getiMyCourseId() {
        return iMyCourseId;
    }

    public void setiMyCourseId(int iMyCourseId) {
        this.iMyCourseId = iMyCourseId;
    }

    public int getiCourseId() {
        return iCourseId;
    }

    public void setiCourseId(int iCourseId) {
        this.iCourseId = iCourseId;
    }

    public int getiSayId() {
        return iSayId;
    }

    public void setiSayId(int iSayId) {
        this.iSayId = iSayId;
    }

    public String gettSchoolTime() {
        return tSchoolTime;
    }

    public void settSchoolTime(String tSchoolTime) {
        this.tSchoolTime = tSchoolTime;
    }
}
