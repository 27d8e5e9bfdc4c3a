/*
 * Persists TFileDownloadEntity objects in the t_xh_file_download table through greenDAO's
 * AbstractDao. Each row holds an auto-increment _id, a nullable text key and an int status. The
 * status is a primitive, so it is always bound and read without a null check, while id and key may
 * be null. The bind methods write entities, the readEntity methods rebuild them, and
 * updateKeyAfterInsert completes an insert by storing the new id.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.TFileDownloadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_file_download".
 */
public class TFileDownloadEntityDao extends AbstractDao<TFileDownloadEntity, Long> {

    /**
     * Must equal the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "t_xh_file_download";

    /**
     * Properties of entity TFileDownloadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fd_key = new Property(1, String.class, "fd_key", false, "FD_KEY");
        /**
         * Primitive int, backed by INTEGER NOT NULL, so the column always has a value when written
         * through bindValues.
         */
        public final static Property Fd_status = new Property(2, int.class, "fd_status", false, "FD_STATUS");
    }


    public TFileDownloadEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware form; AbstractDao receives the DaoSession along with the config.
     */
    public TFileDownloadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only FD_STATUS is NOT NULL; _id and FD_KEY allow NULL, matching Long and String.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_file_download\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FD_KEY\" TEXT," + // 1: fd_key
                "\"FD_STATUS\" INTEGER NOT NULL );"); // 2: fd_status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_file_download\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TFileDownloadEntity entity) {
        // Resets every parameter first, so a null fd_key binds as NULL instead of a value left
        // over on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fd_key = entity.getFd_key();
        if (fd_key != null) {
            stmt.bindString(2, fd_key);
        }
        // Bound without a check because an int cannot be null; parameter 3 is ordinal 2 plus one.
        stmt.bindLong(3, entity.getFd_status());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TFileDownloadEntity entity) {
        // SQLiteStatement counterpart of the overload above, binding the same three parameters.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fd_key = entity.getFd_key();
        if (fd_key != null) {
            stmt.bindString(2, fd_key);
        }
        stmt.bindLong(3, entity.getFd_status());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is at offset + 0; a NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TFileDownloadEntity readEntity(Cursor cursor, int offset) {
        // fd_status is read with getInt and no isNull test, relying on its NOT NULL column.
        TFileDownloadEntity entity = new TFileDownloadEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fd_key
            cursor.getInt(offset + 2) // fd_status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TFileDownloadEntity entity, int offset) {
        // Updates an existing instance from the row, overwriting all three fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFd_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFd_status(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TFileDownloadEntity entity, long rowId) {
        // Gives the entity the id SQLite assigned during insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TFileDownloadEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TFileDownloadEntity entity) {
        // Dereferences the entity, so a null argument throws; getKey above tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows in-place refresh through the setter-based readEntity.
        return true;
    }
    
}
