/*
 * Maps AskInfoEntity objects to rows of the SQLite table t_xh_ask_info through greenDAO's
 * AbstractDao, keyed by the long _id column. Each column's position is set in Properties and
 * repeated in three places: createTable declares the columns in that order, bindValues binds each
 * field at parameter position plus one, and both readEntity forms read the cursor column at offset
 * plus position. All four must change together. Null ids, strings and times are stored as SQL
 * NULL, while int fields are always written and read as required columns. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity so later updates and deletes
 * find that row.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.AskInfoEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AskInfoEntityDao extends AbstractDao<AskInfoEntity, Long> {

    /**
     * Table name, matching the literal repeated in createTable and dropTable.
     */
    public static final String TABLENAME = "t_xh_ask_info";

    /**
     * Properties of entity AskInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's zero-based position. The boolean marks the
         * primary key, and the last string is the SQL column name used by query builders.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ai_course_id = new Property(1, int.class, "ai_course_id", false, "AI_COURSE_ID");
        public final static Property Ai_say_id = new Property(2, int.class, "ai_say_id", false, "AI_SAY_ID");
        public final static Property Ai_work_id = new Property(3, int.class, "ai_work_id", false, "AI_WORK_ID");
        public final static Property Ai_text = new Property(4, String.class, "ai_text", false, "AI_TEXT");
        public final static Property Ai_attach_id = new Property(5, String.class, "ai_attach_id", false, "AI_ATTACH_ID");
        public final static Property Ai_scrawl = new Property(6, String.class, "ai_scrawl", false, "AI_SCRAWL");
        public final static Property Ai_transcribe_id = new Property(7, String.class, "ai_transcribe_id", false, "AI_TRANSCRIBE_ID");
        public final static Property Ai_student_id = new Property(8, int.class, "ai_student_id", false, "AI_STUDENT_ID");
        public final static Property Ai_instructor_id = new Property(9, int.class, "ai_instructor_id", false, "AI_INSTRUCTOR_ID");
        /**
         * Declared as Date but stored in an INTEGER column as milliseconds since the epoch.
         */
        public final static Property Ai_add_time = new Property(10, Date.class, "ai_add_time", false, "AI_ADD_TIME");
        public final static Property Ai_is_student = new Property(11, int.class, "ai_is_student", false, "AI_IS_STUDENT");
    }

    public AskInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public AskInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so an insert with a NULL id gets a new
        // one. AUTOINCREMENT also stops ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_ask_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AI_COURSE_ID\" INTEGER NOT NULL ," + // 1: ai_course_id
                "\"AI_SAY_ID\" INTEGER NOT NULL ," + // 2: ai_say_id
                "\"AI_WORK_ID\" INTEGER NOT NULL ," + // 3: ai_work_id
                "\"AI_TEXT\" TEXT," + // 4: ai_text
                "\"AI_ATTACH_ID\" TEXT," + // 5: ai_attach_id
                "\"AI_SCRAWL\" TEXT," + // 6: ai_scrawl
                "\"AI_TRANSCRIBE_ID\" TEXT," + // 7: ai_transcribe_id
                "\"AI_STUDENT_ID\" INTEGER NOT NULL ," + // 8: ai_student_id
                "\"AI_INSTRUCTOR_ID\" INTEGER NOT NULL ," + // 9: ai_instructor_id
                "\"AI_ADD_TIME\" INTEGER," + // 10: ai_add_time
                "\"AI_IS_STUDENT\" INTEGER NOT NULL );"); // 11: ai_is_student
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_ask_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AskInfoEntity entity) {
        // Statements are reused between inserts, so old values are cleared first. Otherwise a null
        // field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound (NULL), which lets SQLite assign the rowid.
        // updateKeyAfterInsert then copies it into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter indexes are one-based, so course id at position 1 binds to parameter 2.
        stmt.bindLong(2, entity.getAi_course_id());
        stmt.bindLong(3, entity.getAi_say_id());
        stmt.bindLong(4, entity.getAi_work_id());

        String ai_text = entity.getAi_text();
        if (ai_text != null) {
            stmt.bindString(5, ai_text);
        }

        String ai_attach_id = entity.getAi_attach_id();
        if (ai_attach_id != null) {
            stmt.bindString(6, ai_attach_id);
        }

        String ai_scrawl = entity.getAi_scrawl();
        if (ai_scrawl != null) {
            stmt.bindString(7, ai_scrawl);
        }

        String ai_transcribe_id = entity.getAi_transcribe_id();
        if (ai_transcribe_id != null) {
            stmt.bindString(8, ai_transcribe_id);
        }
        stmt.bindLong(9, entity.getAi_student_id());
        stmt.bindLong(10, entity.getAi_instructor_id());

        // The time is bound as epoch milliseconds. For example, a Date 1500 ms after the epoch is
        // stored as 1500 and read back by readEntity as new Date(1500).
        java.util.Date ai_add_time = entity.getAi_add_time();
        if (ai_add_time != null) {
            stmt.bindLong(11, ai_add_time.getTime());
        }
        // The last column, position 11, binds to parameter 12, which closes the twelve-column
        // insert.
        stmt.bindLong(12, entity.getAi_is_student());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for callers that use the Android
     * SQLiteStatement directly. Keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AskInfoEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAi_course_id());
        stmt.bindLong(3, entity.getAi_say_id());
        stmt.bindLong(4, entity.getAi_work_id());

        String ai_text = entity.getAi_text();
        if (ai_text != null) {
            stmt.bindString(5, ai_text);
        }

        String ai_attach_id = entity.getAi_attach_id();
        if (ai_attach_id != null) {
            stmt.bindString(6, ai_attach_id);
        }

        String ai_scrawl = entity.getAi_scrawl();
        if (ai_scrawl != null) {
            stmt.bindString(7, ai_scrawl);
        }

        String ai_transcribe_id = entity.getAi_transcribe_id();
        if (ai_transcribe_id != null) {
            stmt.bindString(8, ai_transcribe_id);
        }
        stmt.bindLong(9, entity.getAi_student_id());
        stmt.bindLong(10, entity.getAi_instructor_id());

        java.util.Date ai_add_time = entity.getAi_add_time();
        if (ai_add_time != null) {
            stmt.bindLong(11, ai_add_time.getTime());
        }
        stmt.bindLong(12, entity.getAi_is_student());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row, which matters when
        // the row also holds other tables' columns. The key is at offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AskInfoEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from cursor columns offset through offset plus 11. Nullable columns
        // are checked with isNull first. int columns use getInt directly, which relies on their
        // NOT NULL constraint.
        AskInfoEntity entity = new AskInfoEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // ai_course_id
                cursor.getInt(offset + 2), // ai_say_id
                cursor.getInt(offset + 3), // ai_work_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ai_text
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ai_attach_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ai_scrawl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ai_transcribe_id
                cursor.getInt(offset + 8), // ai_student_id
                cursor.getInt(offset + 9), // ai_instructor_id
                cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // ai_add_time
                cursor.getInt(offset + 11) // ai_is_student
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AskInfoEntity entity, int offset) {
        // Fills an existing entity in place using the same column order as the constructor path,
        // so one instance can be refreshed from the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAi_course_id(cursor.getInt(offset + 1));
        entity.setAi_say_id(cursor.getInt(offset + 2));
        entity.setAi_work_id(cursor.getInt(offset + 3));
        entity.setAi_text(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAi_attach_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAi_scrawl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAi_transcribe_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAi_student_id(cursor.getInt(offset + 8));
        entity.setAi_instructor_id(cursor.getInt(offset + 9));
        entity.setAi_add_time(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setAi_is_student(cursor.getInt(offset + 11));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AskInfoEntity entity, long rowId) {
        // rowId is the value SQLite returned for the insert, which equals _id here because _id is
        // the rowid.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AskInfoEntity entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AskInfoEntity entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument. A false
        // result means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write key and column values back into existing
        // instances, as updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }

}
