/*
 * Keeps at most one active download per URL. downloadByCurlHttpDownload creates a SayStatus that
 * holds the destination path, the caller's detail object and the callback, starts the transfer
 * through XHHttpBaseDownload and registers the status under its URL in a map shared with it. When
 * the transfer succeeds or fails, the status removes its own entry and reports SUCCESS or FAILURE
 * with the detail object. getPercentByKey reads the progress stored by onProgress while the entry
 * exists.
 */
package com.xh.common.util.manager;

import android.os.Handler;

import com.xh.xhcore.common.http.XHHttpBaseDownload;
import com.xh.xhcore.common.http.XHRequestCallBack;

import java.util.HashMap;

/**
 * 几个下载操作各自维护自己的请求，可以用这个工具类
 */
public class SayDownloadManager {
    private static SayDownloadManager instance;

    public static synchronized SayDownloadManager getInstance(){
        if(instance == null){
            instance = new SayDownloadManager();
        }
        return instance;
    }

    private Handler mHandler = new Handler();

    /**
     * status is SUCCESS or FAILURE, and object is the detail passed when the download started.
     */
    public static interface CallBack {
        void back(int status, Object object);
    }

    private HashMap<String, SayStatus> mSayStatusHashMap = new HashMap<>();

    private SayDownloadManager(){}

    /**
     * -1 means no download is tracked for the key, which keeps it apart from a download at 0.
     */
    public int getPercentByKey(String key){
        SayStatus sayStatus = mSayStatusHashMap.get(key);
        if(sayStatus!=null){
            return sayStatus.getPercent();
        }
        return -1;
    }

    /**
     * 下载同一地址时，正在进行中的请求不会重复发起
     * @param downUrl
     * @param destPathTmp
     * @param detail
     * @param callBack
     * @return
     */
    public boolean downloadByCurlHttpDownload(String downUrl, String destPathTmp,Object detail,CallBack callBack){
        // The key is the URL alone, so a second request for the same URL is refused even when it
        // names another destination.
        if(mSayStatusHashMap.containsKey(downUrl)){
            return false;
        }else{
            SayStatus sayStatus = new SayStatus(mSayStatusHashMap, mHandler, downUrl, destPathTmp, callBack);
            sayStatus.setObj(detail);
            if(!sayStatus.downloadByCurlHttpDownload()){
                return false;
            }
            // The status is registered only after its request has been issued.
            mSayStatusHashMap.put(downUrl, sayStatus);
            return true;
        }
    }

    /**
     * Holds one download's state, with the manager's map kept so that completion can unregister
     * itself.
     */
    public static class SayStatus{
        private String mDownUrl;
        private String mDestPathTmp;
        private Object object;
        private Handler mHandler;
        private CallBack mCallBack;
        private int percent;
        private HashMap<String, SayStatus> hashMap;

        public int getPercent() {
            return percent;
        }

        /**
         * hashMap is the manager's own map, not a copy, so removals here free the URL for new
         * requests.
         */
        private SayStatus(HashMap<String, SayStatus> hashMap, Handler handler, String downUrl, String destPathTmp, CallBack callBack){
            this.hashMap = hashMap;
            this.mHandler = handler;
            this.mDownUrl = downUrl;
            this.mDestPathTmp = destPathTmp;
            this.mCallBack = callBack;
            this.percent = 0;
        }

        private boolean downloadByCurlHttpDownload(){
            // Progress restarts from 0 for each request this status issues.
            percent = 0;
                XHHttpBaseDownload.httpDownload(mDownUrl, mDestPathTmp, "", new XHRequestCallBack.DownloadCallBack() {
                    @Override
                    public void success(String savePath) {
                        // The entry is removed before the callback runs, so the callback can start
                        // the same URL again at once.
                        hashMap.remove(mDownUrl);
                        if(mCallBack!=null){
                            mCallBack.back(SUCCESS, object);
                        }
                    }

                    @Override
                    public void failed(int errorCode, String internalMsg) {
                        hashMap.remove(mDownUrl);
                        if(mCallBack!=null){
                            mCallBack.back(FAILURE, object);
                        }
                    }

                    @Override
                    public void onProgress(double progress) {
                        // Fractions are truncated, e.g. 42.9 is stored as 42.
                        percent = (int)progress;
                    }
                });
            return true;
        }

        public void setObj(Object object) {
            this.object = object;
        }
    }

    /**
     * Status codes passed to CallBack.back.
     */
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;

    public static final String TAG = "SayDownloadManager";
}
