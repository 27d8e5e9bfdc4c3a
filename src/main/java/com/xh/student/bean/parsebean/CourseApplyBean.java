/*
 * Request data for a course application: a course id together with either a say id or a clear
 * flag, depending on which constructor is used.
 */
package com.xh.student.bean.parsebean;

public class CourseApplyBean {
    private int iCourseId;
    private long iSayId;
    private int iClear;

    public CourseApplyBean(int iCourseId, long iSayId) {
        this.iCourseId = iCourseId;
        this.iSayId = iSayId;
    }

    /**
     * The overloads differ only in the second parameter's type: a long selects the say-id
     * constructor and an int selects this one, so passing an int say id sets iClear instead.
     */
    public CourseApplyBean(int iCourseId, int iClear) {
        this.iCourseId = iCourseId;
        this.iClear = iClear;
    }

    public int getiCourseId() {
        return iCourseId;
    }

    public void setiCourseId(int iCourseId) {
        this.iCourseId = iCourseId;
    }

    public long getiSayId() {
        return iSayId;
    }

    public void setiSayId(long iSayId) {
        this.iSayId = iSayId;
    }

    public int getiClear() {
        return iClear;
    }

    public void setiClear(int iClear) {
        this.iClear = iClear;
    }
}
