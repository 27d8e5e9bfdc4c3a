/*
 * Loads timetable data for the speak-date switching screen, from the local table or the network,
 * and asks the server to move one course session to a new time. The network path parses with
 * TimeTableParser, stores through insertAllAfterDelete, and then passes the parsed list to the
 * listener. doAdjustAllot sends the "us_id" student id together with the given ids and new time.
 * It reports a fixed success text without reading the reply.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.parsebean.TimeTableParser;
import com.xh.student.bean.requestbean.AdjustAllotReqBean;
import com.xh.student.mycourse.model.ISwitchSpeakDateModel;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.ArrayList;

public class SwitchSpeakDateModel implements ISwitchSpeakDateModel {
    @Override
    public void doGetLocalCourseData(ISwitchSpeakDateModelListener listener) {
        if (listener != null) {
            // This runs synchronously. With a null listener the query is skipped.
            listener.onGetLocalTimeTable((ArrayList) DBUtil.getTimeTableDao().queryAll());
        }
    }

    @Override
    public void doGetNetCourseData(final ISwitchSpeakDateModelListener listener) {
        CommonReqUtils.getTimeTable(new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                try {
                    // A malformed reply or a storage error is caught below and reported as
                    // onGetNetTimeTableFailed.
                    TimeTableParser parser = new TimeTableParser(new JsonObject(parse));
                    // The data is stored before notifying, so later doGetLocalCourseData calls
                    // return this fetch's rows.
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
    public void doAdjustAllot(int iMyCourseId, int iCourseId, int iSayId, String newSchoolTime, final ISwitchSpeakDateModelListener listener) {
        int studentId = XHSPUtil.getInt("us_id");
        AdjustAllotReqBean adjustAllotReqBean = new AdjustAllotReqBean();
        adjustAllotReqBean.setiStudentId(studentId);
        adjustAllotReqBean.setiMyCourseId(iMyCourseId);
        adjustAllotReqBean.setiCourseId(iCourseId);
        adjustAllotReqBean.setiSayId(iSayId);
        // newSchoolTime is forwarded unchanged as the bean's tSchoolTime string.
        adjustAllotReqBean.settSchoolTime(newSchoolTime);
        HttpBaseReq<AdjustAllotReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/adjust-allot", adjustAllotReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                if (listener != null) {
                    // The reply body is ignored. Every success reply yields the same "成功！" text.
                    listener.onAdjustAllotSuccess("成功！");
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (listener != null) {
                    // errorCode is dropped, and only the text reaches the listener.
                    listener.onAdjustAllotFailed(errorStr);
                }
            }
        });
    }
}
