/*
 * Carries the values of a CheckStuHomework request through getters and setters only; with no
 * constructor declared, Java supplies the no-argument one and every field starts at 0 or null.
 */
package com.xh.student.mycourse.homework.http.requestbean;

import com.xh.common.http.BaseRequestBean;

public class CheckStuHomeworkRequestBean extends BaseRequestBean{

    /**
     * iStudentId : 1124508
     * iInstructorId : 星火课堂id
     * iMyCourseId : 163528
     * iCourseId : 17632
     * iSayId : 8132
     * page  批改的第几个  默认1
     */

    private int iStudentId;
    private int iInstructorId;
    private int iMyCourseId;
    private int iCourseId;

    /**
     * These iSayId accessors sit above the field's declaration; Java allows members in any order,
     * so this placement has no effect.
     */
    public int getiSayId() {
        return iSayId;
    }

    public void setiSayId(int iSayId) {
        this.iSayId = iSayId;
    }

    private int iSayId;
    /**
     * page is 0 until setPage is called; the class applies no default of its own.
     */
    private int page;
    /**
     * tSchoolTime is not in the sample above and stays null unless settSchoolTime is called.
     */
    private String tSchoolTime;

    public int getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(int iStudentId) {
        this.iStudentId = iStudentId;
    }

    public int getiInstructorId() {
        return iInstructorId;
    }

    public void setiInstructorId(int iInstructorId) {
        this.iInstructorId = iInstructorId;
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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String gettSchoolTime() {
        return tSchoolTime;
    }

    public void settSchoolTime(String tSchoolTime) {
        this.tSchoolTime = tSchoolTime;
    }
}
