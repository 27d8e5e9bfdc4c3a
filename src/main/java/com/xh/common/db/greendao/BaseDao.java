/*
 * Root type for database access objects; the constructor stores nothing.
 */
package com.xh.common.db.greendao;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库access基类
 */
public class BaseDao {
    public BaseDao(SQLiteDatabase sqLiteDatabase){}
}
