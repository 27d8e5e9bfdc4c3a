/*
 * Holds the fields of a delete-or-rename request on top of BaseRequestBean: a student id kept as
 * an int, an order number, an action string and a course title. Nothing is validated, and each
 * getter returns exactly what was last set.
 */
package com.xh.common.http.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * 类描述：删除或重命名请求类
 */

public class DeleteOrRenameReqBean extends BaseRequestBean {
    private int iStudentId;
    private String iOrderNo;
    private String iAction;
    private String sCourseTitle;

    /**
     * With this constructor iStudentId starts at 0 and the three string fields start as null until
     * their setters run.
     */
    public DeleteOrRenameReqBean() {
    }

    public DeleteOrRenameReqBean(int iStudentId, String iOrderNo, String iAction, String sCourseTitle) {
        this.iStudentId = iStudentId;
        this.iOrderNo = iOrderNo;
        this.iAction = iAction;
        this.sCourseTitle = sCourseTitle;
    }

    public int getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(int iStudentId) {
        this.iStudentId = iStudentId;
    }

    public String getiOrderNo() {
        return iOrderNo;
    }

    public void setiOrderNo(String iOrderNo) {
        this.iOrderNo = iOrderNo;
    }

    public String getiAction() {
        return iAction;
    }

    public void setiAction(String iAction) {
        this.iAction = iAction;
    }

    public String getsCourseTitle() {
        return sCourseTitle;
    }

    public void setsCourseTitle(String sCourseTitle) {
        this.sCourseTitle = sCourseTitle;
    }
}
