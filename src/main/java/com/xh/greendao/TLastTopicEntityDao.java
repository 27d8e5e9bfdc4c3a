/*
 * Maps TLastTopicEntity objects, imported from a different package than the other entities here,
 * to the t_xh_last_topic table through greenDAO's AbstractDao. Seventeen columns mix two kinds:
 * int fields with INTEGER NOT NULL columns that are always bound and read without null checks, and
 * String fields with TEXT columns that are bound only when non-null and read back as null.
 * Properties ordinal n is cursor offset + n and bind parameter n + 1 throughout. With this many
 * columns, a field added or removed must be updated in the same position in the Properties list,
 * CREATE TABLE, both bindValues overloads and both readEntity methods.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.mycourse.homework.dao.entity.TLastTopicEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_last_topic".
 */
public class TLastTopicEntityDao extends AbstractDao<TLastTopicEntity, Long> {

    /**
     * Repeated as a literal in createTable and dropTable; change all of them together.
     */
    public static final String TABLENAME = "t_xh_last_topic";

    /**
     * Properties of entity TLastTopicEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The sole primary key, nullable Long on the _id column, so an entity can exist before
         * insertion.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * First of five int properties (ordinals 1 to 5) whose columns are INTEGER NOT NULL.
         */
        public final static Property Lt_work_id = new Property(1, int.class, "lt_work_id", false, "LT_WORK_ID");
        public final static Property Lt_my_course_id = new Property(2, int.class, "lt_my_course_id", false, "LT_MY_COURSE_ID");
        public final static Property Lt_course_id = new Property(3, int.class, "lt_course_id", false, "LT_COURSE_ID");
        public final static Property Lt_say_id = new Property(4, int.class, "lt_say_id", false, "LT_SAY_ID");
        public final static Property Lt_work_type = new Property(5, int.class, "lt_work_type", false, "LT_WORK_TYPE");
        public final static Property Lt_assist_answer = new Property(6, String.class, "lt_assist_answer", false, "LT_ASSIST_ANSWER");
        public final static Property Lt_explain_file_url = new Property(7, String.class, "lt_explain_file_url", false, "LT_EXPLAIN_FILE_URL");
        public final static Property Lt_work_pic_file_url = new Property(8, String.class, "lt_work_pic_file_url", false, "LT_WORK_PIC_FILE_URL");
        public final static Property Lt_hearing_file_url = new Property(9, String.class, "lt_hearing_file_url", false, "LT_HEARING_FILE_URL");
        public final static Property Lt_work_content = new Property(10, String.class, "lt_work_content", false, "LT_WORK_CONTENT");
        public final static Property Lt_work_son = new Property(11, String.class, "lt_work_son", false, "LT_WORK_SON");
        /**
         * An int placed among String properties. Its NOT NULL column is bound unconditionally at
         * parameter 13 and read with getInt at offset + 12.
         */
        public final static Property Lt_parent_id = new Property(12, int.class, "lt_parent_id", false, "LT_PARENT_ID");
        public final static Property Lt_answer_data = new Property(13, String.class, "lt_answer_data", false, "LT_ANSWER_DATA");
        public final static Property Lt_listen_count = new Property(14, int.class, "lt_listen_count", false, "LT_LISTEN_COUNT");
        public final static Property Lt_stem_correct = new Property(15, String.class, "lt_stem_correct", false, "LT_STEM_CORRECT");
        /**
         * The camel-case field name lt_inputMode maps to column LT_INPUT_MODE; QueryBuilder
         * conditions on this Property use that column name.
         */
        public final static Property Lt_inputMode = new Property(16, String.class, "lt_inputMode", false, "LT_INPUT_MODE");
    }


    public TLastTopicEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession to AbstractDao; the other constructor uses the config only.
     */
    public TLastTopicEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS so repeated creation is skipped; false lets an existing table
        // make the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL marks exactly the int-backed columns (1 to 5, 12, 14); the TEXT columns and _id
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_last_topic\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LT_WORK_ID\" INTEGER NOT NULL ," + // 1: lt_work_id
                "\"LT_MY_COURSE_ID\" INTEGER NOT NULL ," + // 2: lt_my_course_id
                "\"LT_COURSE_ID\" INTEGER NOT NULL ," + // 3: lt_course_id
                "\"LT_SAY_ID\" INTEGER NOT NULL ," + // 4: lt_say_id
                "\"LT_WORK_TYPE\" INTEGER NOT NULL ," + // 5: lt_work_type
                "\"LT_ASSIST_ANSWER\" TEXT," + // 6: lt_assist_answer
                "\"LT_EXPLAIN_FILE_URL\" TEXT," + // 7: lt_explain_file_url
                "\"LT_WORK_PIC_FILE_URL\" TEXT," + // 8: lt_work_pic_file_url
                "\"LT_HEARING_FILE_URL\" TEXT," + // 9: lt_hearing_file_url
                "\"LT_WORK_CONTENT\" TEXT," + // 10: lt_work_content
                "\"LT_WORK_SON\" TEXT," + // 11: lt_work_son
                "\"LT_PARENT_ID\" INTEGER NOT NULL ," + // 12: lt_parent_id
                "\"LT_ANSWER_DATA\" TEXT," + // 13: lt_answer_data
                "\"LT_LISTEN_COUNT\" INTEGER NOT NULL ," + // 14: lt_listen_count
                "\"LT_STEM_CORRECT\" TEXT," + // 15: lt_stem_correct
                "\"LT_INPUT_MODE\" TEXT);"); // 16: lt_inputMode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_last_topic\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TLastTopicEntity entity) {
        // Clearing first means each String field skipped as null binds as NULL, not as the
        // previous entity's value on a reused statement.
        stmt.clearBindings();
 
        // With a null id, parameter 1 stays NULL and SQLite allocates _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Ordinals 1 to 5 go to parameters 2 to 6, always bound, with each int widened to long.
        stmt.bindLong(2, entity.getLt_work_id());
        stmt.bindLong(3, entity.getLt_my_course_id());
        stmt.bindLong(4, entity.getLt_course_id());
        stmt.bindLong(5, entity.getLt_say_id());
        stmt.bindLong(6, entity.getLt_work_type());
 
        // From here the TEXT columns follow the null-check pattern, starting at parameter 7 for
        // ordinal 6.
        String lt_assist_answer = entity.getLt_assist_answer();
        if (lt_assist_answer != null) {
            stmt.bindString(7, lt_assist_answer);
        }
 
        String lt_explain_file_url = entity.getLt_explain_file_url();
        if (lt_explain_file_url != null) {
            stmt.bindString(8, lt_explain_file_url);
        }
 
        String lt_work_pic_file_url = entity.getLt_work_pic_file_url();
        if (lt_work_pic_file_url != null) {
            stmt.bindString(9, lt_work_pic_file_url);
        }
 
        String lt_hearing_file_url = entity.getLt_hearing_file_url();
        if (lt_hearing_file_url != null) {
            stmt.bindString(10, lt_hearing_file_url);
        }
 
        String lt_work_content = entity.getLt_work_content();
        if (lt_work_content != null) {
            stmt.bindString(11, lt_work_content);
        }
 
        String lt_work_son = entity.getLt_work_son();
        if (lt_work_son != null) {
            stmt.bindString(12, lt_work_son);
        }
        // Parameter 13 for ordinal 12; this int falls between the String fields and has no null
        // check.
        stmt.bindLong(13, entity.getLt_parent_id());
 
        String lt_answer_data = entity.getLt_answer_data();
        if (lt_answer_data != null) {
            stmt.bindString(14, lt_answer_data);
        }
        // Ordinal 14 to parameter 15, another unconditional int bind.
        stmt.bindLong(15, entity.getLt_listen_count());
 
        String lt_stem_correct = entity.getLt_stem_correct();
        if (lt_stem_correct != null) {
            stmt.bindString(16, lt_stem_correct);
        }
 
        String lt_inputMode = entity.getLt_inputMode();
        if (lt_inputMode != null) {
            // The last placeholder, 17, pairs with the seventeenth column LT_INPUT_MODE.
            stmt.bindString(17, lt_inputMode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TLastTopicEntity entity) {
        // Android SQLiteStatement twin of the overload above; all 17 indexes must match it
        // exactly.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLt_work_id());
        stmt.bindLong(3, entity.getLt_my_course_id());
        stmt.bindLong(4, entity.getLt_course_id());
        stmt.bindLong(5, entity.getLt_say_id());
        stmt.bindLong(6, entity.getLt_work_type());
 
        String lt_assist_answer = entity.getLt_assist_answer();
        if (lt_assist_answer != null) {
            stmt.bindString(7, lt_assist_answer);
        }
 
        String lt_explain_file_url = entity.getLt_explain_file_url();
        if (lt_explain_file_url != null) {
            stmt.bindString(8, lt_explain_file_url);
        }
 
        String lt_work_pic_file_url = entity.getLt_work_pic_file_url();
        if (lt_work_pic_file_url != null) {
            stmt.bindString(9, lt_work_pic_file_url);
        }
 
        String lt_hearing_file_url = entity.getLt_hearing_file_url();
        if (lt_hearing_file_url != null) {
            stmt.bindString(10, lt_hearing_file_url);
        }
 
        String lt_work_content = entity.getLt_work_content();
        if (lt_work_content != null) {
            stmt.bindString(11, lt_work_content);
        }
 
        String lt_work_son = entity.getLt_work_son();
        if (lt_work_son != null) {
            stmt.bindString(12, lt_work_son);
        }
        stmt.bindLong(13, entity.getLt_parent_id());
 
        String lt_answer_data = entity.getLt_answer_data();
        if (lt_answer_data != null) {
            stmt.bindString(14, lt_answer_data);
        }
        stmt.bindLong(15, entity.getLt_listen_count());
 
        String lt_stem_correct = entity.getLt_stem_correct();
        if (lt_stem_correct != null) {
            stmt.bindString(16, lt_stem_correct);
        }
 
        String lt_inputMode = entity.getLt_inputMode();
        if (lt_inputMode != null) {
            stmt.bindString(17, lt_inputMode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the start of this entity's block; offset lets that block begin later in the
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TLastTopicEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the 17-column order. Int columns use plain getInt
        // based on their NOT NULL constraint, while TEXT columns become null when NULL.
        TLastTopicEntity entity = new TLastTopicEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // lt_work_id
            cursor.getInt(offset + 2), // lt_my_course_id
            cursor.getInt(offset + 3), // lt_course_id
            cursor.getInt(offset + 4), // lt_say_id
            cursor.getInt(offset + 5), // lt_work_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lt_assist_answer
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lt_explain_file_url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lt_work_pic_file_url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lt_hearing_file_url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lt_work_content
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lt_work_son
            cursor.getInt(offset + 12), // lt_parent_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lt_answer_data
            cursor.getInt(offset + 14), // lt_listen_count
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lt_stem_correct
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // lt_inputMode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TLastTopicEntity entity, int offset) {
        // Refreshes an existing instance by overwriting all seventeen fields from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Int fields are set directly from getInt, with no null branch, as in the constructing
        // readEntity.
        entity.setLt_work_id(cursor.getInt(offset + 1));
        entity.setLt_my_course_id(cursor.getInt(offset + 2));
        entity.setLt_course_id(cursor.getInt(offset + 3));
        entity.setLt_say_id(cursor.getInt(offset + 4));
        entity.setLt_work_type(cursor.getInt(offset + 5));
        entity.setLt_assist_answer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLt_explain_file_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLt_work_pic_file_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLt_hearing_file_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLt_work_content(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLt_work_son(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Offset + 12 matches ordinal 12 of Lt_parent_id.
        entity.setLt_parent_id(cursor.getInt(offset + 12));
        entity.setLt_answer_data(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLt_listen_count(cursor.getInt(offset + 14));
        entity.setLt_stem_correct(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Offset + 16 is the last column read, matching the final CREATE TABLE column.
        entity.setLt_inputMode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TLastTopicEntity entity, long rowId) {
        // Stores the assigned row id in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TLastTopicEntity entity) {
        // Returns null for a null entity; hasKey does not make that allowance.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TLastTopicEntity entity) {
        // Calls getId directly, so the entity must be non-null; true only after an id is set or
        // read back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao refresh existing instances through the setter-based readEntity.
        return true;
    }
    
}
