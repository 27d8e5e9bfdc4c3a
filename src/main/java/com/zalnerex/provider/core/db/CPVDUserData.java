/*
 * Reads the newest user row through the user Uri of the provider, then turns it into a CPVDUser
 * with the dealCursor of the user DAO. Any failure gives null.
 */
package com.zalnerex.provider.core.db;

import android.content.Context;
import android.database.Cursor;

import com.zalnerex.provider.constants.CPVDConstants;
import com.zalnerex.provider.core.dto.CPVDUser;

/**
 * 通过 ContentResolver 读取当前用户
 */
public class CPVDUserData {

    /**
     * @return 最近写入的用户，没有时返回 null
     */
    public static CPVDUser getUser(Context mContext) {
        CPVDUser user = null;
        try {
            CPVDOpenHelper dbHelper = CPVDOpenHelper.getInstance(mContext);
            // Sorting by _id in descending order puts the most recently inserted row first, so one
            // moveToNext gets the latest user.
            Cursor cursor = mContext.getContentResolver().query(CPVDConstants.URI_USER, null, null, null,
                    CPVDUserDao.Properties.ID + " DESC");
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    user = dbHelper.getUserDao().dealCursor(cursor);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }
}
