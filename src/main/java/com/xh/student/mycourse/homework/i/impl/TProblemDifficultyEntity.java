/*
 * Holds one work-to-difficulty link row and turns it into ContentValues for the ProblemDifficulty
 * table.
 */
package com.xh.student.mycourse.homework.i.impl;

import android.content.ContentValues;

import com.xh.student.mycourse.homework.i.IDBEntity;

/**
 * 问题和难度中间表
 * 
 */
public class TProblemDifficultyEntity implements IDBEntity {
    // 表名
    public static String TABLE = "ProblemDifficulty";
    // 作业id
    public static String HW_WORK_ID = "WorkId";
    // 难度系数id
    public static String HW_DIFFICULTY_ID = "DifficultyId";
    private int hwId;
    private int hwDifficultyId;

    /**
     * hwId is written under the WorkId column, the same column name the Problem table uses for its
     * work id.
     */
    @Override
    public ContentValues getContentValues() {

	ContentValues contentValues = new ContentValues();
	contentValues.put(HW_WORK_ID, hwId);
	contentValues.put(HW_DIFFICULTY_ID, hwDifficultyId);
	return contentValues;
    }

    @Override
    public String getTableName() {
	return TABLE;
    }

    public int getHwId() {
	return hwId;
    }

    /**
     * Returns void, unlike setHwDifficultyId, so a chain cannot continue after this call.
     */
    public void setHwId(int hwId) {
	this.hwId = hwId;
    }

    public int getHwDifficultyId() {
	return hwDifficultyId;
    }

    public TProblemDifficultyEntity setHwDifficultyId(int hwDifficultyId) {
	this.hwDifficultyId = hwDifficultyId;
	return this;
    }

}
