package com.xh.student.mycourse.homework.http.requestbean;

import com.xh.common.http.BaseRequestBean;

/**
 * 提交作业：data 为 UploadWorkBean 的 JSON 文本
 */
public class UploadHomeWorkRequestBean extends BaseRequestBean {

    private String data;

    public void setData(String data) {
        this.data = data;
    }
}
