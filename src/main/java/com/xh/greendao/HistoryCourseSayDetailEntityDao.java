/*
 * Maps HistoryCourseSayDetailEntity objects to rows of one SQLite table through greenDAO's
 * AbstractDao, which calls these methods when it inserts, loads, refreshes and keys entities.
 * createTable and dropTable manage the fifteen-column schema, bindValues copies an entity's
 * getters into a prepared statement, and the two readEntity methods copy a cursor row back into a
 * new or an existing object. Column order is the contract they all share: Properties ordinal n is
 * statement parameter n+1 and cursor column offset+n. The schema, both bindValues methods, both
 * readEntity methods and Properties must therefore change together. Dates are kept as
 * epoch-millisecond integers, and a null id is filled in by SQLite on insert.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.HistoryCourseSayDetailEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_history_course_say_detail".
 */
public class HistoryCourseSayDetailEntityDao extends AbstractDao<HistoryCourseSayDetailEntity, Long> {

    /**
     * Table name exposed to greenDAO; createTable and dropTable spell the same quoted name out
     * separately, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "t_xh_history_course_say_detail";

    /**
     * Properties of entity HistoryCourseSayDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, entity field name, primary-key flag and column
         * name; only Id is the key, kept in the _id column, and the ordinal is the position that
         * both binding and cursor reads use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The three int fields map to INTEGER NOT NULL columns; as primitives they are always
         * bound and never read back as null.
         */
        public final static Property Hcd_hc_id = new Property(1, int.class, "hcd_hc_id", false, "HCD_HC_ID");
        public final static Property Hcd_co_id = new Property(2, int.class, "hcd_co_id", false, "HCD_CO_ID");
        public final static Property Hcd_say_id = new Property(3, int.class, "hcd_say_id", false, "HCD_SAY_ID");
        public final static Property Hcd_say_name = new Property(4, String.class, "hcd_say_name", false, "HCD_SAY_NAME");
        public final static Property Hcd_intro = new Property(5, String.class, "hcd_intro", false, "HCD_INTRO");
        public final static Property Hcd_file_size = new Property(6, String.class, "hcd_file_size", false, "HCD_FILE_SIZE");
        public final static Property Hcd_file_time = new Property(7, String.class, "hcd_file_time", false, "HCD_FILE_TIME");
        public final static Property Hcd_sign_in_score = new Property(8, String.class, "hcd_sign_in_score", false, "HCD_SIGN_IN_SCORE");
        public final static Property Hcd_attend_score = new Property(9, String.class, "hcd_attend_score", false, "HCD_ATTEND_SCORE");
        public final static Property Hcd_work_score = new Property(10, String.class, "hcd_work_score", false, "HCD_WORK_SCORE");
        public final static Property Hcd_total_score = new Property(11, String.class, "hcd_total_score", false, "HCD_TOTAL_SCORE");
        public final static Property Hcd_work_evaluate = new Property(12, String.class, "hcd_work_evaluate", false, "HCD_WORK_EVALUATE");
        /**
         * Typed as Date but stored in an INTEGER column as epoch milliseconds, so a Date 1500 ms
         * after the epoch is saved as 1500.
         */
        public final static Property Hcd_school_time = new Property(13, Date.class, "hcd_school_time", false, "HCD_SCHOOL_TIME");
        public final static Property Hcd_say_orders = new Property(14, int.class, "hcd_say_orders", false, "HCD_SAY_ORDERS");
    }


    /**
     * Builds the DAO without a session; the second constructor also hands a DaoSession to
     * AbstractDao.
     */
    public HistoryCourseSayDetailEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryCourseSayDetailEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals and the bind indexes; _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so inserting a NULL id makes SQLite choose the next
        // row id, and only the id and the String and Date columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_history_course_say_detail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HCD_HC_ID\" INTEGER NOT NULL ," + // 1: hcd_hc_id
                "\"HCD_CO_ID\" INTEGER NOT NULL ," + // 2: hcd_co_id
                "\"HCD_SAY_ID\" INTEGER NOT NULL ," + // 3: hcd_say_id
                "\"HCD_SAY_NAME\" TEXT," + // 4: hcd_say_name
                "\"HCD_INTRO\" TEXT," + // 5: hcd_intro
                "\"HCD_FILE_SIZE\" TEXT," + // 6: hcd_file_size
                "\"HCD_FILE_TIME\" TEXT," + // 7: hcd_file_time
                "\"HCD_SIGN_IN_SCORE\" TEXT," + // 8: hcd_sign_in_score
                "\"HCD_ATTEND_SCORE\" TEXT," + // 9: hcd_attend_score
                "\"HCD_WORK_SCORE\" TEXT," + // 10: hcd_work_score
                "\"HCD_TOTAL_SCORE\" TEXT," + // 11: hcd_total_score
                "\"HCD_WORK_EVALUATE\" TEXT," + // 12: hcd_work_evaluate
                "\"HCD_SCHOOL_TIME\" INTEGER," + // 13: hcd_school_time
                "\"HCD_SAY_ORDERS\" INTEGER NOT NULL );"); // 14: hcd_say_orders
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_history_course_say_detail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryCourseSayDetailEntity entity) {
        // The statement may be reused for many entities, so earlier bindings are cleared first;
        // any parameter skipped below then stays NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // Bind index is the Property ordinal plus one. A null id is left unbound so the insert
        // passes NULL and SQLite assigns the key, which updateKeyAfterInsert then writes back to
        // the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive ints are bound unconditionally, which keeps them in step with their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getHcd_hc_id());
        stmt.bindLong(3, entity.getHcd_co_id());
        stmt.bindLong(4, entity.getHcd_say_id());
 
        // Each nullable String is bound only when present; leaving it out stores NULL because the
        // bindings were just cleared.
        String hcd_say_name = entity.getHcd_say_name();
        if (hcd_say_name != null) {
            stmt.bindString(5, hcd_say_name);
        }
 
        String hcd_intro = entity.getHcd_intro();
        if (hcd_intro != null) {
            stmt.bindString(6, hcd_intro);
        }
 
        String hcd_file_size = entity.getHcd_file_size();
        if (hcd_file_size != null) {
            stmt.bindString(7, hcd_file_size);
        }
 
        String hcd_file_time = entity.getHcd_file_time();
        if (hcd_file_time != null) {
            stmt.bindString(8, hcd_file_time);
        }
 
        String hcd_sign_in_score = entity.getHcd_sign_in_score();
        if (hcd_sign_in_score != null) {
            stmt.bindString(9, hcd_sign_in_score);
        }
 
        String hcd_attend_score = entity.getHcd_attend_score();
        if (hcd_attend_score != null) {
            stmt.bindString(10, hcd_attend_score);
        }
 
        String hcd_work_score = entity.getHcd_work_score();
        if (hcd_work_score != null) {
            stmt.bindString(11, hcd_work_score);
        }
 
        String hcd_total_score = entity.getHcd_total_score();
        if (hcd_total_score != null) {
            stmt.bindString(12, hcd_total_score);
        }
 
        String hcd_work_evaluate = entity.getHcd_work_evaluate();
        if (hcd_work_evaluate != null) {
            stmt.bindString(13, hcd_work_evaluate);
        }
 
        // The Date is stored as getTime() milliseconds; readEntity rebuilds it with new
        // Date(long), so a round trip keeps millisecond precision.
        java.util.Date hcd_school_time = entity.getHcd_school_time();
        if (hcd_school_time != null) {
            stmt.bindLong(14, hcd_school_time.getTime());
        }
        // Index 15 belongs to ordinal 14, the last column; adding a column means extending this
        // numbering in both bindValues methods.
        stmt.bindLong(15, entity.getHcd_say_orders());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryCourseSayDetailEntity entity) {
        // Same binding as the DatabaseStatement overload but on a raw SQLiteStatement; the two
        // must stay identical or rows written through each path would differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHcd_hc_id());
        stmt.bindLong(3, entity.getHcd_co_id());
        stmt.bindLong(4, entity.getHcd_say_id());
 
        String hcd_say_name = entity.getHcd_say_name();
        if (hcd_say_name != null) {
            stmt.bindString(5, hcd_say_name);
        }
 
        String hcd_intro = entity.getHcd_intro();
        if (hcd_intro != null) {
            stmt.bindString(6, hcd_intro);
        }
 
        String hcd_file_size = entity.getHcd_file_size();
        if (hcd_file_size != null) {
            stmt.bindString(7, hcd_file_size);
        }
 
        String hcd_file_time = entity.getHcd_file_time();
        if (hcd_file_time != null) {
            stmt.bindString(8, hcd_file_time);
        }
 
        String hcd_sign_in_score = entity.getHcd_sign_in_score();
        if (hcd_sign_in_score != null) {
            stmt.bindString(9, hcd_sign_in_score);
        }
 
        String hcd_attend_score = entity.getHcd_attend_score();
        if (hcd_attend_score != null) {
            stmt.bindString(10, hcd_attend_score);
        }
 
        String hcd_work_score = entity.getHcd_work_score();
        if (hcd_work_score != null) {
            stmt.bindString(11, hcd_work_score);
        }
 
        String hcd_total_score = entity.getHcd_total_score();
        if (hcd_total_score != null) {
            stmt.bindString(12, hcd_total_score);
        }
 
        String hcd_work_evaluate = entity.getHcd_work_evaluate();
        if (hcd_work_evaluate != null) {
            stmt.bindString(13, hcd_work_evaluate);
        }
 
        java.util.Date hcd_school_time = entity.getHcd_school_time();
        if (hcd_school_time != null) {
            stmt.bindLong(14, hcd_school_time.getTime());
        }
        stmt.bindLong(15, entity.getHcd_say_orders());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset+0; a NULL value yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoryCourseSayDetailEntity readEntity(Cursor cursor, int offset) {
        // Creates a new entity through the all-fields constructor, whose argument order must
        // follow the column order; offset lets this row's columns start after other columns in a
        // wider cursor, so with offset 3 the id comes from cursor column 3 and hcd_say_orders from
        // column 17.
        HistoryCourseSayDetailEntity entity = new HistoryCourseSayDetailEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hcd_hc_id
            cursor.getInt(offset + 2), // hcd_co_id
            cursor.getInt(offset + 3), // hcd_say_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hcd_say_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hcd_intro
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hcd_file_size
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hcd_file_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hcd_sign_in_score
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hcd_attend_score
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hcd_work_score
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hcd_total_score
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hcd_work_evaluate
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // hcd_school_time
            cursor.getInt(offset + 14) // hcd_say_orders
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryCourseSayDetailEntity entity, int offset) {
        // Refills an existing instance through its setters instead of constructing one, using the
        // same offset arithmetic and null handling as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHcd_hc_id(cursor.getInt(offset + 1));
        entity.setHcd_co_id(cursor.getInt(offset + 2));
        entity.setHcd_say_id(cursor.getInt(offset + 3));
        entity.setHcd_say_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHcd_intro(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHcd_file_size(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHcd_file_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHcd_sign_in_score(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHcd_attend_score(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHcd_work_score(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHcd_total_score(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHcd_work_evaluate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // A NULL HCD_SCHOOL_TIME gives a null Date; otherwise the stored milliseconds become a new
        // Date.
        entity.setHcd_school_time(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
        entity.setHcd_say_orders(cursor.getInt(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistoryCourseSayDetailEntity entity, long rowId) {
        // Receives the row id SQLite produced for the insert; storing it in the entity lets later
        // getKey and hasKey calls see the saved key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryCourseSayDetailEntity entity) {
        // A null entity and an entity that was never saved both give null here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryCourseSayDetailEntity entity) {
        // Unlike getKey this calls entity.getId() directly, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
