/*
 * Contract for doing homework: downloading a voice file to a path and submitting a finished answer
 * with its stroke data. Each call reports success or an error message to the listener.
 */
package com.xh.student.mycourse.model;

public interface IDoHomeWorkModel {
    void downLoadVoice(String filePath, String downLoadPath, IDoHomeWorkModelListener mListener);

    void getNetHWFinishData(int studentId,int lastId, int topicId, String stuke, String taskResult, IDoHomeWorkModelListener mListener);

    interface IDoHomeWorkModelListener{
        void onDownLoadVoiceSuccess(String filePath);

        void onDownloadVoiceFailed(String errMsg);

        /**
         * 做作业完成数据提交成功
         */
        void onGetNetHWFinishDataSuccess();

        void onGetNetHWFinishDataFailed(String errMsg);
    }
}
