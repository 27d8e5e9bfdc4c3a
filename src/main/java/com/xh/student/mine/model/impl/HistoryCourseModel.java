/*
 * Fetches the current student's history course list from the server, writes it to local storage,
 * and passes the same list to the caller. getLocalHistoryCourseList reads the stored copy without
 * a network call. The student id is read through XHSPUtil under the key us_id, so it must have
 * been saved before the fetch. Results arrive asynchronously through the callback, which may be
 * null.
 */
package com.xh.student.mine.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.parsebean.GetHistoryCourseParser;
import com.xh.student.bean.parsebean.HistoryCourseEntity;
import com.xh.student.bean.requestbean.HistoryCourseReqBean;
import com.xh.student.mine.model.IHistoryCourseModel;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryCourseModel implements IHistoryCourseModel {
    private static final String TAG = "HistoryCourseModel";
    /**
     * getNetHistoryCourseList：从网络获取历史课程列表数据
     */
    @Override
    public void getNetHistoryCourseList(final GetHistoryCourseCallBack courseCallBack) {
        HistoryCourseReqBean historyCourseReqBean = new HistoryCourseReqBean();
        historyCourseReqBean.setiStudentId(XHSPUtil.getInt("us_id"));
        HttpBaseReq<HistoryCourseReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/history-course", historyCourseReqBean,new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                try {
                    GetHistoryCourseParser historyCourseParser = new GetHistoryCourseParser(new JsonObject(parse));
                    ArrayList<HistoryCourseEntity> datas = historyCourseParser.getDatas();
                    // The list is stored before the callback fires, so a caller reading
                    // getLocalHistoryCourseList on success sees this list. If parsing or storage
                    // throws, the callback gets the parse-error message instead.
                    DBUtil.getHistoryCourseItemDao().insertAfterDelete(datas);
                    if(courseCallBack != null){
                        courseCallBack.getHistoryCourseSuccess(datas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(courseCallBack != null){
                        courseCallBack.getHistoryCourseFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                // The failure path writes nothing, so the local read still returns the previously
                // stored list.
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(courseCallBack != null){
                    courseCallBack.getHistoryCourseFailed(errorStr);
                }
            }
        });
    }

    /**
     * getLocalHistoryCourseList:从本地缓存获取数据
     */
    @Override
    public List<HistoryCourseEntity> getLocalHistoryCourseList() {
        return DBUtil.getHistoryCourseItemDao().queryAll();
    }
}
