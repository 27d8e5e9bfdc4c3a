/*
 * Maps MyCourseDetailEntity objects to rows of the t_xh_my_course_detail SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long id. The static createTable and dropTable build
 * and remove the table and its three indexes, and must run on a Database before the DAO reads or
 * writes rows. Writes go through the two bindValues overloads, which put the entity's nineteen
 * fields into statement parameters 1 to 19. Reads go through readKey and the two readEntity
 * overloads, which take the same fields from cursor columns offset+0 to offset+18. The Properties
 * ordinals, the column order in createTable, the bind indexes and the cursor offsets must all stay
 * in step.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.MyCourseDetailEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is the entity's Long id; it may be null before an insert, in which case bindValues
 * leaves parameter 1 unbound and SQLite picks the id.
 */
public class MyCourseDetailEntityDao extends AbstractDao<MyCourseDetailEntity, Long> {

    /**
     * The same name is also used unquoted to build the index names and the ON clause in
     * createTable.
     */
    public static final String TABLENAME = "t_xh_my_course_detail";

    /**
     * Properties of entity MyCourseDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the column's position in createTable and its cursor offset in
         * readEntity, and is one less than its bind index: Mcd_status, ordinal 7, is bound as
         * parameter 8 and read from offset + 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mcd_mc_id = new Property(1, int.class, "mcd_mc_id", false, "MCD_MC_ID");
        public final static Property Mcd_co_id = new Property(2, int.class, "mcd_co_id", false, "MCD_CO_ID");
        public final static Property Mcd_say_id = new Property(3, int.class, "mcd_say_id", false, "MCD_SAY_ID");
        public final static Property Mcd_say_name = new Property(4, String.class, "mcd_say_name", false, "MCD_SAY_NAME");
        public final static Property Mcd_intro = new Property(5, String.class, "mcd_intro", false, "MCD_INTRO");
        /**
         * The Date is kept as an INTEGER of epoch milliseconds via getTime, so a Date 1500 ms
         * after the epoch is stored as 1500 and read back as new Date(1500).
         */
        public final static Property Mcd_school_time = new Property(6, java.util.Date.class, "mcd_school_time", false, "MCD_SCHOOL_TIME");
        public final static Property Mcd_status = new Property(7, int.class, "mcd_status", false, "MCD_STATUS");
        public final static Property Mcd_down_url = new Property(8, String.class, "mcd_down_url", false, "MCD_DOWN_URL");
        public final static Property Mcd_file_size = new Property(9, String.class, "mcd_file_size", false, "MCD_FILE_SIZE");
        public final static Property Mcd_file_time = new Property(10, String.class, "mcd_file_time", false, "MCD_FILE_TIME");
        public final static Property Mcd_sign_in_score = new Property(11, String.class, "mcd_sign_in_score", false, "MCD_SIGN_IN_SCORE");
        public final static Property Mcd_attend_score = new Property(12, String.class, "mcd_attend_score", false, "MCD_ATTEND_SCORE");
        public final static Property Mcd_work_score = new Property(13, String.class, "mcd_work_score", false, "MCD_WORK_SCORE");
        public final static Property Mcd_work_evaluate = new Property(14, String.class, "mcd_work_evaluate", false, "MCD_WORK_EVALUATE");
        public final static Property Mcd_difficulty_id = new Property(15, int.class, "mcd_difficulty_id", false, "MCD_DIFFICULTY_ID");
        public final static Property Mcd_total_score = new Property(16, String.class, "mcd_total_score", false, "MCD_TOTAL_SCORE");
        public final static Property Mcd_say_orders = new Property(17, int.class, "mcd_say_orders", false, "MCD_SAY_ORDERS");
        public final static Property Mcd_say_close_key = new Property(18, int.class, "mcd_say_close_key", false, "MCD_SAY_CLOSE_KEY");
    }


    /**
     * Both constructors only forward to AbstractDao; the DaoConfig carries the table and column
     * metadata the base class uses to build its SQL statements.
     */
    public MyCourseDetailEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MyCourseDetailEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the same prefix is added to the table and to all three CREATE
        // INDEX statements, so a repeat call on an existing schema does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id keeps SQLite from reusing the id of a deleted row. The NOT NULL
        // columns match the int fields and the strings that bindValues binds without a null check,
        // while MCD_SCHOOL_TIME and the five score and evaluate TEXT columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_my_course_detail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MCD_MC_ID\" INTEGER NOT NULL ," + // 1: mcd_mc_id
                "\"MCD_CO_ID\" INTEGER NOT NULL ," + // 2: mcd_co_id
                "\"MCD_SAY_ID\" INTEGER NOT NULL ," + // 3: mcd_say_id
                "\"MCD_SAY_NAME\" TEXT NOT NULL ," + // 4: mcd_say_name
                "\"MCD_INTRO\" TEXT NOT NULL ," + // 5: mcd_intro
                "\"MCD_SCHOOL_TIME\" INTEGER," + // 6: mcd_school_time
                "\"MCD_STATUS\" INTEGER NOT NULL ," + // 7: mcd_status
                "\"MCD_DOWN_URL\" TEXT NOT NULL ," + // 8: mcd_down_url
                "\"MCD_FILE_SIZE\" TEXT NOT NULL ," + // 9: mcd_file_size
                "\"MCD_FILE_TIME\" TEXT NOT NULL ," + // 10: mcd_file_time
                "\"MCD_SIGN_IN_SCORE\" TEXT," + // 11: mcd_sign_in_score
                "\"MCD_ATTEND_SCORE\" TEXT," + // 12: mcd_attend_score
                "\"MCD_WORK_SCORE\" TEXT," + // 13: mcd_work_score
                "\"MCD_WORK_EVALUATE\" TEXT," + // 14: mcd_work_evaluate
                "\"MCD_DIFFICULTY_ID\" INTEGER NOT NULL ," + // 15: mcd_difficulty_id
                "\"MCD_TOTAL_SCORE\" TEXT," + // 16: mcd_total_score
                "\"MCD_SAY_ORDERS\" INTEGER NOT NULL ," + // 17: mcd_say_orders
                "\"MCD_SAY_CLOSE_KEY\" INTEGER NOT NULL );"); // 18: mcd_say_close_key
        // 创建搜索索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_"+TABLENAME+"_MCD_MC_ID" +
                " ON " + TABLENAME + " (\"MCD_MC_ID\" ASC);");
        // Like the index above, each index is named IDX_ plus the table name plus the column, for
        // example IDX_t_xh_my_course_detail_MCD_CO_ID, and sorts its column ascending to speed
        // queries that filter on it.
        db.execSQL("CREATE INDEX " + constraint + "IDX_"+TABLENAME+"_MCD_CO_ID" +
                " ON " + TABLENAME + " (\"MCD_CO_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_"+TABLENAME+"_MCD_DIFFICULTY_ID" +
                " ON " + TABLENAME + " (\"MCD_DIFFICULTY_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; in SQLite,
        // dropping the table also removes its indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_my_course_detail\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MyCourseDetailEntity entity) {
        // Clearing first resets every parameter to NULL, so a nullable field skipped below is
        // written as NULL rather than keeping a value left over from an earlier use of the same
        // compiled statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and SQLite then assigns the next id for the
        // INTEGER PRIMARY KEY column on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMcd_mc_id());
        stmt.bindLong(3, entity.getMcd_co_id());
        stmt.bindLong(4, entity.getMcd_say_id());
        // These string fields are bound without a null check, so the entity must hold non-null
        // values here; their columns are declared NOT NULL.
        stmt.bindString(5, entity.getMcd_say_name());
        stmt.bindString(6, entity.getMcd_intro());
 
        java.util.Date mcd_school_time = entity.getMcd_school_time();
        if (mcd_school_time != null) {
            // A null date is skipped and stays NULL; otherwise it is stored as milliseconds since
            // the epoch.
            stmt.bindLong(7, mcd_school_time.getTime());
        }
        stmt.bindLong(8, entity.getMcd_status());
        stmt.bindString(9, entity.getMcd_down_url());
        stmt.bindString(10, entity.getMcd_file_size());
        stmt.bindString(11, entity.getMcd_file_time());
 
        String mcd_sign_in_score = entity.getMcd_sign_in_score();
        if (mcd_sign_in_score != null) {
            stmt.bindString(12, mcd_sign_in_score);
        }
 
        String mcd_attend_score = entity.getMcd_attend_score();
        if (mcd_attend_score != null) {
            stmt.bindString(13, mcd_attend_score);
        }
 
        String mcd_work_score = entity.getMcd_work_score();
        if (mcd_work_score != null) {
            stmt.bindString(14, mcd_work_score);
        }
 
        String mcd_work_evaluate = entity.getMcd_work_evaluate();
        if (mcd_work_evaluate != null) {
            stmt.bindString(15, mcd_work_evaluate);
        }
        // Primitive int fields are always bound, widened to long; an unset int is written as 0.
        stmt.bindLong(16, entity.getMcd_difficulty_id());
 
        String mcd_total_score = entity.getMcd_total_score();
        if (mcd_total_score != null) {
            stmt.bindString(17, mcd_total_score);
        }
        stmt.bindLong(18, entity.getMcd_say_orders());
        stmt.bindLong(19, entity.getMcd_say_close_key());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyCourseDetailEntity entity) {
        // Performs the same binding as the DatabaseStatement overload, but on Android's
        // SQLiteStatement directly; any column change must be made in both overloads with
        // identical indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMcd_mc_id());
        stmt.bindLong(3, entity.getMcd_co_id());
        stmt.bindLong(4, entity.getMcd_say_id());
        stmt.bindString(5, entity.getMcd_say_name());
        stmt.bindString(6, entity.getMcd_intro());
 
        java.util.Date mcd_school_time = entity.getMcd_school_time();
        if (mcd_school_time != null) {
            stmt.bindLong(7, mcd_school_time.getTime());
        }
        stmt.bindLong(8, entity.getMcd_status());
        stmt.bindString(9, entity.getMcd_down_url());
        stmt.bindString(10, entity.getMcd_file_size());
        stmt.bindString(11, entity.getMcd_file_time());
 
        String mcd_sign_in_score = entity.getMcd_sign_in_score();
        if (mcd_sign_in_score != null) {
            stmt.bindString(12, mcd_sign_in_score);
        }
 
        String mcd_attend_score = entity.getMcd_attend_score();
        if (mcd_attend_score != null) {
            stmt.bindString(13, mcd_attend_score);
        }
 
        String mcd_work_score = entity.getMcd_work_score();
        if (mcd_work_score != null) {
            stmt.bindString(14, mcd_work_score);
        }
 
        String mcd_work_evaluate = entity.getMcd_work_evaluate();
        if (mcd_work_evaluate != null) {
            stmt.bindString(15, mcd_work_evaluate);
        }
        stmt.bindLong(16, entity.getMcd_difficulty_id());
 
        String mcd_total_score = entity.getMcd_total_score();
        if (mcd_total_score != null) {
            stmt.bindString(17, mcd_total_score);
        }
        stmt.bindLong(18, entity.getMcd_say_orders());
        stmt.bindLong(19, entity.getMcd_say_close_key());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's offset; a NULL column yields null instead of
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MyCourseDetailEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the mapping still works
        // when other columns come first: with offset 0, mcd_status comes from column 7, and with
        // offset 3, from column 10. Nullable columns are checked with isNull so they become null,
        // not 0 or an epoch-zero Date.
        MyCourseDetailEntity entity = new MyCourseDetailEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // mcd_mc_id
            cursor.getInt(offset + 2), // mcd_co_id
            cursor.getInt(offset + 3), // mcd_say_id
            cursor.getString(offset + 4), // mcd_say_name
            cursor.getString(offset + 5), // mcd_intro
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // mcd_school_time
            cursor.getInt(offset + 7), // mcd_status
            cursor.getString(offset + 8), // mcd_down_url
            cursor.getString(offset + 9), // mcd_file_size
            cursor.getString(offset + 10), // mcd_file_time
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mcd_sign_in_score
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mcd_attend_score
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mcd_work_score
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // mcd_work_evaluate
            cursor.getInt(offset + 15), // mcd_difficulty_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // mcd_total_score
            cursor.getInt(offset + 17), // mcd_say_orders
            cursor.getInt(offset + 18) // mcd_say_close_key
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyCourseDetailEntity entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructing
        // readEntity, overwriting every field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMcd_mc_id(cursor.getInt(offset + 1));
        entity.setMcd_co_id(cursor.getInt(offset + 2));
        entity.setMcd_say_id(cursor.getInt(offset + 3));
        entity.setMcd_say_name(cursor.getString(offset + 4));
        entity.setMcd_intro(cursor.getString(offset + 5));
        entity.setMcd_school_time(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setMcd_status(cursor.getInt(offset + 7));
        entity.setMcd_down_url(cursor.getString(offset + 8));
        entity.setMcd_file_size(cursor.getString(offset + 9));
        entity.setMcd_file_time(cursor.getString(offset + 10));
        entity.setMcd_sign_in_score(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMcd_attend_score(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMcd_work_score(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMcd_work_evaluate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMcd_difficulty_id(cursor.getInt(offset + 15));
        entity.setMcd_total_score(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMcd_say_orders(cursor.getInt(offset + 17));
        entity.setMcd_say_close_key(cursor.getInt(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MyCourseDetailEntity entity, long rowId) {
        // The row id returned by the insert is written into the entity and returned as its key;
        // because _id is an INTEGER PRIMARY KEY it aliases the SQLite rowid, so both are the same
        // value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MyCourseDetailEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MyCourseDetailEntity entity) {
        // Unlike getKey, this needs a non-null entity; it is true once an id has been set by the
        // caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh operations for this entity
        // type.
        return true;
    }
    
}
