/*
 * Maps PayInfoEntity objects to rows of a SQLite table through greenDAO's AbstractDao, which calls
 * these methods when it inserts, loads, refreshes and keys entities. createTable and dropTable
 * manage the fifteen-column schema, bindValues copies getters into a prepared statement, and the
 * readEntity methods copy a cursor row into a new or an existing object. Every method relies on
 * one column order: Properties ordinal n is statement parameter n+1 and cursor column offset+n.
 * The four int fields are NOT NULL, the String and the two Date fields may be NULL, and the Dates
 * are stored as epoch milliseconds.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.PayInfoEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_pay_info".
 */
public class PayInfoEntityDao extends AbstractDao<PayInfoEntity, Long> {

    /**
     * Table name exposed to greenDAO; createTable and dropTable repeat the same quoted name, so
     * all three must agree.
     */
    public static final String TABLENAME = "t_xh_pay_info";

    /**
     * Properties of entity PayInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name; Id
         * is the only key and lives in _id, and the ordinal fixes both the bind index and the
         * cursor position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pi_student_id = new Property(1, int.class, "pi_student_id", false, "PI_STUDENT_ID");
        public final static Property Pi_order_no = new Property(2, String.class, "pi_order_no", false, "PI_ORDER_NO");
        public final static Property Pi_order_name = new Property(3, String.class, "pi_order_name", false, "PI_ORDER_NAME");
        /**
         * Stored as INTEGER epoch milliseconds; a creation Date 2000 ms after the epoch is saved
         * as 2000 and read back as new Date(2000).
         */
        public final static Property Pi_create_time = new Property(4, Date.class, "pi_create_time", false, "PI_CREATE_TIME");
        /**
         * The int fields pi_student_id, pi_type, pi_delete_flag and pi_status sit between nullable
         * columns, so their ordinals 1, 5, 6 and 9 are not contiguous.
         */
        public final static Property Pi_type = new Property(5, int.class, "pi_type", false, "PI_TYPE");
        public final static Property Pi_delete_flag = new Property(6, int.class, "pi_delete_flag", false, "PI_DELETE_FLAG");
        public final static Property Pi_total_price = new Property(7, String.class, "pi_total_price", false, "PI_TOTAL_PRICE");
        public final static Property Pi_pay_price = new Property(8, String.class, "pi_pay_price", false, "PI_PAY_PRICE");
        public final static Property Pi_status = new Property(9, int.class, "pi_status", false, "PI_STATUS");
        public final static Property Pi_account_name = new Property(10, String.class, "pi_account_name", false, "PI_ACCOUNT_NAME");
        public final static Property Pi_speak_number = new Property(11, String.class, "pi_speak_number", false, "PI_SPEAK_NUMBER");
        public final static Property Pi_pay_way = new Property(12, String.class, "pi_pay_way", false, "PI_PAY_WAY");
        public final static Property Pi_pay_notes = new Property(13, String.class, "pi_pay_notes", false, "PI_PAY_NOTES");
        public final static Property Pi_pay_time = new Property(14, Date.class, "pi_pay_time", false, "PI_PAY_TIME");
    }


    /**
     * Builds the DAO without a session; the overload below also passes a DaoSession to
     * AbstractDao.
     */
    public PayInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PayInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement includes IF NOT EXISTS, so creating an existing
        // table is skipped rather than raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list must keep the Properties order; _id as INTEGER PRIMARY KEY AUTOINCREMENT
        // lets SQLite assign the id when NULL is inserted, and PI_PAY_TIME, the last column, is
        // nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_pay_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PI_STUDENT_ID\" INTEGER NOT NULL ," + // 1: pi_student_id
                "\"PI_ORDER_NO\" TEXT," + // 2: pi_order_no
                "\"PI_ORDER_NAME\" TEXT," + // 3: pi_order_name
                "\"PI_CREATE_TIME\" INTEGER," + // 4: pi_create_time
                "\"PI_TYPE\" INTEGER NOT NULL ," + // 5: pi_type
                "\"PI_DELETE_FLAG\" INTEGER NOT NULL ," + // 6: pi_delete_flag
                "\"PI_TOTAL_PRICE\" TEXT," + // 7: pi_total_price
                "\"PI_PAY_PRICE\" TEXT," + // 8: pi_pay_price
                "\"PI_STATUS\" INTEGER NOT NULL ," + // 9: pi_status
                "\"PI_ACCOUNT_NAME\" TEXT," + // 10: pi_account_name
                "\"PI_SPEAK_NUMBER\" TEXT," + // 11: pi_speak_number
                "\"PI_PAY_WAY\" TEXT," + // 12: pi_pay_way
                "\"PI_PAY_NOTES\" TEXT," + // 13: pi_pay_notes
                "\"PI_PAY_TIME\" INTEGER);"); // 14: pi_pay_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_pay_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PayInfoEntity entity) {
        // Clearing first matters because the statement is reused: a field skipped below must end
        // up NULL, not the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id stays unbound so SQLite generates the key on insert, and updateKeyAfterInsert
        // copies it into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind index equals ordinal plus one; the student id is a primitive bound every time to
        // match its NOT NULL column.
        stmt.bindLong(2, entity.getPi_student_id());
 
        String pi_order_no = entity.getPi_order_no();
        if (pi_order_no != null) {
            stmt.bindString(3, pi_order_no);
        }
 
        String pi_order_name = entity.getPi_order_name();
        if (pi_order_name != null) {
            stmt.bindString(4, pi_order_name);
        }
 
        // The creation Date is bound as getTime() milliseconds only when present; a null Date
        // leaves PI_CREATE_TIME NULL.
        java.util.Date pi_create_time = entity.getPi_create_time();
        if (pi_create_time != null) {
            stmt.bindLong(5, pi_create_time.getTime());
        }
        // pi_type and pi_delete_flag are primitives bound unconditionally at indexes 6 and 7.
        stmt.bindLong(6, entity.getPi_type());
        stmt.bindLong(7, entity.getPi_delete_flag());
 
        String pi_total_price = entity.getPi_total_price();
        if (pi_total_price != null) {
            stmt.bindString(8, pi_total_price);
        }
 
        String pi_pay_price = entity.getPi_pay_price();
        if (pi_pay_price != null) {
            stmt.bindString(9, pi_pay_price);
        }
        // pi_status at ordinal 9 takes index 10 and is always bound, even between nullable price
        // and name strings.
        stmt.bindLong(10, entity.getPi_status());
 
        String pi_account_name = entity.getPi_account_name();
        if (pi_account_name != null) {
            stmt.bindString(11, pi_account_name);
        }
 
        String pi_speak_number = entity.getPi_speak_number();
        if (pi_speak_number != null) {
            stmt.bindString(12, pi_speak_number);
        }
 
        String pi_pay_way = entity.getPi_pay_way();
        if (pi_pay_way != null) {
            stmt.bindString(13, pi_pay_way);
        }
 
        String pi_pay_notes = entity.getPi_pay_notes();
        if (pi_pay_notes != null) {
            stmt.bindString(14, pi_pay_notes);
        }
 
        // The last parameter, index 15, is optional, so when pi_pay_time is null the final column
        // is simply left NULL.
        java.util.Date pi_pay_time = entity.getPi_pay_time();
        if (pi_pay_time != null) {
            stmt.bindLong(15, pi_pay_time.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PayInfoEntity entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must bind the
        // same indexes or the two write paths would store different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPi_student_id());
 
        String pi_order_no = entity.getPi_order_no();
        if (pi_order_no != null) {
            stmt.bindString(3, pi_order_no);
        }
 
        String pi_order_name = entity.getPi_order_name();
        if (pi_order_name != null) {
            stmt.bindString(4, pi_order_name);
        }
 
        java.util.Date pi_create_time = entity.getPi_create_time();
        if (pi_create_time != null) {
            stmt.bindLong(5, pi_create_time.getTime());
        }
        stmt.bindLong(6, entity.getPi_type());
        stmt.bindLong(7, entity.getPi_delete_flag());
 
        String pi_total_price = entity.getPi_total_price();
        if (pi_total_price != null) {
            stmt.bindString(8, pi_total_price);
        }
 
        String pi_pay_price = entity.getPi_pay_price();
        if (pi_pay_price != null) {
            stmt.bindString(9, pi_pay_price);
        }
        stmt.bindLong(10, entity.getPi_status());
 
        String pi_account_name = entity.getPi_account_name();
        if (pi_account_name != null) {
            stmt.bindString(11, pi_account_name);
        }
 
        String pi_speak_number = entity.getPi_speak_number();
        if (pi_speak_number != null) {
            stmt.bindString(12, pi_speak_number);
        }
 
        String pi_pay_way = entity.getPi_pay_way();
        if (pi_pay_way != null) {
            stmt.bindString(13, pi_pay_way);
        }
 
        String pi_pay_notes = entity.getPi_pay_notes();
        if (pi_pay_notes != null) {
            stmt.bindString(14, pi_pay_notes);
        }
 
        java.util.Date pi_pay_time = entity.getPi_pay_time();
        if (pi_pay_time != null) {
            stmt.bindLong(15, pi_pay_time.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset+0, returning null instead of 0 when the value is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PayInfoEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the all-fields constructor in column order; with offset 2, for
        // example, pi_status is read from cursor column 11 and pi_pay_time from column 16.
        PayInfoEntity entity = new PayInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // pi_student_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pi_order_no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pi_order_name
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // pi_create_time
            cursor.getInt(offset + 5), // pi_type
            cursor.getInt(offset + 6), // pi_delete_flag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pi_total_price
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pi_pay_price
            cursor.getInt(offset + 9), // pi_status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pi_account_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pi_speak_number
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pi_pay_way
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pi_pay_notes
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)) // pi_pay_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PayInfoEntity entity, int offset) {
        // Refills an existing instance through its setters, using the same offset arithmetic and
        // null checks as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPi_student_id(cursor.getInt(offset + 1));
        entity.setPi_order_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPi_order_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPi_create_time(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setPi_type(cursor.getInt(offset + 5));
        entity.setPi_delete_flag(cursor.getInt(offset + 6));
        entity.setPi_total_price(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPi_pay_price(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPi_status(cursor.getInt(offset + 9));
        entity.setPi_account_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPi_speak_number(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPi_pay_way(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPi_pay_notes(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPi_pay_time(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PayInfoEntity entity, long rowId) {
        // Receives the row id from the insert and stores it in the entity, so getKey and hasKey
        // then report the saved key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PayInfoEntity entity) {
        // A null entity and an entity not yet saved both return null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PayInfoEntity entity) {
        // Calls entity.getId() without a null check, so callers must pass a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
