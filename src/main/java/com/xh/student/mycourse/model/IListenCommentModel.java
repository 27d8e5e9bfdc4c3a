/*
 * Contract for listening-comment homework: a network topic fetch reported through the listener,
 * and problem queries by homework id or current node.
 */
package com.xh.student.mycourse.model;

import com.xh.student.mycourse.homework.bean.ProblemEntity;
import com.xh.student.mycourse.homework.dao.entity.TLastTopicEntity;

import java.util.List;

public interface IListenCommentModel {
    void doGetNetOutHomeworkTopicList(int myCourseId,int lastId, int taskId, String taskResult, int isCanSee, IListenCommentModelListener mListener);

    interface IListenCommentModelListener{
        void onGetNetOutHomeworkTopicListSuccess(List<TLastTopicEntity> lastTopicList);

        void onGetNetOutHomeworkTopicListFailed(String errMsg);
    }
    void initProblemDao(int mLastId,int stuId);

    /**
     * Both query methods return their lists directly rather than through the listener.
     */
    List<ProblemEntity> queryOutHomeWork(int lastId);

    List<ProblemEntity> queryCurrentNodeProblems(int currentNode);
}
