/*
 * Exposes the shared SQLite data to other apps as a ContentProvider. Every CRUD call is handed to
 * the single CPVDOpenHelper instance, which picks the table DAO by exact URI. Only inserts build a
 * row URI and notify observers of the change.
 */
package com.zalnerex.provider.core;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import com.zalnerex.provider.core.db.CPVDOpenHelper;
import com.zalnerex.provider.utils.CPVDUtil;

public class CPVDProvider extends ContentProvider {

    /**
     * Assigned once in onCreate; every other method assumes it is already set.
     */
    private CPVDOpenHelper dbOpenHelper;

    @Override
    public boolean onCreate() {
        if(CPVDUtil.isNeedLog())
            Log.i("CPVD[数据共享]", "CPVDProvider onCreate");

        dbOpenHelper = CPVDOpenHelper.getInstance(getContext());
        return false;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if(CPVDUtil.isNeedLog())
            Log.i("CPVD[数据共享]", "query uri : " + uri);

        // Returns null when the URI matches none of the known tables; groupBy and having are
        // always passed as null.
        return dbOpenHelper.query(uri,projection,selection,selectionArgs,null,null,sortOrder);
    }

    @Override
    public String getType(@NonNull Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        Uri newUri = null;

        if(getContext() != null) {
            if(CPVDUtil.isNeedLog())
                Log.i("CPVD[数据共享]", "insert uri : " + uri);

            // The helper returns the DAO's row id, or 0 for an unmatched URI, so a row id of 5
            // yields uri + "/5" and an unmatched URI yields uri + "/0".
            long _id = dbOpenHelper.insert(uri,values);
            newUri = ContentUris.withAppendedId(uri,_id);
            if(CPVDUtil.isNeedLog())
                Log.i("CPVD[数据共享]", "newUri : " + newUri);

            // Observers of the row URI, or of a parent URI registered with descendants, are told
            // the data changed; update and delete send no such notification.
            getContext().getContentResolver().notifyChange(newUri,null);
        } else {
            if(CPVDUtil.isNeedLog())
                Log.e("CPVD[数据共享]", "getContext is null >>> " + uri);
        }

        // Stays null when the provider has no Context yet.
        return newUri;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        if(CPVDUtil.isNeedLog())
            Log.i("CPVD[数据共享]", "delete uri : " + uri);

        // Returns 0 when the URI matches no table.
        return dbOpenHelper.delete(uri,selection,selectionArgs);
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if(CPVDUtil.isNeedLog())
            Log.i("CPVD[数据共享]", "update uri : " + uri);

        return dbOpenHelper.update(uri,values,selection,selectionArgs);
    }

}
