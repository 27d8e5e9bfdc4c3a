/*
 * Maps TPayCodeEntity objects to rows of the SQLite table t_xh_pay_code for the greenDAO
 * AbstractDao base class, which calls the hooks below. Writes go from an entity through bindValues
 * into a prepared statement whose parameter positions follow the createTable column order. Reads
 * go from a cursor through readEntity, starting at a given column offset. Property ordinals,
 * CREATE TABLE order, bind positions and cursor offsets must stay aligned, so adding a column
 * means editing all four together.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.TPayCodeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_pay_code".
 */
public class TPayCodeEntityDao extends AbstractDao<TPayCodeEntity, Long> {

    public static final String TABLENAME = "t_xh_pay_code";

    /**
     * Properties of entity TPayCodeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name;
         * ordinal 0 means bind position 1 and cursor column offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pc_order_info = new Property(1, String.class, "pc_order_info", false, "PC_ORDER_INFO");
        /**
         * This is a primitive int, so its column is NOT NULL and bindValues binds it every time.
         */
        public final static Property Pc_status = new Property(2, int.class, "pc_status", false, "PC_STATUS");
        public final static Property Pc_url = new Property(3, String.class, "pc_url", false, "PC_URL");
    }


    public TPayCodeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TPayCodeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists, instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_pay_code\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PC_ORDER_INFO\" TEXT," + // 1: pc_order_info
                "\"PC_STATUS\" INTEGER NOT NULL ," + // 2: pc_status
                "\"PC_URL\" TEXT);"); // 3: pc_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_pay_code\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TPayCodeEntity entity) {
        // A statement may be reused for several entities, so clearing it first stops a null field
        // from keeping the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound and goes in as NULL, so SQLite assigns the next rowid to
            // the INTEGER PRIMARY KEY AUTOINCREMENT column.
            stmt.bindLong(1, id);
        }
 
        String pc_order_info = entity.getPc_order_info();
        if (pc_order_info != null) {
            stmt.bindString(2, pc_order_info);
        }
        stmt.bindLong(3, entity.getPc_status());
 
        String pc_url = entity.getPc_url();
        if (pc_url != null) {
            stmt.bindString(4, pc_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TPayCodeEntity entity) {
        // Mirror of the DatabaseStatement overload for a raw SQLiteStatement; both must bind the
        // same positions.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pc_order_info = entity.getPc_order_info();
        if (pc_order_info != null) {
            stmt.bindString(2, pc_order_info);
        }
        stmt.bindLong(3, entity.getPc_status());
 
        String pc_url = entity.getPc_url();
        if (pc_url != null) {
            stmt.bindString(4, pc_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; with offset 4 the id comes from cursor column 4, and NULL
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TPayCodeEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal, so with offset 2 pc_url comes from column 5;
        // nullable columns become null and pc_status is read directly.
        TPayCodeEntity entity = new TPayCodeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pc_order_info
            cursor.getInt(offset + 2), // pc_status
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // pc_url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TPayCodeEntity entity, int offset) {
        // Refills an existing instance in place rather than allocating one, using the same column
        // order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPc_order_info(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPc_status(cursor.getInt(offset + 2));
        entity.setPc_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TPayCodeEntity entity, long rowId) {
        // Stores the rowid that SQLite returned from the insert in the entity, so a later hasKey
        // on it returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TPayCodeEntity entity) {
        // Accepts null, unlike hasKey, which dereferences the entity and throws
        // NullPointerException on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TPayCodeEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
