/*
 * Contract for loading question-and-answer entries, from a local store by mode or from the network
 * by class, class type, subject, mode and search text. Each outcome is reported through the nested
 * listener.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.AskInfoEntity;

import java.util.List;

public interface IAskInfoModel {
    void doGetLocalAskInfo(int mAskInfoMode, IAskInfoModelListener mListener);

    void doSendGetNetAskInfo(int myClassId, int classType, int subjectId, int mode, String searchStr, IAskInfoModelListener mListener);

    interface IAskInfoModelListener{
        void onGetLocalAskInfoListener(List<AskInfoEntity> askInfoEntityList);

        void onSendGetNetAskInfoSuccessListener(List<AskInfoEntity> askInfoEntityList);

        void onSendGetNetAskInfoFailedListener(String errMsg);
    }
}
