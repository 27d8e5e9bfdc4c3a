/*
 * Abstract base for the app's database helpers: it fixes the storage-directory constructor, leaves
 * table creation to subclasses and makes upgrades a no-op unless overridden.
 */
package com.xh.student.mycourse.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库创建和升级帮助类
 *
 */

public abstract class BaseDBHelper extends SQLiteSDCardHelper {

    public BaseDBHelper(Context context, String name, String storageDirectory) {
        super(context, name, storageDirectory);
    }

    public abstract void onCreate(SQLiteDatabase sqLiteDatabase);

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
