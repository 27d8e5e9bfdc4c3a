/*
 * Holds a reply as three values: the int iReceiverId, the last-receive time kept as an unparsed
 * string, and the reply text in sContent. No constructor takes arguments, so each value stays at 0
 * or null until its setter runs.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 发表上次留言
 */

public class SendResponseReqBean extends BaseRequestBean {
    //消息发送者id
    private int iReceiverId;
    //上次接收消息时间
    private String fLastReceiveTime;
    //回复内容
    private String sContent;

    public int getiReceiverId() {
        return iReceiverId;
    }

    public void setiReceiverId(int iReceiverId) {
        this.iReceiverId = iReceiverId;
    }

    public String getsContent() {
        return sContent;
    }

    public void setsContent(String sContent) {
        this.sContent = sContent;
    }

    public String getfLastReceiveTime() {
        return fLastReceiveTime;
    }

    public void setfLastReceiveTime(String fLastReceiveTime) {
        this.fLastReceiveTime = fLastReceiveTime;
    }
}
