/*
 * Holds the database schema at version 18 and registers the DAOs for 23 tables, one of which is
 * CourseItemEntityDao. From those registrations it opens DaoSession objects that share one
 * Database. createAllTables and dropAllTables run each DAO's static table method over the same
 * database. OpenHelper builds every table when a database file is first created. DevOpenHelper
 * handles a version change by dropping all tables and building them again, which loses all stored
 * rows.
 */
package com.xh.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers pass this number to the platform. Raising it runs onUpgrade on existing
     * databases, and with DevOpenHelper that erases every table.
     */
    public static final int SCHEMA_VERSION = 18;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A DAO added to the schema must be listed here, in dropAllTables and in the constructor's
        // registerDaoClass calls. Otherwise its table is not created, is not dropped, or has no
        // DAO in sessions.
        MyCourseItemEntityDao.createTable(db, ifNotExists);
        TeacherResponseEntityDao.createTable(db, ifNotExists);
        TPayCodeEntityDao.createTable(db, ifNotExists);
        MyCourseDetailEntityDao.createTable(db, ifNotExists);
        StudyRealizeEntityDao.createTable(db, ifNotExists);
        AskInfoEntityDao.createTable(db, ifNotExists);
        MyCourseDetailItemEntityDao.createTable(db, ifNotExists);
        PayInfoEntityDao.createTable(db, ifNotExists);
        TimeTableEntityDao.createTable(db, ifNotExists);
        HistoryCourseSayDetailEntityDao.createTable(db, ifNotExists);
        HistoryCourseItemEntityDao.createTable(db, ifNotExists);
        ScoreDetailEntityDao.createTable(db, ifNotExists);
        SystemMessageEntityDao.createTable(db, ifNotExists);
        CourseTestEntityDao.createTable(db, ifNotExists);
        CourseClassifyEntityDao.createTable(db, ifNotExists);
        TFileDownloadEntityDao.createTable(db, ifNotExists);
        HistoryCourseEntityDao.createTable(db, ifNotExists);
        WrongTopicEntityDao.createTable(db, ifNotExists);
        TBankEntityDao.createTable(db, ifNotExists);
        WrongTopicAnswerDataDao.createTable(db, ifNotExists);
        CourseItemEntityDao.createTable(db, ifNotExists);
        TLastTopicEntityDao.createTable(db, ifNotExists);
        AskListEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Uses the same DAO list as createAllTables. With ifExists true, a table that is absent
        // from an older database is skipped instead of raising an error.
        MyCourseItemEntityDao.dropTable(db, ifExists);
        TeacherResponseEntityDao.dropTable(db, ifExists);
        TPayCodeEntityDao.dropTable(db, ifExists);
        MyCourseDetailEntityDao.dropTable(db, ifExists);
        StudyRealizeEntityDao.dropTable(db, ifExists);
        AskInfoEntityDao.dropTable(db, ifExists);
        MyCourseDetailItemEntityDao.dropTable(db, ifExists);
        PayInfoEntityDao.dropTable(db, ifExists);
        TimeTableEntityDao.dropTable(db, ifExists);
        HistoryCourseSayDetailEntityDao.dropTable(db, ifExists);
        HistoryCourseItemEntityDao.dropTable(db, ifExists);
        ScoreDetailEntityDao.dropTable(db, ifExists);
        SystemMessageEntityDao.dropTable(db, ifExists);
        CourseTestEntityDao.dropTable(db, ifExists);
        CourseClassifyEntityDao.dropTable(db, ifExists);
        TFileDownloadEntityDao.dropTable(db, ifExists);
        HistoryCourseEntityDao.dropTable(db, ifExists);
        WrongTopicEntityDao.dropTable(db, ifExists);
        TBankEntityDao.dropTable(db, ifExists);
        WrongTopicAnswerDataDao.dropTable(db, ifExists);
        CourseItemEntityDao.dropTable(db, ifExists);
        TLastTopicEntityDao.dropTable(db, ifExists);
        AskListEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens the file, creating it if needed, which runs onCreate or onUpgrade
        // before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android SQLiteDatabase in greenDAO's Database interface, then delegates to the
        // other constructor.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig for that DAO and stores it in daoConfigMap, which
        // every new session reuses.
        registerDaoClass(MyCourseItemEntityDao.class);
        registerDaoClass(TeacherResponseEntityDao.class);
        registerDaoClass(TPayCodeEntityDao.class);
        registerDaoClass(MyCourseDetailEntityDao.class);
        registerDaoClass(StudyRealizeEntityDao.class);
        registerDaoClass(AskInfoEntityDao.class);
        registerDaoClass(MyCourseDetailItemEntityDao.class);
        registerDaoClass(PayInfoEntityDao.class);
        registerDaoClass(TimeTableEntityDao.class);
        registerDaoClass(HistoryCourseSayDetailEntityDao.class);
        registerDaoClass(HistoryCourseItemEntityDao.class);
        registerDaoClass(ScoreDetailEntityDao.class);
        registerDaoClass(SystemMessageEntityDao.class);
        registerDaoClass(CourseTestEntityDao.class);
        registerDaoClass(CourseClassifyEntityDao.class);
        registerDaoClass(TFileDownloadEntityDao.class);
        registerDaoClass(HistoryCourseEntityDao.class);
        registerDaoClass(WrongTopicEntityDao.class);
        registerDaoClass(TBankEntityDao.class);
        registerDaoClass(WrongTopicAnswerDataDao.class);
        registerDaoClass(CourseItemEntityDao.class);
        registerDaoClass(TLastTopicEntityDao.class);
        registerDaoClass(AskListEntityDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // With the Session identity scope, loading the same key twice through one session returns
        // the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick another scope, such as IdentityScopeType.None, to turn off that
        // per-session caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Declared abstract, so an app uses a subclass such as DevOpenHelper that decides how upgrades
     * are handled.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a new database file with no tables, so ifNotExists is false.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // For example, going from version 17 to 18 drops all 23 tables and creates them empty.
            // Tables are dropped before onCreate rebuilds them, because onCreate passes
            // ifNotExists false and would fail on tables that still exist.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
