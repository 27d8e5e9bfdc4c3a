/*
 * Fetches one page of a student's homework topics for a course, together with the student-minute
 * and teacher-minute strings from the response. The parsed topics replace the stored last-topic
 * rows before the listener gets them. queryByMyCourseId reads the course detail rows for a given
 * course from the database.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.greendao.MyCourseDetailEntityDao;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.mycourse.homework.dao.entity.TLastTopicEntity;
import com.xh.student.mycourse.homework.http.requestbean.CheckStuHomeworkRequestBean;
import com.xh.student.mycourse.homework.http.responsebean.GetOutHomeworkTopicParser;
import com.xh.student.mycourse.model.ICheckStuHomeworkModel;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查学生作业Model
 */
public class CheckStuHomeworkModel implements ICheckStuHomeworkModel {

	@Override
	public void doGetLocalHomeworkData(int mcId, ICheckStuHomeworkModelListener listener) {
	}

	@Override
	public void doGetNetOutHomeworkTopicList(final int mcId, final int csId, final int says, final String schoolTime,int page, final ICheckStuHomeworkModelListener listener) {
		// The student and instructor ids come from shared preferences, so the request identifies
		// the logged-in student and that student's teacher.
		final int studentId = XHSPUtil.getInt("us_id");
		final int tea_id=XHSPUtil.getInt("tea_us_id");
		CheckStuHomeworkRequestBean requestBean=new CheckStuHomeworkRequestBean();
		requestBean.setiStudentId(studentId);
		requestBean.setiInstructorId(tea_id);
		requestBean.setiMyCourseId(mcId);
		requestBean.setiCourseId(csId);
		requestBean.setiSayId(says);
		requestBean.settSchoolTime(schoolTime);
		// The page number is passed through unchanged. Each successful call replaces the stored
		// topics with that page only.
		requestBean.setPage(page);
		HttpBaseReq<CheckStuHomeworkRequestBean> httpBaseReq=new HttpBaseReq<>();
		httpBaseReq.requestWithXHKZ("SA102002", "/student/homework/work-view", requestBean, new RequestCallBack.XHHttpBaseCallBack() {
			
			@Override
			public void success(String parse) {
				try {
					GetOutHomeworkTopicParser parser = new GetOutHomeworkTopicParser(new JsonObject(parse));
					ArrayList<TLastTopicEntity> lastTopicEntities = parser.getLastTopics();
					// Both minute strings go to the listener unchanged and are not stored.
					String studentMinute=parser.getsStudentMinute();
                    String teacherTime=parser.getsTeacherMinute();
					// Deletes the previous topics and stores this page before the listener is
					// notified.
					DBUtil.getLastTopicDao().insertAllAfterDeleteAll(lastTopicEntities);
					if (listener != null) {
						listener.onGetNetOutHomeworkTopicListSuccess(lastTopicEntities,studentMinute,teacherTime);
					}
				} catch (Exception e) {
					// An exception from parsing or storing is reported as a generic parse error.
					e.printStackTrace();
					if (listener != null) {
						listener.onGetNetOutHomeworkTopicListFailed("数据解析错误！");
					}
				}
			}
			
			@Override
			public void failed(int errorCode, String errorStr) {
				if (listener != null) {
					listener.onGetNetOutHomeworkTopicListFailed(errorStr);
				}
			}
		});
	}

	@Override
	public List<MyCourseDetailEntity> queryByMyCourseId(int mcId) {
		// Runs on the calling thread and returns the rows whose course id equals mcId, sorted
		// ascending by say order (for example, say orders 3, 1, 2 come back as 1, 2, 3). greenDAO
		// returns an empty list when nothing matches.
		return DBUtil.getMyCourseDetailDao().queryBuilder().where(MyCourseDetailEntityDao.Properties.Mcd_mc_id.eq(mcId)).orderAsc(MyCourseDetailEntityDao.Properties.Mcd_say_orders).list();
	}
}
