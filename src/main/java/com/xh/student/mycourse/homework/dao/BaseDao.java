/*
 * Base for the homework DAOs: the constructor makes sure the database directory exists, then takes
 * an SQLiteDatabase from DBManager's cache, so DAOs built with the same path and file name share
 * one database object. Each write method wraps its statement or batch in a transaction and locks
 * on that shared database, which serialises writes from every DAO holding it.
 */
package com.xh.student.mycourse.homework.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.xh.student.mycourse.homework.i.IDBEntity;
import com.xh.student.mycourse.model.db.DBType;

import java.io.File;
import java.util.List;

/**
 * com.xh.student.mycourse.homework.dao.BaseDao
 * Dao基类
 */
public abstract class BaseDao<T extends IDBEntity> {

	/**
	 * 建表语句
	 */
	public static String SQL_CREATE_TABLE;

	/**
	 * 数据库对象
	 */
	protected final SQLiteDatabase sqLiteDatabase;

	public BaseDao(Context context, String dbName, String dbPath, DBType dbType) {
		File path = new File(dbPath);
		if (!path.exists()) {
			// The directory is created before DBManager opens the file so the database can be
			// created inside it; the return value of mkdirs is ignored.
			path.mkdirs();
		}
		sqLiteDatabase = DBManager.getInstance().getSqliteDatabase(context, dbName, dbPath, dbType);
	}

	/**
	 * 添加或者更新数据库
	 *
	 * @param iEntity 实体对象
	 * @return 是否添加更新成功
	 */
	public boolean insertOrUpdate(T iEntity) {

		boolean isSuccess = false;

		if (iEntity != null && null != sqLiteDatabase) {

			synchronized (sqLiteDatabase) {
				sqLiteDatabase.beginTransaction();
				try {
					// CONFLICT_REPLACE makes an insert that collides with an existing key replace
					// that row, which gives the method its update behaviour.
					sqLiteDatabase.insertWithOnConflict(iEntity.getTableName(), null, iEntity
							.getContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
					sqLiteDatabase.setTransactionSuccessful();
				} finally {
					sqLiteDatabase.endTransaction();
				}
				isSuccess = true;
			}
		}

		return isSuccess;

	}

	public boolean insertOrUpdate(List<T> iEntitys) {

		boolean isSuccess = false;

		// A null or empty list returns false without opening a transaction.
		if (iEntitys != null && iEntitys.size() != 0 && null != sqLiteDatabase) {

			synchronized (sqLiteDatabase) {
				sqLiteDatabase.beginTransaction();
				try {
					// All rows go in one transaction: if any insert throws,
					// setTransactionSuccessful is skipped, endTransaction rolls back the whole
					// batch and the exception reaches the caller.
					for (T iEntity : iEntitys) {
						sqLiteDatabase.insertWithOnConflict(iEntity.getTableName(), null, iEntity
								.getContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
					}

					sqLiteDatabase.setTransactionSuccessful();
				} finally {
					sqLiteDatabase.endTransaction();
				}
				isSuccess = true;
			}
		}

		return isSuccess;

	}

	public synchronized int update(String tableName, ContentValues contentValues, String selection,
	                               String[] selectionArgs) {

		// -1 means nothing ran because the values or the database were null; otherwise it becomes
		// the number of rows update changed, which may be 0.
		int count = -1;

		if (contentValues != null && null != sqLiteDatabase) {

			synchronized (sqLiteDatabase) {
				sqLiteDatabase.beginTransaction();
				try {
					count = sqLiteDatabase.update(tableName, contentValues, selection, selectionArgs);
					sqLiteDatabase.setTransactionSuccessful();
				} finally {
					sqLiteDatabase.endTransaction();
				}
			}
		}

		return count;

	}

	/**
	 * 删除数据
	 *
	 * @param tableName     表名
	 * @param whereClause   删除条件
	 * @param whereArgs     条件值
	 * @return 是否删除成功
	 */
	public synchronized boolean delete(String tableName, String whereClause, String[] whereArgs) {
		boolean isSuccess = false;

		if (null != sqLiteDatabase) {
			synchronized (sqLiteDatabase) {
				sqLiteDatabase.beginTransaction();
				try {
					sqLiteDatabase.delete(tableName, whereClause, whereArgs);
					sqLiteDatabase.setTransactionSuccessful();
				} finally {
					sqLiteDatabase.endTransaction();
				}
				// Set once the transaction ends, whether or not any row matched whereClause.
				isSuccess = true;
			}
		}

		return isSuccess;
	}
}
