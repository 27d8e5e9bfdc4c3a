/*
 * Maps CourseTestEntity objects to rows of t_xh_course_test for greenDAO's AbstractDao, which
 * calls these hooks when inserting, loading and refreshing. The fourteen columns come in a fixed
 * order: the nullable id key, six text fields that may be NULL and seven int fields stored NOT
 * NULL. Each field's property ordinal equals its cursor offset and its bind index minus one. A
 * column that is added or moved must therefore change createTable, Properties, both bindValues and
 * both readEntity together.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.CourseTestEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_course_test".
 */
public class CourseTestEntityDao extends AbstractDao<CourseTestEntity, Long> {

    public static final String TABLENAME = "t_xh_course_test";

    /**
     * Properties of entity CourseTestEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Properties feed QueryBuilder conditions and column names; ordinal 0 is the id, marked as
         * the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * String fields map to TEXT columns that accept NULL.
         */
        public final static Property Ct_course_name = new Property(1, String.class, "ct_course_name", false, "CT_COURSE_NAME");
        public final static Property Ct_course_img = new Property(2, String.class, "ct_course_img", false, "CT_COURSE_IMG");
        /**
         * int fields map to INTEGER NOT NULL columns, so they always hold a value, 0 included.
         */
        public final static Property Ct_my_course_id = new Property(3, int.class, "ct_my_course_id", false, "CT_MY_COURSE_ID");
        public final static Property Ct_course_id = new Property(4, int.class, "ct_course_id", false, "CT_COURSE_ID");
        public final static Property Ct_say_id = new Property(5, int.class, "ct_say_id", false, "CT_SAY_ID");
        public final static Property Ct_say_name = new Property(6, String.class, "ct_say_name", false, "CT_SAY_NAME");
        public final static Property Ct_school_time = new Property(7, String.class, "ct_school_time", false, "CT_SCHOOL_TIME");
        public final static Property Ct_difficulty_id = new Property(8, int.class, "ct_difficulty_id", false, "CT_DIFFICULTY_ID");
        public final static Property Ct_down_url = new Property(9, String.class, "ct_down_url", false, "CT_DOWN_URL");
        public final static Property Ct_status = new Property(10, int.class, "ct_status", false, "CT_STATUS");
        public final static Property Ct_score = new Property(11, String.class, "ct_score", false, "CT_SCORE");
        public final static Property Ct_work_evaluate = new Property(12, int.class, "ct_work_evaluate", false, "CT_WORK_EVALUATE");
        /**
         * Ordinal 13 is the last column: bind index 14 and cursor offset + 13.
         */
        public final static Property Ct_node_id = new Property(13, int.class, "ct_node_id", false, "CT_NODE_ID");
    }


    public CourseTestEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CourseTestEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, SQLite skips the statement when the table already exists; without it,
        // a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_course_test\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CT_COURSE_NAME\" TEXT," + // 1: ct_course_name
                "\"CT_COURSE_IMG\" TEXT," + // 2: ct_course_img
                "\"CT_MY_COURSE_ID\" INTEGER NOT NULL ," + // 3: ct_my_course_id
                "\"CT_COURSE_ID\" INTEGER NOT NULL ," + // 4: ct_course_id
                "\"CT_SAY_ID\" INTEGER NOT NULL ," + // 5: ct_say_id
                "\"CT_SAY_NAME\" TEXT," + // 6: ct_say_name
                "\"CT_SCHOOL_TIME\" TEXT," + // 7: ct_school_time
                "\"CT_DIFFICULTY_ID\" INTEGER NOT NULL ," + // 8: ct_difficulty_id
                "\"CT_DOWN_URL\" TEXT," + // 9: ct_down_url
                "\"CT_STATUS\" INTEGER NOT NULL ," + // 10: ct_status
                "\"CT_SCORE\" TEXT," + // 11: ct_score
                "\"CT_WORK_EVALUATE\" INTEGER NOT NULL ," + // 12: ct_work_evaluate
                "\"CT_NODE_ID\" INTEGER NOT NULL );"); // 13: ct_node_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists lets a drop run on a database that never had the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_course_test\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseTestEntity entity) {
        // The statement is reused across entities, so earlier bindings are cleared; any text field
        // left unbound below is then written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite picks the next AUTOINCREMENT value, which
        // updateKeyAfterInsert stores back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ct_course_name = entity.getCt_course_name();
        if (ct_course_name != null) {
            stmt.bindString(2, ct_course_name);
        }
 
        String ct_course_img = entity.getCt_course_img();
        if (ct_course_img != null) {
            stmt.bindString(3, ct_course_img);
        }
        // Three ints in a row, bind indices 4 to 6, for ordinals 3 to 5.
        stmt.bindLong(4, entity.getCt_my_course_id());
        stmt.bindLong(5, entity.getCt_course_id());
        stmt.bindLong(6, entity.getCt_say_id());
 
        String ct_say_name = entity.getCt_say_name();
        if (ct_say_name != null) {
            stmt.bindString(7, ct_say_name);
        }
 
        String ct_school_time = entity.getCt_school_time();
        if (ct_school_time != null) {
            stmt.bindString(8, ct_school_time);
        }
        stmt.bindLong(9, entity.getCt_difficulty_id());
 
        String ct_down_url = entity.getCt_down_url();
        if (ct_down_url != null) {
            stmt.bindString(10, ct_down_url);
        }
        stmt.bindLong(11, entity.getCt_status());
 
        // ct_score is a text column, so a null score stays NULL rather than becoming 0.
        String ct_score = entity.getCt_score();
        if (ct_score != null) {
            stmt.bindString(12, ct_score);
        }
        stmt.bindLong(13, entity.getCt_work_evaluate());
        // The last bind, index 14, matches the fourteenth column.
        stmt.bindLong(14, entity.getCt_node_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseTestEntity entity) {
        // Same bindings as above, for the platform SQLiteStatement type; a change to one overload
        // belongs in the other too.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ct_course_name = entity.getCt_course_name();
        if (ct_course_name != null) {
            stmt.bindString(2, ct_course_name);
        }
 
        String ct_course_img = entity.getCt_course_img();
        if (ct_course_img != null) {
            stmt.bindString(3, ct_course_img);
        }
        stmt.bindLong(4, entity.getCt_my_course_id());
        stmt.bindLong(5, entity.getCt_course_id());
        stmt.bindLong(6, entity.getCt_say_id());
 
        String ct_say_name = entity.getCt_say_name();
        if (ct_say_name != null) {
            stmt.bindString(7, ct_say_name);
        }
 
        String ct_school_time = entity.getCt_school_time();
        if (ct_school_time != null) {
            stmt.bindString(8, ct_school_time);
        }
        stmt.bindLong(9, entity.getCt_difficulty_id());
 
        String ct_down_url = entity.getCt_down_url();
        if (ct_down_url != null) {
            stmt.bindString(10, ct_down_url);
        }
        stmt.bindLong(11, entity.getCt_status());
 
        String ct_score = entity.getCt_score();
        if (ct_score != null) {
            stmt.bindString(12, ct_score);
        }
        stmt.bindLong(13, entity.getCt_work_evaluate());
        stmt.bindLong(14, entity.getCt_node_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id from the column at offset, giving null for a NULL id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CourseTestEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the all-fields constructor, in ordinal order; text columns go
        // through isNull so NULL becomes null, while int columns are read directly.
        CourseTestEntity entity = new CourseTestEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ct_course_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ct_course_img
            cursor.getInt(offset + 3), // ct_my_course_id
            cursor.getInt(offset + 4), // ct_course_id
            cursor.getInt(offset + 5), // ct_say_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ct_say_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ct_school_time
            cursor.getInt(offset + 8), // ct_difficulty_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ct_down_url
            cursor.getInt(offset + 10), // ct_status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ct_score
            cursor.getInt(offset + 12), // ct_work_evaluate
            cursor.getInt(offset + 13) // ct_node_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseTestEntity entity, int offset) {
        // Refills an entity already in memory from the row, setter by setter in the same order,
        // without creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // For example, a row whose CT_COURSE_NAME is NULL sets ct_course_name to null rather than
        // to an empty string.
        entity.setCt_course_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCt_course_img(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCt_my_course_id(cursor.getInt(offset + 3));
        entity.setCt_course_id(cursor.getInt(offset + 4));
        entity.setCt_say_id(cursor.getInt(offset + 5));
        entity.setCt_say_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCt_school_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCt_difficulty_id(cursor.getInt(offset + 8));
        entity.setCt_down_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCt_status(cursor.getInt(offset + 10));
        entity.setCt_score(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCt_work_evaluate(cursor.getInt(offset + 12));
        entity.setCt_node_id(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CourseTestEntity entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so later updates and deletes find its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CourseTestEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseTestEntity entity) {
        // A new entity has a null id until updateKeyAfterInsert sets it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
