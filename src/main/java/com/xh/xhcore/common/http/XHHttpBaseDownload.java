/*
 * Starts a download through HttpReq and turns its raw callbacks into DownloadCallBack calls.
 * onEvent ends the download with success(savePath) or failed(code, description), and onProgress
 * turns byte counts into a percentage. Both are reposted through runOnMain, so callers see them on
 * the main looper in the order they were posted. Received data chunks are ignored, since HttpReq
 * writes the file itself.
 */
package com.xh.xhcore.common.http;

import android.os.Handler;
import android.os.Looper;

import com.xh.xhcore.common.util.XHLog;

/**
 * 文件下载: one URL into one file, with progress as a percentage; every callback runs on the main
 * thread, because callers update dialogs and shared maps in them.
 */
public class XHHttpBaseDownload {
    public static final String TAG = "XHHttpBaseDownload";

    private XHHttpBaseDownload() {
    }

    public static void httpDownload(final String url, final String savePath, String jsonParam, final XHRequestCallBack.DownloadCallBack callBack) {
        HttpReq.download(url, savePath, jsonParam, new HttpReq.IRequestCallBack() {
            @Override
            public void onEvent(int requestId, final int code, final String description, String param) {
                XHLog.i(TAG, "id=" + requestId + ",code=" + code + ",description=" + description + ",url=" + url);
                // A null callback still lets the download run and its event get logged; there is
                // just nobody to tell.
                if (callBack == null) {
                    return;
                }
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (code == HttpReq.CODE_SUCCESS) {
                            callBack.success(savePath);
                        } else {
                            callBack.failed(code, description);
                        }
                    }
                });
            }

            @Override
            public void onRecvDate(int requestId, byte[] data, int nByteLen, String param) {
            }

            @Override
            public void onProgress(int requestId, double total, double current, String param) {
                // A total of 0 would make the division below give NaN or infinity, so such ticks
                // are dropped.
                if (callBack == null || total == 0) {
                    return;
                }
                // Example: 512 of 2048 bytes gives 100 * 512 / 2048 = 25.0.
                final double progress = 100 * current / total;
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onProgress(progress);
                    }
                });
            }
        });
    }

    /**
     * Each call builds a Handler on the main looper. post only queues r and returns at once, so
     * the calling thread never waits for the callback.
     */
    private static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
