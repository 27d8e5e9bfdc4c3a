/*
 * Holds one node-difficulty link row and turns it into ContentValues for the NodeDifficulty table.
 */
package com.xh.student.mycourse.homework.i.impl;

import android.content.ContentValues;

import com.xh.student.mycourse.homework.i.IDBEntity;

/**
 * 节点和难度的中间表
 * 
 */
public class TNodeDifficultyEntity implements IDBEntity {
	public static String TABLE = "NodeDifficulty";

	public static String HW_ID = "Id";// id

	public static String HW_NODE_ID = "NodeId";// 节点

	public static String HW_DIFFICULTY_ID = "DifficultyId";// 难度系数

	/**
	 * Fields stay 0 until set, and getContentValues writes 0 for any unset one.
	 */
	private int id;
	private int nodeId;
	private int difficultyId;

	/**
	 * All three fields are written, id included, keyed by the static column-name constants.
	 */
	@Override
	public ContentValues getContentValues() {
		ContentValues contentValues = new ContentValues();
		contentValues.put(HW_ID, id);
		contentValues.put(HW_NODE_ID, nodeId);
		contentValues.put(HW_DIFFICULTY_ID, difficultyId);
		return contentValues;
	}

	@Override
	public String getTableName() {
		return TABLE;
	}

	public int getId() {
		return id;
	}

	/**
	 * Setters return this so a row can be built in one chain, e.g. new
	 * TNodeDifficultyEntity().setId(1).setNodeId(2).setDifficultyId(3).
	 */
	public TNodeDifficultyEntity setId(int id) {
		this.id = id;
		return this;
	}

	public int getNodeId() {
		return nodeId;
	}

	public TNodeDifficultyEntity setNodeId(int nodeId) {
		this.nodeId = nodeId;
		return this;
	}

	public int getDifficultyId() {
		return difficultyId;
	}

	public TNodeDifficultyEntity setDifficultyId(int difficultyId) {
		this.difficultyId = difficultyId;
		return this;
	}
}
