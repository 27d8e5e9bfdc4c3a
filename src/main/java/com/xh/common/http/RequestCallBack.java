/*
 * Groups the listener interfaces the HTTP helpers report to: HttpBaseCallBack for
 * requestWithErrorCode, XHHttpBaseCallBack for requestWithXHKZ, HttpBaseUploadCallBack for
 * httpUpload, and a download listener that also receives progress.
 */
package com.xh.common.http;

import com.xh.xhcore.common.http.XhJsonParse;

public interface RequestCallBack {

    @Deprecated
    interface HttpBaseCallBack {
        void success(XhJsonParse xhJsonParse);

        void failed(int status, String msg);
    }

    interface XHHttpBaseCallBack {

        void success(String d);

        void failed(int status, String msg);
    }

    interface HttpBaseUploadCallBack {

        /**
         * imgPath receives the fileId from the upload response, not a local path.
         */
        void success(int id, String imgPath);

        void failed(int code, String msg);
    }


    interface HttpBaseDownloadCallBack {

        void onDownloadSuccess(String path);

        void onProgress(double progress);

        void onDownloadFailed(String msg);
    }
}
