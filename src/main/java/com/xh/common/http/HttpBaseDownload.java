/*
 * Downloads a file through HttpReq.download and reports the outcome and progress to a
 * HttpBaseDownloadCallBack on the UI thread. The end event counts as success only when its result
 * is exactly "Success"; received-data events are only logged.
 */
package com.xh.common.http;

import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.http.HttpReq;
import com.xh.xhcore.common.util.XHLog;

/**
 * <pre>
 *     desc   : 文件下载工具类
 * </pre>
 */

public class HttpBaseDownload {

    public static final String TAG = "HttpBaseDownload";

    /**
     * 文件下载Api的封装
     * @param downUrl
     * @param savePath
     * @param jsonParam
     * @param callBack
     */
    public static void httpDownload(final String downUrl, final String savePath, String jsonParam, final RequestCallBack.HttpBaseDownloadCallBack callBack) {
        HttpReq.download(downUrl, savePath, jsonParam, new HttpReq.IRequestCallBack() {
            //请求事件返回，result为"Success"时表示下载成功，否则为失败原因
            @Override
            public void onEvent(int i, int i1, final String result, String message) {
                // Every end event is logged, even when no callback is given.
                XHLog.i(TAG,"i=" + i + ",i1=" + i1 + ",s=" + result + ",s1=" + message);
                if(null != callBack){
                    CommonUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if("Success".equals(result)){
                                // On success the callback gets the save path passed in, not a path
                                // taken from the event.
                                callBack.onDownloadSuccess(savePath);
                            }else{
                                // On failure the result text itself is passed as the reason.
                                callBack.onDownloadFailed(result);
                            }
                        }
                    });
                }
            }
            //请求事件数据，事件id、byte、int
            @Override
            public void onRecvDate(int i, byte[] bytes, int i1, String s) {
                XHLog.i(TAG,"i=" + i + ",bytes=" + bytes.length + ",i1=" + i1 + ",s=" + s);
            }
            //请求事件进度，事件id、总进度、当前进度、备用
            @Override
            public void onProgress(int i, final double total, final double current, String s) {
                XHLog.i(TAG,"i=" + i + ",total=" + total + ",current=" + current + ",s=" + s);
                // A zero total is skipped, so no Infinity or NaN progress is posted.
                if(null != callBack && total != 0){
                    // Progress is a percentage: current 25 of total 200 gives 12.5.
                    final double progress = 100 * current/total;
                    CommonUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onProgress(progress);
                        }
                    });
                    XHLog.i(TAG,"progress=" + progress);
                }
            }
        });
    }
}
