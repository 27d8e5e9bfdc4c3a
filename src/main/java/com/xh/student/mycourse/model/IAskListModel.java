/*
 * Contract for question list entries: a local or network fetch, with results and errors sent to
 * the listener. updateAskList instead writes a single entity directly, with no callback.
 */
package com.xh.student.mycourse.model;

import com.xh.student.mycourse.homework.dao.entity.AskListEntity;

import java.util.List;

public interface IAskListModel {
    void doGetLocalAskListData(IAskListModelListener mListener);

    void doGetNetAskListData(int myclassId, int askId, int imageId, IAskListModelListener mListener);
    void updateAskList(AskListEntity askListEntity);
    interface IAskListModelListener{
        void onGetLocalAskListData(List<AskListEntity> askListEntityList);

        void onGetNetAskListDataSuccess(List<AskListEntity> askListEntityList);

        void onGetNetAskListDataFailed(String errMsg);
    }
}
