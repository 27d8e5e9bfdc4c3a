/*
 * Holds two int ids, iMyCourseId and iStudentId, plus an int page for paging; all three start at 0
 * and are set only through setters, so an unset page reads as 0.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 错题
 */

public class WrongTopicReqBean extends BaseRequestBean {


    /**
     * iStudentId : 123456
     * iMyCourseId : 123456
     */

    private int iMyCourseId;
    private int iStudentId;
    private int page;//分页

    public int getiMyCourseId() {
        return iMyCourseId;
    }

    public void setiMyCourseId(int iMyCourseId) {
        this.iMyCourseId = iMyCourseId;
    }

    public int getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(int iStudentId) {
        this.iStudentId = iStudentId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
