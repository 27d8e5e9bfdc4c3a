/*
 * Wraps two asynchronous network actions for homework and turns their callbacks into calls on one
 * IDoHomeWorkModelListener: fetching finished-homework data through HomeWorkRequest and
 * downloading a voice file to a local path. Each callback checks the listener for null first, so
 * passing null still starts the request but reports nothing back. Neither method keeps state
 * between calls.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.student.mycourse.homework.http.HomeWorkRequest;
import com.xh.student.mycourse.model.IDoHomeWorkModel;
import com.xh.xhcore.common.http.XHHttpBaseDownload;
import com.xh.xhcore.common.http.XHRequestCallBack;

public class DoHomeWorkModel implements IDoHomeWorkModel {
    /**
     * 获取网络上的课后作业的所有数据
     * @param mcId
     * @param courseId
     * @param sayId
     * @param schoolTimeStr
     * @param schoolTime
     * @param listener
     */
    @Override
    public void getNetHWFinishData(int mcId, int courseId, int sayId, final String schoolTimeStr, String schoolTime, final IDoHomeWorkModelListener listener) {
        HomeWorkRequest.getHWFinishData(mcId, courseId, sayId, schoolTimeStr, schoolTime, new HomeWorkRequest.IHomeWorkRequestCallBack() {
            @Override
            public void success(String parse) {
                if(listener != null){
                    // The response string is not passed on; the listener only learns that the
                    // fetch succeeded.
                    listener.onGetNetHWFinishDataSuccess();
                }
            }

            @Override
            public void failed(String errorMsg) {
                if(listener != null){
                    listener.onGetNetHWFinishDataFailed(errorMsg);
                }
            }
        });
    }

    /**
     * 下载语音
     * @param voiceUrl
     * @param fileSavePath
     * @param listener
     */
    @Override
    public void downLoadVoice(final String voiceUrl, String fileSavePath, final IDoHomeWorkModelListener listener) {
        XHHttpBaseDownload.httpDownload(voiceUrl, fileSavePath, "", new XHRequestCallBack.DownloadCallBack() {

            @Override
            public void success(String parse) {
                if(listener != null){
                    // The string handed to the download success callback is forwarded as is.
                    listener.onDownLoadVoiceSuccess(parse);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if(listener != null){
                    // The numeric error code is dropped; only the message reaches the listener.
                    listener.onDownloadVoiceFailed(errorStr);
                }
            }

            // Progress updates are received but not forwarded.
            @Override
            public void onProgress(double progress) {

            }

        });
    }
}
