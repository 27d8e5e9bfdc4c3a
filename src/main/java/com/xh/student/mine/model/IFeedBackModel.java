/*
 * Contract for submitting feedback text asynchronously; the callback reports either success with
 * no data or failure with a message.
 */
package com.xh.student.mine.model;

public interface IFeedBackModel {

    /**
     * 提交反馈意见
     */
    void sendFeedBackContent( String content, SendFeedBackCallBack backCallBack);

    interface SendFeedBackCallBack{
        void sendContentSuccess();
        void sendContentFailed(String errorStr);
    }
}
