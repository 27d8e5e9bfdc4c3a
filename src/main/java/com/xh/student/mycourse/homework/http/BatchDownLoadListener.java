/*
 * Receives batch download completion, failure code and message, and percent progress.
 */
package com.xh.student.mycourse.homework.http;

/**
 * @class describe 批量下载回调
 */
public interface BatchDownLoadListener {

    void onSuccess();

    void onFailed(int code, String msg);

    void onProgress(double fProgress);
}
