/*
 * Keeps one SQLiteDatabase per file, keyed by base path plus file name, behind a lazily created
 * singleton. getSqliteDatabase returns the cached object or asks initDBHelper to build the helper
 * that matches the DBType and cache its writable database; closeAllDB closes the open entries and
 * drops them from the cache.
 */
package com.xh.student.mycourse.homework.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.xh.logutils.Log;
import com.xh.student.mycourse.model.db.BaseDBHelper;
import com.xh.student.mycourse.model.db.DBType;
import com.xh.student.mycourse.model.db.ProblemHelper;

import java.util.HashMap;

/* 数据库统一管理类 每次关闭所有数据库，在每次重启服务时 启动数据库 */
public class DBManager {

    public static DBManager instance;
    private static HashMap<String, SQLiteDatabase> cacheManagers = new HashMap<String, SQLiteDatabase>();

    private DBManager() {
    }

    public static DBManager getInstance() {
        if (null == instance) {
            synchronized (DBManager.class) {
                if (null == instance) {
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    /* 每次返回的object都是相对单个实例 */
    public synchronized SQLiteDatabase getSqliteDatabase(Context context, String dbName,
                                                         String basePath, DBType currentDBType) {
        // The key is a plain concatenation: base path "a/12/34/" and name "hw.db" give
        // "a/12/34/hw.db", so two DAOs built with the same path and name get the same object.
        SQLiteDatabase sqLiteDatabase = cacheManagers.get(basePath + dbName);
        if (null == sqLiteDatabase) {
            sqLiteDatabase = initDBHelper(context, dbName, basePath, currentDBType);
        }

        return sqLiteDatabase;
    }

    /* 通过DBType type 获取一个不同的dbHelper */
    private synchronized SQLiteDatabase initDBHelper(Context context, String dbName, String basePath,
                                                     DBType currentDBType) {
        BaseDBHelper baseDBHelper = null;
        // Switching on a null DBType throws a NullPointerException; any other type than main or
        // hwcontent leaves the helper null, so null is returned and nothing is cached.
        switch (currentDBType) {
            case main:
                baseDBHelper = new MainDBHelper(context, dbName, basePath);
                break;
            case hwcontent:
                baseDBHelper = new ProblemHelper(context, dbName, basePath);
                break;
        }
        if (baseDBHelper == null) {
            return null;
        }
        cacheManagers.put(basePath + dbName, baseDBHelper.getWritableDatabase());

        return baseDBHelper.getWritableDatabase();
    }

    public synchronized void closeAllDB() {
        Log.i("", "closeAllDB");

        // Keys to remove are gathered first and removed after the loop, because removing from
        // cacheManagers while iterating its keySet would throw ConcurrentModificationException.
        HashMap<String, SQLiteDatabase> delMaps = new HashMap<>();
        for (String key : cacheManagers.keySet()) {
            SQLiteDatabase sqLiteDatabase = cacheManagers.get(key);
            // Locking on the database waits for any BaseDao write holding the same object before
            // it is closed.
            synchronized (sqLiteDatabase) {
                if (sqLiteDatabase.isOpen()) {
                    sqLiteDatabase.close();
                    delMaps.put(key, sqLiteDatabase);
                }
            }

        }
        for (String key : delMaps.keySet()) {
            cacheManagers.remove(key);
        }
    }
}
