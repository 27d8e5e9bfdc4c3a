/*
 * Fetches system messages for a student and a time value, adds them to the local system-message
 * table, and hands the parsed list to the callback. Parse or storage exceptions become failed(-1,
 * fixed text). Network failures forward the server's code and text without showing a toast.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.parsebean.GetSystemMsgParser;
import com.xh.student.bean.parsebean.SystemMessageEntity;
import com.xh.student.bean.requestbean.SystemMsgReqBean;
import com.xh.student.mycourse.model.ISystemMessageModel;

import java.util.List;

public class SystemMessageModel implements ISystemMessageModel {

    @Override
    public void getSystemMessageList(int iStudentId, String tLastTime, final GetMessageCallBack callBack) {
        SystemMsgReqBean systemMsgReqBean = new SystemMsgReqBean();
        systemMsgReqBean.setiStudentId(iStudentId);
        systemMsgReqBean.settLastTime(tLastTime);
        HttpBaseReq<SystemMsgReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/sysmsg", systemMsgReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                try {
                    GetSystemMsgParser parser = new GetSystemMsgParser(new JsonObject(parse));
                    List<SystemMessageEntity> systemMsgList = parser.getDatas();
                    // The messages are appended with insertAll, with no delete step. They are
                    // stored before the callback sees them.
                    DBUtil.getsSystemMsgDao().insertAll(systemMsgList);
                    if (callBack != null) {
                        callBack.success(systemMsgList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        // The code -1 separates local parse or storage failures from codes passed
                        // through in failed.
                        callBack.failed(-1, "数据解析错误！");
                    }
                }

            }

            @Override
            public void failed(int errorCode, String errorStr) {
                // No toast is shown on this path, so the caller decides how to present the error.
                if (callBack != null) {
                    callBack.failed(errorCode, errorStr);
                }
            }
        });
    }

}
