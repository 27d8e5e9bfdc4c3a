/*
 * Persists SystemMessageEntity objects in the t_xh_system_message table via greenDAO's
 * AbstractDao. Two fields are primitive ints backed by NOT NULL columns; they are always bound and
 * read without a null check, while id, content and create time may be null. Creation time is kept
 * as epoch milliseconds. Every override depends on the same ordinal order, so columns 0 to 4 map
 * to bind parameters 1 to 5.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.SystemMessageEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_system_message".
 */
public class SystemMessageEntityDao extends AbstractDao<SystemMessageEntity, Long> {

    /**
     * Has to match the name written into the createTable and dropTable SQL by hand.
     */
    public static final String TABLENAME = "t_xh_system_message";

    /**
     * Properties of entity SystemMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * An int property, so it has no null state; its column is declared INTEGER NOT NULL to
         * match.
         */
        public final static Property Smc_student_id = new Property(1, int.class, "smc_student_id", false, "SMC_STUDENT_ID");
        public final static Property Smc_content = new Property(2, String.class, "smc_content", false, "SMC_CONTENT");
        /**
         * A Date held as INTEGER milliseconds: bindValues uses getTime() and readEntity calls new
         * Date(long).
         */
        public final static Property Smc_create_time = new Property(3, Date.class, "smc_create_time", false, "SMC_CREATE_TIME");
        /**
         * Another int with a NOT NULL column, bound to parameter 5 on every write.
         */
        public final static Property Smc_delete_flag = new Property(4, int.class, "smc_delete_flag", false, "SMC_DELETE_FLAG");
    }


    public SystemMessageEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, except AbstractDao also receives the DaoSession.
     */
    public SystemMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL appears only on the int-backed columns. _id, SMC_CONTENT and SMC_CREATE_TIME
        // accept NULL, matching the nullable Java types.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_system_message\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SMC_STUDENT_ID\" INTEGER NOT NULL ," + // 1: smc_student_id
                "\"SMC_CONTENT\" TEXT," + // 2: smc_content
                "\"SMC_CREATE_TIME\" INTEGER," + // 3: smc_create_time
                "\"SMC_DELETE_FLAG\" INTEGER NOT NULL );"); // 4: smc_delete_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_system_message\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMessageEntity entity) {
        // Clearing makes a skipped nullable field bind as NULL on a reused statement instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int is widened to long and bound unconditionally; a primitive cannot be null, so no
        // check is needed.
        stmt.bindLong(2, entity.getSmc_student_id());
 
        String smc_content = entity.getSmc_content();
        if (smc_content != null) {
            stmt.bindString(3, smc_content);
        }
 
        java.util.Date smc_create_time = entity.getSmc_create_time();
        if (smc_create_time != null) {
            stmt.bindLong(4, smc_create_time.getTime());
        }
        // Parameter 5 is ordinal 4 plus one.
        stmt.bindLong(5, entity.getSmc_delete_flag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMessageEntity entity) {
        // Platform SQLiteStatement twin of the overload above; both must bind the same values to
        // the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSmc_student_id());
 
        String smc_content = entity.getSmc_content();
        if (smc_content != null) {
            stmt.bindString(3, smc_content);
        }
 
        java.util.Date smc_create_time = entity.getSmc_create_time();
        if (smc_create_time != null) {
            stmt.bindLong(4, smc_create_time.getTime());
        }
        stmt.bindLong(5, entity.getSmc_delete_flag());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the start of this entity's columns; a NULL gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SystemMessageEntity readEntity(Cursor cursor, int offset) {
        // The int columns use getInt with no isNull test, relying on their NOT NULL constraint.
        // The nullable columns become null when empty, and the time becomes a Date.
        SystemMessageEntity entity = new SystemMessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // smc_student_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // smc_content
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // smc_create_time
            cursor.getInt(offset + 4) // smc_delete_flag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SystemMessageEntity entity, int offset) {
        // Overwrites all five fields of the given instance from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSmc_student_id(cursor.getInt(offset + 1));
        entity.setSmc_content(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSmc_create_time(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setSmc_delete_flag(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SystemMessageEntity entity, long rowId) {
        // Copies the new row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SystemMessageEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemMessageEntity entity) {
        // Needs a non-null entity, since it calls getId directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets existing instances be refreshed in place through the setters used by the second
        // readEntity.
        return true;
    }
    
}
