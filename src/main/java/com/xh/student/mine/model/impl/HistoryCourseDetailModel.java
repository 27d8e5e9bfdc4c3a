/*
 * Loads one history course's detail from the network, stores its item and say lists locally under
 * the course id, then hands the parser to the caller. The two getters read those stored lists back
 * synchronously, so they return whatever the last successful fetch saved for that id. The storage
 * writes finish before the success callback, so a caller that queries the getters on success sees
 * the new rows.
 */
package com.xh.student.mine.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.parsebean.GetHistoryCourseDetailParser;
import com.xh.student.bean.parsebean.HistoryCourseItemEntity;
import com.xh.student.bean.parsebean.HistoryCourseSayDetailEntity;
import com.xh.student.mine.model.IHistoryCourseDetailModel;

import java.util.List;

public class HistoryCourseDetailModel implements IHistoryCourseDetailModel{
    @Override
    public void getHistoryCourseDetail(String courseId, final HistoryCourseDetailCallBack courseDetailCallBack) {
        // Parsed before the request is sent, so a non-numeric courseId throws
        // NumberFormatException straight to the caller and no request is made.
        final int mcIdOrHcId = Integer.parseInt(courseId);
        CommonReqUtils.getMyCourseDetail(courseId, 0, new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                try {
                    GetHistoryCourseDetailParser detailParser = new GetHistoryCourseDetailParser(new JsonObject(parse), mcIdOrHcId);

                    // A storage exception thrown by either write is caught below and reported with
                    // the same parse-error message, and the success callback is then skipped.
                    DBUtil.getHistoryCourseDetailDao().insertAfterDeleteCourseInfoByHcId(detailParser.getHistoryCourseItems(), mcIdOrHcId);

                    DBUtil.getHistoryCourseDetialItemDao().insertAfterDeleteCourseSayByHcId(detailParser.getHistoryCourseSays(), mcIdOrHcId);

                    if(courseDetailCallBack != null){
                        courseDetailCallBack.getHistoryDetailSuccess(detailParser);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(courseDetailCallBack != null){
                        courseDetailCallBack.getHistoryDetailFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                // On failure nothing is written, so the getters keep returning what an earlier
                // fetch stored.
                if(courseDetailCallBack != null){
                    courseDetailCallBack.getHistoryDetailFailed(errorStr);
                }
            }
        });
    }

    @Override
    public List<HistoryCourseItemEntity> getCourseList(int courseId) {
        return DBUtil.getHistoryCourseDetailDao().queryByHcId(courseId);
    }

    @Override
    public List<HistoryCourseSayDetailEntity> getCourseSayList(int courseId) {
        return DBUtil.getHistoryCourseDetialItemDao().queryAllByHcId(courseId);
    }
}
