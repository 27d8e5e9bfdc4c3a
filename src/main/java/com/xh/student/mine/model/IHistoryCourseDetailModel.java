/*
 * Contract for one history course's detail. A network fetch reports the parsed result through a
 * callback, and two synchronous getters read the cached item and say lists for an integer course
 * id.
 */
package com.xh.student.mine.model;

import com.xh.student.bean.parsebean.GetHistoryCourseDetailParser;
import com.xh.student.bean.parsebean.HistoryCourseItemEntity;
import com.xh.student.bean.parsebean.HistoryCourseSayDetailEntity;

import java.util.List;

public interface IHistoryCourseDetailModel {
    /**
     * getHistoryCourseDetail：获取历史课程记录详情
     * @param courseId 历史课程记录ID
     */
    void getHistoryCourseDetail(String courseId,HistoryCourseDetailCallBack courseDetailCallBack);

    /**
     * Reads stored data without a network call; the id is an int here, while the network method
     * takes it as a String.
     */
    List<HistoryCourseItemEntity> getCourseList(int courseId);

    List<HistoryCourseSayDetailEntity> getCourseSayList(int courseId);


    //从网络获取课程详情的回调
    interface HistoryCourseDetailCallBack{
        void getHistoryDetailSuccess(GetHistoryCourseDetailParser detailParser);
        void getHistoryDetailFailed(String errorStr);
    }
}
