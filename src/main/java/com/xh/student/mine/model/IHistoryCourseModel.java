/*
 * Contract that pairs an asynchronous network load of the history course list, delivered through a
 * callback, with a synchronous read of the locally cached copy.
 */
package com.xh.student.mine.model;

import com.xh.student.bean.parsebean.HistoryCourseEntity;

import java.util.List;

public interface IHistoryCourseModel {
    /**
     * getNetHistoryCourseList：从网络获取历史课程列表数据
     */
    void getNetHistoryCourseList(GetHistoryCourseCallBack courseCallBack);

    /**
     * getLocalHistoryCourseList:从本地缓存获取数据
     */
    List<HistoryCourseEntity> getLocalHistoryCourseList();
    interface GetHistoryCourseCallBack{
        void getHistoryCourseSuccess(List<HistoryCourseEntity> datas);
        void getHistoryCourseFailed(String errorStr);
    }
}
