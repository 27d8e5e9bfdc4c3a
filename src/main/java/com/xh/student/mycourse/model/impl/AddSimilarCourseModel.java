/*
 * Supplies course search results to a listener from two sources. One is the course item table read
 * from the database. The other is a network search whose parsed results are stored through the
 * same DAO before the listener receives them. Every listener call is skipped when the listener is
 * null.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.parse.JsonObject;
import com.xh.logutils.LogManager;
import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.student.bean.parsebean.CourseListParser;
import com.xh.student.mycourse.model.IAddSimilarCourseModel;
import com.xh.xhcore.common.util.XHLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加同专业课程的Model
 */

public class AddSimilarCourseModel implements IAddSimilarCourseModel {
    @Override
    public void doGetLocalSearchSimilarCourse(IAddSimilarCourseModel.IAddSimilarCourseModelListener listener) {
        // A null result from the DAO becomes an empty list, so the listener never receives null.
        List<CourseItemEntity> lists = DBUtil.getCourseResourceItemDao().queryAll();
        if (lists == null)
            lists = new ArrayList<>();
        if (listener != null)
            listener.onGetLocalSearchSimilarCourse(lists);
    }

    @Override
    public void doSearchSimilarCourse(String course_ids, final String keys, String discipline_id, final IAddSimilarCourseModelListener listener) {
        // Requests only page 1, filtered by keyword and discipline. The response arrives in the
        // callback below.
        CommonReqUtils.getCourseListBySearchPage("", keys, discipline_id, null, null, 1, new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(AddSimilarCourseModel.this.getClass().getSimpleName(), "parse = [" + parse + "]");
                try {
                    CourseListParser mCourseListParser = new CourseListParser(new JsonObject(parse));
                    List<CourseItemEntity> lists = mCourseListParser.getDatas();
                    // The results are stored before the listener is notified, so a later
                    // doGetLocalSearchSimilarCourse reads what this search stored.
                    DBUtil.getCourseResourceItemDao().insertAllAfterDelete(lists);
                    if (listener != null)
                        listener.onSearchSimilarCourseSuccess(lists);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogManager.getInstance().uploadLog(" 数据解析异常信息 ：" + " url: CommonReqUtils.getCourseListBySearchPage " + " 出参： " + parse);
                    if (listener != null) {
                        listener.onSearchSimilarCourseFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                // A transport or server failure passes the server's error text through to the
                // listener unchanged.
                XHLog.i(AddSimilarCourseModel.this.getClass().getSimpleName(), "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (listener != null) {
                    listener.onSearchSimilarCourseFailed(errorStr);
                }
            }
        });
    }
}
