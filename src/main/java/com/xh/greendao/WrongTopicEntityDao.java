/*
 * Persists WrongTopicEntity objects in the SQLite table t_xh_wrong_topic through greenDAO's
 * AbstractDao, which calls the binding, reading and key hooks here. A row has sixteen columns: the
 * autoincrement _id, five leading int fields, then a run of nullable strings. That run is broken
 * by one int, wt_parent_id, at ordinal 12. wt_inputMode is a String stored as TEXT. Each field's
 * ordinal sets its CREATE TABLE position, its statement parameter (ordinal + 1) and its cursor
 * column (offset + ordinal). Any change must be repeated in the same order in createTable, both
 * bindValues overloads and both readEntity forms. After an insert the new rowid is written back
 * into the entity as its id, which getKey and hasKey then report.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.WrongTopicEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_wrong_topic".
 */
public class WrongTopicEntityDao extends AbstractDao<WrongTopicEntity, Long> {

    /**
     * The same name appears as a quoted literal in createTable and dropTable, so a rename must
     * touch all three.
     */
    public static final String TABLENAME = "t_xh_wrong_topic";

    /**
     * Properties of entity WrongTopicEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * Id is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 5 are primitive ints, stored in NOT NULL columns and bound without null
         * checks.
         */
        public final static Property Wt_work_id = new Property(1, int.class, "wt_work_id", false, "WT_WORK_ID");
        public final static Property Wt_my_course_id = new Property(2, int.class, "wt_my_course_id", false, "WT_MY_COURSE_ID");
        public final static Property Wt_course_id = new Property(3, int.class, "wt_course_id", false, "WT_COURSE_ID");
        public final static Property Wt_say_id = new Property(4, int.class, "wt_say_id", false, "WT_SAY_ID");
        public final static Property Wt_work_type = new Property(5, int.class, "wt_work_type", false, "WT_WORK_TYPE");
        /**
         * Ordinals 6 to 11 are Strings in nullable TEXT columns; a missing value is stored as NULL
         * and read back as null.
         */
        public final static Property Wt_assist_answer = new Property(6, String.class, "wt_assist_answer", false, "WT_ASSIST_ANSWER");
        public final static Property Wt_explain_file_url = new Property(7, String.class, "wt_explain_file_url", false, "WT_EXPLAIN_FILE_URL");
        public final static Property Wt_work_pic_file_url = new Property(8, String.class, "wt_work_pic_file_url", false, "WT_WORK_PIC_FILE_URL");
        public final static Property Wt_hearing_file_url = new Property(9, String.class, "wt_hearing_file_url", false, "WT_HEARING_FILE_URL");
        public final static Property Wt_work_content = new Property(10, String.class, "wt_work_content", false, "WT_WORK_CONTENT");
        public final static Property Wt_work_son = new Property(11, String.class, "wt_work_son", false, "WT_WORK_SON");
        /**
         * This is an int between String fields, so its column is NOT NULL and it is bound at
         * position 13 with no null check.
         */
        public final static Property Wt_parent_id = new Property(12, int.class, "wt_parent_id", false, "WT_PARENT_ID");
        public final static Property Wt_stem_correct = new Property(13, String.class, "wt_stem_correct", false, "WT_STEM_CORRECT");
        public final static Property Wt_answer_data = new Property(14, String.class, "wt_answer_data", false, "WT_ANSWER_DATA");
        /**
         * The String property wt_inputMode maps to the TEXT column WT_INPUT_MODE, with its camel
         * case split into upper snake case.
         */
        public final static Property Wt_inputMode = new Property(15, String.class, "wt_inputMode", false, "WT_INPUT_MODE");
    }


    /**
     * Creates the DAO with only the table configuration.
     */
    public WrongTopicEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the session object through to the base class.
     */
    public WrongTopicEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement is skipped when the table already exists rather than
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Thirteen fields follow the key: six int columns carry NOT NULL, and the nine String
        // columns are plain TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_wrong_topic\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WT_WORK_ID\" INTEGER NOT NULL ," + // 1: wt_work_id
                "\"WT_MY_COURSE_ID\" INTEGER NOT NULL ," + // 2: wt_my_course_id
                "\"WT_COURSE_ID\" INTEGER NOT NULL ," + // 3: wt_course_id
                "\"WT_SAY_ID\" INTEGER NOT NULL ," + // 4: wt_say_id
                "\"WT_WORK_TYPE\" INTEGER NOT NULL ," + // 5: wt_work_type
                "\"WT_ASSIST_ANSWER\" TEXT," + // 6: wt_assist_answer
                "\"WT_EXPLAIN_FILE_URL\" TEXT," + // 7: wt_explain_file_url
                "\"WT_WORK_PIC_FILE_URL\" TEXT," + // 8: wt_work_pic_file_url
                "\"WT_HEARING_FILE_URL\" TEXT," + // 9: wt_hearing_file_url
                "\"WT_WORK_CONTENT\" TEXT," + // 10: wt_work_content
                "\"WT_WORK_SON\" TEXT," + // 11: wt_work_son
                "\"WT_PARENT_ID\" INTEGER NOT NULL ," + // 12: wt_parent_id
                "\"WT_STEM_CORRECT\" TEXT," + // 13: wt_stem_correct
                "\"WT_ANSWER_DATA\" TEXT," + // 14: wt_answer_data
                "\"WT_INPUT_MODE\" TEXT);"); // 15: wt_inputMode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS on request so dropping an absent table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_wrong_topic\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WrongTopicEntity entity) {
        // Clearing first matters because a reused statement would otherwise keep old values in the
        // positions that nulls skip.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the insert writes NULL and SQLite allocates the rowid.
            stmt.bindLong(1, id);
        }
        // Positions 2 to 6 take the five int fields in ordinal order; for example, wt_work_type
        // with ordinal 5 binds at 6.
        stmt.bindLong(2, entity.getWt_work_id());
        stmt.bindLong(3, entity.getWt_my_course_id());
        stmt.bindLong(4, entity.getWt_course_id());
        stmt.bindLong(5, entity.getWt_say_id());
        stmt.bindLong(6, entity.getWt_work_type());
 
        // Each String is bound only when non-null; otherwise its position keeps the NULL left by
        // clearBindings.
        String wt_assist_answer = entity.getWt_assist_answer();
        if (wt_assist_answer != null) {
            stmt.bindString(7, wt_assist_answer);
        }
 
        String wt_explain_file_url = entity.getWt_explain_file_url();
        if (wt_explain_file_url != null) {
            stmt.bindString(8, wt_explain_file_url);
        }
 
        String wt_work_pic_file_url = entity.getWt_work_pic_file_url();
        if (wt_work_pic_file_url != null) {
            stmt.bindString(9, wt_work_pic_file_url);
        }
 
        String wt_hearing_file_url = entity.getWt_hearing_file_url();
        if (wt_hearing_file_url != null) {
            stmt.bindString(10, wt_hearing_file_url);
        }
 
        String wt_work_content = entity.getWt_work_content();
        if (wt_work_content != null) {
            stmt.bindString(11, wt_work_content);
        }
 
        String wt_work_son = entity.getWt_work_son();
        if (wt_work_son != null) {
            stmt.bindString(12, wt_work_son);
        }
        // The int parent id is bound unconditionally at position 13, between the string positions
        // 12 and 14.
        stmt.bindLong(13, entity.getWt_parent_id());
 
        String wt_stem_correct = entity.getWt_stem_correct();
        if (wt_stem_correct != null) {
            stmt.bindString(14, wt_stem_correct);
        }
 
        String wt_answer_data = entity.getWt_answer_data();
        if (wt_answer_data != null) {
            stmt.bindString(15, wt_answer_data);
        }
 
        String wt_inputMode = entity.getWt_inputMode();
        if (wt_inputMode != null) {
            // The last parameter is position 16, matching ordinal 15 and the final column in
            // createTable.
            stmt.bindString(16, wt_inputMode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WrongTopicEntity entity) {
        // The SQLiteStatement form binds exactly the same sixteen positions; edits to either
        // overload must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getWt_work_id());
        stmt.bindLong(3, entity.getWt_my_course_id());
        stmt.bindLong(4, entity.getWt_course_id());
        stmt.bindLong(5, entity.getWt_say_id());
        stmt.bindLong(6, entity.getWt_work_type());
 
        String wt_assist_answer = entity.getWt_assist_answer();
        if (wt_assist_answer != null) {
            stmt.bindString(7, wt_assist_answer);
        }
 
        String wt_explain_file_url = entity.getWt_explain_file_url();
        if (wt_explain_file_url != null) {
            stmt.bindString(8, wt_explain_file_url);
        }
 
        String wt_work_pic_file_url = entity.getWt_work_pic_file_url();
        if (wt_work_pic_file_url != null) {
            stmt.bindString(9, wt_work_pic_file_url);
        }
 
        String wt_hearing_file_url = entity.getWt_hearing_file_url();
        if (wt_hearing_file_url != null) {
            stmt.bindString(10, wt_hearing_file_url);
        }
 
        String wt_work_content = entity.getWt_work_content();
        if (wt_work_content != null) {
            stmt.bindString(11, wt_work_content);
        }
 
        String wt_work_son = entity.getWt_work_son();
        if (wt_work_son != null) {
            stmt.bindString(12, wt_work_son);
        }
        stmt.bindLong(13, entity.getWt_parent_id());
 
        String wt_stem_correct = entity.getWt_stem_correct();
        if (wt_stem_correct != null) {
            stmt.bindString(14, wt_stem_correct);
        }
 
        String wt_answer_data = entity.getWt_answer_data();
        if (wt_answer_data != null) {
            stmt.bindString(15, wt_answer_data);
        }
 
        String wt_inputMode = entity.getWt_inputMode();
        if (wt_inputMode != null) {
            stmt.bindString(16, wt_inputMode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; a NULL there gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WrongTopicEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from sixteen consecutive columns; with offset 2, wt_parent_id comes
        // from column 14 and wt_inputMode from column 17.
        WrongTopicEntity entity = new WrongTopicEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // wt_work_id
            cursor.getInt(offset + 2), // wt_my_course_id
            cursor.getInt(offset + 3), // wt_course_id
            cursor.getInt(offset + 4), // wt_say_id
            cursor.getInt(offset + 5), // wt_work_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wt_assist_answer
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // wt_explain_file_url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // wt_work_pic_file_url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // wt_hearing_file_url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // wt_work_content
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wt_work_son
            cursor.getInt(offset + 12), // wt_parent_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // wt_stem_correct
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // wt_answer_data
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // wt_inputMode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WrongTopicEntity entity, int offset) {
        // Updates an existing instance field by field from the current row, in the same order as
        // the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWt_work_id(cursor.getInt(offset + 1));
        entity.setWt_my_course_id(cursor.getInt(offset + 2));
        entity.setWt_course_id(cursor.getInt(offset + 3));
        entity.setWt_say_id(cursor.getInt(offset + 4));
        entity.setWt_work_type(cursor.getInt(offset + 5));
        entity.setWt_assist_answer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWt_explain_file_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWt_work_pic_file_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWt_hearing_file_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWt_work_content(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWt_work_son(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // wt_parent_id is read as a plain int with no null check, consistent with its NOT NULL
        // column.
        entity.setWt_parent_id(cursor.getInt(offset + 12));
        entity.setWt_stem_correct(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWt_answer_data(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // The last column is read at offset + 15, so a cursor must provide sixteen columns from
        // the offset onward.
        entity.setWt_inputMode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WrongTopicEntity entity, long rowId) {
        // Gives the entity the rowid created by the insert and returns that value as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WrongTopicEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WrongTopicEntity entity) {
        // True only once the id is set; a null entity causes a NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing instances to be refreshed in place through the
        // setter-based readEntity.
        return true;
    }
    
}
