/*
 * Contract for paging system messages by page number and message id. The callback receives either
 * the list or an error code with a message.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.SystemMessageEntity;

import java.util.List;

public interface ISystemMessageModel {
    void getSystemMessageList(int currentPageNum ,String systemMessageId, GetMessageCallBack callBack);

    interface GetMessageCallBack {
        void success(List<SystemMessageEntity> systemMessageList);

        void failed(int code, String errMsg);
    }
}
