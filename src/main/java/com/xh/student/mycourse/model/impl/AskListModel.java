/*
 * Loads the student's question list either from the database or from the course-ask-list endpoint.
 * A network result replaces the stored list and is also handed to the listener. updateAskList
 * writes a single edited row straight to the database.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.student.mycourse.homework.dao.entity.AskListEntity;
import com.xh.student.mycourse.homework.http.requestbean.AskListRequestBean;
import com.xh.student.mycourse.homework.http.responsebean.GetAskParser;
import com.xh.student.mycourse.model.IAskListModel;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

/**
 * 答疑内容Model处理
 */
public class AskListModel implements IAskListModel {
	@Override
	public void doGetLocalAskListData(IAskListModelListener listener) {
		if (listener != null) {
			listener.onGetLocalAskListData(DBUtil.getAskListDao().queryAll());
		}
	}

	@Override
	public void doGetNetAskListData(final int myCourseId, final int courseId, final int sayId,
			final IAskListModelListener listener) {
		AskListRequestBean requestBean=new AskListRequestBean();
		// The student id is stored as an int but sent as text, so it is concatenated into a
		// string.
		String us_id=XHSPUtil.getInt("us_id")+"";
		requestBean.setiStudentId(us_id);
		requestBean.setiMyCourseId(myCourseId);
		requestBean.setiCourseId(courseId);
		requestBean.setiSayId(sayId);
		// The status filter is always 1 for this request.
		requestBean.setiStatus(1);
		HttpBaseReq<AskListRequestBean> httpBaseReq=new HttpBaseReq<>();
		// The request uses the same service code as the homework view request in
		// CheckStuHomeworkModel, with this endpoint path.
		httpBaseReq.requestWithXHKZ("SA102002", "/student/homework/course-ask-list", requestBean, new RequestCallBack.XHHttpBaseCallBack() {
			
			@Override
			public void success(String parse) {
				XHLog.i(AskListModel.this.getClass().getSimpleName(), "parse = [" + parse + "]");
				try {
					// The parser receives courseId and sayId so it can attach them to each parsed
					// row.
					GetAskParser getAskParser=new GetAskParser(new JsonObject(parse), courseId,sayId);
					// Replaces every stored ask row, so the next doGetLocalAskListData returns
					// only this response.
					DBUtil.getAskListDao().insertAllAfterDeleteAll(getAskParser.getDatas());
					if(listener != null){
						listener.onGetNetAskListDataSuccess(getAskParser.getDatas());
					}
				} catch (Exception e) {
					// A failure while parsing or storing is reported to the listener as a generic
					// parse error.
					e.printStackTrace();
					if (listener != null) {
						listener.onGetNetAskListDataFailed("数据解析错误！");
					}
				}
			}
			
			@Override
			public void failed(int errorCode, String errorStr) {
				XHLog.i(AskListModel.this.getClass().getSimpleName(), "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
				if (listener != null) {
					listener.onGetNetAskListDataFailed(errorStr);
				}
			}
			
		});

	}

	/**
	 * Writes one row on the calling thread, with no network call.
	 */
	@Override
	public void updateAskList(AskListEntity item) {
		DBUtil.getAskListDao().update(item);
	}
}
