/*
 * Contract for course detail lists, fetched locally or from the network, with results sent to the
 * listener.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.MyCourseDetailEntity;

import java.util.List;

public interface IHaveClassCourseDetailModel {

    void doGetLocalMyCourseDetailList(int myCourseId, IHaveClassCourseDetailModelListener mListener);

    /**
     * The network fetch takes the course id as a String, while the local fetch takes an int.
     */
    void doGetNetMyCourseDetailList(String myCourseId,IHaveClassCourseDetailModelListener mListener);

    interface IHaveClassCourseDetailModelListener{
        void onGetLocalMyCourseDetailList(List<MyCourseDetailEntity> myCourseDetailEntityList);

        void onGetNetMyCourseDetailListSuccess(List<MyCourseDetailEntity> myCourseDetailEntityList);

        void onGetNetMyCourseDetailListFailed(String errMsg);
    }
}
