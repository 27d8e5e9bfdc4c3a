/*
 * Supplies course-say detail lists for one of the user's courses in two ways. One reads straight
 * from the local database. The other fetches from the network and writes the parsed result to
 * several tables before reporting it. The local read is synchronous; the network read reports
 * through the listener from the request callback.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.parsebean.GetMyCourseDetailParser;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.mycourse.model.IHaveClassCourseDetailModel;

import java.util.ArrayList;
import java.util.List;

public class HaveClassCourseDetailModel implements IHaveClassCourseDetailModel {
    @Override
    public void doGetLocalMyCourseDetailList(int myCourseId,IHaveClassCourseDetailModelListener listener) {
        // The database is queried only when a listener will receive the result, and a null query
        // result becomes an empty list, so the listener never gets null.
        if(listener != null){
            List<MyCourseDetailEntity> lists = DBUtil.getMyCourseDetailDao().queryByMyCourseId(myCourseId);
            if(lists == null){
                lists = new ArrayList<>();
            }
            listener.onGetLocalMyCourseDetailList(lists);
        }
    }

    @Override
    public void doGetNetMyCourseDetailList(final String id, final IHaveClassCourseDetailModelListener listener) {
        // The id goes to the request as a string and is converted to int only when the response
        // arrives.
        CommonReqUtils.getMyCourseDetail(id, 1, new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                try {
                    // The string id must be numeric; a non-numeric id lands in the catch below and
                    // reports a parse error. Other exceptions from parsing or the database writes
                    // land there too and are turned into a failure callback.
                    int mcIdOrHcId = Integer.parseInt(id);
                    GetMyCourseDetailParser myClassParser = new GetMyCourseDetailParser(new JsonObject(parse),mcIdOrHcId);
                    //插入详情解析
                    DBUtil.getMyCourseDetailItemDao().insertAfterDeleteMyCourseItemByMyCourseId(myClassParser.getMyCourseItems(),mcIdOrHcId);
                    DBUtil.getMyCourseDetailDao().insertAfterDeleteMyCourseDetailByMyCourseId(myClassParser.getMyCourseSays(),mcIdOrHcId);
                    //更改　详情解析item表观察的数据表(MyCourseTable)的调班， 重听次数
                    DBUtil.getMyCourseItemDao().updateAdjustNumberByMcId(mcIdOrHcId, myClassParser.getRemain_adjust_num(),
                            myClassParser.getAlready_adjust_num(), myClassParser.getRemain_replay_num(), myClassParser.getAlready_replay_num());
                    //数据库存的是详情的数据
                    DBUtil.getMyCourseDetailItemDao().insertAllAfterDelete(myClassParser.getMyCourseItems());
                    if (listener != null) {
                        // Success is reported only after every write has completed, so the
                        // listener sees data that is already stored.
                        listener.onGetNetMyCourseDetailListSuccess(myClassParser.getMyCourseSays());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(listener != null){
                        listener.onGetNetMyCourseDetailListFailed("数据解析错误！");
                    }
                }
            }
            @Override
            public void failed(int errorCode, String errorStr) {
                if(listener != null){
                    // The error code is dropped; the message is passed through unchanged.
                    listener.onGetNetMyCourseDetailListFailed(errorStr);
                }
            }
        });
    }
}
