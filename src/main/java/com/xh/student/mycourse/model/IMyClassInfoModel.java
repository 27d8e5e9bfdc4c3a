/*
 * Contract for one class's information. It covers cover data and detail lists, loaded locally or
 * from the network, renaming a course and clearing its allotment. Every outcome goes to the shared
 * listener, which has separate success and failure methods per operation.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.MyCourseDetailItemEntity;
import com.xh.student.bean.parsebean.MyCourseItemEntity;

import java.util.List;

public interface IMyClassInfoModel {
    /**
     * Cover data is delivered through onGetLocalCourseCoverData or onGetNetCourseCoverDataSuccess,
     * both carrying detail item entities.
     */
    void getLocalCourseCoverData(int myCourseId,IMyClassInfoModelListener mListener);

    void getLocalCourseDetailList(int myCourseId, IMyClassInfoModelListener mListener);

    /**
     * Results go to onGetNetCourseDetailListSuccess, and errors go to
     * onGetNetCourseDetailDataFailed.
     */
    void getNetCourseDetailData(String myCourseId, IMyClassInfoModelListener mListener);

    void doRenameMyCourseItemName(MyCourseItemEntity myCourseItemEntity, String newName, IMyClassInfoModelListener mListener);

    void doClearAllotMyCourse(MyCourseItemEntity myCourseItemEntity, IMyClassInfoModelListener mListener);

    interface IMyClassInfoModelListener{
        void onGetLocalCourseCoverData(List<MyCourseDetailItemEntity> localCourseDetailItemList);

        void onRenameMyCourseItemNameFailed(String errMsg);

        /**
         * Receives the new name, so the caller can update its display without reloading.
         */
        void onRenameMyCourseItemNameSuccess(String newName);

        void onClearAllotMyCourseFailed(String errMsg);

        void onClearAllotMyCourseSuccess();

        void onGetLocalCourseDetailList(List<MyCourseDetailEntity> localCourseDetailEntityList);

        void onGetNetCourseDetailListSuccess(List<MyCourseDetailEntity> myCourseDetailEntityList);

        void onGetNetCourseDetailDataFailed(String errMsg);

        void onGetNetCourseCoverDataSuccess(List<MyCourseDetailItemEntity> courseDetailDataList);
    }
}
