/*
 * Pairs an int student id with a last-time string; the class never parses or checks that string,
 * so it must already follow the pattern shown in the field comment.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 提交分数详情条目
 */

public class ScoreDetailReqBean extends BaseRequestBean {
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
