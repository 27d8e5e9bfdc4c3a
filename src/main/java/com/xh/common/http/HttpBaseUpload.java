/*
 * Uploads a local file plus a JSON parameter through HttpReq.upload and reports the stored file id
 * or an error to an optional callback. The outcome arrives in onEvent and is handled in a Runnable
 * given to CommonUtil.runOnUIThread. On code 107000000 the httpResponse string inside jsonParam is
 * decoded into UploadResBean, and status 1000 means success. Progress events store the latest
 * currentProgress in the static uploadTotal, which is only read when two specific error codes are
 * logged locally. If HttpReq.upload returns an id of zero or less, failure -1 is reported at once
 * on the calling thread.
 */
package com.xh.common.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xh.common.http.parsebean.UploadResBean;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.Utils;
import com.xh.logutils.LogManager;
import com.xh.xhcore.common.http.HttpReq;
import com.xh.xhcore.common.util.XHLog;

public class HttpBaseUpload {
    public static final String TAG = "HttpBaseUpload";
    /**
     * Static, so every upload writes the same field; the value logged for one upload may come from
     * another running at the same time. It holds the raw currentProgress, not a fraction.
     */
    private static double uploadTotal = 0d;


    /**
     * Value of UploadResBean.status that marks a successful upload.
     */
    private static final int FILE_UPLOAD_SUCCESS = 1000;//文件上传成功


    /**
     * @param url           上传地址
     * @param upLoadFilePath 要上传的文件本地地址
     * @param param          要上传的json
     * @param upLoadCallBack 回调
     * @return 请求ID
     */

    public static int httpUpload(final String url, final String upLoadFilePath, final String param, final RequestCallBack.HttpBaseUploadCallBack upLoadCallBack) {
        int reqId = HttpReq.upload(url, upLoadFilePath, param, new HttpReq.IRequestCallBack() {
            @Override
            public void onEvent(int id, final int code, final String description, final String jsonParam) {
                XHLog.i(TAG, "id = [" + id + "], code = [" + code + "], description = [" + description + "], jsonParam = [" + jsonParam + "]");


                CommonUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {

                        if (code == 107000000) {
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(jsonParam).getAsJsonObject();
                            // From here on a missing httpResponse, bad inner JSON or a null
                            // uploadFileDTO ends in the catch, reported as failed with the
                            // transport code and 未知错误!.
                            try {
                                String resStrJson = jsonObject.get("httpResponse").getAsString();
                                Gson gson = new Gson();
                                UploadResBean resBean = gson.fromJson(resStrJson, UploadResBean.class);
                                int status = resBean.status;
                                // fileId is read before status is checked, so a null uploadFileDTO
                                // goes to the catch branch even when status is not 1000.
                                String fileId = resBean.uploadFileDTO.fileId;

                                if (status == FILE_UPLOAD_SUCCESS) {
                                    if (upLoadCallBack != null) {
                                        upLoadCallBack.success(id, fileId);
                                    }
                                } else {
                                    if (upLoadCallBack != null) {
                                        // The failure code passed on is the transport code
                                        // 107000000, not the server status.
                                        upLoadCallBack.failed(code, "上传文件失败!");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogManager.getInstance().uploadLog(e.getMessage());

                                if (upLoadCallBack != null) {
                                    upLoadCallBack.failed(code, "未知错误!");
                                }
                            }


                        } else {
                            // The callback is told first; local logging follows and does not
                            // change what it receives.
                            if (upLoadCallBack != null) {
                                upLoadCallBack.failed(code, description);
                            }

                            // Only these two codes are written with Utils.writeLog2Local, together
                            // with the file path, the full event and the last progress value.
                            if (code == 107000056 || code == 107000007) {
                                //这两种错误码记录到本地日志
                                String message = "  upLoadFilePath: "+upLoadFilePath + "id = [" + id + "], code = [" + code + "], description = [" + description + "], jsonParam = [" + jsonParam + "] uploadTotal = " + uploadTotal + "    ;\n";
                                Utils.writeLog2Local(message);
                            }
                        }
                    }
                });

            }

            @Override
            public void onRecvDate(int requestId, byte[] data, int nByteLen, String jsonParam) {

            }

            @Override
            public void onProgress(int requestId, double currentProgress, double totalProgress, String filePath) {
                // Each event overwrites the previous value.
                uploadTotal = currentProgress;
            }
        });
        // An id of zero or less means the request was not issued; failure -1 is sent synchronously
        // and the id is still returned to the caller.
        if (reqId <= 0) {
            if (upLoadCallBack != null) {
                upLoadCallBack.failed(-1, "请求下发失败");
            }
        }

        return reqId;
    }

}
