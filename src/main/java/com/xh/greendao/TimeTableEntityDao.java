/*
 * Maps TimeTableEntity objects to rows of the SQLite table t_xh_time_table for greenDAO's
 * AbstractDao. The Properties list, the column list in createTable, the bind indexes in bindValues
 * and the cursor offsets in readEntity all follow one column order, 0 to 11, so a change to one of
 * them must be made in all of them. Writes go through bindValues and reads go through readEntity
 * or readKey. The Long _id key is read from the entity, and after an insert it is set from the row
 * id that the insert returns.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.TimeTableEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "t_xh_time_table". */
public class TimeTableEntityDao extends AbstractDao<TimeTableEntity, Long> {

    /**
     * The same name is also written out literally inside the SQL strings of createTable and
     * dropTable, so renaming the table means editing those strings as well.
     */
    public static final String TABLENAME = "t_xh_time_table";

    /**
     * Properties of entity TimeTableEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal; it must equal the position in createTable and
         * the offset+n used in readEntity, and one more than it is the bind index in bindValues.
         * Only Id is flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tt_my_course_id = new Property(1, int.class, "tt_my_course_id", false, "TT_MY_COURSE_ID");
        public final static Property Tt_my_course_title = new Property(2, String.class, "tt_my_course_title", false, "TT_MY_COURSE_TITLE");
        public final static Property Tt_us_id = new Property(3, int.class, "tt_us_id", false, "TT_US_ID");
        public final static Property Tt_co_id = new Property(4, int.class, "tt_co_id", false, "TT_CO_ID");
        public final static Property Tt_say_id = new Property(5, int.class, "tt_say_id", false, "TT_SAY_ID");
        /**
         * Stored as an INTEGER of epoch milliseconds: bindValues writes getTime() and readEntity
         * rebuilds the value with new Date(long).
         */
        public final static Property Tt_school_time = new Property(6, java.util.Date.class, "tt_school_time", false, "TT_SCHOOL_TIME");
        public final static Property Tt_discipline_id = new Property(7, int.class, "tt_discipline_id", false, "TT_DISCIPLINE_ID");
        public final static Property Tt_discipline_name = new Property(8, String.class, "tt_discipline_name", false, "TT_DISCIPLINE_NAME");
        public final static Property Tt_total_say_num = new Property(9, int.class, "tt_total_say_num", false, "TT_TOTAL_SAY_NUM");
        public final static Property Tt_cur_say_num = new Property(10, int.class, "tt_cur_say_num", false, "TT_CUR_SAY_NUM");
        /**
         * The only column that may hold NULL, which is why bindValues and readEntity check it for
         * null while the other columns get no check.
         */
        public final static Property Tt_say_name = new Property(11, String.class, "tt_say_name", false, "TT_SAY_NAME");
    }

    public TimeTableEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession up to AbstractDao together with the table config.
     */
    public TimeTableEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so a call on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except TT_SAY_NAME is NOT NULL, and _id is AUTOINCREMENT, so an insert with
        // a NULL _id gets a new id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_time_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TT_MY_COURSE_ID\" INTEGER NOT NULL ," + // 1: tt_my_course_id
                "\"TT_MY_COURSE_TITLE\" TEXT NOT NULL ," + // 2: tt_my_course_title
                "\"TT_US_ID\" INTEGER NOT NULL ," + // 3: tt_us_id
                "\"TT_CO_ID\" INTEGER NOT NULL ," + // 4: tt_co_id
                "\"TT_SAY_ID\" INTEGER NOT NULL ," + // 5: tt_say_id
                "\"TT_SCHOOL_TIME\" INTEGER NOT NULL ," + // 6: tt_school_time
                "\"TT_DISCIPLINE_ID\" INTEGER NOT NULL ," + // 7: tt_discipline_id
                "\"TT_DISCIPLINE_NAME\" TEXT NOT NULL ," + // 8: tt_discipline_name
                "\"TT_TOTAL_SAY_NUM\" INTEGER NOT NULL ," + // 9: tt_total_say_num
                "\"TT_CUR_SAY_NUM\" INTEGER NOT NULL ," + // 10: tt_cur_say_num
                "\"TT_SAY_NAME\" TEXT);"); // 11: tt_say_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "t_xh_time_table".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_time_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimeTableEntity entity) {
        // The statement may be reused across entities, so clearing is needed; without it a null id
        // or a null say name would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL and SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTt_my_course_id());
        // Title and discipline name are bound without a null check, so entities must carry
        // non-null values for these NOT NULL columns.
        stmt.bindString(3, entity.getTt_my_course_title());
        stmt.bindLong(4, entity.getTt_us_id());
        stmt.bindLong(5, entity.getTt_co_id());
        stmt.bindLong(6, entity.getTt_say_id());
        // getTime() dereferences the date, so tt_school_time must be set before a write; a date
        // 1500 ms after the epoch is stored as 1500.
        stmt.bindLong(7, entity.getTt_school_time().getTime());
        stmt.bindLong(8, entity.getTt_discipline_id());
        stmt.bindString(9, entity.getTt_discipline_name());
        stmt.bindLong(10, entity.getTt_total_say_num());
        stmt.bindLong(11, entity.getTt_cur_say_num());
 
        String tt_say_name = entity.getTt_say_name();
        // A null say name leaves parameter 12 unbound, so the row stores NULL.
        if (tt_say_name != null) {
            stmt.bindString(12, tt_say_name);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TimeTableEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTt_my_course_id());
        stmt.bindString(3, entity.getTt_my_course_title());
        stmt.bindLong(4, entity.getTt_us_id());
        stmt.bindLong(5, entity.getTt_co_id());
        stmt.bindLong(6, entity.getTt_say_id());
        stmt.bindLong(7, entity.getTt_school_time().getTime());
        stmt.bindLong(8, entity.getTt_discipline_id());
        stmt.bindString(9, entity.getTt_discipline_name());
        stmt.bindLong(10, entity.getTt_total_say_num());
        stmt.bindLong(11, entity.getTt_cur_say_num());
 
        String tt_say_name = entity.getTt_say_name();
        if (tt_say_name != null) {
            stmt.bindString(12, tt_say_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check turns a NULL key into null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TimeTableEntity readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in a wider row; with offset 3, id is
        // read from column 3, the title from 5 and the say name from 14.
        TimeTableEntity entity = new TimeTableEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // tt_my_course_id
            cursor.getString(offset + 2), // tt_my_course_title
            cursor.getInt(offset + 3), // tt_us_id
            cursor.getInt(offset + 4), // tt_co_id
            cursor.getInt(offset + 5), // tt_say_id
            new java.util.Date(cursor.getLong(offset + 6)), // tt_school_time
            cursor.getInt(offset + 7), // tt_discipline_id
            cursor.getString(offset + 8), // tt_discipline_name
            cursor.getInt(offset + 9), // tt_total_say_num
            cursor.getInt(offset + 10), // tt_cur_say_num
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // tt_say_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TimeTableEntity entity, int offset) {
        // Fills an existing instance in place with the same mapping as the constructor-based
        // readEntity, overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTt_my_course_id(cursor.getInt(offset + 1));
        entity.setTt_my_course_title(cursor.getString(offset + 2));
        entity.setTt_us_id(cursor.getInt(offset + 3));
        entity.setTt_co_id(cursor.getInt(offset + 4));
        entity.setTt_say_id(cursor.getInt(offset + 5));
        entity.setTt_school_time(new java.util.Date(cursor.getLong(offset + 6)));
        entity.setTt_discipline_id(cursor.getInt(offset + 7));
        entity.setTt_discipline_name(cursor.getString(offset + 8));
        entity.setTt_total_say_num(cursor.getInt(offset + 9));
        entity.setTt_cur_say_num(cursor.getInt(offset + 10));
        entity.setTt_say_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TimeTableEntity entity, long rowId) {
        // The rowId returned by the insert becomes the entity's id, so the object can be updated
        // or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TimeTableEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TimeTableEntity entity) {
        // Unlike getKey there is no null check here, so the entity must be non-null; a null id
        // means the entity has no row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
