/*
 * Sends JSON requests in two ways and passes the outcome to a RequestCallBack listener.
 * requestWithXHKZ hands the bean straight to XHHttpBaseReq.requestWithKZ and forwards its success
 * string or failure to the optional callback unchanged. requestWithErrorCode serializes the bean
 * with Gson, builds headers with getHeadJson and sends through HttpReq.reqWithKZ. The reply is
 * handled in a Runnable given to CommonUtil.runOnUIThread, where transport code and parsed result
 * code decide between success and failed, and every failure path uploads a log line. The class
 * keeps no mutable state; E is only the type of the request bean.
 */
package com.xh.common.http;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xh.common.util.CommonUtil;
import com.xh.logutils.LogManager;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.http.HttpReq;
import com.xh.xhcore.common.http.XHHttpBaseReq;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.http.XhJsonParse;
import com.xh.xhcore.common.util.XHLog;
import com.zalnerex.provider.core.db.CPVDUserData;
import com.zalnerex.provider.core.dto.CPVDUser;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class HttpBaseReq<E> {
    public static final String TAG = "HttpBaseReq";

    /**
     * Builds the header set as one JSON object string: defaults first, then headMap entries, so an
     * entry whose key matches a default replaces it.
     */
    @Deprecated
    private static String getHeadJson(Map<String, Object> headMap) {
        JsonObject jsonObject = new JsonObject();
        //添加默认请求头
        jsonObject.addProperty("Content-Type", "application/json; charset=UTF-8");

        // Stays null if the user lookup throws (a null user ends in the caught exception too), and
        // the User-Agent then falls back to sUUID.
        String sDeviceNum = null;
        try {
            CPVDUser user = CPVDUserData.getUser(XhBaseApplication.mContext);
            sDeviceNum = user.getDeviceNum();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Format is package/version (model; android; OS release; id), where id is the device
        // number when non-empty, else sUUID.
        jsonObject.addProperty("User-Agent", String.format(Locale.getDefault(), "%s/%s (%s; android; %s; %s)", XhBaseApplication.sPackageName, XhBaseApplication.sVersionName, Build.MODEL, Build.VERSION.RELEASE,
                TextUtils.isEmpty(sDeviceNum) ? XhBaseApplication.sUUID : sDeviceNum));

        // Authorization and UserId are added only when their values are non-empty; otherwise the
        // header is left out rather than sent blank.
        String sessionId = XhBaseApplication.sSessionId;
        if (!TextUtils.isEmpty(sessionId)) {
            jsonObject.addProperty("Authorization", String.format(Locale.getDefault(), "Bearer %s", sessionId));
        }


        if (!TextUtils.isEmpty(XhBaseApplication.sUserId)) {
            jsonObject.addProperty("UserId", XhBaseApplication.sUserId);
        }

        // Every key and value goes through toString, so a null key or value in headMap throws
        // NullPointerException.
        if (headMap != null) {
            Iterator<Map.Entry<String, Object>> iter = headMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                jsonObject.addProperty(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        return jsonObject.toString();
    }


    /**
     * @param server   服务器key
     * @param url      请求接口
     * @param mBean    请求参数
     * @param callback 回调
     */
    public void requestWithXHKZ(String server, final String url, E mBean, final RequestCallBack.XHHttpBaseCallBack callback) {
        // A null callback is allowed; results are then dropped.
        XHHttpBaseReq.requestWithKZ(server, url, mBean, true, new XHRequestCallBack.HttpCallBack<String>() {

            @Override
            public void success(String d) {
                if (callback != null) {
                    callback.success(d);
                }
            }

            @Override
            public void failed(int code, String msg) {
                if (callback != null) {
                    callback.failed(code, msg);
                }
            }
        });
    }

    /**
     * @param url      请求接口
     * @param mBean    请求参数
     * @param callback 回调
     */
    @Deprecated
    public void requestWithErrorCode(final String url, E mBean, final RequestCallBack.HttpBaseCallBack callback) {
        // Kept as a final string so the failure logs below can include the exact body that was
        // sent.
        final String reqJson = new Gson().toJson(mBean);
        // Passing null gives getHeadJson no extra headers, so only the defaults are sent.
        HttpReq.reqWithKZ(url, getHeadJson(null), reqJson, 0, null, new HttpReq.IRequestCallBack() {
            @Override
            public void onEvent(int requestId, final int code, final String description, final String jsonParam) {
                XHLog.d(TAG, "code: " + code + "description: " + description + " jsonParam:" + jsonParam);
                CommonUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        final XhJsonParse parse = new XhJsonParse();
                        // Only code 107000000 leads to parsing the body; any other transport code
                        // goes to failed with that code and its description. Unlike
                        // requestWithXHKZ, callback is not null-checked here.
                        if (code == 107000000) {
                            try {
                                // If parsing throws, the callback gets status -1 with parse.getM()
                                // and the method returns before the result code is checked.
                                parse.parseDataWithKZ(jsonParam);
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogManager.getInstance().uploadLog("url:  " + url + "  入参： " + reqJson + "  错误信息parse.getI()：" + parse.getI() + "  错误信息parse.getM()： " + parse.getM() + "    异常信息e.getMessage()：" + e.getMessage());
                                callback.failed(-1, parse.getM());
                                return;
                            }

                            // A parsed result of 200 passes the whole XhJsonParse to success; any
                            // other value becomes the failure status, with parse.getI() as the
                            // message.
                            if (200 == parse.getR()) {
                                callback.success(parse);
                            } else {
                                LogManager.getInstance().uploadLog("url:  " + url + "  入参： " + reqJson + "  错误信息parse.getI()：" + parse.getI() + " 错误信息parse.getM()： " + parse.getM());
                                callback.failed(parse.getR(), parse.getI());
                            }
                        } else {
                            LogManager.getInstance().uploadLog("url:  " + url + "  入参： " + reqJson + "  错误信息parse.getI()：" + parse.getI() + " 错误信息parse.getM()： " + parse.getM() + "  description： " + description);
                            callback.failed(code, description);
                        }
                    }
                });
            }

            // Received data and progress events are ignored for this request style.
            @Override
            public void onRecvDate(int requestId, byte[] data, int nByteLen, String jsonParam) {

            }

            @Override
            public void onProgress(int requestId, double currentProgress, double totalProgress, String filePath) {

            }
        });
    }

}
