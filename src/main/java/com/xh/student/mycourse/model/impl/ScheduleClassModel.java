/*
 * Supplies the class timetable either from the local table or from the network, and submits a
 * student's course allotment for an order. A network timetable reply is parsed with
 * TimeTableParser and written through insertAllAfterDelete. The same parsed list is then handed to
 * the listener, so later local reads return what the last successful fetch stored. Submission
 * reads the student id from shared preferences under "us_id" and treats any success reply as done.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.otherbean.ScheduleClassDataBean;
import com.xh.student.bean.parsebean.TimeTableParser;
import com.xh.student.bean.requestbean.ScheduleClassReqBean;
import com.xh.student.mycourse.model.IScheduleClassModel;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.List;

public class ScheduleClassModel implements IScheduleClassModel {
    @Override
    public void doGetLocalTimeTable(IScheduleClassModelListener listener) {
        // This runs synchronously on the calling thread. With a null listener the table is not
        // queried at all.
        if (listener != null) {
            listener.onGetLocalTimeTable(DBUtil.getTimeTableDao().queryAll());
        }
    }

    @Override
    public void doGetNetTimeTable(final IScheduleClassModelListener listener) {
        CommonReqUtils.getTimeTable(new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                try {
                    // Parsing and storing sit inside the try block, so a malformed reply or a
                    // database error becomes onGetNetTimeTableFailed instead of escaping the
                    // callback.
                    TimeTableParser parser = new TimeTableParser(new JsonObject(parse));
                    // The data is stored before the listener is told, so the listener and later
                    // doGetLocalTimeTable calls see the same rows.
                    DBUtil.getTimeTableDao().insertAllAfterDelete(parser.getDatas());
                    if (listener != null) {
                        listener.onGetNetTimeTableSuccess(parser.getDatas());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onGetNetTimeTableFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (listener != null) {
                    listener.onGetNetTimeTableFailed(errorStr);
                }
            }
        });
    }

    @Override
    public void doSubmitScheduleClass(String orderNo, List<ScheduleClassDataBean> allotData, final IScheduleClassModelListener listener) {
        int studentId = XHSPUtil.getInt("us_id");
        ScheduleClassReqBean scheduleClassReqBean = new ScheduleClassReqBean();
        scheduleClassReqBean.setiStudentId(studentId);
        scheduleClassReqBean.setiOrderNo(orderNo);
        scheduleClassReqBean.setAllotData(allotData);
        HttpBaseReq<ScheduleClassReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/save-allot", scheduleClassReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                // The reply body is only logged and never parsed. Any success reply counts as a
                // saved allotment.
                XHLog.i("GifHeaderParser", "parse = [" + parse + "]");
                if (listener != null) {
                    listener.onSubmitScheduleClassSuccess();
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                // errorCode is logged, but the listener receives only the error text.
                XHLog.i("GifHeaderParser", "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (listener != null) {
                    listener.onSubmitScheduleClassFailed(errorStr);
                }
            }
        });
    }
}
