/*
 * Maps the key/value cache table to CPVDCache objects. It creates the table, builds insert and
 * update SQL text with quotes escaped, and turns a cursor row into an object. Rows are looked up
 * by the _key column, and the table itself does not enforce one row per key.
 */
package com.zalnerex.provider.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalnerex.provider.core.dto.CPVDCache;

import java.util.Locale;

class CPVDCacheDao extends CPVDBaseDao<CPVDCache> {

    public CPVDCacheDao(SQLiteDatabase mDb) {
        super(mDb);
    }


    @Override
    protected String getTableName() {
        return Properties.TABLE_NAME;
    }

    @Override
    public void createTable() {
        // IF NOT EXISTS lets this run again on an existing database without error.
        String sqlCommand = "CREATE TABLE IF NOT EXISTS " + Properties.TABLE_NAME + "(" +
                Properties.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                Properties.KEY + " VARCHAR, " +
                Properties.VALUE + " VARCHAR)";

        db.execSQL(sqlCommand);
    }

    @Override
    public void updateTable() {

    }


    @Override
    protected String insertSql(CPVDCache cache) {

        String attribute = format("%s, %s",Properties.KEY,Properties.VALUE);
        // Both values are escaped before they go between single quotes, so a value it's is written
        // as 'it''s'.
        String data = format("'%s', '%s'", escape(cache.getKey()),escape(cache.getValue()));
        return format("INSERT INTO %s(%s) VALUES(%s);", Properties.TABLE_NAME, attribute,data);
    }

    @Override
    protected String updateSql(CPVDCache user) {

        // Every row with the given key receives the new value, so duplicate keys are all updated
        // together.
        return String.format(Locale.getDefault(),"UPDATE %s SET %s='%s' WHERE %s='%s';", Properties.TABLE_NAME,
                Properties.VALUE,escape(user.getValue()),
                Properties.KEY,escape(user.getKey()));
    }

    // Doubles single quotes so a value cannot leave its SQL string literal
    private static String escape(String text) {
        return text == null ? null : text.replace("'", "''");
    }


    @Override
    public CPVDCache dealCursor(Cursor cursor) {
        CPVDCache cache = new CPVDCache();

        // Columns are read by name, so the cursor must include _id, _key and _value.
        cache.setId(getLong(cursor,Properties.ID));
        cache.setKey(getString(cursor,Properties.KEY));
        cache.setValue(getString(cursor,Properties.VALUE));

        return cache;
    }


    public static class Properties {
        public static final String TABLE_NAME = "cahce";
        public static final String ID = "_id";
        public static final String KEY = "_key";
        public static final String VALUE = "_value";
    }
}
