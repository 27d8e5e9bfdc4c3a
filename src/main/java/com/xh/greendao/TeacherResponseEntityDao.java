/*
 * Persists TeacherResponseEntity objects in the SQLite table t_xh_teacher_response through
 * greenDAO's AbstractDao, which drives the bind and read hooks here. Each column's position is
 * fixed by its Property ordinal. That ordinal plus one is the statement parameter, and the cursor
 * offset plus the ordinal is the column read back. Beyond plain ints and strings, xy_time is a
 * Date kept as epoch milliseconds and xy_stu_id is a nullable Integer. Both need null checks in
 * every write and read path. The autoincrement _id is copied into the entity after insert and
 * serves as its key.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.TeacherResponseEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_teacher_response".
 */
public class TeacherResponseEntityDao extends AbstractDao<TeacherResponseEntity, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable, which repeat it literally instead
     * of using this constant.
     */
    public static final String TABLENAME = "t_xh_teacher_response";

    /**
     * Properties of entity TeacherResponseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; each later ordinal n binds at parameter n + 1 and reads
         * from cursor column offset + n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Xy_dest_us_id = new Property(1, int.class, "xy_dest_us_id", false, "XY_DEST_US_ID");
        public final static Property Xy_server_id = new Property(2, String.class, "xy_server_id", false, "XY_SERVER_ID");
        public final static Property Xy_sender_id = new Property(3, int.class, "xy_sender_id", false, "XY_SENDER_ID");
        public final static Property Xy_receiver_id = new Property(4, int.class, "xy_receiver_id", false, "XY_RECEIVER_ID");
        public final static Property Xy_content = new Property(5, String.class, "xy_content", false, "XY_CONTENT");
        /**
         * The Date is stored as an INTEGER of milliseconds since the epoch, via getTime on write
         * and new Date(long) on read.
         */
        public final static Property Xy_time = new Property(6, Date.class, "xy_time", false, "XY_TIME");
        /**
         * This is a boxed Integer, unlike the int ids before it, so its column allows NULL and a
         * missing value comes back as null.
         */
        public final static Property Xy_stu_id = new Property(7, Integer.class, "xy_stu_id", false, "XY_STU_ID");
    }


    public TeacherResponseEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TeacherResponseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists turns a repeat creation into a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three int properties get INTEGER NOT NULL; XY_TIME and XY_STU_ID are plain INTEGER
        // so they can hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_teacher_response\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"XY_DEST_US_ID\" INTEGER NOT NULL ," + // 1: xy_dest_us_id
                "\"XY_SERVER_ID\" TEXT," + // 2: xy_server_id
                "\"XY_SENDER_ID\" INTEGER NOT NULL ," + // 3: xy_sender_id
                "\"XY_RECEIVER_ID\" INTEGER NOT NULL ," + // 4: xy_receiver_id
                "\"XY_CONTENT\" TEXT," + // 5: xy_content
                "\"XY_TIME\" INTEGER," + // 6: xy_time
                "\"XY_STU_ID\" INTEGER);"); // 7: xy_stu_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists lets the drop succeed when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_teacher_response\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherResponseEntity entity) {
        // Clears values left from any earlier use of this statement, so fields skipped below are
        // bound as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving a null id unbound inserts NULL, which makes SQLite generate the key.
            stmt.bindLong(1, id);
        }
        // int fields have no null state, so they are bound on every call.
        stmt.bindLong(2, entity.getXy_dest_us_id());
 
        String xy_server_id = entity.getXy_server_id();
        if (xy_server_id != null) {
            stmt.bindString(3, xy_server_id);
        }
        stmt.bindLong(4, entity.getXy_sender_id());
        stmt.bindLong(5, entity.getXy_receiver_id());
 
        String xy_content = entity.getXy_content();
        if (xy_content != null) {
            stmt.bindString(6, xy_content);
        }
 
        java.util.Date xy_time = entity.getXy_time();
        if (xy_time != null) {
            // For example, a Date 1,500 ms after the epoch is bound as 1500.
            stmt.bindLong(7, xy_time.getTime());
        }
 
        Integer xy_stu_id = entity.getXy_stu_id();
        if (xy_stu_id != null) {
            // The Integer auto-unboxes here, which is why the null check has to come first.
            stmt.bindLong(8, xy_stu_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacherResponseEntity entity) {
        // Same bindings as the DatabaseStatement overload, position for position; changes must be
        // made to both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getXy_dest_us_id());
 
        String xy_server_id = entity.getXy_server_id();
        if (xy_server_id != null) {
            stmt.bindString(3, xy_server_id);
        }
        stmt.bindLong(4, entity.getXy_sender_id());
        stmt.bindLong(5, entity.getXy_receiver_id());
 
        String xy_content = entity.getXy_content();
        if (xy_content != null) {
            stmt.bindString(6, xy_content);
        }
 
        java.util.Date xy_time = entity.getXy_time();
        if (xy_time != null) {
            stmt.bindLong(7, xy_time.getTime());
        }
 
        Integer xy_stu_id = entity.getXy_stu_id();
        if (xy_stu_id != null) {
            stmt.bindLong(8, xy_stu_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset + 0 is read, so a cursor positioned on a joined row can still yield
        // this table's key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeacherResponseEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, xy_time comes from column 6; a NULL there becomes a null Date rather than
        // the epoch.
        TeacherResponseEntity entity = new TeacherResponseEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // xy_dest_us_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // xy_server_id
            cursor.getInt(offset + 3), // xy_sender_id
            cursor.getInt(offset + 4), // xy_receiver_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // xy_content
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // xy_time
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // xy_stu_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeacherResponseEntity entity, int offset) {
        // Overwrites every field of the given instance from the current row, so no stale value
        // survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setXy_dest_us_id(cursor.getInt(offset + 1));
        entity.setXy_server_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXy_sender_id(cursor.getInt(offset + 3));
        entity.setXy_receiver_id(cursor.getInt(offset + 4));
        entity.setXy_content(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setXy_time(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        // The isNull check keeps a NULL student id as null instead of reading it as a number.
        entity.setXy_stu_id(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeacherResponseEntity entity, long rowId) {
        // Writes the new rowid into the entity and returns it as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeacherResponseEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeacherResponseEntity entity) {
        // An entity has a key only after insert or load has set its id; a null entity throws here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that loaded instances may be refreshed through the setter-based
        // readEntity.
        return true;
    }
    
}
