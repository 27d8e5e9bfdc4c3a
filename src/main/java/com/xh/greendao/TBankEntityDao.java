/*
 * Keeps TBankEntity objects in the t_xh_bank table, using greenDAO's AbstractDao for the insert,
 * query and update flow. Apart from the auto-increment _id, all six columns are nullable TEXT, so
 * every field follows the same pattern: bind only when non-null, and read back null when the
 * column is NULL. Properties ordinal n is cursor column offset + n and bind parameter n + 1.
 * Change the Properties list, the CREATE TABLE text, both bindValues overloads and both readEntity
 * methods together.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.TBankEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_bank".
 */
public class TBankEntityDao extends AbstractDao<TBankEntity, Long> {

    /**
     * Duplicated as a literal in createTable and dropTable; keep all three in step.
     */
    public static final String TABLENAME = "t_xh_bank";

    /**
     * Properties of entity TBankEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only primary-key property; maps to _id, unlike the BL_ columns that follow.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bl_code = new Property(1, String.class, "bl_code", false, "BL_CODE");
        public final static Property Bl_icon = new Property(2, String.class, "bl_icon", false, "BL_ICON");
        public final static Property Bl_name = new Property(3, String.class, "bl_name", false, "BL_NAME");
        public final static Property Bl_open = new Property(4, String.class, "bl_open", false, "BL_OPEN");
        public final static Property Bl_card_no = new Property(5, String.class, "bl_card_no", false, "BL_CARD_NO");
        /**
         * Last property, ordinal 6: read at offset + 6 and bound to parameter 7.
         */
        public final static Property Bl_receiver = new Property(6, String.class, "bl_receiver", false, "BL_RECEIVER");
    }


    public TBankEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Forwards both the config and the DaoSession to AbstractDao.
     */
    public TBankEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS so repeated calls are harmless; false lets an existing
        // table make the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column here carries NOT NULL, so any Bl_ field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_bank\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BL_CODE\" TEXT," + // 1: bl_code
                "\"BL_ICON\" TEXT," + // 2: bl_icon
                "\"BL_NAME\" TEXT," + // 3: bl_name
                "\"BL_OPEN\" TEXT," + // 4: bl_open
                "\"BL_CARD_NO\" TEXT," + // 5: bl_card_no
                "\"BL_RECEIVER\" TEXT);"); // 6: bl_receiver
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_bank\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TBankEntity entity) {
        // Needed because fields skipped as null are not bound at all; clearing makes them NULL
        // instead of leftovers from the previous bind on the same statement.
        stmt.clearBindings();
 
        // An unset id stays unbound, so insert lets SQLite choose the _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bl_code = entity.getBl_code();
        if (bl_code != null) {
            stmt.bindString(2, bl_code);
        }
 
        String bl_icon = entity.getBl_icon();
        if (bl_icon != null) {
            stmt.bindString(3, bl_icon);
        }
 
        String bl_name = entity.getBl_name();
        if (bl_name != null) {
            stmt.bindString(4, bl_name);
        }
 
        String bl_open = entity.getBl_open();
        if (bl_open != null) {
            stmt.bindString(5, bl_open);
        }
 
        String bl_card_no = entity.getBl_card_no();
        if (bl_card_no != null) {
            stmt.bindString(6, bl_card_no);
        }
 
        String bl_receiver = entity.getBl_receiver();
        if (bl_receiver != null) {
            // Parameter 7 is the last placeholder; the seven bind indexes line up with the seven
            // CREATE TABLE columns.
            stmt.bindString(7, bl_receiver);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TBankEntity entity) {
        // Same field-by-field binding for Android's SQLiteStatement; edits must be mirrored in the
        // overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bl_code = entity.getBl_code();
        if (bl_code != null) {
            stmt.bindString(2, bl_code);
        }
 
        String bl_icon = entity.getBl_icon();
        if (bl_icon != null) {
            stmt.bindString(3, bl_icon);
        }
 
        String bl_name = entity.getBl_name();
        if (bl_name != null) {
            stmt.bindString(4, bl_name);
        }
 
        String bl_open = entity.getBl_open();
        if (bl_open != null) {
            stmt.bindString(5, bl_open);
        }
 
        String bl_card_no = entity.getBl_card_no();
        if (bl_card_no != null) {
            stmt.bindString(6, bl_card_no);
        }
 
        String bl_receiver = entity.getBl_receiver();
        if (bl_receiver != null) {
            stmt.bindString(7, bl_receiver);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 addresses _id because it is the first column of this entity's block, which
        // begins at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TBankEntity readEntity(Cursor cursor, int offset) {
        // One argument per column from offset + 0 to offset + 6, in CREATE TABLE order; a NULL
        // column yields null.
        TBankEntity entity = new TBankEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bl_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bl_icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bl_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bl_open
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bl_card_no
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // bl_receiver
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TBankEntity entity, int offset) {
        // Refills an existing instance, setting each of the seven fields, including null for NULL
        // columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBl_code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBl_icon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBl_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBl_open(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBl_card_no(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBl_receiver(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TBankEntity entity, long rowId) {
        // Called with the row id of the new row; storing it makes hasKey true for the inserted
        // entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TBankEntity entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TBankEntity entity) {
        // Throws on a null entity because getId is called directly; otherwise true once an id is
        // set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks instances as refreshable in place via the setter-based readEntity.
        return true;
    }
    
}
