/*
 * Stores one CPVDApp record per user and package as a JSON string in the cache table, under a
 * composite key.
 */
package com.zalnerex.provider.core.db;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zalnerex.provider.utils.CPVDUtil;

public class CPVDAppData {

    private static String getKey(long user_id, String pkgName){
        // For user 7 and package a.b the key is app_a.b_7.
        return "app_" + pkgName +"_"+user_id;
    }

    public static CPVDApp getAppInfo(Context mContext, long user_id, String pkgName){
        // The text parsed here is whatever getCacheValue returns, which is an empty string when no
        // row holds the key.
        return CPVDUtil.parseJson(CPVDCacheData.getCacheValue(mContext,getKey(user_id,pkgName)),
                CPVDApp.class);
    }

    public static void updateAppInfo(Context mContext, long user_id, @NonNull CPVDApp info){
        CPVDCacheData.saveCache(mContext,getKey(user_id,info.getPkgName()), CPVDUtil.objToJson(info));
    }
}
