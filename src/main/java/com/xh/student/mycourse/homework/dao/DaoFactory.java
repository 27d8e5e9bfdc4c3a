package com.xh.student.mycourse.homework.dao;

import com.xh.common.base.XHApplication;
import com.xh.common.util.FilePathUtil;

import java.io.File;

/**
 * com.xh.student.mycourse.homework.dao.DaoFactory
 * <p>Description:  Dao工厂</p>
 *
 */
public class DaoFactory {

	/**
	 * 获取问题dao
	 *
	 * @param courseId  课程id
	 * @param sayId     作业id
	 * @return 返回dao
	 */
	public static ProblemDao getProblemDao(int courseId, int sayId) {
		// Each course and homework pair has its own folder, for example course 12 and say 34 give
		// examPath + "12/34/". This keeps the databases apart.
		String path = FilePathUtil.getExamPath() + courseId + File.separator +
				sayId + File.separator;
		return new ProblemDao(XHApplication.sXHApplication, path);
	}

	/**
	 * 获取节点dao
	 *
	 * @param courseId  课程id
	 * @param sayId     作业id
	 * @return 返回dao
	 */
	public static NodeDao getNodeDao(int courseId, int sayId) {
		// Uses the same path as getProblemDao, so both DAOs open the same hw.db file.
		String path = FilePathUtil.getExamPath() + courseId + File.separator +
				sayId + File.separator;
		return new NodeDao(XHApplication.sXHApplication, path);
	}
}
