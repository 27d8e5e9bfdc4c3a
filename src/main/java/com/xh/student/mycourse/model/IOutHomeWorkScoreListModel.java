/*
 * Contract for building a homework score bean from task id, homework id and task result. It is
 * delivered through a listener that has no failure method.
 */
package com.xh.student.mycourse.model;

import com.xh.student.mycourse.homework.bean.HWorkBean;

public interface IOutHomeWorkScoreListModel {
    void doGetHWorkBean(int taskId,int lastId, String taskResult, IOutHomeWorkScoreListModel.IOutHomeWorkScoreListModelListener mListener);

    interface IOutHomeWorkScoreListModelListener{
        void onGetHWorkBean(HWorkBean hWorkBean);
    }
}
