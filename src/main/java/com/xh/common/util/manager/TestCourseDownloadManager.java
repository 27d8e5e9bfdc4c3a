/*
 * Runs a download while showing an optional network dialog and a horizontal progress dialog, then
 * reports the outcome through CallBack. getInstance returns a new object on each call, so each
 * download gets its own dialogs and Handler; the dialogs are set with the chained setters before
 * downloadByCurlHttpDownload is called. Progress moves the progress dialog, and on success or
 * failure both dialogs are closed and SUCCESS or FAILURE is posted through the Handler.
 */
package com.xh.common.util.manager;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;

import com.xh.common.util.CallBack;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.http.XHHttpBaseDownload;
import com.xh.xhcore.common.http.XHRequestCallBack;

public class TestCourseDownloadManager {

    private TestCourseDownloadManager(){
    }

    /**
     * A new instance on every call, not a shared one.
     */
    public static TestCourseDownloadManager getInstance(){
        return new TestCourseDownloadManager();
    }

    /**
     * A Handler built without a Looper binds to the constructing thread's Looper, so callbacks run
     * on the thread that called getInstance, and that thread must have a Looper.
     */
    private Handler mHandler = new Handler();

    private Dialog networkDialog;

    private ProgressDialog progressDialog;

    public TestCourseDownloadManager setNetDialog(Dialog networkDialog){
        this.networkDialog = networkDialog;
        return this;
    }

    public TestCourseDownloadManager setHorizontalDialog(ProgressDialog progressDialog){
        this.progressDialog = progressDialog;
        return this;
    }

    public void showDialog(){
        // Dialogs that Utils.isDialogEmpty reports as empty are skipped, and a dialog already
        // showing is not shown again.
        if(!Utils.isDialogEmpty(networkDialog)&&!networkDialog.isShowing()){
            networkDialog.show();
        }
        if(!Utils.isDialogEmpty(progressDialog)&&!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    public void closeDialog(){
        if(!Utils.isDialogEmpty(networkDialog)){
            networkDialog.dismiss();
            // References are dropped after dismissing, so showDialog does nothing until the
            // setters supply new dialogs.
            networkDialog = null;
        }
        if(!Utils.isDialogEmpty(progressDialog)){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public boolean downloadByCurlHttpDownload(final String downUrl, final String destPathTmp, final CallBack callBack){
        XHHttpBaseDownload.httpDownload(downUrl, destPathTmp, null, new XHRequestCallBack.DownloadCallBack(){

            @Override
            public void success(String savePath) {
                closeDialog();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callBack!=null){
                            // The second argument is always 0, and the callback is posted rather
                            // than called from the download callback's thread.
                            callBack.back(SUCCESS, 0);
                        }
                    }
                });
            }

            @Override
            public void failed(int errorCode, String internalMsg) {
                closeDialog();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callBack!=null){
                            callBack.back(FAILURE, 0);
                        }
                    }
                });
            }

            @Override
            public void onProgress(double progress) {
                // Progress is truncated for the dialog, e.g. 37.8 becomes 37.
                int percent = (int)progress;
                if(progressDialog!=null){
                    progressDialog.setProgress(percent);
                }
            }
        });
        // The dialogs appear after the request has been issued, and the method always returns
        // true.
        showDialog();
        return true;
    }

    public static final int UN_KNOW = 1;
    /**
     * These codes differ from SayDownloadManager's 0 and 1, so callers must compare against this
     * class's constants.
     */
    public static final int SUCCESS = 2;
    public static final int FAILURE = 3;
}
