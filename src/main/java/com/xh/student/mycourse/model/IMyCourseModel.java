/*
 * Contract for the course home screen: class lists, statistics and teacher info, loaded locally or
 * from the network, plus deleting a course. One listener receives everything, including message
 * counts and the total score, so it is the single place where the screen is updated.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.otherbean.TeacherInfoBean;
import com.xh.student.bean.parsebean.MyCourseItemEntity;

import java.util.List;

public interface IMyCourseModel {

    void getLocalMyClassList(IMyCourseModelListener mIMyCourseModelListener);

    void getNetMyClassList(IMyCourseModelListener mIMyCourseModelListener);

    void getLocalStatisticsInfo(IMyCourseModelListener mIMyCourseModelListener);

    void getNetStatisticsInfo(IMyCourseModelListener mIMyCourseModelListener);

    void getTeaInfo(IMyCourseModelListener mIMyCourseModelListener);

    /**
     * The course id here is a boxed Long, while other models use int or String ids.
     */
    void doDeleteMyCourseItem(Long myCourseId,String courseName ,IMyCourseModelListener mListener);

    interface IMyCourseModelListener {
        /**
         * Success passes a course list back, so the caller can refresh without a separate fetch.
         */
        void onDeleteMyCourseItemSuccess(List<MyCourseItemEntity> myClassList);

        void onDeleteMyCourseItemFailed(String errMsg);

        void onShowLocalMyClassList(List<MyCourseItemEntity> courseEntityList);

        void onShowNewXyMsg(int xyMsgCount);

        void onShowUnReadSystemMsg(int unReadSystemCount);

        void onShowTotalScore(String totalScore);

        void onShowTeaInfo(TeacherInfoBean teacherInfoBean);

        void onReqMyClassListSuccess(List<MyCourseItemEntity> myClassList);

        void onReqMyClassListFailed(String failedMsg);
    }
}
