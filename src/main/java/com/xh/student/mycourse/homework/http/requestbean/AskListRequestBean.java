/*
 * Carries the values of an AskList request: a String student id, three int ids and an iStatus int,
 * set in one constructor call or field by field.
 */
package com.xh.student.mycourse.homework.http.requestbean;

import com.xh.common.http.BaseRequestBean;

public class AskListRequestBean extends BaseRequestBean {

    /**
     * iStudentId : 1130308
     * iMyCourseId : 28488
     * iCourseId : 28488
     * iSayId : 5
     */

    private String iStudentId;
    private int iMyCourseId;
    private int iCourseId;
    private int iSayId;
    /**
     * iStatus is not in the sample above; it is 0 unless the constructor or setiStatus sets it.
     */
    private int iStatus;

    public AskListRequestBean(){

    }

    /**
     * iStudentId is a String here, while AskInfoRequestBean takes it as an int, so callers must
     * supply the matching type per bean.
     */
    public AskListRequestBean(String iStudentId, int iMyCourseId, int iCourseId,
                              int iSayId, int iStatus) {
        this.iStudentId = iStudentId;
        this.iMyCourseId = iMyCourseId;
        this.iCourseId = iCourseId;
        this.iSayId = iSayId;
        this.iStatus = iStatus;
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

    public int getiStatus() {
        return iStatus;
    }

    public void setiStatus(int iStatus) {
        this.iStatus = iStatus;
    }

}
