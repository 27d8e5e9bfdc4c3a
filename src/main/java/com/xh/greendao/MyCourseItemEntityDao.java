/*
 * Maps MyCourseItemEntity objects to rows of the SQLite table t_xh_my_course through greenDAO's
 * AbstractDao, with a Long primary key. Properties lists 25 columns with an ordinal, a Java type,
 * a field name and a column name; createTable builds the same columns in the same order. On insert
 * or update, bindValues writes fields into a compiled statement at position ordinal + 1. On query,
 * readEntity reads them back from a cursor at offset + ordinal. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity. The column order must match in
 * Properties, createTable, both bindValues methods and both readEntity methods, or values land in
 * the wrong fields.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.MyCourseItemEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument, Long, is the key type that readKey, getKey and updateKeyAfterInsert
 * return. It matches the boxed id, so an entity can exist before it has a row.
 */
public class MyCourseItemEntityDao extends AbstractDao<MyCourseItemEntity, Long> {

    /**
     * createTable and dropTable spell this name out as a literal rather than using the constant,
     * so a rename has to change all three places.
     */
    public static final String TABLENAME = "t_xh_my_course";

    /**
     * Properties of entity MyCourseItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the pkey flag make this the primary key, stored in column "_id". Because
         * it is a Long, a null value means the entity has no row yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Fields of type int map to INTEGER NOT NULL columns in createTable and are always bound.
         * String and Date fields map to nullable columns and are bound only when non-null.
         */
        public final static Property Mc_stu_id = new Property(1, int.class, "mc_stu_id", false, "MC_STU_ID");
        public final static Property Mc_co_img = new Property(2, String.class, "mc_co_img", false, "MC_CO_IMG");
        public final static Property Mc_title = new Property(3, String.class, "mc_title", false, "MC_TITLE");
        public final static Property Mc_co_type = new Property(4, int.class, "mc_co_type", false, "MC_CO_TYPE");
        /**
         * Dates are stored as INTEGER epoch milliseconds. bindValues writes getTime(), and
         * readEntity rebuilds the value with new Date(long); a null Date becomes SQL NULL.
         */
        public final static Property Mc_create_time = new Property(5, Date.class, "mc_create_time", false, "MC_CREATE_TIME");
        public final static Property Mc_discipline_id = new Property(6, int.class, "mc_discipline_id", false, "MC_DISCIPLINE_ID");
        public final static Property Mc_pay_state = new Property(7, int.class, "mc_pay_state", false, "MC_PAY_STATE");
        public final static Property Mc_order_no = new Property(8, String.class, "mc_order_no", false, "MC_ORDER_NO");
        public final static Property Mc_coach_id = new Property(9, int.class, "mc_coach_id", false, "MC_COACH_ID");
        public final static Property Mc_state = new Property(10, int.class, "mc_state", false, "MC_STATE");
        public final static Property Mc_allot_state = new Property(11, int.class, "mc_allot_state", false, "MC_ALLOT_STATE");
        public final static Property Mc_say_total_num = new Property(12, int.class, "mc_say_total_num", false, "MC_SAY_TOTAL_NUM");
        public final static Property Mc_say_done_num = new Property(13, int.class, "mc_say_done_num", false, "MC_SAY_DONE_NUM");
        public final static Property Mc_say_plan_num = new Property(14, int.class, "mc_say_plan_num", false, "MC_SAY_PLAN_NUM");
        public final static Property Mc_say_adjust_num = new Property(15, int.class, "mc_say_adjust_num", false, "MC_SAY_ADJUST_NUM");
        public final static Property Mc_co_recent_time = new Property(16, Date.class, "mc_co_recent_time", false, "MC_CO_RECENT_TIME");
        public final static Property Mc_co_start_time = new Property(17, Date.class, "mc_co_start_time", false, "MC_CO_START_TIME");
        public final static Property Mc_co_end_time = new Property(18, Date.class, "mc_co_end_time", false, "MC_CO_END_TIME");
        public final static Property Mc_co_remain_adjust_num = new Property(19, int.class, "mc_co_remain_adjust_num", false, "MC_CO_REMAIN_ADJUST_NUM");
        public final static Property Mc_co_already_adjust_num = new Property(20, int.class, "mc_co_already_adjust_num", false, "MC_CO_ALREADY_ADJUST_NUM");
        public final static Property Mc_co_remain_replay_num = new Property(21, int.class, "mc_co_remain_replay_num", false, "MC_CO_REMAIN_REPLAY_NUM");
        public final static Property Mc_co_already_replay_num = new Property(22, int.class, "mc_co_already_replay_num", false, "MC_CO_ALREADY_REPLAY_NUM");
        public final static Property Mc_co_signed_ids = new Property(23, String.class, "mc_co_signed_ids", false, "MC_CO_SIGNED_IDS");
        public final static Property Mc_recent_say = new Property(24, int.class, "mc_recent_say", false, "MC_RECENT_SAY");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public MyCourseItemEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * The DaoSession variant gives AbstractDao access to the session that owns this DAO.
     */
    public MyCourseItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes "CREATE TABLE IF NOT EXISTS ...", so
        // calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here defines the cursor column order that readEntity reads by index. Moving
        // or inserting a column means shifting every ordinal, bind position and offset below. In
        // SQLite, "_id" INTEGER PRIMARY KEY aliases the rowid, so a NULL id on insert gets a fresh
        // value.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_my_course\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MC_STU_ID\" INTEGER NOT NULL ," + // 1: mc_stu_id
                "\"MC_CO_IMG\" TEXT," + // 2: mc_co_img
                "\"MC_TITLE\" TEXT," + // 3: mc_title
                "\"MC_CO_TYPE\" INTEGER NOT NULL ," + // 4: mc_co_type
                "\"MC_CREATE_TIME\" INTEGER," + // 5: mc_create_time
                "\"MC_DISCIPLINE_ID\" INTEGER NOT NULL ," + // 6: mc_discipline_id
                "\"MC_PAY_STATE\" INTEGER NOT NULL ," + // 7: mc_pay_state
                "\"MC_ORDER_NO\" TEXT," + // 8: mc_order_no
                "\"MC_COACH_ID\" INTEGER NOT NULL ," + // 9: mc_coach_id
                "\"MC_STATE\" INTEGER NOT NULL ," + // 10: mc_state
                "\"MC_ALLOT_STATE\" INTEGER NOT NULL ," + // 11: mc_allot_state
                "\"MC_SAY_TOTAL_NUM\" INTEGER NOT NULL ," + // 12: mc_say_total_num
                "\"MC_SAY_DONE_NUM\" INTEGER NOT NULL ," + // 13: mc_say_done_num
                "\"MC_SAY_PLAN_NUM\" INTEGER NOT NULL ," + // 14: mc_say_plan_num
                "\"MC_SAY_ADJUST_NUM\" INTEGER NOT NULL ," + // 15: mc_say_adjust_num
                "\"MC_CO_RECENT_TIME\" INTEGER," + // 16: mc_co_recent_time
                "\"MC_CO_START_TIME\" INTEGER," + // 17: mc_co_start_time
                "\"MC_CO_END_TIME\" INTEGER," + // 18: mc_co_end_time
                "\"MC_CO_REMAIN_ADJUST_NUM\" INTEGER NOT NULL ," + // 19: mc_co_remain_adjust_num
                "\"MC_CO_ALREADY_ADJUST_NUM\" INTEGER NOT NULL ," + // 20: mc_co_already_adjust_num
                "\"MC_CO_REMAIN_REPLAY_NUM\" INTEGER NOT NULL ," + // 21: mc_co_remain_replay_num
                "\"MC_CO_ALREADY_REPLAY_NUM\" INTEGER NOT NULL ," + // 22: mc_co_already_replay_num
                "\"MC_CO_SIGNED_IDS\" TEXT," + // 23: mc_co_signed_ids
                "\"MC_RECENT_SAY\" INTEGER NOT NULL );"); // 24: mc_recent_say
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_my_course\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyCourseItemEntity entity) {
        // Clearing first matters because nullable fields below are skipped when null rather than
        // bound. Without it, a reused statement would keep the previous entity's value in that
        // slot, when the slot should be NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // When the id is null, position 1 stays unbound (NULL), so an insert lets SQLite assign
        // the rowid, which updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind positions are 1-based: position = property ordinal + 1. For example, mc_stu_id has
        // ordinal 1 and binds at position 2, and mc_recent_say has ordinal 24 and binds at 25.
        stmt.bindLong(2, entity.getMc_stu_id());

        String mc_co_img = entity.getMc_co_img();
        if (mc_co_img != null) {
            stmt.bindString(3, mc_co_img);
        }

        String mc_title = entity.getMc_title();
        if (mc_title != null) {
            stmt.bindString(4, mc_title);
        }
        stmt.bindLong(5, entity.getMc_co_type());

        // A Date whose getTime() is 1500 binds the long 1500. readEntity later turns that back
        // into an equal Date.
        java.util.Date mc_create_time = entity.getMc_create_time();
        if (mc_create_time != null) {
            stmt.bindLong(6, mc_create_time.getTime());
        }
        stmt.bindLong(7, entity.getMc_discipline_id());
        stmt.bindLong(8, entity.getMc_pay_state());

        String mc_order_no = entity.getMc_order_no();
        if (mc_order_no != null) {
            stmt.bindString(9, mc_order_no);
        }
        stmt.bindLong(10, entity.getMc_coach_id());
        stmt.bindLong(11, entity.getMc_state());
        stmt.bindLong(12, entity.getMc_allot_state());
        stmt.bindLong(13, entity.getMc_say_total_num());
        stmt.bindLong(14, entity.getMc_say_done_num());
        stmt.bindLong(15, entity.getMc_say_plan_num());
        stmt.bindLong(16, entity.getMc_say_adjust_num());

        java.util.Date mc_co_recent_time = entity.getMc_co_recent_time();
        if (mc_co_recent_time != null) {
            stmt.bindLong(17, mc_co_recent_time.getTime());
        }

        java.util.Date mc_co_start_time = entity.getMc_co_start_time();
        if (mc_co_start_time != null) {
            stmt.bindLong(18, mc_co_start_time.getTime());
        }

        java.util.Date mc_co_end_time = entity.getMc_co_end_time();
        if (mc_co_end_time != null) {
            stmt.bindLong(19, mc_co_end_time.getTime());
        }
        stmt.bindLong(20, entity.getMc_co_remain_adjust_num());
        stmt.bindLong(21, entity.getMc_co_already_adjust_num());
        stmt.bindLong(22, entity.getMc_co_remain_replay_num());
        stmt.bindLong(23, entity.getMc_co_already_replay_num());

        String mc_co_signed_ids = entity.getMc_co_signed_ids();
        if (mc_co_signed_ids != null) {
            stmt.bindString(24, mc_co_signed_ids);
        }
        // Position 25 is the last of 25 columns. The statement this binds into must list all 25
        // columns in the createTable order.
        stmt.bindLong(25, entity.getMc_recent_say());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyCourseItemEntity entity) {
        // Same mapping as the DatabaseStatement overload above, for Android's SQLiteStatement. The
        // two bodies are written out separately, so a column change must be applied to both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMc_stu_id());

        String mc_co_img = entity.getMc_co_img();
        if (mc_co_img != null) {
            stmt.bindString(3, mc_co_img);
        }

        String mc_title = entity.getMc_title();
        if (mc_title != null) {
            stmt.bindString(4, mc_title);
        }
        stmt.bindLong(5, entity.getMc_co_type());

        java.util.Date mc_create_time = entity.getMc_create_time();
        if (mc_create_time != null) {
            stmt.bindLong(6, mc_create_time.getTime());
        }
        stmt.bindLong(7, entity.getMc_discipline_id());
        stmt.bindLong(8, entity.getMc_pay_state());

        String mc_order_no = entity.getMc_order_no();
        if (mc_order_no != null) {
            stmt.bindString(9, mc_order_no);
        }
        stmt.bindLong(10, entity.getMc_coach_id());
        stmt.bindLong(11, entity.getMc_state());
        stmt.bindLong(12, entity.getMc_allot_state());
        stmt.bindLong(13, entity.getMc_say_total_num());
        stmt.bindLong(14, entity.getMc_say_done_num());
        stmt.bindLong(15, entity.getMc_say_plan_num());
        stmt.bindLong(16, entity.getMc_say_adjust_num());

        java.util.Date mc_co_recent_time = entity.getMc_co_recent_time();
        if (mc_co_recent_time != null) {
            stmt.bindLong(17, mc_co_recent_time.getTime());
        }

        java.util.Date mc_co_start_time = entity.getMc_co_start_time();
        if (mc_co_start_time != null) {
            stmt.bindLong(18, mc_co_start_time.getTime());
        }

        java.util.Date mc_co_end_time = entity.getMc_co_end_time();
        if (mc_co_end_time != null) {
            stmt.bindLong(19, mc_co_end_time.getTime());
        }
        stmt.bindLong(20, entity.getMc_co_remain_adjust_num());
        stmt.bindLong(21, entity.getMc_co_already_adjust_num());
        stmt.bindLong(22, entity.getMc_co_remain_replay_num());
        stmt.bindLong(23, entity.getMc_co_already_replay_num());

        String mc_co_signed_ids = entity.getMc_co_signed_ids();
        if (mc_co_signed_ids != null) {
            stmt.bindString(24, mc_co_signed_ids);
        }
        stmt.bindLong(25, entity.getMc_recent_say());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0. A NULL there gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MyCourseItemEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so each field is read at
        // offset + ordinal. With offset 10, mc_title (ordinal 3) comes from column 13. Nullable
        // columns are checked with isNull first, so NULL becomes null. NOT NULL int columns are
        // read directly. Arguments follow the constructor's parameter order, which must match the
        // column order.
        MyCourseItemEntity entity = new MyCourseItemEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // mc_stu_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mc_co_img
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mc_title
                cursor.getInt(offset + 4), // mc_co_type
                cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // mc_create_time
                cursor.getInt(offset + 6), // mc_discipline_id
                cursor.getInt(offset + 7), // mc_pay_state
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mc_order_no
                cursor.getInt(offset + 9), // mc_coach_id
                cursor.getInt(offset + 10), // mc_state
                cursor.getInt(offset + 11), // mc_allot_state
                cursor.getInt(offset + 12), // mc_say_total_num
                cursor.getInt(offset + 13), // mc_say_done_num
                cursor.getInt(offset + 14), // mc_say_plan_num
                cursor.getInt(offset + 15), // mc_say_adjust_num
                cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)), // mc_co_recent_time
                cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // mc_co_start_time
                cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // mc_co_end_time
                cursor.getInt(offset + 19), // mc_co_remain_adjust_num
                cursor.getInt(offset + 20), // mc_co_already_adjust_num
                cursor.getInt(offset + 21), // mc_co_remain_replay_num
                cursor.getInt(offset + 22), // mc_co_already_replay_num
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // mc_co_signed_ids
                cursor.getInt(offset + 24) // mc_recent_say
        );
        // Returns a fresh entity; the overload below fills an existing instance instead.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyCourseItemEntity entity, int offset) {
        // Fills an existing entity through its setters, using the same offset + ordinal mapping as
        // the constructor-based readEntity. Every field is overwritten, including the id, and NULL
        // columns set nullable fields back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMc_stu_id(cursor.getInt(offset + 1));
        entity.setMc_co_img(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMc_title(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMc_co_type(cursor.getInt(offset + 4));
        entity.setMc_create_time(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setMc_discipline_id(cursor.getInt(offset + 6));
        entity.setMc_pay_state(cursor.getInt(offset + 7));
        entity.setMc_order_no(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMc_coach_id(cursor.getInt(offset + 9));
        entity.setMc_state(cursor.getInt(offset + 10));
        entity.setMc_allot_state(cursor.getInt(offset + 11));
        entity.setMc_say_total_num(cursor.getInt(offset + 12));
        entity.setMc_say_done_num(cursor.getInt(offset + 13));
        entity.setMc_say_plan_num(cursor.getInt(offset + 14));
        entity.setMc_say_adjust_num(cursor.getInt(offset + 15));
        entity.setMc_co_recent_time(cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)));
        entity.setMc_co_start_time(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setMc_co_end_time(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        entity.setMc_co_remain_adjust_num(cursor.getInt(offset + 19));
        entity.setMc_co_already_adjust_num(cursor.getInt(offset + 20));
        entity.setMc_co_remain_replay_num(cursor.getInt(offset + 21));
        entity.setMc_co_already_replay_num(cursor.getInt(offset + 22));
        entity.setMc_co_signed_ids(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMc_recent_say(cursor.getInt(offset + 24));
    }

    @Override
    protected final Long updateKeyAfterInsert(MyCourseItemEntity entity, long rowId) {
        // After an insert, the row id SQLite reports is stored as the entity's id and also
        // returned as its key. An insert that gets rowId 42 leaves getId() returning 42, and
        // hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyCourseItemEntity entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyCourseItemEntity entity) {
        // Tests only whether the id is set. An entity built with a null id reports no key until an
        // insert fills one in through updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the AbstractDao base class that entities of this type can be
        // changed in place. updateKeyAfterInsert and the setter-based readEntity above do exactly
        // that.
        return true;
    }

}
