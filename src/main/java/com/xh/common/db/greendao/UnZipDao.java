/*
 * Reads single values from an opened content database: version strings and the outline from the
 * key/value table tblDesc, and a problem's media path from tblProblems. Each getter locks on the
 * shared database object and takes a column from the first matching row. It returns a fallback
 * when the database is null, no row matches or the query throws. The fallbacks differ:
 * getDBVersion and getMediaPath return an empty string, and the other two return null.
 */
package com.xh.common.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UnZipDao extends BaseDao {

    /**
     * Table of key/val rows; every getter here except getMediaPath selects one key from it.
     */
    private static String TABLE_DESC = "tblDesc";
    private static String TABLE_PROBLEMS = "tblProblems";
    /**
     * Kept so the getters can query the database and synchronize on it; the base class keeps no
     * reference.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * 解压数据库的访问对象
     *
     * @param sqLiteDatabase
     */
    public UnZipDao(SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
        this.sqLiteDatabase = sqLiteDatabase;
    }

    /**
     * 从数据库中读取教材版本
     * 如果未找到 返回空字符串
     * @return
     */
    public String getDBVersion(){
        String sQBVersion = "";
        if(sqLiteDatabase == null){
            return sQBVersion;
        }
        try {
            // Locking on the database serializes getters that share this instance, and any other
            // code that locks the same object.
            synchronized (sqLiteDatabase) {
                Cursor cursor = sqLiteDatabase.query(TABLE_DESC, null,"key = ?",new String[]{"sQBVersion"},null,null,null,null);
                // Only the first matching row is used.
                while (cursor.moveToNext()) {
                    sQBVersion = cursor.getString(cursor.getColumnIndex("val"));
                    cursor.close();
                    return sQBVersion;
                }
                cursor.close();
                // The shared database stays open so later calls on this instance still work.
                return sQBVersion;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return sQBVersion;
        }
    }

    /**
     * 从数据库中读取目录信息
     * @return
     */
    public String getBookCatalogueFromDb(){
        // Null, not an empty string, is returned when no outline row exists or the read fails.
        String outline = null;
        if(sqLiteDatabase == null){
            return outline;
        }

        try {
            synchronized (sqLiteDatabase) {
                Cursor cursor = sqLiteDatabase.query(TABLE_DESC, null,"key = ?",new String[]{"outline"},null,null,null,null);
                String res = null;
                while (cursor.moveToNext()) {
                    res = cursor.getString(cursor.getColumnIndex("val"));
                    cursor.close();
                    return res;
                }
                cursor.close();
                return outline;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return outline;
        }
    }

    /**
     * 从数据库中找到某一习题的wdpath
     * @param adhocId
     * @return
     */
    public String getMediaPath(int adhocId){
        String wdPath = "";
        if(sqLiteDatabase == null){
            return wdPath;
        }

        try {
            synchronized (sqLiteDatabase) {
                // Matches only top-level rows, those whose ho_parent_id is 0; for adhocId 57 the
                // arguments are "57" and "0".
                Cursor cursor = sqLiteDatabase.query(TABLE_PROBLEMS, null,"ho_ad_id = ? and ho_parent_id = ?",new String[]{adhocId+"","0"},null,null,null,null);
                while (cursor.moveToNext()) {
                    wdPath = cursor.getString(cursor.getColumnIndex("ho_wdpath"));
                    cursor.close();
                    return wdPath;
                }
                cursor.close();
                return wdPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return wdPath;
        }

    }

    /**
     * 从数据库中读取教材更新版本
     * @return
     */
    public String getUpdateDBVersion(){
        // A missing key yields null here, unlike getDBVersion, which yields an empty string.
        String sQBUpdateVersion = null;
        if(sqLiteDatabase == null){
            return sQBUpdateVersion;
        }
        try {
            synchronized (sqLiteDatabase) {
                Cursor cursor = sqLiteDatabase.query(TABLE_DESC, null,"key = ?",new String[]{"sQBUpdateVersion"},null,null,null,null);
                String res = null;
                while (cursor.moveToNext()) {
                    res = cursor.getString(cursor.getColumnIndex("val"));
                    cursor.close();
                    return res;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return sQBUpdateVersion;
        }
        return sQBUpdateVersion;
    }
}
