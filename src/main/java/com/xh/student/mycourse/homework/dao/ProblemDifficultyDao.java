/*
 * Maps the difficulty columns of a cursor row into a TProblemDifficultyEntity; it is built with
 * the same database name, path and type as ProblemDao.
 */
package com.xh.student.mycourse.homework.dao;

import android.content.Context;
import android.database.Cursor;

import com.xh.student.mycourse.homework.i.impl.TProblemDifficultyEntity;
import com.xh.student.mycourse.model.db.ProblemHelper;

public class ProblemDifficultyDao extends BaseDao {

    public ProblemDifficultyDao(Context context, String dbPath) {
        super(context, "hw.db", dbPath, ProblemHelper.DB_TYPE);
    }

    /**
     * Reads only the current row and needs both the WorkId and DifficultyId columns, which only
     * the joined queries in ProblemDao provide.
     */
    public TProblemDifficultyEntity getProblemDifficultyEntity(Cursor cursor){
        TProblemDifficultyEntity problemDifficultyEntity = new TProblemDifficultyEntity();
        problemDifficultyEntity.setHwId(cursor.getInt(cursor.getColumnIndex(TProblemDifficultyEntity.HW_WORK_ID)));
        problemDifficultyEntity.setHwDifficultyId( cursor.getInt(cursor.getColumnIndex(TProblemDifficultyEntity.HW_DIFFICULTY_ID)));
        return problemDifficultyEntity;
    }
}
