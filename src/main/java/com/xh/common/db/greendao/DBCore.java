/*
 * Holds process-wide greenDAO state in static fields: init records the application context and
 * database name, and getDaoMaster and getDaoSession then lazily build and cache one master and one
 * session on that database. init must run before any getter, since the helpers are built from the
 * stored context and name. getBaseDao separately opens either a database file named by the caller
 * or the default database, and wraps it in a DAO.
 */
package com.xh.common.db.greendao;

import android.content.Context;

import com.xh.greendao.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DB操作管理类
 */
public class DBCore {

    /**
     * 默认数据库名
     */
    private static final String DEFAULT_DB_NAME = "zalnerex_outside_school.db";

    private static Context mContext;
    private static MyDaoMaster daoMaster;
    private static DaoSession daoSession;
    private static MyDaoMaster.OpenSDCardDbHelper helper;
    /** 数据库名称(要使用动态数据库的时候使用，默认数据库不需要指定)，初始化时设置*/
    private static String DB_NAME;

    public static void init(Context context){
        init(context,DEFAULT_DB_NAME);
    }

    /**
     * 初始化
     * @param context
     * @param dbName 动态名称传递的时候使用这个方法
     */
    public static void init(Context context,String dbName){
        if(context == null){
            throw new IllegalArgumentException("context can't be null");
        }
        mContext = context.getApplicationContext();
        // Calling init again changes the name only for helpers not yet created; a cached master or
        // session keeps its old database.
        DB_NAME = dbName;

    }

    /**
     * 取得DaoMaster
     * @return
     */
    public static MyDaoMaster getDaoMaster(){

        if (daoMaster == null) {
            // 通过DBHelper生成DaoMaster对象
            MyDaoMaster.OpenSDCardDbHelper helper = new MyDaoMaster.OpenSDCardDbHelper(mContext, DB_NAME, null);
            daoMaster = new MyDaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * 根据解压参数生成不同的BaseDao
     * @param type 标识解压缩时使用的方法， tempDb 使用临时db解压，LocalDb使用本地目录db
     * @param dbName
     *            临时数据库名称
     * @param dbFilePath
     *            临时数据库文件路径
     * @return
     */
    public static BaseDao getBaseDao(String type,String dbName,String dbFilePath){
        BaseDao baseDao = null;
        // Any type other than these two, including null, makes this method return null.
        if ("tempDb".equals(type)) {
            MyDaoMaster.UnZipDbHelper openUnZipDbHelper = new MyDaoMaster.UnZipDbHelper(mContext, dbName, dbFilePath, null);
            baseDao = new UnZipDao(openUnZipDbHelper.getWritableDatabase());
        } else if ("LocalDb".equals(type)) {
            // The default-database helper is cached in the static field and reused across LocalDb
            // calls.
            if(helper == null) {
                helper = new MyDaoMaster.OpenSDCardDbHelper(mContext, DB_NAME, null);
            }
            baseDao = new BaseDao(helper.getWritableDatabase());
        }
        return baseDao;
    }

    /**
     * 取得DaoSession
     * @return
     */
    public static DaoSession getDaoSession(){
        // Both caches fill on the first call, so every later caller shares the same session.
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 开启QueryBuilder的SQL及参数日志
     */
    public static void enableQueryBuilderLog() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

}
