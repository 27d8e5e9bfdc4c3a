/*
 * Contract for checking a student's homework. Network topic lists arrive through the listener
 * together with study content and a deadline.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.mycourse.homework.dao.entity.TLastTopicEntity;

import java.util.List;

public interface ICheckStuHomeworkModel {
    /**
     * Unlike the other methods, this returns course details directly instead of through a
     * listener.
     */
    List<MyCourseDetailEntity> queryByMyCourseId(int funcCourseId);
    void doGetLocalHomeworkData(int funcCourseId, ICheckStuHomeworkModelListener mListener);

    void doGetNetOutHomeworkTopicList(int myCourseId,int lastId, int taskId, String taskResult, int isCanSee, ICheckStuHomeworkModelListener mListener);

    interface ICheckStuHomeworkModelListener{
        void onGetNetOutHomeworkTopicListSuccess(List<TLastTopicEntity> lastTopicList, String studyContent, String deadLine);

        void onGetNetOutHomeworkTopicListFailed(String errMsg);
    }
}
