/*
 * Contract for moving a lesson to another date. It loads the timetable locally or from the
 * network, then adjusts the allotment by course, time slot, type and date.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.TimeTableEntity;

import java.util.ArrayList;

public interface ISwitchSpeakDateModel {
    void doGetLocalCourseData(ISwitchSpeakDateModelListener mListener);

    void doGetNetCourseData(ISwitchSpeakDateModelListener mListener);

    void doAdjustAllot(int myCourseId, int timeId, int typeId, String classDate, ISwitchSpeakDateModelListener mListener);

    interface ISwitchSpeakDateModelListener{
        void onGetLocalTimeTable(ArrayList<TimeTableEntity> betweenList);

        void onGetNetTimeTableSuccess(ArrayList<TimeTableEntity> betweenList);

        void onGetNetTimeTableFailed(String errMsg);

        /**
         * The success callback also carries a string, named errMsg as it stands.
         */
        void onAdjustAllotSuccess(String errMsg);

        void onAdjustAllotFailed(String errMsg);
    }
}
