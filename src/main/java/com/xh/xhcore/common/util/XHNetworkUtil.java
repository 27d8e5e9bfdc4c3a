/*
 * Reports whether the system's active network is usable by asking ConnectivityManager for its
 * active NetworkInfo.
 */
package com.xh.xhcore.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * [网络相关工具类]
 */
public class XHNetworkUtil {

    /**
     * 网络是否可使用
     */
    @SuppressWarnings("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, so false is returned.
        if (mNetworkInfo != null) {
            // isAvailable tells whether connectivity is possible, not that a connection exists.
            return mNetworkInfo.isAvailable();
        }
        return false;
    }

}
