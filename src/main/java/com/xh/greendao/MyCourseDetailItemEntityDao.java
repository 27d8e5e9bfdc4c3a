/*
 * Maps MyCourseDetailItemEntity objects to rows of the t_xh_my_course_detail_item SQLite table
 * through greenDAO's AbstractDao, keyed by a nullable Long id. createTable builds the table with
 * two indexes, and dropTable removes it. The bindValues overloads write the ten fields to
 * parameters 1 to 10, and readKey and the readEntity overloads read them back from cursor columns
 * offset+0 to offset+9, so the Properties ordinals, column order, bind indexes and offsets must
 * agree.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.MyCourseDetailItemEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key is the entity's id; a null id before insert leaves the key choice to SQLite.
 */
public class MyCourseDetailItemEntityDao extends AbstractDao<MyCourseDetailItemEntity, Long> {

    /**
     * Also used unquoted in the index names and ON clauses built by createTable.
     */
    public static final String TABLENAME = "t_xh_my_course_detail_item";

    /**
     * Properties of entity MyCourseDetailItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and its cursor offset, and one less
         * than its bind index: Mci_learn_number, ordinal 7, is bound as parameter 8 and read from
         * offset + 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mci_mc_id = new Property(1, int.class, "mci_mc_id", false, "MCI_MC_ID");
        public final static Property Mci_co_id = new Property(2, int.class, "mci_co_id", false, "MCI_CO_ID");
        public final static Property Mci_co_name = new Property(3, String.class, "mci_co_name", false, "MCI_CO_NAME");
        public final static Property Mci_cover_img = new Property(4, String.class, "mci_cover_img", false, "MCI_COVER_IMG");
        public final static Property Mci_grade_name = new Property(5, String.class, "mci_grade_name", false, "MCI_GRADE_NAME");
        public final static Property Mci_subject_name = new Property(6, String.class, "mci_subject_name", false, "MCI_SUBJECT_NAME");
        public final static Property Mci_learn_number = new Property(7,int.class, "mci_learn_number",false, "MCI_LEARN_NUMBER");
        public final static Property Mci_co_intro = new Property(8, String.class, "mci_co_intro", false, "MCI_CO_INTRO");
        public final static Property Mci_attended_num = new Property(9, int.class, "mci_attended_num", false, "MCI_ATTENDED_NUM");
    }


    /**
     * Both constructors only hand the DaoConfig, and the session if given, to AbstractDao.
     */
    public MyCourseDetailItemEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MyCourseDetailItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix is applied to the table and to both indexes, so calling this on
        // an existing schema leaves it unchanged.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the highest id
        // after that row is deleted. Every TEXT column here may be NULL, while the int fields are
        // NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_my_course_detail_item\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MCI_MC_ID\" INTEGER NOT NULL ," + // 1: mci_mc_id
                "\"MCI_CO_ID\" INTEGER NOT NULL ," + // 2: mci_co_id
                "\"MCI_CO_NAME\" TEXT," + // 3: mci_co_name
                "\"MCI_COVER_IMG\" TEXT," + // 4: mci_cover_img
                "\"MCI_GRADE_NAME\" TEXT," + // 5: mci_grade_name
                "\"MCI_SUBJECT_NAME\" TEXT," + // 6: mci_subject_name
                "\"MCI_LEARN_NUMBER\" INTEGER NOT NULL ," + // 7: mci_learn_number
                "\"MCI_CO_INTRO\" TEXT," + // 8: mci_co_intro
                "\"MCI_ATTENDED_NUM\" INTEGER NOT NULL );");
        // 创建搜索索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_"+TABLENAME+"_MCI_MC_ID" +
                " ON " + TABLENAME + " (\"MCI_MC_ID\" ASC);");
        // The index name is IDX_ plus the table name plus the column, for example
        // IDX_t_xh_my_course_detail_item_MCI_CO_ID.
        db.execSQL("CREATE INDEX " + constraint + "IDX_"+TABLENAME+"_MCI_CO_ID" +
                " ON " + TABLENAME + " (\"MCI_CO_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail; SQLite drops the two
        // indexes along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_my_course_detail_item\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MyCourseDetailItemEntity entity) {
        // Resetting every parameter to NULL first means each skipped null string below is stored
        // as NULL, not as a value from the statement's last use.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMci_mc_id());
        stmt.bindLong(3, entity.getMci_co_id());
 
        String mci_co_name = entity.getMci_co_name();
        if (mci_co_name != null) {
            stmt.bindString(4, mci_co_name);
        }
 
        String mci_cover_img = entity.getMci_cover_img();
        if (mci_cover_img != null) {
            stmt.bindString(5, mci_cover_img);
        }
 
        String mci_grade_name = entity.getMci_grade_name();
        if (mci_grade_name != null) {
            stmt.bindString(6, mci_grade_name);
        }
 
        String mci_subject_name = entity.getMci_subject_name();
        if (mci_subject_name != null) {
            stmt.bindString(7, mci_subject_name);
        }
        // int fields are always bound, widened to long, because their columns are NOT NULL.
        stmt.bindLong(8, entity.getMci_learn_number());
 
        String mci_co_intro = entity.getMci_co_intro();
        if (mci_co_intro != null) {
            stmt.bindString(9, mci_co_intro);
        }
        stmt.bindLong(10, entity.getMci_attended_num());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyCourseDetailItemEntity entity) {
        // This must bind the same indexes as the DatabaseStatement overload; it targets Android's
        // SQLiteStatement directly.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMci_mc_id());
        stmt.bindLong(3, entity.getMci_co_id());
 
        String mci_co_name = entity.getMci_co_name();
        if (mci_co_name != null) {
            stmt.bindString(4, mci_co_name);
        }
 
        String mci_cover_img = entity.getMci_cover_img();
        if (mci_cover_img != null) {
            stmt.bindString(5, mci_cover_img);
        }
 
        String mci_grade_name = entity.getMci_grade_name();
        if (mci_grade_name != null) {
            stmt.bindString(6, mci_grade_name);
        }
 
        String mci_subject_name = entity.getMci_subject_name();
        if (mci_subject_name != null) {
            stmt.bindString(7, mci_subject_name);
        }
        stmt.bindLong(8, entity.getMci_learn_number());
 
        String mci_co_intro = entity.getMci_co_intro();
        if (mci_co_intro != null) {
            stmt.bindString(9, mci_co_intro);
        }
        stmt.bindLong(10, entity.getMci_attended_num());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column at offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MyCourseDetailItemEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor: with offset 0,
        // mci_co_intro comes from column 8, and with offset 2, from column 10. The string columns
        // are checked with isNull because the schema lets all of them be NULL.
        MyCourseDetailItemEntity entity = new MyCourseDetailItemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // mci_mc_id
            cursor.getInt(offset + 2), // mci_co_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mci_co_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mci_cover_img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mci_grade_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mci_subject_name
            cursor.getInt(offset + 7), // mci_learn_number
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mci_co_intro
            cursor.getInt(offset + 9)// mci_attended_num
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyCourseDetailItemEntity entity, int offset) {
        // Refreshes an existing object in place using the same mapping as the constructing
        // readEntity, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMci_mc_id(cursor.getInt(offset + 1));
        entity.setMci_co_id(cursor.getInt(offset + 2));
        entity.setMci_co_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMci_cover_img(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMci_grade_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMci_subject_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMci_learn_number(cursor.getInt(offset + 7));
        entity.setMci_co_intro(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMci_attended_num(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MyCourseDetailItemEntity entity, long rowId) {
        // Stores the insert's row id, which is the _id value because that column aliases the
        // rowid, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MyCourseDetailItemEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MyCourseDetailItemEntity entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows the base class to update and refresh rows from this entity type.
        return true;
    }
    
}
