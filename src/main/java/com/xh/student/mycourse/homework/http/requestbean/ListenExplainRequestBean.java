/*
 * Carries four int values for a ListenExplain request, set by the four-argument constructor or by
 * setters after the no-argument one.
 */
package com.xh.student.mycourse.homework.http.requestbean;

import com.xh.common.http.BaseRequestBean;

public class ListenExplainRequestBean extends BaseRequestBean {

    /**
     * Unlike the other request beans here, this one has iTopicId and no iCourseId.
     */
    private int iStudentId;
    private int iMyCourseId;
    private int iSayId;
    private int iTopicId;

    /**
     * Order is iStudentId, iMyCourseId, iSayId, iTopicId; all are ints, so the compiler will not
     * catch a swapped argument.
     */
    public ListenExplainRequestBean(int iStudentId, int iMyCourseId, int iSayId, int iTopicId){
        this.iStudentId = iStudentId;
        this.iMyCourseId = iMyCourseId;
        this.iSayId = iSayId;
        this.iTopicId = iTopicId;
    }
    public ListenExplainRequestBean(){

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

    public int getiSayId() {
        return iSayId;
    }

    public void setiSayId(int iSayId) {
        this.iSayId = iSayId;
    }

    public int getiTopicId() {
        return iTopicId;
    }

    public void setiTopicId(int iTopicId) {
        this.iTopicId = iTopicId;
    }

}
