/*
 * Carries one content string; the field is package-private and its accessors drop the s prefix, as
 * getContent and setContent.
 */
package com.xh.student.bean.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * Description : 提交区域评价
 */

public class SendFeedBackReqBean extends BaseRequestBean {
    //区域评价内容
    String sContent;

    public String getContent() {
        return sContent;
    }

    public void setContent(String content) {
        this.sContent = content;
    }


}
