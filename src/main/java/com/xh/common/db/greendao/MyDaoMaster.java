/*
 * Supplies the greenDAO master plus two helpers that open database files outside the app's private
 * storage. One keeps the local data in the cache directory; the other opens an unpacked file
 * without running table creation.
 */
package com.xh.common.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.xh.common.util.FilePathUtil;
import com.xh.greendao.DaoMaster;
import com.xh.student.mycourse.model.db.SQLiteSDCardHelper;

import org.greenrobot.greendao.database.Database;

import java.io.File;

/**
 * DaoMaster，数据库文件放在SD卡上
 */
public class MyDaoMaster extends DaoMaster {

    public MyDaoMaster(SQLiteDatabase db) {
        super(db);
    }

    /**
     * 本地库：SD卡/zalnerex/school_id/databases/packageName/userId/ 下，首次打开时建全部表
     */
    public static class OpenSDCardDbHelper extends SQLiteSDCardHelper {

        public OpenSDCardDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // createDir must be static: it runs inside the super(...) argument list, before the
            // instance exists, and makes the cache directory before the helper receives the path.
            super(context, name, createDir(FilePathUtil.getCachePath()), factory, null);
        }

        private static String createDir(String dir) {
            new File(dir).mkdirs();
            return dir;
        }
    }

    /**
     * 解压得到的数据库：只打开 dbFilePath 下的已有文件，不建表
     */
    public static class UnZipDbHelper extends SQLiteSDCardHelper {

        public UnZipDbHelper(Context context, String dbName, String dbFilePath, SQLiteDatabase.CursorFactory factory) {
            super(context, dbName, dbFilePath, factory, null);
        }

        /**
         * Left empty so opening an unpacked file never adds tables to it.
         */
        @Override
        public void onCreate(Database db) {
        }
    }
}
