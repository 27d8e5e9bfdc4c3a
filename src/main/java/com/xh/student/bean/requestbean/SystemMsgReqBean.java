/*
 * Same shape as ScoreDetailReqBean: an int student id and a last-time string, with no constructor
 * arguments, so both start at 0 and null until set.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * 系统消息
 */

public class SystemMsgReqBean extends BaseRequestBean {


    /**
     * iStudentId : 123456
     * tLastTime : yyyy-MM-dd HH:mm:ss.SSS
     */

    private int iStudentId;
    private String tLastTime;

    public int getiStudentId() {
        return iStudentId;
    }

    public void setiStudentId(int iStudentId) {
        this.iStudentId = iStudentId;
    }

    public String gettLastTime() {
        return tLastTime;
    }

    public void settLastTime(String tLastTime) {
        this.tLastTime = tLastTime;
    }
}
