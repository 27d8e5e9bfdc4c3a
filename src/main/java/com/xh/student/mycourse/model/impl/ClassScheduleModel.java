/*
 * Serves the timetable to a listener, either from the database or from the network. A network
 * result is stored through the DAO before it is delivered. It also looks up a single course row by
 * its id.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.bean.parsebean.TimeTableParser;
import com.xh.student.mycourse.model.IClassScheduleModel;

/**
 * 课程表的Model
 */

public class ClassScheduleModel implements IClassScheduleModel {
    @Override
    public void getLocalTimeTable(IClassScheduleModelListener listener) {
        if (listener != null) {
            // Reads synchronously and delivers the result in the same call.
            listener.onGetLocalTimeTable(DBUtil.getTimeTableDao().queryAll());
        }
    }

    @Override
    public void getNetTimeTable(final IClassScheduleModelListener listener) {
        CommonReqUtils.getTimeTable(new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {

                try {
                    TimeTableParser dataParser = new TimeTableParser(new JsonObject(parse));
                    // The parsed timetable is stored before the listener sees it. The same
                    // parser's data is then passed to the listener.
                    DBUtil.getTimeTableDao().insertAllAfterDelete(dataParser.getDatas());
                    if (listener != null)
                        listener.onGetNetTimeTableSuccess(dataParser.getDatas());
                } catch (Exception e) {
                    // An exception from parsing or storing is reported as a generic parse error.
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
    public MyCourseItemEntity getMyCourseItemEntity(int mcId) {
        // A direct lookup on the calling thread, with no listener.
        return DBUtil.getMyCourseItemDao().queryByMcId(mcId);
    }
}
