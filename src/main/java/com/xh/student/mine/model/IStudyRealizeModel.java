/*
 * Contract for sending a study-feedback text to the server asynchronously, and separately for
 * recording a text in the local database.
 */
package com.xh.student.mine.model;

public interface IStudyRealizeModel {

    /**
     * 发送学习感受
     */
    void sendStudyRealize(String content, SendStudyRealizeCallBack callBack);

    /**
     * 插入到数据库中
     */
    void insertItem(String content);

    interface SendStudyRealizeCallBack{
        void sendSuccess();
        void sendFailed(String errorStr);
    }
}
