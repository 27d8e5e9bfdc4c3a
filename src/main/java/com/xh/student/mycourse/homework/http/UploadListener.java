package com.xh.student.mycourse.homework.http;

/**
 * 上传监听
 *
 */

public interface UploadListener {
    /**
     * 成功监听
     * @param reqFlag
     * @param fileNetUrl 文件地址，单文件时有效
     * @param fileNetUrls 文件地址，多文件时有效
     */
    void onSuccess(String reqFlag, String message, String fileNetUrl, String ...fileNetUrls);

    /**
     * 失败监听
     * @param reqFlag
     * @param code
     * @param message
     */
    void onFailed(String reqFlag, int code, String message);

    /**
     * 进度监听
     * @param reqFlag
     * @param fileTotalSize
     * @param fileProgressSize
     */
    void onProgress(String reqFlag, double fileTotalSize, double fileProgressSize);
}
