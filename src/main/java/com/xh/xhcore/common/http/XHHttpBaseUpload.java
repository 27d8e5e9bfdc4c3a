/*
 * Issues a file upload through HttpReq.upload and reduces every outcome to one deliver call. The
 * outcomes are a transport failure, a file server status other than 1000, an unreadable answer, or
 * the request not being issued. The answer is nested: param is JSON whose httpResponse field is
 * itself a JSON string holding status and uploadFileDTO. deliver chooses success only by whether a
 * file id was found, and posts the result to the main looper.
 */
package com.xh.xhcore.common.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xh.logutils.LogManager;

/**
 * 文件上传: sends one file to the file server and hands the file id (a URL) from its answer
 * {"status":1000,"message":..,"uploadFileDTO":{"fileId":..}} to the callback, on the main thread.
 */
public class XHHttpBaseUpload {
    public static final String TAG = "XHHttpBaseUpload";
    private static final int FILE_UPLOAD_SUCCESS = 1000;

    private XHHttpBaseUpload() {
    }

    /**
     * @return the request id; &lt;= 0 when the request was not issued (failed(-1) follows)
     */
    public static int httpUpload(final String url, final String filePath, String jsonParam, final XHRequestCallBack.UploadCallBack callBack) {
        int reqId = HttpReq.upload(url, filePath, jsonParam, new HttpReq.IRequestCallBack() {
            @Override
            public void onEvent(final int requestId, final int code, final String description, final String param) {
                // On a transport failure the description becomes the message and fileId stays
                // null, so deliver reports failed.
                if (code != HttpReq.CODE_SUCCESS) {
                    LogManager.getInstance().uploadLog(TAG + " filePath: " + filePath + " code: " + code + " description: " + description);
                    deliver(callBack, requestId, code, description, null);
                    return;
                }
                String fileId = null;
                String msg = null;
                try {
                    // There are two parses: the outer JSON carries the server body as a string,
                    // which is parsed again. A missing field, a wrong type or non-JSON text throws
                    // and lands in the catch.
                    String body = JsonParser.parseString(param).getAsJsonObject().get("httpResponse").getAsString();
                    JsonObject res = JsonParser.parseString(body).getAsJsonObject();
                    if (res.get("status").getAsInt() == FILE_UPLOAD_SUCCESS) {
                        fileId = res.getAsJsonObject("uploadFileDTO").get("fileId").getAsString();
                    } else {
                        // This case is not logged, and failed then gets the transport success
                        // code, not the server status.
                        msg = "上传文件失败!";
                    }
                } catch (Exception e) {
                    LogManager.getInstance().uploadLog(TAG + " filePath: " + filePath + " 解析失败: " + e + " 返回: " + param);
                    msg = "未知错误!";
                }
                deliver(callBack, requestId, code, msg, fileId);
            }

            @Override
            public void onRecvDate(int requestId, byte[] data, int nByteLen, String param) {
            }

            @Override
            public void onProgress(int requestId, double total, double current, String param) {
            }
        });
        // When the request was not issued, the -1 failure goes to the callback, so a caller hears
        // of it there as well as through the returned id.
        if (reqId <= 0) {
            deliver(callBack, reqId, -1, "请求下发失败", null);
        }
        return reqId;
    }

    /**
     * success(requestId, fileId) when fileId is set, else failed(code, msg).
     */
    private static void deliver(final XHRequestCallBack.UploadCallBack callBack, final int requestId, final int code, final String msg, final String fileId) {
        // A null callback drops the result; the upload itself still runs.
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fileId != null) {
                    callBack.success(requestId, fileId);
                } else {
                    callBack.failed(code, msg);
                }
            }
        });
    }
}
