/*
 * Base class for one table in the shared database. Each subclass names its table and writes its
 * create statement. query, insert, update, delete and dropTable all act on getTableName(), and the
 * subclass's dealCursor turns the current cursor row into an object. The helper getters read a
 * column by its name.
 */
package com.zalnerex.provider.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.Locale;

/**
 * CPVD 各表的访问基类：建表语句和游标解析由子类给出，增删改查作用在 getTableName() 表上
 */
abstract class CPVDBaseDao<T> {

    /**
     * The database is passed in by the owner and used by every operation; this class never opens
     * or closes it.
     */
    protected SQLiteDatabase db;

    public CPVDBaseDao(SQLiteDatabase db) {
        this.db = db;
    }

    protected abstract String getTableName();

    public abstract void createTable();

    public abstract void updateTable();

    /**
     * The INSERT statement of a row, for a table whose rows are written as SQL text; none by default.
     */
    protected String insertSql(T t) {
        return null;
    }

    /**
     * The UPDATE statement of a row, for a table whose rows are written as SQL text; none by default.
     */
    protected String updateSql(T t) {
        return null;
    }

    public abstract T dealCursor(Cursor cursor);

    public void dropTable() {
        db.execSQL("DROP TABLE IF EXISTS " + getTableName());
    }

    /**
     * The uri argument is not used. The table always comes from getTableName(), and the other
     * arguments go straight to SQLiteDatabase.query.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return db.query(getTableName(), projection, selection, selectionArgs, groupBy, having, orderBy);
    }

    public long insert(ContentValues values) {
        // Returns the new row id, or -1 if the insert fails.
        return db.insert(getTableName(), null, values);
    }

    public int update(ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(getTableName(), values, whereClause, whereArgs);
    }

    public int delete(String whereClause, String[] whereArgs) {
        return db.delete(getTableName(), whereClause, whereArgs);
    }

    protected String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * getColumnIndex returns -1 for a column the cursor lacks, so the column must be part of the
     * query's projection.
     */
    protected long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndex(column));
    }

    protected int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndex(column));
    }

    protected String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }
}
