package com.zalnerex.provider.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalnerex.provider.core.dto.CPVDUser;

/**
 * 当前登录用户（由 launcher 写入）
 */
class CPVDUserDao extends CPVDBaseDao<CPVDUser> {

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
    protected String insertSql(CPVDUser user) {
        String attribute = format("%s, %s, %s, %s, %s", Properties.USER_ID, Properties.USER_NAME,
                Properties.DEVICE_NUM, Properties.SESSION_ID, Properties.SCHOOL_ID);
        String data = format("'%s', '%s', '%s', '%s', '%s'", user.getUserId(), escape(user.getUserName()),
                escape(user.getDeviceNum()), escape(user.getSessionId()), user.getSchoolId());
        return format("INSERT INTO %s(%s) VALUES(%s);", Properties.TABLE_NAME, attribute, data);
    }

    @Override
    protected String updateSql(CPVDUser user) {
        return format("UPDATE %s SET %s='%s', %s='%s', %s='%s', %s='%s' WHERE %s='%s';", Properties.TABLE_NAME,
                Properties.USER_NAME, escape(user.getUserName()),
                Properties.DEVICE_NUM, escape(user.getDeviceNum()),
                Properties.SESSION_ID, escape(user.getSessionId()),
                Properties.SCHOOL_ID, user.getSchoolId(),
                Properties.USER_ID, user.getUserId());
    }

    // Doubles single quotes so a value cannot leave its SQL string literal
    private static String escape(String text) {
        return text == null ? null : text.replace("'", "''");
    }

    @Override
    public CPVDUser dealCursor(Cursor cursor) {
        CPVDUser user = new CPVDUser();
        user.setUserId(getLong(cursor, Properties.USER_ID));
        user.setUserName(getString(cursor, Properties.USER_NAME));
        user.setDeviceNum(getString(cursor, Properties.DEVICE_NUM));
        user.setSessionId(getString(cursor, Properties.SESSION_ID));
        user.setSchoolId(getLong(cursor, Properties.SCHOOL_ID));
        return user;
    }
}
