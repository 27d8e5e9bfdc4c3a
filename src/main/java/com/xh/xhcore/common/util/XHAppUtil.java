/*
 * Reads the running app's name, package name, version name and version code through the shared
 * XhBaseApplication.mContext, which must be set before any call. Each lookup except the package
 * name asks PackageManager for the app's own PackageInfo with flags 0. It catches any exception
 * and returns a fallback: null for the name, an empty string for the version name and 0 for the
 * version code.
 */
package com.xh.xhcore.common.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * application工具类
 * <ul>
 * <li>XHAppUtil.getAppName() : 获取应用程序名称</li>
 * <li>XHAppUtil.getPackageName() : 获取应用程序包名</li>
 * <li>XHAppUtil.getVersionName() : 获取应用程序版本名称</li>
 * <li>XHAppUtil.getVersionCode() : 获取应用程序版本号</li>
 * </ul>
 */
public class XHAppUtil {

    /**
     * Throwing here also blocks creating an instance through reflection.
     */
    private XHAppUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppName() {
        String name = null;
        try {
            PackageManager packageManager = XhBaseApplication.mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(XhBaseApplication.mContext.getPackageName(), 0);
            // labelRes is 0 when the manifest label is literal text, so getString throws and null
            // is returned.
            int labelRes = packageInfo.applicationInfo.labelRes;
            name = XhBaseApplication.mContext.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * [获取应用程序包名]
     *
     * @return 当前应用的包名
     */
    public static String getPackageName() {
        // Nothing is caught here, so an unset mContext raises an exception to the caller.
        return XhBaseApplication.mContext.getPackageName();
    }

    /**
     * [获取应用程序版本名称]
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            PackageManager packageManager = XhBaseApplication.mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(XhBaseApplication.mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;

    }

    /**
     * [获取应用程序版本号]
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            PackageManager packageManager = XhBaseApplication.mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(XhBaseApplication.mContext.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
