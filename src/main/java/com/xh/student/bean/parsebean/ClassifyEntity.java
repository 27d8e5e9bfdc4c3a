/*
 * Classification row with a type code, a key and a name, written to the ClassifyEntity table
 * through ContentValues under the ci_ column names.
 */
package com.xh.student.bean.parsebean;

import android.content.ContentValues;

public class ClassifyEntity {
	/**
	 * Type codes 1 to 4 are stored in the ci_type column.
	 */
	public static final int TYPE_GRADE = 1;/*课程适用年级*/
	public static final int TYPE_DISCIPLINE = 2;/*课程适用学科*/
	public static final int TYPE_PERIOD = 3;/*课程适用学时*/
	public static final int TYPE_SESSION = 4;/*适用学期*/

	public static final String TABLE_NAME = "ClassifyEntity";
	public static final String _id = "_id";
	public static final String TYPE = "ci_type";
	public static final String KEY = "ci_key";
	public static final String NAME = "ci_name";

	/**
	 * Never assigned in this class, so the id stays 0.
	 */
	private int id;
	private int type;
	private int key;
	private String name;

	public ClassifyEntity(int type, int key, String name) {
		this.type = type;
		this.key = key;
		this.name = name;
	}

	/**
	 * Puts only the type, key and name columns; the _id column is never written by this code.
	 */
	public ContentValues getContentValues() {
		ContentValues contentValues = new ContentValues();
		contentValues.put(TYPE, type);
		contentValues.put(KEY, key);
		contentValues.put(NAME, name);

		return contentValues;
	}

	/**
	 * Returns the same literal as TABLE_NAME, so a change to one must be mirrored in the other.
	 */
	public String getTableName() {
		return "ClassifyEntity";
	}
}
