/*
 * Contract for fetching score detail entries for a class and score id. The callback receives
 * either the list or an error code with a message.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.ScoreDetailEntity;

import java.util.List;

public interface IScoreDetailModel {
    void getNetScoreDetailList(int myClass, String scoreUid, ScoreDetailCallBack callBack);

    interface ScoreDetailCallBack {
        void success(List<ScoreDetailEntity> scoreDetailEntityList);

        void failed(int code, String errMsg);
    }
}
