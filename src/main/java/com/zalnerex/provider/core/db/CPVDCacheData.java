/*
 * Reads and writes cache rows through the ContentResolver rather than the database directly, so
 * every access goes through the provider and its URI routing. A save deletes any row with the same
 * key and then inserts, which keeps at most one row per key as long as all writes come through
 * here.
 */
package com.zalnerex.provider.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.zalnerex.provider.constants.CPVDConstants;
import com.zalnerex.provider.core.dto.CPVDCache;
import com.zalnerex.provider.utils.CPVDUtil;

public class CPVDCacheData {

    public static String getCacheValue(Context mContext, String key){
        String value = "";

        if(TextUtils.isEmpty(value)){
            CPVDCache cache = getCache(mContext,key);
            // The result is an empty string when no row is found, and null only when the stored
            // value itself is null.
            if (cache != null) value = cache.getValue();
        }

        if(CPVDUtil.isNeedLog())
            Log.i("CPVD[数据共享]", "getCache key : " + key + "; value : " + value);

        return value;
    }

    public static CPVDCache getCache(Context mContext, String key) {
        CPVDCache cache = null;
        try {
            // The helper is needed only for its cache DAO, whose dealCursor turns the row into an
            // object.
            CPVDOpenHelper dbHelper = CPVDOpenHelper.getInstance(mContext);
            Cursor cursor = mContext.getContentResolver().query(CPVDConstants.URI_CACHE, null,
                    String.format("%s=?", CPVDCacheDao.Properties.KEY),
                    new String[]{key},
                    null);
            if (cursor != null) {
                // Only the first matching row is read.
                if (cursor.moveToNext()) {
                    cache = dbHelper.getCacheDao().dealCursor(cursor);
                }
                cursor.close();
            }
        } catch (Exception e) {
            // Errors are printed and the method returns null, the same result as a missing key.
            e.printStackTrace();
        }
        return cache;
    }

    public static void saveCache(Context mContext, String key, String value){
        if(CPVDUtil.isNeedLog()) {
            Log.i("CPVD[数据共享]", "saveCache key : " + key);
            Log.i("CPVD[数据共享]", "saveCache value : " + value);
        }

        saveCache(mContext,new CPVDCache(key,value));
    }


    public static void saveCache(Context mContext, CPVDCache cache){
        try {
            ContentValues values = new ContentValues();
            values.put(CPVDCacheDao.Properties.KEY,cache.getKey());
            values.put(CPVDCacheDao.Properties.VALUE,cache.getValue());

            // Deleting first makes the insert replace the key rather than duplicate it; these are
            // two separate calls, so a failure between them leaves the key absent.
            mContext.getContentResolver().delete(CPVDConstants.URI_CACHE,
                    String.format("%s=?", CPVDCacheDao.Properties.KEY),
                    new String[]{cache.getKey()});

            mContext.getContentResolver().insert(CPVDConstants.URI_CACHE,values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
