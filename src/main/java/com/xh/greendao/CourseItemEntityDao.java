/*
 * Maps CourseItemEntity objects to rows of the SQLite table t_xh_course_resource and back for
 * greenDAO's AbstractDao. Properties fixes each column's position, createTable and dropTable
 * manage the table itself, and the bindValues overloads write an entity into a reused insert
 * statement. The readEntity overloads and readKey read a cursor row using that same column order.
 * _id is the key: null on a new entity, then filled from the SQLite row id after insert.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.CourseItemEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_course_resource".
*/
public class CourseItemEntityDao extends AbstractDao<CourseItemEntity, Long> {

    /**
     * The same table name literal is repeated inside the createTable and dropTable SQL, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "t_xh_course_resource";

    /**
     * Properties of entity CourseItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cl_name = new Property(1, String.class, "cl_name", false, "CL_NAME");
        public final static Property Cl_speak_num = new Property(2, int.class, "cl_speak_num", false, "CL_SPEAK_NUM");
        public final static Property Cl_add_time = new Property(3, String.class, "cl_add_time", false, "CL_ADD_TIME");
        public final static Property Cl_cover = new Property(4, String.class, "cl_cover", false, "CL_COVER");
        public final static Property Cl_cover_img = new Property(5, String.class, "cl_cover_img", false, "CL_COVER_IMG");
        public final static Property Cl_grade_name = new Property(6, String.class, "cl_grade_name", false, "CL_GRADE_NAME");
        public final static Property Cl_discipline = new Property(7, String.class, "cl_discipline", false, "CL_DISCIPLINE");
        public final static Property Cl_learn_num = new Property(8, int.class, "cl_learn_num", false, "CL_LEARN_NUM");
        public final static Property Cl_info = new Property(9, String.class, "cl_info", false, "CL_INFO");
        public final static Property Cl_count_study_apply = new Property(10, int.class, "cl_count_study_apply", false, "CL_COUNT_STUDY_APPLY");
        public final static Property Price = new Property(11, int.class, "price", false, "PRICE");
        public final static Property Market_price = new Property(12, int.class, "market_price", false, "MARKET_PRICE");
    }


    /**
     * Both constructors only pass through to AbstractDao, whose DaoConfig holds this table's
     * columns, statements and identity scope.
     */
    public CourseItemEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CourseItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if the table already exists, which is why only a
        // fresh database should use that form.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_course_resource\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CL_NAME\" TEXT NOT NULL ," + // 1: cl_name
                "\"CL_SPEAK_NUM\" INTEGER NOT NULL ," + // 2: cl_speak_num
                "\"CL_ADD_TIME\" TEXT NOT NULL ," + // 3: cl_add_time
                "\"CL_COVER\" TEXT NOT NULL ," + // 4: cl_cover
                "\"CL_COVER_IMG\" TEXT NOT NULL ," + // 5: cl_cover_img
                "\"CL_GRADE_NAME\" TEXT NOT NULL ," + // 6: cl_grade_name
                "\"CL_DISCIPLINE\" TEXT NOT NULL ," + // 7: cl_discipline
                "\"CL_LEARN_NUM\" INTEGER NOT NULL ," + // 8: cl_learn_num
                "\"CL_INFO\" TEXT," + // 9: cl_info
                "\"CL_COUNT_STUDY_APPLY\" INTEGER NOT NULL ," + // 10: cl_count_study_apply
                "\"PRICE\" INTEGER NOT NULL ," + // 11: price
                "\"MARKET_PRICE\" INTEGER NOT NULL );"); // 12: market_price
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_course_resource\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseItemEntity entity) {
        // The statement is reused across entities, and an unbound parameter stays bound from the
        // previous entity. Clearing first means a skipped id or cl_info binds as NULL instead of
        // the prior row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id bound, _id receives NULL, and SQLite then assigns a new AUTOINCREMENT row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString rejects null, so every getter bound with bindString here must
        // return non-null. This also suits the NOT NULL text columns.
        stmt.bindString(2, entity.getCl_name());
        stmt.bindLong(3, entity.getCl_speak_num());
        stmt.bindString(4, entity.getCl_add_time());
        stmt.bindString(5, entity.getCl_cover());
        stmt.bindString(6, entity.getCl_cover_img());
        stmt.bindString(7, entity.getCl_grade_name());
        stmt.bindString(8, entity.getCl_discipline());
        stmt.bindLong(9, entity.getCl_learn_num());
 
        String cl_info = entity.getCl_info();
        // cl_info is nullable, so a null value is left unbound and ends up as NULL after
        // clearBindings.
        if (cl_info != null) {
            stmt.bindString(10, cl_info);
        }
        stmt.bindLong(11, entity.getCl_count_study_apply());
        stmt.bindLong(12, entity.getPrice());
        stmt.bindLong(13, entity.getMarket_price());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseItemEntity entity) {
        // Same binding as the DatabaseStatement overload, for code paths that pass a raw Android
        // statement. The two must stay in step when a column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getCl_name());
        stmt.bindLong(3, entity.getCl_speak_num());
        stmt.bindString(4, entity.getCl_add_time());
        stmt.bindString(5, entity.getCl_cover());
        stmt.bindString(6, entity.getCl_cover_img());
        stmt.bindString(7, entity.getCl_grade_name());
        stmt.bindString(8, entity.getCl_discipline());
        stmt.bindLong(9, entity.getCl_learn_num());
 
        String cl_info = entity.getCl_info();
        if (cl_info != null) {
            stmt.bindString(10, cl_info);
        }
        stmt.bindLong(11, entity.getCl_count_study_apply());
        stmt.bindLong(12, entity.getPrice());
        stmt.bindLong(13, entity.getMarket_price());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the entity's first column within the cursor. It is nonzero when this entity's
        // columns follow other columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseItemEntity readEntity(Cursor cursor, int offset) {
        // Values are passed in ordinal order. With offset 5, for example, price is read from
        // column 16.
        CourseItemEntity entity = new CourseItemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // cl_name
            cursor.getInt(offset + 2), // cl_speak_num
            cursor.getString(offset + 3), // cl_add_time
            cursor.getString(offset + 4), // cl_cover
            cursor.getString(offset + 5), // cl_cover_img
            cursor.getString(offset + 6), // cl_grade_name
            cursor.getString(offset + 7), // cl_discipline
            cursor.getInt(offset + 8), // cl_learn_num
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cl_info
            cursor.getInt(offset + 10), // cl_count_study_apply
            cursor.getInt(offset + 11), // price
            cursor.getInt(offset + 12) // market_price
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseItemEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, reading the same columns as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCl_name(cursor.getString(offset + 1));
        entity.setCl_speak_num(cursor.getInt(offset + 2));
        entity.setCl_add_time(cursor.getString(offset + 3));
        entity.setCl_cover(cursor.getString(offset + 4));
        entity.setCl_cover_img(cursor.getString(offset + 5));
        entity.setCl_grade_name(cursor.getString(offset + 6));
        entity.setCl_discipline(cursor.getString(offset + 7));
        entity.setCl_learn_num(cursor.getInt(offset + 8));
        entity.setCl_info(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCl_count_study_apply(cursor.getInt(offset + 10));
        entity.setPrice(cursor.getInt(offset + 11));
        entity.setMarket_price(cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CourseItemEntity entity, long rowId) {
        // The SQLite row id becomes the entity's key, so a later hasKey returns true and updates
        // target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseItemEntity entity) {
        // Unlike hasKey, getKey accepts a null entity and returns null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CourseItemEntity entity) {
        // Requires a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // The entity has setters for every column, which updateKeyAfterInsert and the in-place
        // readEntity both use.
        return true;
    }
    
}
