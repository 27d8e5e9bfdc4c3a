/*
 * Small pair of a course type and a self-assessment number, used as the element type of the list
 * in IntentionCourseReqBean; unlike the other beans here it extends nothing.
 */
package com.xh.student.bean.requestbean;

/**
 * Description : 注册选科用
 */

public class EvaluateCourseBean {
    /**
     * iCourseType : 1
     * iSelfAss : 1
     */

    private int iCourseType;
    private int iSelfAss;

    //0:排除
    //1：选修

    public EvaluateCourseBean(int iCourseType, int iSelfAss) {
        this.iCourseType = iCourseType;
        this.iSelfAss = iSelfAss;
    }

    /**
     * The no-argument constructor leaves both fields at 0.
     */
    public EvaluateCourseBean() {
    }


    public int getiCourseType() {
        return iCourseType;
    }

    public void setiCourseType(int iCourseType) {
        this.iCourseType = iCourseType;
    }

    public int getiSelfAss() {
        return iSelfAss;
    }

    public void setiSelfAss(int iSelfAss) {
        this.iSelfAss = iSelfAss;
    }
}
