/*
 * Maps ScoreDetailEntity objects to rows of the t_xh_score_detail SQLite table, with greenDAO's
 * AbstractDao calling the overrides below. createTable and dropTable manage the schema. The
 * bindValues overloads copy an entity's fields into an insert or update statement, and readKey and
 * the readEntity methods turn a cursor row back into a key or an object. All of them depend on one
 * column order: Properties ordinals, the CREATE TABLE column list, the 1-based bind indexes and
 * the 0-based cursor offsets must stay aligned. After an insert, updateKeyAfterInsert writes the
 * new row id back into the entity.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.ScoreDetailEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_score_detail".
 */
public class ScoreDetailEntityDao extends AbstractDao<ScoreDetailEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable; neither SQL string is built
     * from this constant.
     */
    public static final String TABLENAME = "t_xh_score_detail";

    /**
     * Properties of entity ScoreDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that fixes each column's position for every bind and
         * read below. Only Id is flagged as primary key, and its column is _id rather than an
         * upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sd_score = new Property(1, String.class, "sd_score", false, "SD_SCORE");
        public final static Property Sd_explain = new Property(2, String.class, "sd_explain", false, "SD_EXPLAIN");
        /**
         * Declared as a Date property but stored in an INTEGER column: bindValues writes getTime()
         * milliseconds and readEntity rebuilds a Date from that long.
         */
        public final static Property Sd_create_time = new Property(3, Date.class, "sd_create_time", false, "SD_CREATE_TIME");
    }


    public ScoreDetailEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession to AbstractDao as well; the constructor above builds the DAO from its
     * config alone.
     */
    public ScoreDetailEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_score_detail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SD_SCORE\" TEXT," + // 1: sd_score
                "\"SD_EXPLAIN\" TEXT," + // 2: sd_explain
                "\"SD_CREATE_TIME\" INTEGER);"); // 3: sd_create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_score_detail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScoreDetailEntity entity) {
        // Clearing first matters when a statement is reused. A field skipped below because it is
        // null is then written as NULL rather than the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the INTEGER PRIMARY KEY AUTOINCREMENT column
        // gets a fresh row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sd_score = entity.getSd_score();
        if (sd_score != null) {
            stmt.bindString(2, sd_score);
        }
 
        String sd_explain = entity.getSd_explain();
        if (sd_explain != null) {
            stmt.bindString(3, sd_explain);
        }
 
        java.util.Date sd_create_time = entity.getSd_create_time();
        if (sd_create_time != null) {
            // Bind index is ordinal plus one: Sd_create_time has ordinal 3, so its millisecond
            // value goes to parameter 4.
            stmt.bindLong(4, sd_create_time.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ScoreDetailEntity entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement; a
        // column change has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sd_score = entity.getSd_score();
        if (sd_score != null) {
            stmt.bindString(2, sd_score);
        }
 
        String sd_explain = entity.getSd_explain();
        if (sd_explain != null) {
            stmt.bindString(3, sd_explain);
        }
 
        java.util.Date sd_create_time = entity.getSd_create_time();
        if (sd_create_time != null) {
            stmt.bindLong(4, sd_create_time.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so _id is read at offset + 0. A
        // NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ScoreDetailEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and a NULL column becomes null. The date column is rebuilt
        // from epoch milliseconds, so a stored 0 becomes the epoch start.
        ScoreDetailEntity entity = new ScoreDetailEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sd_score
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sd_explain
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // sd_create_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ScoreDetailEntity entity, int offset) {
        // Overwrites every field of an existing instance, resetting a field to null where its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSd_score(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSd_explain(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSd_create_time(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ScoreDetailEntity entity, long rowId) {
        // rowId is the id SQLite assigned. Storing it in the entity lets later update and delete
        // calls locate the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ScoreDetailEntity entity) {
        // Returns null for a null entity; hasKey below dereferences the entity and so needs a
        // non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScoreDetailEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that existing instances can be refilled, which the in-place readEntity does
        // through the entity's setters.
        return true;
    }
    
}
