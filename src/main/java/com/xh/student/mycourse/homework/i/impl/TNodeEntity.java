/*
 * Holds one node row, a node id plus a courseware string, and turns it into ContentValues for the
 * Node table.
 */
package com.xh.student.mycourse.homework.i.impl;

import android.content.ContentValues;

import com.xh.student.mycourse.homework.i.IDBEntity;

/**
 * 节点
 * 
 */
public class TNodeEntity implements IDBEntity {
	public static String TABLE = "Node";

	public static String HW_NODE_ID = "NodeId";// 节点

	public static String HW_COURSE_WARE = "Courseware";// 课件Id

	private int nodeId;
	private String courseWare;

	/**
	 * An unset courseWare is null and goes into the row as a null value.
	 */
	@Override
	public ContentValues getContentValues() {
		ContentValues contentValues = new ContentValues();
		contentValues.put(HW_NODE_ID, nodeId);
		contentValues.put(HW_COURSE_WARE, courseWare);
		return contentValues;
	}

	@Override
	public String getTableName() {
		return TABLE;

	}

	public int getNodeId() {
		return nodeId;
	}

	/**
	 * Setters return this so they can be chained.
	 */
	public TNodeEntity setNodeId(int nodeId) {
		this.nodeId = nodeId;
		return this;
	}

	public String getCourseWare() {
		return courseWare;
	}

	public TNodeEntity setCourseWare(String courseWare) {
		this.courseWare = courseWare;
		return this;
	}
}
