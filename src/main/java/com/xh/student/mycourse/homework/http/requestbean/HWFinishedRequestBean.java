/*
 * Carries the values of an HWFinished request: a String student id, three int ids and a
 * tSchoolTime string, set all at once by the five-argument constructor or one by one through
 * setters.
 */
package com.xh.student.mycourse.homework.http.requestbean;

import com.xh.common.http.BaseRequestBean;

public class HWFinishedRequestBean extends BaseRequestBean {

    /**
     * iStudentId : 1130308
     * iMyCourseId : 28488
     * iCourseId : 28488
     * iSayId : 5
     * tSchoolTime : 03月27日 - 04月02日
     */

    private String iStudentId;
    private int iMyCourseId;
    private int iCourseId;
    private int iSayId;
    /**
     * tSchoolTime is free text; nothing here parses or checks the date-range string.
     */
    private String tSchoolTime;

    /**
     * Leaves the ints at 0 and both Strings null until they are set.
     */
    public HWFinishedRequestBean(){

    }

    /**
     * Argument order matches the field order; iMyCourseId, iCourseId and iSayId are adjacent ints,
     * so a swap compiles, and the sample shows the first two can hold the same number.
     */
    public HWFinishedRequestBean(String iStudentId, int iMyCourseId, int iCourseId, int iSayId, String tSchoolTime) {
        this.iStudentId = iStudentId;
        this.iMyCourseId = iMyCourseId;
        this.iCourseId = iCourseId;
        this.iSayId = iSayId;
        this.tSchoolTime = tSchoolTime;
    }

    public String getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(String iStudentId) {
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
