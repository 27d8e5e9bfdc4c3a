/*
 * Maps HistoryCourseEntity objects to and from rows of the t_xh_history_course SQLite table for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues methods
 * write an entity's fields into insert or update statement parameters, and the two readEntity
 * methods rebuild an entity from a cursor row. All of these rely on one fixed column order: the
 * Properties ordinals, the CREATE TABLE column list, the bind indexes (ordinal + 1) and the cursor
 * offsets must stay in step. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity, so later getKey and hasKey calls see it as stored.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.HistoryCourseEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HistoryCourseEntityDao extends AbstractDao<HistoryCourseEntity, Long> {

    /**
     * The same table name is spelled out again inside createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "t_xh_history_course";

    /**
     * Properties of entity HistoryCourseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position in the row, which readEntity uses
         * as its cursor offset. The fourth argument marks the primary key, which is stored in the
         * "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hc_mc_id = new Property(1, int.class, "hc_mc_id", false, "HC_MC_ID");
        public final static Property Hc_order_no = new Property(2, String.class, "hc_order_no", false, "HC_ORDER_NO");
        public final static Property Hc_course_title = new Property(3, String.class, "hc_course_title", false, "HC_COURSE_TITLE");
        public final static Property Hc_stu_id = new Property(4, int.class, "hc_stu_id", false, "HC_STU_ID");
        public final static Property Hc_coach_id = new Property(5, int.class, "hc_coach_id", false, "HC_COACH_ID");
        public final static Property Hc_course_type = new Property(6, int.class, "hc_course_type", false, "HC_COURSE_TYPE");
        public final static Property Hc_discipline_type = new Property(7, String.class, "hc_discipline_type", false, "HC_DISCIPLINE_TYPE");
        public final static Property Hc_grade_type = new Property(8, String.class, "hc_grade_type", false, "HC_GRADE_TYPE");
        /**
         * Date properties are stored as INTEGER columns holding epoch milliseconds, matching the
         * conversions in bindValues and readEntity.
         */
        public final static Property Hc_start_time = new Property(9, java.util.Date.class, "hc_start_time", false, "HC_START_TIME");
        public final static Property Hc_end_time = new Property(10, java.util.Date.class, "hc_end_time", false, "HC_END_TIME");
        public final static Property Hc_count_say = new Property(11, int.class, "hc_count_say", false, "HC_COUNT_SAY");
        public final static Property Hc_my_avg_score = new Property(12, String.class, "hc_my_avg_score", false, "HC_MY_AVG_SCORE");
        public final static Property Hc_cover_img = new Property(13, String.class, "hc_cover_img", false, "HC_COVER_IMG");
        public final static Property Hc_course_avg_score = new Property(14, String.class, "hc_course_avg_score", false, "HC_COURSE_AVG_SCORE");
    }


    public HistoryCourseEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao along with the table configuration, so this DAO
     * is tied to that session.
     */
    public HistoryCourseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in Properties ordinal order. The NOT NULL columns are the ones
        // bindValues binds without a null check and readEntity reads without an isNull test.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_history_course\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HC_MC_ID\" INTEGER NOT NULL ," + // 1: hc_mc_id
                "\"HC_ORDER_NO\" TEXT," + // 2: hc_order_no
                "\"HC_COURSE_TITLE\" TEXT," + // 3: hc_course_title
                "\"HC_STU_ID\" INTEGER NOT NULL ," + // 4: hc_stu_id
                "\"HC_COACH_ID\" INTEGER NOT NULL ," + // 5: hc_coach_id
                "\"HC_COURSE_TYPE\" INTEGER NOT NULL ," + // 6: hc_course_type
                "\"HC_DISCIPLINE_TYPE\" TEXT NOT NULL ," + // 7: hc_discipline_type
                "\"HC_GRADE_TYPE\" TEXT NOT NULL ," + // 8: hc_grade_type
                "\"HC_START_TIME\" INTEGER NOT NULL ," + // 9: hc_start_time
                "\"HC_END_TIME\" INTEGER NOT NULL ," + // 10: hc_end_time
                "\"HC_COUNT_SAY\" INTEGER NOT NULL ," + // 11: hc_count_say
                "\"HC_MY_AVG_SCORE\" TEXT," + // 12: hc_my_avg_score
                "\"HC_COVER_IMG\" TEXT NOT NULL ," + // 13: hc_cover_img
                "\"HC_COURSE_AVG_SCORE\" TEXT);"); // 14: hc_course_avg_score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_history_course\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryCourseEntity entity) {
        // Clears every parameter first, because the statement may be reused. A nullable field that
        // is skipped below would otherwise keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the _id parameter is NULL and the AUTOINCREMENT key
        // assigns a new row id. updateKeyAfterInsert then copies that id back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter indexes are 1-based, so each value goes to its Property ordinal plus one. For
        // example, hc_mc_id (ordinal 1) goes to index 2.
        stmt.bindLong(2, entity.getHc_mc_id());
 
        String hc_order_no = entity.getHc_order_no();
        if (hc_order_no != null) {
            stmt.bindString(3, hc_order_no);
        }
 
        String hc_course_title = entity.getHc_course_title();
        if (hc_course_title != null) {
            stmt.bindString(4, hc_course_title);
        }
        stmt.bindLong(5, entity.getHc_stu_id());
        stmt.bindLong(6, entity.getHc_coach_id());
        stmt.bindLong(7, entity.getHc_course_type());
        // Discipline type, grade type and cover image are bound without a null check, matching
        // their NOT NULL columns, so callers must set them before saving.
        stmt.bindString(8, entity.getHc_discipline_type());
        stmt.bindString(9, entity.getHc_grade_type());
        // Dates are bound as epoch milliseconds via getTime(). A null start or end time throws
        // NullPointerException here, so both must be set before insert or update.
        stmt.bindLong(10, entity.getHc_start_time().getTime());
        stmt.bindLong(11, entity.getHc_end_time().getTime());
        stmt.bindLong(12, entity.getHc_count_say());
 
        String hc_my_avg_score = entity.getHc_my_avg_score();
        if (hc_my_avg_score != null) {
            stmt.bindString(13, hc_my_avg_score);
        }
        stmt.bindString(14, entity.getHc_cover_img());
 
        String hc_course_avg_score = entity.getHc_course_avg_score();
        if (hc_course_avg_score != null) {
            stmt.bindString(15, hc_course_avg_score);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryCourseEntity entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement
        // type. Any column change must be made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHc_mc_id());
 
        String hc_order_no = entity.getHc_order_no();
        if (hc_order_no != null) {
            stmt.bindString(3, hc_order_no);
        }
 
        String hc_course_title = entity.getHc_course_title();
        if (hc_course_title != null) {
            stmt.bindString(4, hc_course_title);
        }
        stmt.bindLong(5, entity.getHc_stu_id());
        stmt.bindLong(6, entity.getHc_coach_id());
        stmt.bindLong(7, entity.getHc_course_type());
        stmt.bindString(8, entity.getHc_discipline_type());
        stmt.bindString(9, entity.getHc_grade_type());
        stmt.bindLong(10, entity.getHc_start_time().getTime());
        stmt.bindLong(11, entity.getHc_end_time().getTime());
        stmt.bindLong(12, entity.getHc_count_say());
 
        String hc_my_avg_score = entity.getHc_my_avg_score();
        if (hc_my_avg_score != null) {
            stmt.bindString(13, hc_my_avg_score);
        }
        stmt.bindString(14, entity.getHc_cover_img());
 
        String hc_course_avg_score = entity.getHc_course_avg_score();
        if (hc_course_avg_score != null) {
            stmt.bindString(15, hc_course_avg_score);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at the given offset. A NULL _id gives a
        // null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryCourseEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the same code works
        // when these columns start partway into a wider row. For example, with offset 3,
        // hc_start_time is read from cursor column 12.
        HistoryCourseEntity entity = new HistoryCourseEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hc_mc_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hc_order_no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hc_course_title
            cursor.getInt(offset + 4), // hc_stu_id
            cursor.getInt(offset + 5), // hc_coach_id
            cursor.getInt(offset + 6), // hc_course_type
            cursor.getString(offset + 7), // hc_discipline_type
            cursor.getString(offset + 8), // hc_grade_type
            new java.util.Date(cursor.getLong(offset + 9)), // hc_start_time
            new java.util.Date(cursor.getLong(offset + 10)), // hc_end_time
            cursor.getInt(offset + 11), // hc_count_say
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hc_my_avg_score
            cursor.getString(offset + 13), // hc_cover_img
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // hc_course_avg_score
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryCourseEntity entity, int offset) {
        // Fills an existing instance instead of creating one. Every field is overwritten, and
        // nullable text columns become null when the cursor holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHc_mc_id(cursor.getInt(offset + 1));
        entity.setHc_order_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHc_course_title(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHc_stu_id(cursor.getInt(offset + 4));
        entity.setHc_coach_id(cursor.getInt(offset + 5));
        entity.setHc_course_type(cursor.getInt(offset + 6));
        entity.setHc_discipline_type(cursor.getString(offset + 7));
        entity.setHc_grade_type(cursor.getString(offset + 8));
        // The stored milliseconds become a new Date. For example, a stored value of 1000 becomes
        // new Date(1000).
        entity.setHc_start_time(new java.util.Date(cursor.getLong(offset + 9)));
        entity.setHc_end_time(new java.util.Date(cursor.getLong(offset + 10)));
        entity.setHc_count_say(cursor.getInt(offset + 11));
        entity.setHc_my_avg_score(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHc_cover_img(cursor.getString(offset + 13));
        entity.setHc_course_avg_score(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoryCourseEntity entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. It is written into the entity and
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryCourseEntity entity) {
        // A null entity yields a null key instead of an exception. An entity that has not been
        // inserted yet also yields null, because its id is unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryCourseEntity entity) {
        // Unlike getKey, this dereferences entity directly, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
}
