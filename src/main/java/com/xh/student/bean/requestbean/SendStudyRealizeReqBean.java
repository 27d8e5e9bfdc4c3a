/*
 * Holds a study-reflection submission as two strings, the receiver id and the content; here the
 * receiver id is a String, whereas SendResponseReqBean stores its iReceiverId as an int.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 提交学习心得
 */


public class SendStudyRealizeReqBean extends BaseRequestBean {
    /**
     * iReceiverId : 1
     * sContent : 内容
     */

    private String iReceiverId;
    private String sContent;

    public String getiReceiverId() {
        return iReceiverId;
    }

    public void setiReceiverId(String iReceiverId) {
        this.iReceiverId = iReceiverId;
    }

    public String getsContent() {
        return sContent;
    }

    public void setsContent(String sContent) {
        this.sContent = sContent;
    }
}
