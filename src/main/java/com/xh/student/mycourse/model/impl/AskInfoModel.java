/*
 * Loads the question-and-answer messages for one work item, either from the database or by sending
 * a message to the server. The network path sends the time of the newest stored message for the
 * same course, say, work, student and instructor ids. It then tags the parsed rows with those ids,
 * stores them, and hands the listener a fresh read from the database rather than the parsed list.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.parsebean.GetAskInfoParser;
import com.xh.student.mycourse.model.IAskInfoModel;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.Date;

/**
 * 读取当前问题信息Model
 */
public class AskInfoModel implements IAskInfoModel {

    @Override
    public void doGetLocalAskInfo(int mAlId, IAskInfoModelListener listener) {
        if (listener != null) {
            listener.onGetLocalAskInfoListener(DBUtil.getAskInfoDao().queryByAlId(mAlId));
        }
    }

    @Override
    public void doSendGetNetAskInfo(final int mcId, final int coId, final int sayId, final int workId, String msgText, final IAskInfoModelListener listener) {
        // Both ids come from shared preferences. The same values are used for the last-time lookup
        // and for tagging the parsed rows, so the two stay consistent.
        final int studentId = XHSPUtil.getInt("us_id");
        final int instructorId = XHSPUtil.getInt("tea_us_id");
        Date lastTime = DBUtil.getAskInfoDao().getLastTime(coId, sayId, workId, studentId, instructorId);
        // The time is sent as epoch milliseconds in text, for example 1500000000000 becomes
        // "1500000000000". An empty string is sent when nothing is stored.
        String lastTimeStr = "";
        if (lastTime != null) {
            lastTimeStr = lastTime.getTime() + "";
        }
        CommonReqUtils.createOrGetAskInfo(mcId, coId, sayId, workId, msgText, "", lastTimeStr, new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(AskInfoModel.this.getClass().getSimpleName(), "parse = [" + parse + "]");
                try {
                    GetAskInfoParser parser = new GetAskInfoParser(new JsonObject(parse), coId, sayId, workId, studentId, instructorId);
                    // Stores with insertAll rather than the delete-then-insert calls used by the
                    // list models.
                    DBUtil.getAskInfoDao().insertAll(parser.getDatas());
                    if (listener != null) {
                        // The listener receives the rows re-read from the database by workId, so
                        // it sees the stored messages together with the new ones.
                        listener.onSendGetNetAskInfoSuccessListener(DBUtil.getAskInfoDao().queryByAlId(workId));
                    }
                } catch (Exception e) {
                    // A failure while parsing or storing is reported as a generic parse error.
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onSendGetNetAskInfoFailedListener("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(AskInfoModel.this.getClass().getSimpleName(), "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (listener != null) {
                    listener.onSendGetNetAskInfoFailedListener(errorStr);
                }
            }
        });
    }
}
