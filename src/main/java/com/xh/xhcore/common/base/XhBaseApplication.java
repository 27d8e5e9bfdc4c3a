package com.xh.xhcore.common.base;

import android.app.Application;
import android.content.Context;

import com.xh.logutils.LogManager;
import com.xh.xhcore.common.util.XHAppUtil;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.Map;
import java.util.UUID;

/**
 * Application base of the xh apps: the context, package and version, a device UUID, the signed-in user's id and
 * session (as the launcher handed them over last, see XHSPUtil.KEY_SESSION_ID and KEY_USER_ID), and the root URL
 * of each server id, which the subclass fills in initRootUrlMap().
 */
public abstract class XhBaseApplication extends Application {
    public static Context mContext;
    public static String sPackageName;
    public static String sVersionName;
    public static String sUUID;
    public static String sSessionId;
    public static String sUserId;
    protected static Map<String, String> mUrlRootMap;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        sPackageName = getPackageName();
        sVersionName = XHAppUtil.getVersionName();
        sUUID = XHSPUtil.getString(XHSPUtil.KEY_UUID);
        if (sUUID.isEmpty()) {
            sUUID = UUID.randomUUID().toString();
            XHSPUtil.put(XHSPUtil.KEY_UUID, sUUID);
        }
        sSessionId = XHSPUtil.getString(XHSPUtil.KEY_SESSION_ID);
        sUserId = XHSPUtil.getString(XHSPUtil.KEY_USER_ID);
        if (isNeedInitLogManager()) {
            LogManager.getInstance().init(this);
        }
    }

    /**
     * The root URL of a server id, or null when the id is unknown.
     */
    public static String getUrlRoot(String serverId) {
        return mUrlRootMap == null ? null : mUrlRootMap.get(serverId);
    }

    public abstract String getM();

    public abstract String getS();

    public abstract String getC();

    public abstract void initRootUrlMap();

    public abstract boolean isNeedInitLogManager();
}
