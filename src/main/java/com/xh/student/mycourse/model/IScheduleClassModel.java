/*
 * Contract for scheduling classes: loading the timetable locally or from the network and
 * submitting chosen sessions for a class. Each operation has its own listener callbacks for
 * success and failure.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.otherbean.ScheduleClassDataBean;
import com.xh.student.bean.parsebean.TimeTableEntity;

import java.util.List;

public interface IScheduleClassModel {

    void doGetLocalTimeTable(IScheduleClassModelListener mIScheduleClassModelListener);

    void doGetNetTimeTable(IScheduleClassModelListener mIScheduleClassModelListener);

    void doSubmitScheduleClass(String myClassId, List<ScheduleClassDataBean> scheduleClassDataList, IScheduleClassModelListener mIScheduleClassModelListener);

    interface IScheduleClassModelListener{
        void onGetLocalTimeTable(List<TimeTableEntity> timeTableEntityList);

        void onGetNetTimeTableSuccess(List<TimeTableEntity> timeTableEntityList);

        void onGetNetTimeTableFailed(String msg);

        //保存已选择课节信息成功
        void onSubmitScheduleClassSuccess();
        /**
         * Receives the message describing why submitting the chosen sessions failed.
         */
        void onSubmitScheduleClassFailed(String msg);
    }
}
