/*
 * Fetches the current student's wrong-question collection for one course, and reads that course's
 * detail rows from the local database. The network reply is parsed once, and two lists from the
 * parser go to the callback together; nothing from it is stored locally. queryByMyCourseId is a
 * synchronous greenDAO query and does not touch the network.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.greendao.MyCourseDetailEntityDao;
import com.xh.student.bean.parsebean.GetWrongTopicParser;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.WrongTopicEntity;
import com.xh.student.bean.parsebean.WrongTopicMinuteBean;
import com.xh.student.bean.requestbean.WrongTopicReqBean;
import com.xh.student.mycourse.model.IWrongTopicModel;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.List;

public class WrongTopicModel implements IWrongTopicModel {

    @Override
    public void getWrongTopicList(int myCourseId, final GetWrongTopicListCallBack wrongTopicListCallBack) {
        WrongTopicReqBean topicReqBean = new WrongTopicReqBean();
        // The student id comes from the "us_id" preference, not from a parameter. Only myCourseId
        // varies per call.
        topicReqBean.setiStudentId(XHSPUtil.getInt("us_id"));
        topicReqBean.setiMyCourseId(myCourseId);
        HttpBaseReq<WrongTopicReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/homework/error-gather-list", topicReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                try {
                    GetWrongTopicParser wrongTopicParser = new GetWrongTopicParser(new JsonObject(parse));
                    List<WrongTopicEntity> wrongTopics = wrongTopicParser.getWrongTopics();
                    List<WrongTopicMinuteBean> wrongTopicMinuteBeanList = wrongTopicParser.getWrongTopicMinuteBeanArrayList();
                    if (wrongTopicListCallBack != null) {
                        // The callback is handed both lists from the same parser instance, in this
                        // order.
                        wrongTopicListCallBack.getSuccess(wrongTopics, wrongTopicMinuteBeanList);
                    }
                } catch (Exception e) {
                    // A parse exception is reported as a fixed text. No code is passed, because
                    // getFailed takes only a message.
                    e.printStackTrace();
                    if (wrongTopicListCallBack != null) {
                        wrongTopicListCallBack.getFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (wrongTopicListCallBack != null) {
                    // errorCode is dropped here.
                    wrongTopicListCallBack.getFailed(errorStr);
                }
            }
        });

    }

    @Override
    public List<MyCourseDetailEntity> queryByMyCourseId(int myCoId) {
        // The query returns rows whose Mcd_mc_id equals myCoId, sorted ascending by
        // Mcd_say_orders; orders 3, 1, 2 come back as 1, 2, 3. greenDAO's list() returns an empty
        // list when no row matches.
        return DBUtil.getMyCourseDetailDao().queryBuilder().where(MyCourseDetailEntityDao.Properties.Mcd_mc_id.eq(myCoId))
                .orderAsc(MyCourseDetailEntityDao.Properties.Mcd_say_orders).list();
    }
}
