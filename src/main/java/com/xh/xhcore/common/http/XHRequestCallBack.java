/*
 * Groups the callback interfaces of the request, download and upload helpers; each helper reports
 * an outcome through success or failed.
 */
package com.xh.xhcore.common.http;

/**
 * Result callbacks of the xhcore HTTP helpers; all of them are called on the main thread.
 */
public interface XHRequestCallBack {

    /**
     * success gets the d part of the server envelope as JSON text.
     */
    interface HttpCallBack<T> {
        void success(T d);

        /**
         * code is the transport code, the envelope r, or a negative local code (-1 parse, -2
         * unknown server).
         */
        void failed(int code, String msg);
    }

    interface DownloadCallBack {
        void success(String savePath);

        void failed(int code, String msg);

        /**
         * @param progress percentage, 0 to 100
         */
        void onProgress(double progress);
    }

    interface UploadCallBack {
        /**
         * @param responseStr the file id (URL) the file server gave the uploaded file
         */
        void success(int eventId, String responseStr);

        void failed(int code, String msg);
    }
}
