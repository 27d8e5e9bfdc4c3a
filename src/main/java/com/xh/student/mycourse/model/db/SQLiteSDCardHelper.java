/*
 * Opens one SQLite file at a chosen directory, defaulting to the app's data directory plus
 * "databases", and brings its schema to version 18. Both getters open the file through
 * openDatabase, not through the superclass. getReadableDatabase first tries getWritableDatabase
 * and only then falls back to a plain read-only open. Both getters are synchronized and share the
 * cached handle mDatabase and the re-entry flag mIsInitializing. Subclasses provide onCreate and
 * onUpgrade, and any downgrade fails.
 */
package com.xh.student.mycourse.model.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.xh.greendao.DaoMaster;

import java.io.File;

/**
 * 功能：数据库助手，数据库可存放在指定目录（如Sd卡）中，负责创建和更新数据库
 */

public abstract class SQLiteSDCardHelper extends DaoMaster.OpenHelper {

    private static final String TAG = SQLiteSDCardHelper.class.getSimpleName();
    private final Context mContext;
    private final String mName;
    private final SQLiteDatabase.CursorFactory mFactory;
    private final DatabaseErrorHandler mErrorHandler;
    /**
     * Cached handle that both getters return while it is open. It is assigned only after the open,
     * the version check, any migration and onOpen have all succeeded.
     */
    private SQLiteDatabase mDatabase = null;
    /**
     * True while a getter is opening or migrating. A getter or close called again in that time,
     * for example from inside onCreate or onUpgrade, throws instead of recursing.
     */
    private boolean mIsInitializing = false;
    // 默认数据库目录名
    private static final String DB_PATH = "databases";
    /**
     * 数据库路径
     */
    private String mDatabasePath;

    public SQLiteSDCardHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory) {
        // A null storage directory makes the constructor use the default databases folder under
        // the app's data directory.
        this(context, name, null, factory, null);
    }

    public SQLiteSDCardHelper(Context context, String name, String storageDirectory) {
        this(context, name, storageDirectory, null, null);
    }

    public SQLiteSDCardHelper(Context context, String name) {
        this(context, name, null, null, null);
    }

    public SQLiteSDCardHelper(Context context, String name, String storageDirectory,
                              SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // Java requires the superclass call to come first, so the null-name check can only run
        // after it. The name is later appended to the directory to form the file path.
        super(context, name, factory);
        if (name == null) {
            throw new IllegalArgumentException(
                    "Database name cannot be null");
        }
        mContext = context;
        mName = name;
        mFactory = factory;
        mErrorHandler = errorHandler;

        // 未指定目录时使用应用私有目录下的 databases
        this.mDatabasePath = (storageDirectory != null) ? storageDirectory : context.getApplicationInfo().dataDir
                + File.separator + DB_PATH;
    }

    /**
     * 创建或打开一个可读可写的数据库，打开失败时尝试以只读方式打开。
     * 版本不一致时在事务中执行创建、升级或降级。
     *
     * @return a read/write android.database.sqlite.SQLiteDatabase object.
     * @throws android.database.sqlite.SQLiteException if the database cannot be opened
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Only an open, writable handle is reused. A cached read-only handle falls through, and
        // the method tries again to get write access.
        if (mDatabase != null && mDatabase.isOpen()
                && !mDatabase.isReadOnly()) {
            return mDatabase; // The database is already opened for business
        }

        if (mIsInitializing) {
            throw new IllegalStateException(
                    "getWritableDatabase called recursively");
        }

        SQLiteDatabase db = null;
        try {
            mIsInitializing = true;
            try {
                // Mode 0 opens the file for reading and writing and creates it if it is missing.
                db = openDatabase(0);
            } catch (SQLiteException ex) {
                Log.e(TAG,
                        "Couldn't open " + mName
                                + " for writing (will try read-only):", ex);
                // If this read-only attempt also throws, the exception propagates, and the finally
                // block still clears mIsInitializing.
                db = openDatabase(1);
            }

            final int version = db.getVersion();
            // SQLite reports version 0 for a new file. For example, 0 leads to onCreate, 15 leads
            // to onUpgrade(db, 15, 18), and 20 leads to onDowngrade, which throws.
            if (version != 18) {
                // A handle from the read-only fallback cannot be migrated, so a version mismatch
                // here ends the open.
                if (db.isReadOnly()) {
                    throw new SQLiteException(
                            "Can't upgrade read-only database from version "
                                    + db.getVersion() + " to "
                                    + 18 + ": " + mName);
                }

                // If onCreate or onUpgrade throws, the transaction rolls back and the stored
                // version stays unchanged, so the next open retries the migration.
                db.beginTransaction();
                try {
                    if (version == 0) {
                        onCreate(db);
                    } else {
                        if (version > 18) {
                            onDowngrade(db, version, 18);
                        } else {
                            onUpgrade(db, version, 18);
                        }
                    }
                    // The version is set inside the same transaction, so it advances only together
                    // with the schema changes.
                    db.setVersion(18);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            onOpen(db);
            mDatabase = db;
            return mDatabase;
        } finally {
            mIsInitializing = false;
            // On success, db and mDatabase are the same object and the handle stays open. On any
            // earlier exception, the handle that was opened is closed here.
            if (db != null && db != mDatabase) {
                db.close();
            }
        }
    }

    /**
     * 获取数据库：优先返回已打开的数据库，否则尝试可写方式打开，
     * 失败时以只读方式打开。
     *
     * @return a database object.
     * @throws android.database.sqlite.SQLiteException if the database cannot be opened
     */
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        // Unlike the writable getter, this returns any open cached handle, read-only or writable.
        if (mDatabase != null && mDatabase.isOpen()) {
            return mDatabase; // The database is already opened for business
        }

        if (mIsInitializing) {
            throw new IllegalStateException(
                    "getReadableDatabase called recursively");
        }

        try {
            // The writable attempt already tries read-only internally. This outer path is reached
            // only when that attempt throws.
            return getWritableDatabase();
        } catch (SQLiteException e) {
            if (this.mName == null) {
                throw e;
            }
            Log.e(TAG,
                    "Couldn't open " + this.mName
                            + " for writing (will try read-only):", e);
        }

        SQLiteDatabase db = null;
        try {
            mIsInitializing = true;
            db = openDatabase(1);
            // A read-only handle cannot be migrated, so the file must already be at version 18.
            if (db.getVersion() != 18) {
                throw new SQLiteException(
                        "Can't upgrade read-only database from version "
                                + db.getVersion() + " to "
                                + 18 + ": " + getAbsoluteDBPath());
            }
            onOpen(db);
            Log.w(TAG, "Opened " + mName + " in read-only mode");
            mDatabase = db;
            return mDatabase;
        } finally {
            mIsInitializing = false;
            if (db != null && db != mDatabase) {
                db.close();
            }
        }
    }

    /**
     * Close any open database object.
     */
    @Override
    public synchronized void close() {
        if (mIsInitializing) {
            throw new IllegalStateException(
                    "Closed during initialization");
        }

        // Clearing the field makes the next getter call reopen the file.
        if (mDatabase != null && mDatabase.isOpen()) {
            mDatabase.close();
            mDatabase = null;
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
    }

    /**
     * 当数据库版本设置大于当前版本 抛出异常
     */
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The method is final, so subclasses cannot permit downgrades. Throwing inside the
        // getWritableDatabase transaction rolls it back.
        throw new SQLiteException(
                "Can't downgrade database from version " + oldVersion
                        + " to " + newVersion);
    }

    /**
     * 按模式打开数据库文件
     *
     * @param openModeFlags 1只读模式，其他值为读写模式（必要时创建数据库文件）。
     * @return the database object valid until {@link #close} is called.
     */
    private SQLiteDatabase openDatabase(int openModeFlags)
            throws SQLiteException {

        SQLiteDatabase sqldb;
        String absPath;
        File file;
        // 把数据库路径赋值给字符串
        absPath = getAbsoluteDBPath();

        // 并实例化该数据库文件
        file = new File(absPath);

        // Flag 1 opens the file read-only, which fails if the file does not exist. Any other
        // value, such as 0, opens the file or creates it.
        if (openModeFlags == 1) {
            sqldb = SQLiteDatabase.openDatabase(file.getAbsolutePath(),
                    mFactory, SQLiteDatabase.OPEN_READONLY, this.mErrorHandler);
        } else {
            // 反之自动判断是否需要创建数据库文件
            sqldb = SQLiteDatabase.openOrCreateDatabase(
                    file.getAbsolutePath(), this.mFactory, this.mErrorHandler);
        }

        // 最后返回此数据库实例
        Log.i(TAG, "successfully opened database " + mName);
        return sqldb;
    }

    /**
     * 返回数据库的绝对路径
     *
     * @return String
     */
    private String getAbsoluteDBPath() {
        // For example, directory "/sdcard/app" and name "main.db" give "/sdcard/app/main.db".
        return mDatabasePath + File.separator + mName;
    }

}
