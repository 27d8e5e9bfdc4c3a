/*
 * Contract for wrong-answer topics: a class's list arrives through a callback with per-topic
 * detail beans. Course details are queried directly by course id.
 */
package com.xh.student.mycourse.model;

import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.WrongTopicEntity;
import com.xh.student.bean.parsebean.WrongTopicMinuteBean;

import java.util.List;

public interface IWrongTopicModel {

    void getWrongTopicList(int myClassId, GetWrongTopicListCallBack callBack);

    List<MyCourseDetailEntity> queryByMyCourseId(int myCourseId);

    interface GetWrongTopicListCallBack {
        void getSuccess(List<WrongTopicEntity> wrongTopicEntityList, List<WrongTopicMinuteBean> wrongTopicMinuteBeanList);

        void getFailed(String message);
    }
}
