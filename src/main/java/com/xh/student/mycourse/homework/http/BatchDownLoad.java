/*
 * Runs a batch download of several URLs into one local directory through HttpReq.download and
 * reports the outcome to a BatchDownLoadListener on the UI thread. The list overload checks its
 * inputs and turns the list into an array before passing it to the array overload. The array
 * overload puts in a default timeout parameter when it is given an empty parameter string.
 * getInstance hands out a single shared instance.
 */
package com.xh.student.mycourse.homework.http;

import android.text.TextUtils;

import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.http.HttpReq;
import com.xh.xhcore.common.util.XHLog;

import java.util.List;

/**
 * @class describe 批量下载
 */
public class BatchDownLoad {

    private final String HTTP_RESPONSE = "httpResponse";
    private final String STATUS = "status";
    private final String MESSAGE = "message";

    private final String UPLOAD_FILE_DTO = "uploadFileDTO";
    private final String FILE_ID = "fileId";
    private final String URL = "url";
    private final String MD5 = "md5";

    private static BatchDownLoad sInstance = null;

    private BatchDownLoad() {
    }

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static BatchDownLoad getInstance() {
        if (null == sInstance) {
            synchronized (BatchDownLoad.class) {
                if (null == sInstance) {
                    sInstance = new BatchDownLoad();
                }
            }
        }
        return sInstance;
    }

    public void batchDownLoad(String batchUrl, List<String> downLoadUrlList, String localSavePathDir, String jsonParam, BatchDownLoadListener listener) {
        // An empty server URL, a null or empty URL list, or an empty save directory ends the call
        // here with code -1 and no request; jsonParam is not checked.
        if (TextUtils.isEmpty(batchUrl) || downLoadUrlList == null || downLoadUrlList.size() == 0 || TextUtils.isEmpty(localSavePathDir)) {
            XHLog.e("TEST","batchUrl:  "+batchUrl+"  downLoadUrlList: "+(downLoadUrlList == null ? null : downLoadUrlList.size())+" localSavePathDir: "+localSavePathDir);
            if (null != listener) {
                listener.onFailed(-1, "文件服务器url，下载地址，保存路径不能为空!");
            }
            return;
        }
        // The array is sized to the list, so toArray fills it in place.
        String[] tmpDownLoadArray = downLoadUrlList.toArray(new String[downLoadUrlList.size()]);
        batchDownLoad(batchUrl, tmpDownLoadArray, localSavePathDir, jsonParam, listener);
    }

    public void batchDownLoad(String batchUrl, String[] downLoadUrl, String localSavePathDir, String jsonParams, final BatchDownLoadListener listener) {
        // Only an empty string is replaced by the default timeout parameter; null is passed on
        // unchanged.
        if (null != jsonParams && jsonParams.length() == 0) {
            jsonParams = getNetJsonParam();
        }
        // Each result and progress event from HttpReq is moved to the UI thread before the
        // listener is called, so a listener may update views.
        HttpReq.download(batchUrl, downLoadUrl, localSavePathDir, jsonParams, new HttpReq.IRequestCallBack() {
            @Override
            public void onEvent(int id, final int code, final String description, String jsonParam) {
                // 107000000 表示下载成功
                if (code == 107000000) {
                    CommonUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != listener) {
                                listener.onSuccess();
                            }
                        }
                    });
                } else {
                    // Any other code is passed to onFailed as it came, with its description.
                    CommonUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != listener) {
                                listener.onFailed(code, description);
                            }
                        }
                    });
                }
            }

            @Override
            public void onRecvDate(int id, byte[] data, int dataLen, String jsonParam) {
            }

            @Override
            public void onProgress(int id, final double total, final double now, String jsonParam) {
                CommonUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != listener) {
                            // A zero total is skipped, which avoids dividing by zero while the
                            // size is still unknown.
                            if (total == 0) {
                                return;
                            }
                            // Percent done, e.g. now 512 of total 2048 gives 25.0.
                            final double progress = now * 100 / total;
                            CommonUtil.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(progress);
                                }
                            });
                        }
                    }
                });
            }
        });
    }


    /**
     * 构建请求json参数
     */
    public static String getNetJsonParam() {
        // Gives the same text as HomeWorkRequest.getNetJsonParam.
        return "{\"timeout\":60}";
    }
}
