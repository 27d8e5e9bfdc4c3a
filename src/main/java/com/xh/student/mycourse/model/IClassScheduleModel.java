/*
 * Contract for timetable data, loaded locally or from the network with results sent to the
 * listener. getMyCourseItemEntity returns one course synchronously by its id.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.bean.parsebean.TimeTableEntity;

import java.util.List;

public interface IClassScheduleModel {

    void getLocalTimeTable(IClassScheduleModelListener mIClassScheduleModelListener);

    void getNetTimeTable(IClassScheduleModelListener mIClassScheduleModelListener);

    MyCourseItemEntity getMyCourseItemEntity(int myCourseId);

    interface IClassScheduleModelListener {
        void onGetLocalTimeTable(List<TimeTableEntity> timeTableEntityList);

        void onGetNetTimeTableSuccess(List<TimeTableEntity> timeTableEntityList);

        void onGetNetTimeTableFailed(String msg);
    }

}
