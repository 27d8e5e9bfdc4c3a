/*
 * Stores WrongTopicAnswerData objects in the SQLite table t_xh_wrong_topic_answer using greenDAO's
 * AbstractDao, which invokes these hooks to insert, update and load rows. The entity has fourteen
 * persisted fields: an autoincrement long key, six nullable strings and seven primitive ints. The
 * ints map to NOT NULL columns and are always bound. A field's Property ordinal fixes three
 * things: its column position in createTable, its statement parameter (ordinal + 1) and its cursor
 * column (offset + ordinal). Both bindValues overloads and both readEntity forms repeat that
 * mapping by hand, so any column change has to be carried into each of them in the same order.
 */
package com.xh.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.student.bean.parsebean.WrongTopicAnswerData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "t_xh_wrong_topic_answer".
 */
public class WrongTopicAnswerDataDao extends AbstractDao<WrongTopicAnswerData, Long> {

    /**
     * The table name here is repeated as a literal in createTable and dropTable; all three must
     * match.
     */
    public static final String TABLENAME = "t_xh_wrong_topic_answer";

    /**
     * Properties of entity WrongTopicAnswerData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column names are the property names in upper snake case, for example iAssistTopicId
         * becomes I_ASSIST_TOPIC_ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IAssistTopicId = new Property(1, int.class, "iAssistTopicId", false, "I_ASSIST_TOPIC_ID");
        /**
         * Ordinals 2 to 7 are String properties with nullable TEXT columns, so each one needs a
         * null check when bound and when read.
         */
        public final static Property SResult = new Property(2, String.class, "sResult", false, "S_RESULT");
        public final static Property SPostil = new Property(3, String.class, "sPostil", false, "S_POSTIL");
        public final static Property StuAnswerString = new Property(4, String.class, "stuAnswerString", false, "STU_ANSWER_STRING");
        public final static Property SLocalPostil = new Property(5, String.class, "sLocalPostil", false, "S_LOCAL_POSTIL");
        public final static Property SAloneCorrect = new Property(6, String.class, "sAloneCorrect", false, "S_ALONE_CORRECT");
        public final static Property TeaCorrectString = new Property(7, String.class, "teaCorrectString", false, "TEA_CORRECT_STRING");
        /**
         * Ordinals 8 to 13 are primitive ints with NOT NULL columns, bound and read without null
         * checks.
         */
        public final static Property IRight = new Property(8, int.class, "iRight", false, "I_RIGHT");
        public final static Property ITopicId = new Property(9, int.class, "iTopicId", false, "I_TOPIC_ID");
        public final static Property SayId = new Property(10, int.class, "sayId", false, "SAY_ID");
        public final static Property ISonTopicId = new Property(11, int.class, "iSonTopicId", false, "I_SON_TOPIC_ID");
        public final static Property IType = new Property(12, int.class, "iType", false, "I_TYPE");
        /**
         * inputMode is the last column, so it binds at position 14 and the cursor reads it at
         * offset + 13.
         */
        public final static Property InputMode = new Property(13, int.class, "inputMode", false, "INPUT_MODE");
    }


    /**
     * Builds the DAO from the table configuration alone; the other constructor also passes a
     * session to the base class.
     */
    public WrongTopicAnswerDataDao(DaoConfig config) {
        super(config);
    }
    
    public WrongTopicAnswerDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses whether creating an existing table is skipped or raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL there makes
        // SQLite pick a rowid larger than any used before.
        db.execSQL("CREATE TABLE " + constraint + "\"t_xh_wrong_topic_answer\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"I_ASSIST_TOPIC_ID\" INTEGER NOT NULL ," + // 1: iAssistTopicId
                "\"S_RESULT\" TEXT," + // 2: sResult
                "\"S_POSTIL\" TEXT," + // 3: sPostil
                "\"STU_ANSWER_STRING\" TEXT," + // 4: stuAnswerString
                "\"S_LOCAL_POSTIL\" TEXT," + // 5: sLocalPostil
                "\"S_ALONE_CORRECT\" TEXT," + // 6: sAloneCorrect
                "\"TEA_CORRECT_STRING\" TEXT," + // 7: teaCorrectString
                "\"I_RIGHT\" INTEGER NOT NULL ," + // 8: iRight
                "\"I_TOPIC_ID\" INTEGER NOT NULL ," + // 9: iTopicId
                "\"SAY_ID\" INTEGER NOT NULL ," + // 10: sayId
                "\"I_SON_TOPIC_ID\" INTEGER NOT NULL ," + // 11: iSonTopicId
                "\"I_TYPE\" INTEGER NOT NULL ," + // 12: iType
                "\"INPUT_MODE\" INTEGER NOT NULL );"); // 13: inputMode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"t_xh_wrong_topic_answer\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WrongTopicAnswerData entity) {
        // Resets all fourteen parameters to NULL, so an unset string cannot carry over a value
        // bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Binding nothing for a null id lets the database create the key on insert.
            stmt.bindLong(1, id);
        }
        // iAssistTopicId is an int and is bound unconditionally at position 2.
        stmt.bindLong(2, entity.getIAssistTopicId());
 
        String sResult = entity.getSResult();
        if (sResult != null) {
            // Strings are bound only when present; an absent one stays NULL after clearBindings.
            stmt.bindString(3, sResult);
        }
 
        String sPostil = entity.getSPostil();
        if (sPostil != null) {
            stmt.bindString(4, sPostil);
        }
 
        String stuAnswerString = entity.getStuAnswerString();
        if (stuAnswerString != null) {
            stmt.bindString(5, stuAnswerString);
        }
 
        String sLocalPostil = entity.getSLocalPostil();
        if (sLocalPostil != null) {
            stmt.bindString(6, sLocalPostil);
        }
 
        String sAloneCorrect = entity.getSAloneCorrect();
        if (sAloneCorrect != null) {
            stmt.bindString(7, sAloneCorrect);
        }
 
        String teaCorrectString = entity.getTeaCorrectString();
        if (teaCorrectString != null) {
            stmt.bindString(8, teaCorrectString);
        }
        // Positions 9 to 14 are the six trailing int fields, each bound at its ordinal + 1; for
        // example, iRight with ordinal 8 binds at 9.
        stmt.bindLong(9, entity.getIRight());
        stmt.bindLong(10, entity.getITopicId());
        stmt.bindLong(11, entity.getSayId());
        stmt.bindLong(12, entity.getISonTopicId());
        stmt.bindLong(13, entity.getIType());
        stmt.bindLong(14, entity.getInputMode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WrongTopicAnswerData entity) {
        // Repeats the DatabaseStatement overload for a raw SQLiteStatement with identical
        // positions; the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIAssistTopicId());
 
        String sResult = entity.getSResult();
        if (sResult != null) {
            stmt.bindString(3, sResult);
        }
 
        String sPostil = entity.getSPostil();
        if (sPostil != null) {
            stmt.bindString(4, sPostil);
        }
 
        String stuAnswerString = entity.getStuAnswerString();
        if (stuAnswerString != null) {
            stmt.bindString(5, stuAnswerString);
        }
 
        String sLocalPostil = entity.getSLocalPostil();
        if (sLocalPostil != null) {
            stmt.bindString(6, sLocalPostil);
        }
 
        String sAloneCorrect = entity.getSAloneCorrect();
        if (sAloneCorrect != null) {
            stmt.bindString(7, sAloneCorrect);
        }
 
        String teaCorrectString = entity.getTeaCorrectString();
        if (teaCorrectString != null) {
            stmt.bindString(8, teaCorrectString);
        }
        stmt.bindLong(9, entity.getIRight());
        stmt.bindLong(10, entity.getITopicId());
        stmt.bindLong(11, entity.getSayId());
        stmt.bindLong(12, entity.getISonTopicId());
        stmt.bindLong(13, entity.getIType());
        stmt.bindLong(14, entity.getInputMode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block of the cursor; NULL maps to a null
        // Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WrongTopicAnswerData readEntity(Cursor cursor, int offset) {
        // With offset 3, S_RESULT is read from column 5 and inputMode from column 16, since every
        // column sits at offset + ordinal.
        WrongTopicAnswerData entity = new WrongTopicAnswerData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // iAssistTopicId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sResult
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sPostil
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // stuAnswerString
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sLocalPostil
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sAloneCorrect
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // teaCorrectString
            cursor.getInt(offset + 8), // iRight
            cursor.getInt(offset + 9), // iTopicId
            cursor.getInt(offset + 10), // sayId
            cursor.getInt(offset + 11), // iSonTopicId
            cursor.getInt(offset + 12), // iType
            cursor.getInt(offset + 13) // inputMode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WrongTopicAnswerData entity, int offset) {
        // Reloads all fields of an existing instance from the row, in constructor order, so it can
        // be refreshed without creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIAssistTopicId(cursor.getInt(offset + 1));
        entity.setSResult(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSPostil(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStuAnswerString(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSLocalPostil(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSAloneCorrect(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTeaCorrectString(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIRight(cursor.getInt(offset + 8));
        entity.setITopicId(cursor.getInt(offset + 9));
        entity.setSayId(cursor.getInt(offset + 10));
        entity.setISonTopicId(cursor.getInt(offset + 11));
        entity.setIType(cursor.getInt(offset + 12));
        // The last column is read at offset + 13, matching bind position 14.
        entity.setInputMode(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WrongTopicAnswerData entity, long rowId) {
        // Copies the rowid from the insert into the entity's id and returns it, so the object now
        // has its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WrongTopicAnswerData entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WrongTopicAnswerData entity) {
        // Checks whether the id is set and dereferences the entity, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing instances to be updated from the database through the
        // setter-based readEntity.
        return true;
    }
    
}
