/*
 * Contract for rows that give their own table name and column values.
 */
package com.xh.student.mycourse.homework.i;

import android.content.ContentValues;

public interface IDBEntity {
	ContentValues getContentValues();


	String getTableName();

}
