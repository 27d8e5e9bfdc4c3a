/*
 * Downloads one URL to a given local file path through XHHttpBaseDownload, shows progress in an
 * optional ProgressDialog and closes the dialog when the download ends. The setters return this,
 * so the dialog and callback can be chained before startDownload. Both fields are read only when
 * the download reports, so setting them later still changes the reporting. Results go to
 * CallBack.back as 0 or 1, each time with the requested path.
 */
package com.xh.student.mycourse.homework.http;

import android.app.ProgressDialog;
import android.os.Handler;

import com.xh.common.util.Utils;
import com.xh.xhcore.common.http.XHHttpBaseDownload;
import com.xh.xhcore.common.http.XHRequestCallBack;

/**
 * @class describe 单个文件下载
 */
public class SingleFileDownload {

    private String mDownUrl;// 网络下载地址
    private String mDestPathTmp;// 本地保存的临时目录文件地址（包括文件名称）
    private CallBack callBack;
    private ProgressDialog progressDialog;

    private Handler mHandler = new Handler();

    public String getDestPathTmp() {
        return mDestPathTmp;
    }

    public SingleFileDownload(String downUrl, String destPathTmp) {
        mDownUrl = downUrl;
        mDestPathTmp = destPathTmp;
    }

    public SingleFileDownload setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        return this;
    }

    public SingleFileDownload setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * 开始下载
     */
    public boolean startDownload() {

        // Passes an empty parameter string, so no timeout is set here. The method returns true
        // once the download is started, not once it ends.
        XHHttpBaseDownload.httpDownload(mDownUrl, mDestPathTmp, "", new XHRequestCallBack.DownloadCallBack() {
            @Override
            public void success(String savePath) {
                // The dialog closes before the callback runs, on both success and failure.
                dismissDialog();
                if (callBack != null) {
                    // The path passed back is the one given to the constructor, not the savePath
                    // reported by the download.
                    callBack.back(0, mDestPathTmp);
                }
            }

            @Override
            public void failed(int errorId, String errorStr) {
                dismissDialog();
                if (callBack != null) {
                    callBack.back(1, mDestPathTmp);
                }
            }

            @Override
            public void onProgress(double progress) {
                // Fractional progress is cut off, e.g. 42.9 shows as 42.
                setProgress((int) progress);
            }
        });
        return true;
    }

    /**
     * 设置dialog进度
     */
    private void setProgress(final int p) {
        if (!Utils.isProgressEmpty(progressDialog)) {
            progressDialog.setProgress(p);
        }
    }

    /**
     * 让提示框消失
     */
    private void dismissDialog() {
        // Exceptions from dismiss are caught and printed, so closing the dialog cannot stop the
        // result from being reported.
        try {
            if (!Utils.isProgressEmpty(progressDialog)) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @class describe 单个文件下载结果回调接口
     */
    public interface CallBack {
        /**
         * @param result        成功0/失败1
         * @param localFilePath 本地保存的文件地址
         */
        void back(int result, Object localFilePath);
    }
}
