/*
 * Uploads one or several local files to a file server through HttpReq.upload and reports the
 * outcome to an UploadListener, tagging each callback with the caller's reqFlag. Callers get the
 * shared instance from getInstance, then call upload for one path or either batchUpload overload
 * for many paths; the List overload converts to an array and delegates to the array overload. Each
 * request's onEvent callback parses the server's JSON reply, and result and failure callbacks are
 * posted to the UI thread through CommonUtil.runOnUIThread, while progress is forwarded straight
 * from the HTTP callback. An empty jsonParams string is replaced by getNetJsonParam before
 * sending.
 */
package com.xh.student.mycourse.homework.http;

import android.text.TextUtils;

import com.xh.common.util.CommonUtil;
import com.xh.xhcore.common.http.HttpReq;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传组件
 *
 */

public class UploadComponent {

    /**
     * Created lazily by getInstance; the private constructor leaves that method as the only way to
     * obtain an instance.
     */
    private static UploadComponent sInstance;

    /**
     * Key whose value holds the server reply as JSON text: an object for single uploads, an array
     * for batch uploads.
     */
    private final String HTTP_RESPONSE = "httpResponse";
    private final String STATUS = "status";
    private final String MESSAGE = "message";
    /**
     * Nested object in a single-upload reply; its fileId value is what onSuccess receives as
     * fileNetUrl.
     */
    private final String UPLOAD_FILE_DTO = "uploadFileDTO";
    private final String FILE_ID = "fileId";
    /**
     * Keys read from each element of a batch reply array; only the url values reach the listener.
     */
    private final String URL = "url";
    private final String MD5 = "md5";



    private UploadComponent() {

    }

    public static UploadComponent getInstance() {

        // The outer check skips locking once the instance exists; the inner check stops a thread
        // that waited on the lock from creating a second instance.
        if(sInstance == null) {
            synchronized (UploadComponent.class) {
                if(sInstance == null) {
                    sInstance = new UploadComponent();
                }
            }
        }

        return sInstance;
    }

    /**
     * 单文件上传
     *
     * @param url
     * @param localPath
     * @param reqFlag
     * @param jsonParams
     * @param listener
     */
    public void upload(String url, String localPath, final String reqFlag, String jsonParams, final UploadListener listener) {

        // TextUtils.isEmpty is true for null as well as "", so either value throws before any
        // request starts.
        if( TextUtils.isEmpty(url)|| TextUtils.isEmpty(localPath) ){
            throw new IllegalArgumentException("文件服务器url或者本地文件路径不能为空!");
        }

        // Only an empty string is swapped for the default {"timeout":60}; a null jsonParams is
        // passed to HttpReq.upload as is.
        if(jsonParams != null && jsonParams.length() == 0) {
            jsonParams = getNetJsonParam();
        }

        HttpReq.upload(url, localPath, jsonParams, new HttpReq.IRequestCallBack() {

            @Override
            public void onEvent(int id, final int code, final String description, final String jsonParam) {
                // Parsing and every listener call in this branch run on the UI thread, so
                // listeners may touch views directly.
                CommonUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if(listener != null) {
                            // 107000000 表示请求成功
                            if (code == 107000000) {
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonParam);
                                    // optString returns the value's text whether the server sent
                                    // httpResponse as a string or as an object, so both forms
                                    // parse; a missing key gives "", the constructor throws, and
                                    // the catch reports the parse-error message.
                                    JSONObject httpResponse = new JSONObject(jsonObject.optString(HTTP_RESPONSE));
                                    int fileStatus = httpResponse.optInt(STATUS);
                                    String message = httpResponse.optString(MESSAGE);
                                    JSONObject uploadFileDTO = httpResponse.optJSONObject(UPLOAD_FILE_DTO);
                                    // fileId is read before the status check, so a reply without
                                    // uploadFileDTO throws a NullPointerException here and reports
                                    // the parse-error message even when status is not 1000.
                                    String fileNetUrl = uploadFileDTO.optString(FILE_ID);
                                    // Example: httpResponse
                                    // {"status":1000,"message":"ok","uploadFileDTO":{"fileId":"f1"}}
                                    // calls onSuccess(reqFlag, "ok", "f1") with an empty
                                    // fileNetUrls array; any other status calls onFailed with code
                                    // 107000000 and a fixed message.
                                    if(fileStatus==1000){
                                        listener.onSuccess(reqFlag, message, fileNetUrl);
                                    }else {
                                        listener.onFailed(reqFlag, code, "上传文件失败!");
                                    }
                                } catch (Exception e) {
                                    // Catching Exception rather than only JSONException also
                                    // covers the null uploadFileDTO case above.
                                    e.printStackTrace();
                                    listener.onFailed(reqFlag, code, "数据解析错误!");
                                }
                            } else {
                                listener.onFailed(reqFlag, code, description);
                            }
                        }
                    }
                });

            }

            @Override
            public void onRecvDate(int code, byte[] data, int length, String message) {
            }

            @Override
            public void onProgress(int code, double fileTotalSize, double fileProgressSize,
                                   String addInfo) {
                // Progress is forwarded without runOnUIThread, so the listener receives it on
                // whichever thread HttpReq calls onProgress.
                if(listener != null) {
                    listener.onProgress(reqFlag, fileTotalSize, fileProgressSize);
                }
            }
        });
    }

    /**
     * 多文件上传
     * @param url
     * @param localPathList
     * @param reqFlag
     * @param jsonParams
     * @param listener
     */
    public void batchUpload(String url, List<String> localPathList, final String reqFlag, String jsonParams, final UploadListener listener) {
        // Bad input here is reported through onFailed with code -1 rather than an exception; with
        // a null listener the call does nothing.
        if(TextUtils.isEmpty(url) || localPathList == null || localPathList.size() == 0) {
            if(listener != null) {
                listener.onFailed(reqFlag, -1, "文件服务器url或者本地文件路径不能为空!");
            }
        } else {
            final int size = localPathList.size();
            // The array keeps list order, so the array overload's checks and result ordering apply
            // unchanged.
            String[] localPaths = localPathList.toArray(new String[size]);
            batchUpload(url, localPaths, reqFlag, jsonParams, listener);
        }
    }

    /**
     * 批处理
     *
     * @param url
     * @param localPaths
     * @param reqFlag
     * @param jsonParams
     * @param listener
     */
    public void batchUpload(String url, String[] localPaths, final String reqFlag, String jsonParams, final UploadListener listener) {

        // Throws for a null or empty array, as upload does for a single path; the List overload
        // screens those cases first.
        if(TextUtils.isEmpty(url) || localPaths == null ||localPaths.length==0){
            throw new IllegalArgumentException("文件服务器url或者本地文件路径不能为空!");
        }

        if(jsonParams != null && jsonParams.length() == 0) {
            jsonParams = getNetJsonParam();
        }
        HttpReq.upload(url, localPaths, jsonParams, new HttpReq.IRequestCallBack() {
            @Override
            public void onEvent(int id, final int code, final String description, final String jsonParam) {
                // 107000000 表示请求成功
                if(code == 107000000) {
                    // Assigned once inside the try so the anonymous Runnable below can capture it
                    // as a final value.
                    final String[] finalFileNetUrls;
                    // Parsing runs on the HttpReq callback thread; only listener delivery is
                    // posted to the UI thread.
                    try {
                        JSONObject jsonObject = new JSONObject(jsonParam);
                        JSONArray jsonArray = new JSONArray(jsonObject.optString(HTTP_RESPONSE));
                        int length = jsonArray.length();
                        String[] fileNetUrls = null;
                        // An empty array leaves fileNetUrls null, which the UI-thread callback
                        // reports as a server data error. Example: [{"url":"u1"},{"url":"u2"}]
                        // gives {"u1","u2"}.
                        if(length > 0) {
                            fileNetUrls = new String[length];
                            for (int i=0; i<length; i++) {
                                JSONObject fileUrlJsonObj = jsonArray.optJSONObject(i);
                                // md5 is read but not passed on; a missing url key stores "" in
                                // that slot.
                                String md5 = fileUrlJsonObj.optString(MD5);
                                String fileNetUrl = fileUrlJsonObj.optString(URL);
                                fileNetUrls[i] = fileNetUrl;
                            }
                        }
                        finalFileNetUrls = fileNetUrls;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtil.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if(listener != null) {
                                    listener.onFailed(reqFlag, code, "json数据解析错误!");
                                }
                            }
                        });
                        // Returns so the success posting below does not also run after a parse
                        // failure.
                        return;
                    }

                    CommonUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if(listener != null) {
                                if (finalFileNetUrls == null) {
                                    listener.onFailed(reqFlag, code, "文件服务器返回json数据异常!");
                                } else {
                                    // fileNetUrl is null for batches; the URLs arrive as the
                                    // varargs array in reply order.
                                    listener.onSuccess(reqFlag, "上传成功!", null, finalFileNetUrls);
                                }
                            }
                        }
                    });
                } else {
                    CommonUtil.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if(listener != null) {
                                listener.onFailed(reqFlag, code, description);
                            }
                        }
                    });
                }
            }

            @Override
            public void onRecvDate(int code, byte[] data, int length, String message) {

            }

            @Override
            public void onProgress(int code, double fileTotalSize, double fileProgressSize,
                                   String addInfo) {
                if(listener != null) {
                    listener.onProgress(reqFlag, fileTotalSize, fileProgressSize);
                }
            }
        });
    }

    /**
     * 上传文件缺省的网络json参数
     * @return
     */
    public static String getNetJsonParam() {
        // Applied by upload and batchUpload only when jsonParams is an empty string; being static,
        // it can also be read without an instance.
        return "{\"timeout\":60}";
    }
}
