/*
 * Owns the single SQLite database behind the provider and routes each CRUD call to one of three
 * table DAOs chosen by exact URI match. The constructor builds the DAOs around the writable
 * database. The same objects create and drop their tables when SQLiteOpenHelper runs onCreate,
 * onUpgrade or onDowngrade. A version change in either direction drops all tables and recreates
 * them empty, discarding stored data.
 */
package com.zalnerex.provider.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

import com.zalnerex.provider.constants.CPVDConstants;
import com.zalnerex.provider.utils.CPVDUtil;

public class CPVDOpenHelper extends SQLiteOpenHelper{

    private static final String DATABASE_NAME = "zaze_provider.db";
    /**
     * Changing this from the stored version triggers onUpgrade or onDowngrade, and either one
     * empties all three tables.
     */
    private static final int DATABASE_VERSION = 10;
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * helper.
     */
    private static volatile CPVDOpenHelper openHelper = null;

    private CPVDUserDao userDao;
    private CPVDMessageDao messageDao;
    private CPVDCacheDao cacheDao;

    /**
     * The Context from the first call is kept for the life of the process; later calls get the
     * same object whatever Context they pass.
     */
    public static CPVDOpenHelper getInstance(Context mContext){
        if(openHelper == null){
            synchronized (CPVDOpenHelper.class) {
                if(openHelper == null) openHelper = new CPVDOpenHelper(mContext);
            }
        }
        return openHelper;
    }

    private CPVDOpenHelper(Context mContext) {
        super(mContext, DATABASE_NAME, null, DATABASE_VERSION);

        // Opening the database here runs onCreate, onUpgrade or onDowngrade before the DAO fields
        // are assigned, so those callbacks build the DAOs themselves; the null checks below then
        // keep the objects they built.
        SQLiteDatabase database = getWritableDatabase();

        if(userDao == null) userDao = new CPVDUserDao(database);

        if(messageDao == null) messageDao = new CPVDMessageDao(database);

        if(cacheDao == null) cacheDao = new CPVDCacheDao(database);
    }

    public CPVDUserDao getUserDao() {
        return userDao;
    }

    public CPVDMessageDao getMessageDao() {
        return messageDao;
    }

    public CPVDCacheDao getCacheDao() {
        return cacheDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(CPVDUtil.isNeedLog())
            Log.i("CPVD[数据共享]", "onUpgrade : " + oldVersion + ">>>" + newVersion);

        dropTable(db);
        createTable(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(CPVDUtil.isNeedLog())
            Log.i("CPVD[数据共享]", "onDowngrade : " + oldVersion + ">>>" + newVersion);

        dropTable(db);
        createTable(db);
    }

    private void createTable(SQLiteDatabase db) {

        // These null checks cover callbacks that run during the constructor's first open, before
        // the fields are set.
        if(userDao == null){
            userDao = new CPVDUserDao(db);
        }

        if(messageDao == null){
            messageDao = new CPVDMessageDao(db);
        }

        if(cacheDao == null){
            cacheDao = new CPVDCacheDao(db);
        }

        userDao.createTable();
        messageDao.createTable();
        cacheDao.createTable();
    }

    private void dropTable(SQLiteDatabase db) {
        if(userDao == null){
            userDao = new CPVDUserDao(db);
        }

        if(messageDao == null){
            messageDao = new CPVDMessageDao(db);
        }

        if(cacheDao == null){
            cacheDao = new CPVDCacheDao(db);
        }

        userDao.dropTable();
        messageDao.dropTable();
        cacheDao.dropTable();
    }

    public Cursor query(Uri uri,String[] projection,
                        String selection, String[] selectionArgs,
                        String groupBy,String having,String orderBy){
        Cursor cursor = null;
        // Returns null when no DAO owns the URI.
        CPVDBaseDao dao = getBaseDao(uri);

        if(dao != null)
            cursor = dao.query(uri,projection,selection,selectionArgs,groupBy,having,orderBy);

        return cursor;
    }

    public long insert(Uri uri,ContentValues values){
        // 0 is returned for an unmatched URI, and CPVDProvider then appends that value as a row
        // id.
        long number = 0;
        CPVDBaseDao dao = getBaseDao(uri);

        if(dao != null)
            number = dao.insert(values);

        return number;
    }

    public int update(Uri uri, ContentValues values, String whereClause, String[] whereArgs){
        int number = 0;
        CPVDBaseDao dao = getBaseDao(uri);

        if(dao != null)
            number = dao.update(values,whereClause,whereArgs);

        return number;
    }

    public int delete(Uri uri, String whereClause, String[] whereArgs){
        int number = 0;
        CPVDBaseDao dao = getBaseDao(uri);

        if(dao != null)
            number = dao.delete(whereClause,whereArgs);

        return number;
    }

    private CPVDBaseDao getBaseDao(Uri uri){
        CPVDBaseDao dao = null;

        // Matching is exact Uri equality, so a URI with an appended id such as .../5 matches no
        // table and every operation on it does nothing.
        if(CPVDConstants.URI_USER.equals(uri)){
            dao = userDao;
        }else if(CPVDConstants.URI_MESSAGE.equals(uri)){
            dao = messageDao;
        }else if(CPVDConstants.URI_CACHE.equals(uri)){
            dao = cacheDao;
        }

        return dao;
    }

}
