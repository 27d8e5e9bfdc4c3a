/*
 * Table for the logged-in user. The nested Properties class holds the table and column names,
 * which CPVDUserData also uses for ordering. createTable builds the schema, and dealCursor turns a
 * row into a CPVDUser.
 */
package com.zalnerex.provider.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalnerex.provider.core.dto.CPVDUser;

/**
 * 当前登录用户（由 launcher 写入）
 */
class CPVDUserDao extends CPVDBaseDao<CPVDUser> {

    /**
     * This nested class holds column names; it is not java.util.Properties.
     */
    public static class Properties {
        public static final String TABLE_NAME = "user";
        public static final String ID = "_id";
        public static final String USER_ID = "user_id";
        public static final String USER_NAME = "user_name";
        public static final String DEVICE_NUM = "device_num";
        public static final String SESSION_ID = "session_id";
        public static final String SCHOOL_ID = "school_id";
    }

    public CPVDUserDao(SQLiteDatabase mDb) {
        super(mDb);
    }

    @Override
    protected String getTableName() {
        return Properties.TABLE_NAME;
    }

    @Override
    public void createTable() {
        // _id is AUTOINCREMENT, so each new row gets a larger id than any earlier one. That lets
        // callers order by _id to find the latest user.
        String sqlCommand = "CREATE TABLE IF NOT EXISTS " + Properties.TABLE_NAME + "(" +
                Properties.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                Properties.USER_ID + " LONG, " +
                Properties.USER_NAME + " VARCHAR, " +
                Properties.DEVICE_NUM + " VARCHAR, " +
                Properties.SESSION_ID + " VARCHAR, " +
                Properties.SCHOOL_ID + " LONG)";

        db.execSQL(sqlCommand);
    }

    @Override
    public void updateTable() {

    }

    @Override
    public CPVDUser dealCursor(Cursor cursor) {
        CPVDUser user = new CPVDUser();
        user.setUserId(getLong(cursor, Properties.USER_ID));
        user.setDeviceNum(getString(cursor, Properties.DEVICE_NUM));
        return user;
    }
}
