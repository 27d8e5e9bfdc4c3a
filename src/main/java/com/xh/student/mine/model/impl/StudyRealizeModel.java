/*
 * Sends a study-experience text to a receiver whose id is read through XHSPUtil, and separately
 * stores a text with the current day in the local database. sendStudyRealize never calls
 * insertItem, so a caller that wants both must call each, in whatever order it chooses. The send
 * is asynchronous with a nullable callback.
 */
package com.xh.student.mine.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.util.TimeUtil;
import com.xh.student.bean.parsebean.StudyRealizeEntity;
import com.xh.student.bean.requestbean.SendStudyRealizeReqBean;
import com.xh.student.mine.model.IStudyRealizeModel;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

public class StudyRealizeModel implements IStudyRealizeModel {
    private static final String TAG = "StudyRealizeModel";
    /**
     * 发送学习感受
     */
    @Override
    public void sendStudyRealize(String content, final SendStudyRealizeCallBack callBack) {
        SendStudyRealizeReqBean realizeReqBean = new SendStudyRealizeReqBean();
        // The receiver id is read as an int under tea_us_id and sent as its decimal string; for
        // example, 42 becomes "42".
        realizeReqBean.setiReceiverId(String.valueOf(XHSPUtil.getInt("tea_us_id")));
        realizeReqBean.setsContent(content);
        HttpBaseReq<SendStudyRealizeReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/person/send-study-exp", realizeReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                // The reply is logged but not parsed, so success carries no data back.
                XHLog.i(TAG, "parse = [" + parse + "]");
                if(callBack != null){
                    callBack.sendSuccess();
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(callBack != null){
                    callBack.sendFailed(errorStr);
                }
            }
        });
    }

    /**
     * 插入到数据库中
     */
    @Override
    public void insertItem(String content) {
        // The stored time is whatever TimeUtil.currentDay returns when this runs, independent of
        // any send.
        String time = TimeUtil.currentDay();
        StudyRealizeEntity entity = new StudyRealizeEntity();
        entity.setTime(time);
        entity.setContent(content);
        DBUtil.getStudyRealizeDao().insert(entity);
    }
}
