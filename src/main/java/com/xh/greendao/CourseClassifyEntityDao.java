/*
 * Maps CourseClassifyEntity objects to rows of t_xh_course_classify for greenDAO's AbstractDao,
 * which calls these hooks on insert, load and update. Column order is fixed: id, cc_type, cc_key
 * and cc_name sit at property ordinals 0 to 3. Each ordinal is also the bind index minus one and
 * the cursor offset. The id is the key; it may be null before insert, when SQLite assigns it.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.CourseClassifyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_course_classify".
 */
public class CourseClassifyEntityDao extends AbstractDao<CourseClassifyEntity, Long> {

    public static final String TABLENAME = "t_xh_course_classify";

    /**
     * Properties of entity CourseClassifyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each property gives an ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal must match the column's place in createTable and in the cursor reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cc_type = new Property(1, int.class, "cc_type", false, "CC_TYPE");
        public final static Property Cc_key = new Property(2, int.class, "cc_key", false, "CC_KEY");
        public final static Property Cc_name = new Property(3, String.class, "cc_name", false, "CC_NAME");
    }


    public CourseClassifyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CourseClassifyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run without failing on a database that already has the
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_course_classify\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CC_TYPE\" INTEGER NOT NULL ," + // 1: cc_type
                "\"CC_KEY\" INTEGER NOT NULL ," + // 2: cc_key
                "\"CC_NAME\" TEXT);"); // 3: cc_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_course_classify\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseClassifyEntity entity) {
        // Clearing first matters because the statement is reused: a null left unbound must be
        // stored as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the AUTOINCREMENT column gets a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The two int fields map to NOT NULL columns and are always bound.
        stmt.bindLong(2, entity.getCc_type());
        stmt.bindLong(3, entity.getCc_key());
 
        String cc_name = entity.getCc_name();
        if (cc_name != null) {
            stmt.bindString(4, cc_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseClassifyEntity entity) {
        // Same bindings for the platform SQLiteStatement; the two overloads must be kept alike.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCc_type());
        stmt.bindLong(3, entity.getCc_key());
 
        String cc_name = entity.getCc_name();
        if (cc_name != null) {
            stmt.bindString(4, cc_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which starts at offset when other
        // columns come first in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CourseClassifyEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first; the NOT NULL int columns are read
        // directly.
        CourseClassifyEntity entity = new CourseClassifyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // cc_type
            cursor.getInt(offset + 2), // cc_key
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // cc_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseClassifyEntity entity, int offset) {
        // Fills an existing entity from the row, in the same column order as the constructor call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCc_type(cursor.getInt(offset + 1));
        entity.setCc_key(cursor.getInt(offset + 2));
        entity.setCc_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CourseClassifyEntity entity, long rowId) {
        // The new rowid is written back, so the entity now carries its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CourseClassifyEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseClassifyEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
