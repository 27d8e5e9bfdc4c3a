/*
 * Maps the deprecated message table, which holds an unread count per user id and package name, to
 * CPVDMessage objects. It creates the table, builds insert and update SQL as text for the base DAO
 * to run, and reads rows back by column name. Updates find a row by its user id and package pair,
 * not by _id.
 */
package com.zalnerex.provider.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalnerex.provider.core.dto.CPVDMessage;

import java.util.Locale;

@Deprecated
class CPVDMessageDao extends CPVDBaseDao<CPVDMessage> {

    public static class Properties {
        public static final String TABLE_NAME = "message";
        public static final String ID = "_id";
        public static final String USER_ID = "user_id";
        public static final String PACKAGE_NAME = "package_name";
        public static final String UN_READ_COUNT = "un_read_count";
    }

    public CPVDMessageDao(SQLiteDatabase mDb) {
        super(mDb);
    }

    @Override
    protected String getTableName(){
        return Properties.TABLE_NAME;
    }

    @Override
    public void createTable() {
        // SQLite gives the LONG column NUMERIC affinity, so the quoted numbers that insertSql
        // writes are stored as integers.
        String sqlCommand = "CREATE TABLE IF NOT EXISTS " + Properties.TABLE_NAME + "(" +
                Properties.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                Properties.USER_ID + " LONG, " +
                Properties.PACKAGE_NAME + " VARCHAR, " +
                Properties.UN_READ_COUNT + " INTEGER)";

        db.execSQL(sqlCommand);
    }

    @Override
    public void updateTable() {

    }

    @Override
    protected String insertSql(CPVDMessage message) {

        String attribute = format("%s, %s, %s",Properties.USER_ID, Properties.PACKAGE_NAME, Properties.UN_READ_COUNT);
        // Numbers are quoted too, so user 7, package a.b and count 3 give the values '7', 'a.b',
        // '3', which the column affinities store as integers.
        String data = format("'%s', '%s', '%s'",
                message.getUserId(),
                escape(message.getPackageName()),
                message.getUnReadCount()
                );
        return format("INSERT INTO %s(%s) VALUES(%s);", Properties.TABLE_NAME, attribute,data);
    }

    @Override
    protected String updateSql(CPVDMessage message) {

        // Sets only the unread count; every row with that user id and package gets the new value,
        // and no rows change if none match.
        return String.format(Locale.getDefault(),"UPDATE %s SET %s='%s' WHERE %s='%s' AND %s='%s';", Properties.TABLE_NAME,
                Properties.UN_READ_COUNT,message.getUnReadCount(),
                Properties.USER_ID,message.getUserId(),
                Properties.PACKAGE_NAME,escape(message.getPackageName()));
    }

    // Doubles single quotes so a value cannot leave its SQL string literal
    private static String escape(String text) {
        return text == null ? null : text.replace("'", "''");
    }

    @Override
    public CPVDMessage dealCursor(Cursor cursor) {

        CPVDMessage message = new CPVDMessage();
        // Columns are read by name, so the cursor must include all four.
        message.setId(getLong(cursor,Properties.ID));
        message.setUserId(getLong(cursor,Properties.USER_ID));
        message.setPackageName(getString(cursor,Properties.PACKAGE_NAME));
        message.setUnReadCount(getInt(cursor,Properties.UN_READ_COUNT));
        return message;
    }

}
