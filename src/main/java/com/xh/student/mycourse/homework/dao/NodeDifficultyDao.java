/*
 * Maps the Id, NodeId and DifficultyId columns of the current cursor row into a
 * TNodeDifficultyEntity; it reads whatever cursor it is given, not its own database.
 */
package com.xh.student.mycourse.homework.dao;

import android.content.Context;
import android.database.Cursor;

import com.xh.student.mycourse.homework.i.impl.TNodeDifficultyEntity;
import com.xh.student.mycourse.model.db.ProblemHelper;

public class NodeDifficultyDao extends BaseDao {

	public NodeDifficultyDao(Context context, String basePath) {
		super(context, "hw.db", basePath, ProblemHelper.DB_TYPE);
	}

	/**
	 * The cursor must already sit on a row; NodeDao moves it there before calling.
	 */
	public TNodeDifficultyEntity getNodeDifficultyEntity(Cursor cursor){
		TNodeDifficultyEntity nodeDifficultyEntity = new TNodeDifficultyEntity();
		nodeDifficultyEntity.setId(cursor.getInt(cursor.getColumnIndex(TNodeDifficultyEntity.HW_ID)));
		nodeDifficultyEntity.setNodeId(cursor.getInt(cursor.getColumnIndex(TNodeDifficultyEntity.HW_NODE_ID)));
		nodeDifficultyEntity.setDifficultyId(cursor.getInt(cursor.getColumnIndex(TNodeDifficultyEntity.HW_DIFFICULTY_ID)));
		return nodeDifficultyEntity;
	}
}
