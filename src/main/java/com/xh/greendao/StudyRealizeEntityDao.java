/*
 * Stores StudyRealizeEntity objects in the t_xh_study_realize table through greenDAO's
 * AbstractDao: an auto-increment _id plus two text columns. Entity fields flow into statements
 * through bindValues and back out of cursors through readEntity. Both paths use the positions set
 * by the Properties ordinals, and after an insert updateKeyAfterInsert copies the assigned id into
 * the entity.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.StudyRealizeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_study_realize".
 */
public class StudyRealizeEntityDao extends AbstractDao<StudyRealizeEntity, Long> {

    /**
     * Repeated literally in the createTable and dropTable SQL; a rename has to touch all three.
     */
    public static final String TABLENAME = "t_xh_study_realize";

    /**
     * Properties of entity StudyRealizeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * time is a String stored in a TEXT column, so it is saved and read back exactly as given,
         * with no date conversion.
         */
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }


    public StudyRealizeEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant also hands AbstractDao the DaoSession; otherwise both constructors only
     * forward the config.
     */
    public StudyRealizeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes CREATE TABLE fail if the table is already present; "IF NOT EXISTS
        // " turns that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_study_realize\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_study_realize\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyRealizeEntity entity) {
        // Resets all parameters to NULL so a null time or content is not left holding a value from
        // an earlier bind.
        stmt.clearBindings();
 
        // With no id, parameter 1 stays NULL and SQLite picks the next _id for the AUTOINCREMENT
        // column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyRealizeEntity entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; the two must
        // bind the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 of this entity's block is _id; offset shifts the block when it does not start
        // at the row's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StudyRealizeEntity readEntity(Cursor cursor, int offset) {
        // Builds a new instance in column order: id at offset + 0, time at + 1, content at + 2,
        // each null when its column is NULL.
        StudyRealizeEntity entity = new StudyRealizeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StudyRealizeEntity entity, int offset) {
        // Refills an existing instance rather than allocating one, overwriting all three fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StudyRealizeEntity entity, long rowId) {
        // Writes SQLite's row id into the entity so an entity inserted without an id now has one.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StudyRealizeEntity entity) {
        // Null-safe, unlike hasKey, which calls getId on its argument directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyRealizeEntity entity) {
        // False means the entity has no id yet, so it has not been inserted or had its key read
        // back.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the in-place readEntity to refresh instances through their setters.
        return true;
    }
    
}
