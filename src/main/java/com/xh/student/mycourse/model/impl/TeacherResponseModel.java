/*
 * Reads teacher replies and sends a student's reply. Both endpoints return an array of response
 * messages. Each array is parsed with GetTeacherRespParser, appended to the local teacher-response
 * table with insertAll, and passed to the callback. Both requests carry the caller's last-receive
 * time, and both replies are handled the same way. Network failures show an error toast and
 * forward the code and text.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonArray;
import com.xh.common.util.ToastUtils;
import com.xh.student.bean.parsebean.GetTeacherRespParser;
import com.xh.student.bean.parsebean.TeacherResponseEntity;
import com.xh.student.bean.requestbean.SendResponseReqBean;
import com.xh.student.bean.requestbean.TeacherResponseReqBean;
import com.xh.student.mycourse.model.ITeacherResponseModel;

import java.util.List;

public class TeacherResponseModel implements ITeacherResponseModel {

    @Override
    public void getNetResponseMessage(int iTargetId, String lastTime, final ResponseCallBack callBack) {
        TeacherResponseReqBean teacherRes = new TeacherResponseReqBean();
        teacherRes.setiTargetId(iTargetId);
        teacherRes.setfLastReceiveTime(lastTime);
        HttpBaseReq<TeacherResponseReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/response/read-response", teacherRes, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                // Parsing and storing run without a try block. If the JsonArray constructor, the
                // parser or the DAO throws, the exception leaves success and the callback is not
                // called.
                JsonArray jsonArray = new JsonArray(parse);
                GetTeacherRespParser parser = new GetTeacherRespParser(jsonArray);
                List<TeacherResponseEntity> list = parser.getData();
                DBUtil.getsTeacherRespDao().insertAll(list);
                if (callBack != null) {
                    callBack.success(list);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                ToastUtils.showErrorToast(errorStr + "[" + errorCode + "]");
                if (callBack != null) {
                    callBack.failed(errorCode, errorStr);
                }
            }
        });
    }

    @Override
    public void sendResponse(int iReceiverId, String sContent, String lastTime, final ResponseCallBack callBack) {
        SendResponseReqBean sendResponse = new SendResponseReqBean();
        sendResponse.setiReceiverId(iReceiverId);
        sendResponse.setsContent(sContent);
        // The last-receive time goes with the sent message, matching getNetResponseMessage.
        sendResponse.setfLastReceiveTime( lastTime);
        HttpBaseReq<SendResponseReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/response/send-response", sendResponse, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                // The reply is handled just like the read-response reply: stored first, then
                // passed to the callback.
                JsonArray jsonArray = new JsonArray(parse);
                GetTeacherRespParser parser = new GetTeacherRespParser(jsonArray);
                List<TeacherResponseEntity> list = parser.getData();
                DBUtil.getsTeacherRespDao().insertAll(list);
                if (callBack != null) {
                    callBack.success(list);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                // For example, errorStr "timeout" with code 500 shows "timeout[500]" before the
                // callback runs.
                ToastUtils.showErrorToast(errorStr + "[" + errorCode + "]");
                if (callBack != null) {
                    callBack.failed(errorCode, errorStr);
                }
            }
        });
    }
}
