/*
 * Builds the URL from the root of a server id, serialises the bean with Gson and sends it with a
 * header JSON through HttpReq.reqWithKZ. The onEvent callback then passes three gates in order:
 * the transport code, the envelope parse by XhJsonParse, and the envelope r. Each failing gate
 * uploads a log line and returns through deliverFailed, and only an answer that passes all three
 * reaches success. Every outcome, including an unknown server id, is posted to the main looper, so
 * cb never runs from inside requestWithKZ itself.
 */
package com.xh.xhcore.common.http;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xh.logutils.LogManager;
import com.xh.xhcore.common.base.XhBaseApplication;

import java.util.Locale;

/**
 * JSON requests to the app servers: POSTs the Gson JSON of a bean to the root URL of a server id
 * plus a path and hands the d part of the answer (or the failure) to an HttpCallBack on the main
 * thread.
 */
public class XHHttpBaseReq {
    public static final int CODE_PARSE_ERROR = -1;
    public static final int CODE_UNKNOWN_SERVER = -2;
    private static final String TAG = "XHHttpBaseReq";

    private XHHttpBaseReq() {
    }

    /**
     * r 200 gives success(d as JSON text); another r gives failed(r, i); an unreadable answer
     * failed(-1, m or a message); a transport failure failed(transport code, description).
     * The boolean is not used.
     */
    @SuppressWarnings("unchecked")
    public static <T> void requestWithKZ(String serverId, String path, Object bean, boolean flag, final XHRequestCallBack.HttpCallBack<T> cb) {
        String root = XhBaseApplication.getUrlRoot(serverId);
        // Without a root the request is never sent. Failure -2 comes back through the same
        // main-thread path as network failures.
        if (TextUtils.isEmpty(root)) {
            deliverFailed(cb, CODE_UNKNOWN_SERVER, "未知的服务器: " + serverId);
            return;
        }
        final String url = root + path;
        // The body is kept so every log line below can show what was sent.
        final String body = new Gson().toJson(bean);
        HttpReq.reqWithKZ(url, getHeadJson(), body, 0, null, new HttpReq.IRequestCallBack() {
            @Override
            public void onEvent(int requestId, int code, String description, String jsonParam) {
                if (code != HttpReq.CODE_SUCCESS) {
                    LogManager.getInstance().uploadLog(TAG + " url: " + url + " 入参: " + body + " code: " + code + " description: " + description);
                    deliverFailed(cb, code, description);
                    return;
                }
                final XhJsonParse parse = new XhJsonParse();
                try {
                    // A throw here leaves parse partly filled. i and m are read before r, so m may
                    // already hold the server's message, which is used below.
                    parse.parseDataWithKZ(jsonParam);
                } catch (Exception e) {
                    LogManager.getInstance().uploadLog(TAG + " url: " + url + " 入参: " + body + " 解析失败: " + e + " 返回: " + jsonParam);
                    deliverFailed(cb, CODE_PARSE_ERROR, TextUtils.isEmpty(parse.getM()) ? "数据解析错误!" : parse.getM());
                    return;
                }
                // Example: {"r":500,"i":"busy"} parses fine but gives failed(500, "busy").
                if (parse.getR() != 200) {
                    LogManager.getInstance().uploadLog(TAG + " url: " + url + " 入参: " + body + " r: " + parse.getR() + " i: " + parse.getI() + " m: " + parse.getM());
                    deliverFailed(cb, parse.getR(), parse.getI());
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // getD returns JSON text or null, so T is in effect String. The cast is
                        // erased and not checked here, so a callback declared with another T
                        // receives a String.
                        cb.success((T) parse.getD());
                    }
                });
            }

            @Override
            public void onRecvDate(int requestId, byte[] data, int nByteLen, String jsonParam) {
            }

            @Override
            public void onProgress(int requestId, double total, double current, String jsonParam) {
            }
        });
    }

    /**
     * Every failure path goes through here, so failures reach cb on the main looper just as
     * success does.
     */
    private static void deliverFailed(final XHRequestCallBack.HttpCallBack<?> cb, final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.failed(code, msg);
            }
        });
    }

    /**
     * Content-Type, User-Agent "pkg/version (model; android; release; uuid)", and Authorization
     * and UserId when a session and user are known.
     */
    private static String getHeadJson() {
        // The header is built per request, so a session id or user id set after login is picked up
        // by the next call.
        JsonObject head = new JsonObject();
        head.addProperty("Content-Type", "application/json; charset=UTF-8");
        // Example with sample values: package a.b, version 1.2, model X, release 9 and uuid u give
        // "a.b/1.2 (X; android; 9; u)". The locale does not change %s conversions.
        head.addProperty("User-Agent", String.format(Locale.getDefault(), "%s/%s (%s; android; %s; %s)", XhBaseApplication.sPackageName,
                XhBaseApplication.sVersionName, Build.MODEL, Build.VERSION.RELEASE, XhBaseApplication.sUUID));
        // A null or empty session means no Authorization header at all, rather than an empty
        // bearer.
        if (!TextUtils.isEmpty(XhBaseApplication.sSessionId)) {
            head.addProperty("Authorization", "Bearer " + XhBaseApplication.sSessionId);
        }
        if (!TextUtils.isEmpty(XhBaseApplication.sUserId)) {
            head.addProperty("UserId", XhBaseApplication.sUserId);
        }
        return head.toString();
    }
}
