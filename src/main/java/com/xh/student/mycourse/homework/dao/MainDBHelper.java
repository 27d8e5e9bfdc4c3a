/*
 * Helper for the main database type; when the database is created it runs the table statement
 * stored in BaseDao.SQL_CREATE_TABLE.
 */
package com.xh.student.mycourse.homework.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.xh.student.mycourse.model.db.BaseDBHelper;
import com.xh.student.mycourse.model.db.DBType;

public class MainDBHelper extends BaseDBHelper {

    public static final String DB_NAME = "main.db";

    // dbType 主要用来区分dbHelper
    public static final DBType DB_TYPE = DBType.main;

    public MainDBHelper(Context context, String name, String path) {
        super(context, name, path);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // That static field is shared by every BaseDao subclass, so it must hold a statement by
        // the time onCreate runs.
        sqLiteDatabase.execSQL(BaseDao.SQL_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (oldVersion < newVersion && oldVersion == 0) {
            int version = oldVersion + 1;
        }
    }
}
