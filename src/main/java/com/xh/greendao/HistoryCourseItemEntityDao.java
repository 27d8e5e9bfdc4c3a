/*
 * Maps HistoryCourseItemEntity objects to and from rows of the t_xh_history_course_detail table,
 * following the same pattern as the other DAO in this package. createTable and dropTable manage
 * the schema, bindValues writes fields into statement parameters in column order, and readEntity
 * rebuilds or refills entities from cursor columns starting at a given offset. The Properties
 * ordinals, CREATE TABLE column order, bind indexes (ordinal + 1) and cursor offsets must all
 * agree. Inserted entities get their generated row id back through updateKeyAfterInsert.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.HistoryCourseItemEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HistoryCourseItemEntityDao extends AbstractDao<HistoryCourseItemEntity, Long> {

    /**
     * createTable and dropTable repeat this table name as a literal, so the name must stay the
     * same in all three places.
     */
    public static final String TABLENAME = "t_xh_history_course_detail";

    /**
     * Properties of entity HistoryCourseItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (first argument) is the column's position used by readEntity, and the true
         * flag marks the "_id" primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hci_hc_id = new Property(1, int.class, "hci_hc_id", false, "HCI_HC_ID");
        public final static Property Hci_co_id = new Property(2, int.class, "hci_co_id", false, "HCI_CO_ID");
        public final static Property Hci_co_name = new Property(3, String.class, "hci_co_name", false, "HCI_CO_NAME");
        public final static Property Hci_cover_img = new Property(4, String.class, "hci_cover_img", false, "HCI_COVER_IMG");
        public final static Property Hci_grade_name = new Property(5, String.class, "hci_grade_name", false, "HCI_GRADE_NAME");
        public final static Property Hci_subject_name = new Property(6, String.class, "hci_subject_name", false, "HCI_SUBJECT_NAME");
        public final static Property Hci_learn_number = new Property(7, int.class, "hci_learn_number", false, "HCI_LEARN_NUMBER");
        public final static Property Hci_co_intro = new Property(8, String.class, "hci_co_intro", false, "HCI_CO_INTRO");
    }


    public HistoryCourseItemEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the DaoSession as well as the configuration and hands both to AbstractDao.
     */
    public HistoryCourseItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An ifNotExists value of true makes creation a no-op when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three NOT NULL columns besides _id hold ints. All text columns here may be NULL,
        // which is why every String is null-checked when bound and read.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_history_course_detail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HCI_HC_ID\" INTEGER NOT NULL ," + // 1: hci_hc_id
                "\"HCI_CO_ID\" INTEGER NOT NULL ," + // 2: hci_co_id
                "\"HCI_CO_NAME\" TEXT," + // 3: hci_co_name
                "\"HCI_COVER_IMG\" TEXT," + // 4: hci_cover_img
                "\"HCI_GRADE_NAME\" TEXT," + // 5: hci_grade_name
                "\"HCI_SUBJECT_NAME\" TEXT," + // 6: hci_subject_name
                "\"HCI_LEARN_NUMBER\" INTEGER NOT NULL ," + // 7: hci_learn_number
                "\"HCI_CO_INTRO\" TEXT);"); // 8: hci_co_intro
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_history_course_detail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryCourseItemEntity entity) {
        // Clearing first matters because each null text field below is skipped. Without it, a
        // reused statement would keep the previous entity's string for that parameter.
        stmt.clearBindings();
 
        // Leaving a null id unbound lets AUTOINCREMENT choose the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are ordinal plus one. For example, hci_hc_id (ordinal 1) is parameter 2 and
        // hci_co_intro (ordinal 8) is parameter 9.
        stmt.bindLong(2, entity.getHci_hc_id());
        stmt.bindLong(3, entity.getHci_co_id());
 
        String hci_co_name = entity.getHci_co_name();
        if (hci_co_name != null) {
            stmt.bindString(4, hci_co_name);
        }
 
        String hci_cover_img = entity.getHci_cover_img();
        if (hci_cover_img != null) {
            stmt.bindString(5, hci_cover_img);
        }
 
        String hci_grade_name = entity.getHci_grade_name();
        if (hci_grade_name != null) {
            stmt.bindString(6, hci_grade_name);
        }
 
        String hci_subject_name = entity.getHci_subject_name();
        if (hci_subject_name != null) {
            stmt.bindString(7, hci_subject_name);
        }
        // The learn count is a primitive int, so it is always bound. A default 0 is stored as 0,
        // not NULL.
        stmt.bindLong(8, entity.getHci_learn_number());
 
        String hci_co_intro = entity.getHci_co_intro();
        if (hci_co_intro != null) {
            stmt.bindString(9, hci_co_intro);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryCourseItemEntity entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement. Both must be
        // kept identical when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getHci_hc_id());
        stmt.bindLong(3, entity.getHci_co_id());
 
        String hci_co_name = entity.getHci_co_name();
        if (hci_co_name != null) {
            stmt.bindString(4, hci_co_name);
        }
 
        String hci_cover_img = entity.getHci_cover_img();
        if (hci_cover_img != null) {
            stmt.bindString(5, hci_cover_img);
        }
 
        String hci_grade_name = entity.getHci_grade_name();
        if (hci_grade_name != null) {
            stmt.bindString(6, hci_grade_name);
        }
 
        String hci_subject_name = entity.getHci_subject_name();
        if (hci_subject_name != null) {
            stmt.bindString(7, hci_subject_name);
        }
        stmt.bindLong(8, entity.getHci_learn_number());
 
        String hci_co_intro = entity.getHci_co_intro();
        if (hci_co_intro != null) {
            stmt.bindString(9, hci_co_intro);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the first column of this entity at the given offset. It returns null for
        // NULL, which happens only for rows read before an id exists.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryCourseItemEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 0 the intro text comes from
        // column 8. The int columns are read without isNull checks because their schema forbids
        // NULL.
        HistoryCourseItemEntity entity = new HistoryCourseItemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // hci_hc_id
            cursor.getInt(offset + 2), // hci_co_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hci_co_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hci_cover_img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hci_grade_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hci_subject_name
            cursor.getInt(offset + 7), // hci_learn_number
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // hci_co_intro
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryCourseItemEntity entity, int offset) {
        // Overwrites every field of the given instance from the row, setting nullable text fields
        // to null where the cursor holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHci_hc_id(cursor.getInt(offset + 1));
        entity.setHci_co_id(cursor.getInt(offset + 2));
        entity.setHci_co_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHci_cover_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHci_grade_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHci_subject_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHci_learn_number(cursor.getInt(offset + 7));
        entity.setHci_co_intro(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoryCourseItemEntity entity, long rowId) {
        // Copies the SQLite-assigned rowId into the entity so that hasKey returns true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryCourseItemEntity entity) {
        // A null entity, or one not yet inserted, gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryCourseItemEntity entity) {
        // The entity must be non-null here, since getId is called on it without a check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao perform updates on stored entities of this type.
        return true;
    }
    
}
