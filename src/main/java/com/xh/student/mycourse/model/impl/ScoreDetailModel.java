/*
 * Fetches score detail records for a student and a time value, adds them to the local score-detail
 * table, and passes the parsed list to the callback. A parse or storage failure is reported with
 * code -1. A network failure shows an error toast and then forwards the server's code and text.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.common.util.ToastUtils;
import com.xh.student.bean.parsebean.GetScoreDetailParser;
import com.xh.student.bean.parsebean.ScoreDetailEntity;
import com.xh.student.bean.requestbean.ScoreDetailReqBean;
import com.xh.student.mycourse.model.IScoreDetailModel;

import java.util.List;

public class ScoreDetailModel implements IScoreDetailModel {

    @Override
    public void getNetScoreDetailList(int iStudentId, String tLastTime, final ScoreDetailCallBack callBack) {
        ScoreDetailReqBean scoreDetailReqBean = new ScoreDetailReqBean();
        scoreDetailReqBean.setiStudentId(iStudentId);
        scoreDetailReqBean.settLastTime(tLastTime);
        HttpBaseReq<ScoreDetailReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/score-detail", scoreDetailReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                try {
                    GetScoreDetailParser parser = new GetScoreDetailParser(new JsonObject(parse));
                    List<ScoreDetailEntity> scoreDetailList = parser.getDatas();
                    // This uses insertAll with no delete step, unlike the timetable store. The
                    // callback receives only this reply's list, not the whole table.
                    DBUtil.getsScoreDetailDao().insertAll(scoreDetailList);
                    if (callBack != null) {
                        callBack.success(scoreDetailList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        // The code -1 marks a local parse or storage failure, as distinct from the
                        // errorCode passed through in failed.
                        callBack.failed(-1, "数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                // The toast is shown here as well as passed on, so a caller need not show its own.
                // For example, errorStr "timeout" with code 500 shows "timeout[500]".
                ToastUtils.showErrorToast(errorStr + "[" + errorCode + "]");
                if (callBack != null) {
                    callBack.failed(errorCode, errorStr);
                }
            }
        });

    }
}
