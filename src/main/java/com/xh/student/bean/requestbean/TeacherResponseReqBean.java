/*
 * Holds an int target id paired with a last-receive time kept as a plain string; nothing here
 * parses that string, so its format is whatever the caller sets.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 获取老师留言
 */

public class TeacherResponseReqBean extends BaseRequestBean {

    /**
     * iTargetId : 1
     * fLastReceiveTime : yyyy-MM-dd HH:mm:ss.SSS
     */

    private int iTargetId;
    private String fLastReceiveTime;

    public int getiTargetId() {
        return iTargetId;
    }

    public void setiTargetId(int iTargetId) {
        this.iTargetId = iTargetId;
    }

    public String getfLastReceiveTime() {
        return fLastReceiveTime;
    }

    public void setfLastReceiveTime(String fLastReceiveTime) {
        this.fLastReceiveTime = fLastReceiveTime;
    }
}
