/*
 * Holds the values of an AskInfo request: six int ids and the sText, fLastTime and sScrawl
 * strings. It is either built empty and filled through setters, or filled all at once with the
 * nine-argument constructor.
 */
package com.xh.student.mycourse.homework.http.requestbean;

import com.xh.common.http.BaseRequestBean;

public class AskInfoRequestBean extends BaseRequestBean {

    /**
     * iStudentId : 1124508
     * iMyCourseId : 163528
     * iCourseId : 17632
     * iSayId : 8132
     * iWorkId : 0
     * iInstructorId : 16929
     * sText : 这里是提问文字描述
     * fLastTime : 01:12:30
     * sScrawl : 手绘数据，涂鸦数据;图片必传字段
     */

    private int iStudentId;
    private int iMyCourseId;
    private int iCourseId;
    private int iSayId;
    private int iWorkId;
    private int iInstructorId;
    /**
     * sText, fLastTime and sScrawl are Strings stored as given; fLastTime is not parsed or
     * format-checked here.
     */
    private String sText;
    private String fLastTime;
    private String sScrawl;

    /**
     * Leaves every int at 0 and every String at null until the setters run.
     */
    public AskInfoRequestBean(){

    }


    /**
     * Arguments follow the field order; the six ints are adjacent, so a swapped pair still
     * compiles and must be checked by position.
     */
    public AskInfoRequestBean(int iStudentId, int iMyCourseId, int iCourseId, int iSayId,
                              int iWorkId, int iInstructorId, String sText, String fLastTime, String sScrawl) {
        this.iStudentId = iStudentId;
        this.iMyCourseId = iMyCourseId;
        this.iCourseId = iCourseId;
        this.iSayId = iSayId;
        this.iWorkId = iWorkId;
        this.iInstructorId = iInstructorId;
        this.sText = sText;
        this.fLastTime = fLastTime;
        this.sScrawl = sScrawl;
    }

    public int getiStudentId() {
        return iStudentId;
    }

    /**
     * Setters store any value as given: 0, negative ints and null Strings are all accepted without
     * checks.
     */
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

    public int getiWorkId() {
        return iWorkId;
    }

    public void setiWorkId(int iWorkId) {
        this.iWorkId = iWorkId;
    }

    public int getiInstructorId() {
        return iInstructorId;
    }

    public void setiInstructorId(int iInstructorId) {
        this.iInstructorId = iInstructorId;
    }

    public String getsText() {
        return sText;
    }

    public void setsText(String sText) {
        this.sText = sText;
    }

    public String getfLastTime() {
        return fLastTime;
    }

    public void setfLastTime(String fLastTime) {
        this.fLastTime = fLastTime;
    }

    public String getsScrawl() {
        return sScrawl;
    }

    public void setsScrawl(String sScrawl) {
        this.sScrawl = sScrawl;
    }
}
