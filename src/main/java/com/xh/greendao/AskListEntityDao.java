/*
 * Maps AskListEntity objects to rows of the SQLite table t_xh_ask_list through greenDAO's
 * AbstractDao, keyed by the long _id column. Column positions come from Properties, and
 * createTable, both bindValues overloads and both readEntity forms follow that order: a field at
 * position p binds to parameter p plus one and reads from cursor column offset plus p. createTable
 * also builds an index on AL_WORK_ID, so lookups by that column avoid scanning the whole table.
 * Null ids and times become SQL NULL, while ints and the float last time are always stored.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.mycourse.homework.dao.entity.AskListEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AskListEntityDao extends AbstractDao<AskListEntity, Long> {

    /**
     * Table name, matching the literal repeated in createTable, the index statement and dropTable.
     */
    public static final String TABLENAME = "t_xh_ask_list";

    /**
     * Properties of entity AskListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Al_work_id = new Property(1, int.class, "al_work_id", false, "AL_WORK_ID");
        public final static Property Al_course_id = new Property(2, int.class, "al_course_id", false, "AL_COURSE_ID");
        public final static Property Al_say_id = new Property(3, int.class, "al_say_id", false, "AL_SAY_ID");
        public final static Property Al_instructor_id = new Property(4, int.class, "al_instructor_id", false, "AL_INSTRUCTOR_ID");
        public final static Property Al_create_time = new Property(5, Date.class, "al_create_time", false, "AL_CREATE_TIME");
        public final static Property Al_received_time = new Property(6, Date.class, "al_received_time", false, "AL_RECEIVED_TIME");
        /**
         * A float field kept in a REAL column. It is written with bindDouble and read back with
         * getFloat, so the value keeps float precision.
         */
        public final static Property Al_last_time = new Property(7, float.class, "al_last_time", false, "AL_LAST_TIME");
        public final static Property Al_status = new Property(8, int.class, "al_status", false, "AL_STATUS");
        public final static Property Al_stu_un_read_num = new Property(9, int.class, "al_stu_un_read_num", false, "AL_STU_UN_READ_NUM");
        public final static Property Al_tea_un_read_num = new Property(10, int.class, "al_tea_un_read_num", false, "AL_TEA_UN_READ_NUM");
    }

    ;

    public AskListEntityDao(DaoConfig config) {
        super(config);
    }

    public AskListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to the index statement, so repeating the call with
        // ifNotExists true skips both the table and the index.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so after the highest row is deleted
        // SQLite may hand out its id again.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_ask_list\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AL_WORK_ID\" INTEGER NOT NULL ," + // 1: al_work_id
                "\"AL_COURSE_ID\" INTEGER NOT NULL ," + // 2: al_course_id
                "\"AL_SAY_ID\" INTEGER NOT NULL ," + // 3: al_say_id
                "\"AL_INSTRUCTOR_ID\" INTEGER NOT NULL ," + // 4: al_instructor_id
                "\"AL_CREATE_TIME\" INTEGER," + // 5: al_create_time
                "\"AL_RECEIVED_TIME\" INTEGER," + // 6: al_received_time
                "\"AL_LAST_TIME\" REAL NOT NULL ," + // 7: al_last_time
                "\"AL_STATUS\" INTEGER NOT NULL ," + // 8: al_status
                "\"AL_STU_UN_READ_NUM\" INTEGER NOT NULL ," + // 9: al_stu_un_read_num
                "\"AL_TEA_UN_READ_NUM\" INTEGER NOT NULL );"); // 10: al_tea_un_read_num
        // 创建索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_t_xh_ask_list_AL_WORK_ID ON t_xh_ask_list" +
                " (\"AL_WORK_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the AL_WORK_ID index together with the table, so no separate index drop is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_ask_list\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AskListEntity entity) {
        // Clears values left from a previous use of the reused statement, so each null time really
        // binds as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving parameter 1 unbound when the id is null lets SQLite choose the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAl_work_id());
        stmt.bindLong(3, entity.getAl_course_id());
        stmt.bindLong(4, entity.getAl_say_id());
        stmt.bindLong(5, entity.getAl_instructor_id());

        // Times are bound as epoch milliseconds. A Date 2000 ms after the epoch becomes 2000, and
        // readEntity restores it as new Date(2000).
        java.util.Date al_create_time = entity.getAl_create_time();
        if (al_create_time != null) {
            stmt.bindLong(6, al_create_time.getTime());
        }

        java.util.Date al_received_time = entity.getAl_received_time();
        if (al_received_time != null) {
            stmt.bindLong(7, al_received_time.getTime());
        }
        // Position 7 binds to parameter 8. The float widens to double exactly for the REAL column.
        stmt.bindDouble(8, entity.getAl_last_time());
        stmt.bindLong(9, entity.getAl_status());
        stmt.bindLong(10, entity.getAl_stu_un_read_num());
        // Parameter 11 is the last column, position 10, and ends the eleven-column insert.
        stmt.bindLong(11, entity.getAl_tea_un_read_num());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Both must bind
     * identical parameters.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AskListEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAl_work_id());
        stmt.bindLong(3, entity.getAl_course_id());
        stmt.bindLong(4, entity.getAl_say_id());
        stmt.bindLong(5, entity.getAl_instructor_id());

        java.util.Date al_create_time = entity.getAl_create_time();
        if (al_create_time != null) {
            stmt.bindLong(6, al_create_time.getTime());
        }

        java.util.Date al_received_time = entity.getAl_received_time();
        if (al_received_time != null) {
            stmt.bindLong(7, al_received_time.getTime());
        }
        stmt.bindDouble(8, entity.getAl_last_time());
        stmt.bindLong(9, entity.getAl_status());
        stmt.bindLong(10, entity.getAl_stu_un_read_num());
        stmt.bindLong(11, entity.getAl_tea_un_read_num());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's offset, null when the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AskListEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset plus 10 into a new entity. Only id and the two times
        // are checked for NULL. The other columns are declared NOT NULL and are read directly.
        AskListEntity entity = new AskListEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // al_work_id
                cursor.getInt(offset + 2), // al_course_id
                cursor.getInt(offset + 3), // al_say_id
                cursor.getInt(offset + 4), // al_instructor_id
                cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // al_create_time
                cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // al_received_time
                cursor.getFloat(offset + 7), // al_last_time
                cursor.getInt(offset + 8), // al_status
                cursor.getInt(offset + 9), // al_stu_un_read_num
                cursor.getInt(offset + 10) // al_tea_un_read_num
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AskListEntity entity, int offset) {
        // Overwrites every field of the given entity from the current cursor row, using the same
        // positions as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAl_work_id(cursor.getInt(offset + 1));
        entity.setAl_course_id(cursor.getInt(offset + 2));
        entity.setAl_say_id(cursor.getInt(offset + 3));
        entity.setAl_instructor_id(cursor.getInt(offset + 4));
        entity.setAl_create_time(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setAl_received_time(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setAl_last_time(cursor.getFloat(offset + 7));
        entity.setAl_status(cursor.getInt(offset + 8));
        entity.setAl_stu_un_read_num(cursor.getInt(offset + 9));
        entity.setAl_tea_un_read_num(cursor.getInt(offset + 10));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AskListEntity entity, long rowId) {
        // Copies the rowid from the insert into the entity, so hasKey becomes true and later
        // updates target that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AskListEntity entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AskListEntity entity) {
        // Needs a non-null entity. A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to set keys and field values on existing AskListEntity instances
        // after inserts and refreshes.
        return true;
    }

}
