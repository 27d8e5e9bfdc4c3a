/*
 * Reads homework nodes from the hw.db file under a given base path by joining the node table with
 * the node-difficulty table on NodeId. Each joined row becomes a NodeEntity that pairs a
 * TNodeDifficultyEntity, mapped by NodeDifficultyDao, with a TNodeEntity mapped here. Both query
 * methods catch failures, log them locally and return a list that is never null.
 */
package com.xh.student.mycourse.homework.dao;

import android.content.Context;
import android.database.Cursor;

import com.xh.common.util.Utils;
import com.xh.student.mycourse.homework.bean.NodeEntity;
import com.xh.student.mycourse.homework.i.impl.TNodeDifficultyEntity;
import com.xh.student.mycourse.homework.i.impl.TNodeEntity;
import com.xh.student.mycourse.model.db.ProblemHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NodeDao extends BaseDao {

	private NodeDifficultyDao difficultyDao;

	public NodeDao(Context context, String basePath){
		super(context, "hw.db", basePath, ProblemHelper.DB_TYPE);
		// Built with the same path and file name, so DBManager hands it the same database; here it
		// only maps columns from cursors this class produces.
		difficultyDao = new NodeDifficultyDao(context,basePath);
	}
	/* 按难度查询节点 */
	public List<NodeEntity> queryAll(int difficultyId) {
		List<NodeEntity> list = null;
		// For difficultyId 2 the filter reads "DifficultyId= 2", and rows come back ordered by the
		// difficulty table's Id.
		String sql = String.format(Locale.getDefault(), "select * from %s,%s " +
						"where %s.NodeId = %s.NodeId and  %s.DifficultyId= %d order by %s.Id",
				TNodeEntity.TABLE, TNodeDifficultyEntity.TABLE,
				TNodeEntity.TABLE, TNodeDifficultyEntity.TABLE, TNodeDifficultyEntity.TABLE,
				difficultyId, TNodeDifficultyEntity.TABLE);

		Cursor cursor = null;
		try {
			cursor = sqLiteDatabase.rawQuery(sql, null);
			if (null == cursor) {
				return new ArrayList<>();
			}
			// 解析游标
			int count = cursor.getCount();
			list = new ArrayList<>(count);
			while (cursor.moveToNext()) {
				NodeEntity nodeEntity = new NodeEntity();
				nodeEntity.setNodeDifficultyEntity(difficultyDao.getNodeDifficultyEntity(cursor));
				nodeEntity.setNodeEntity(getNodeEntity(cursor));
				list.add(nodeEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			String info = "  NodeDao查询数据库失败：";
			String methedInfo = " methed: queryAll() ";
			String errorMsg = "  errorMsg:" + e.getMessage() + "    ;\n";
			Utils.writeLog2Local(info + methedInfo+"difficultyId："+difficultyId+errorMsg);
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}

		if (null == list) {
			list = new ArrayList<>();
		}
		return list;
	}
	public TNodeEntity getNodeEntity(Cursor cursor){
		TNodeEntity tNodeEntity = new TNodeEntity();
		// getColumnIndex gives -1 for a missing column, and reading index -1 throws; in both
		// queries that exception is caught and logged.
		tNodeEntity.setNodeId(cursor.getInt(cursor.getColumnIndex(TNodeEntity.HW_NODE_ID)));
		tNodeEntity.setCourseWare(cursor.getString(cursor.getColumnIndex(TNodeEntity.HW_COURSE_WARE)));
		return tNodeEntity;
	}


	public List<NodeEntity> queryByNodeId(int testNodeId) {
		List<NodeEntity> list = null;
		String sql = String.format(Locale.getDefault(), "select * from %s,%s " +
						"where %s.NodeId = %s.NodeId and  %s.NodeId= %d order by %s.Id",
				TNodeEntity.TABLE, TNodeDifficultyEntity.TABLE,
				TNodeEntity.TABLE, TNodeDifficultyEntity.TABLE, TNodeDifficultyEntity.TABLE,
				testNodeId, TNodeDifficultyEntity.TABLE);

		Cursor cursor = null;
		try {
			cursor = sqLiteDatabase.rawQuery(sql, null);
			if (null == cursor) {
				return new ArrayList<>();
			}
			// 解析游标
			int count = cursor.getCount();
			list = new ArrayList<>(count);
			// Only the first joined row is mapped, so the result holds zero or one entry even when
			// the node has several difficulty rows.
			if(cursor.moveToNext()){
				NodeEntity nodeEntity = new NodeEntity();
				nodeEntity.setNodeDifficultyEntity(difficultyDao.getNodeDifficultyEntity(cursor));
				nodeEntity.setNodeEntity(getNodeEntity(cursor));
				list.add(nodeEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			String info = "  NodeDao查询数据库失败：";
			String methedInfo = " methed: queryByNodeId() ";
			String errorMsg = "  errorMsg:" + e.getMessage() + "    ;\n";
			Utils.writeLog2Local(info + methedInfo+"testNodeId："+testNodeId+errorMsg);
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}

		if (null == list) {
			list = new ArrayList<>();
		}
		return list;
	}
}
