/*
 * Serves purpose-course data in three ways. A synchronous lookup returns cached classify entries
 * by type id. A fetch stores the purpose course and the self-assessment list in AppConfig. A send
 * posts the chosen course together with its evaluation list. Both network methods are asynchronous
 * and report through callbacks that may be null. The fetch's success callback carries no data, so
 * callers read the two AppConfig keys after getSuccess.
 */
package com.xh.student.mine.model.impl;

import com.xh.common.base.AppConfig;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.BaseRequestBean;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.parsebean.GetIntentCourseParser;
import com.xh.student.bean.requestbean.EvaluateCourseBean;
import com.xh.student.bean.requestbean.IntentionCourseReqBean;
import com.xh.student.mine.model.IIntentionCourseModel;
import com.xh.xhcore.common.util.XHLog;

import java.util.List;

public class IntentionCourseModel implements IIntentionCourseModel {
    private static final String TAG = "IntentionCourseModel";
    /**
     * 从本地缓存获取 年级/学科 信息
     */
    @Override
    public List<CourseClassifyEntity> getLocalGradeAndDiscipline(int classifyId) {
        // Reads local storage only; classifyId is passed straight through as the type to query.
        return DBUtil.getCourseClassifyItemDao().queryByType(classifyId);
    }

    /**
     * 从网络获取学习意向课程数据
     */
    @Override
    public void getIntentCourse(final GetIntentCourseCallBack getIntentCourseCallBack) {
        // No fields are set on this bean, so the fetch sends a plain BaseRequestBean as it is.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpBaseReq<BaseRequestBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/person/get-purpose-course", baseRequestBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                try {
                    GetIntentCourseParser parser = new GetIntentCourseParser(new JsonObject(parse));
                    // Both values are stored under fixed keys before getSuccess, so code that
                    // reads AppConfig on success sees them. Any exception here ends in the fixed
                    // parse-error message.
                    AppConfig.put("KEY_PURPOSE_COURSE",parser.getPurposeCourse());
                    AppConfig.put("KEY_SELF_ASSESS",parser.getDatas());
                    if(getIntentCourseCallBack != null){
                        getIntentCourseCallBack.getSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(getIntentCourseCallBack != null){
                        getIntentCourseCallBack.getFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(getIntentCourseCallBack != null){
                    getIntentCourseCallBack.getFailed(errorStr);
                }
            }
        });
    }

    /**
     * 发送意向课程信息
     */
    @Override
    public void sendIntentCourse(final String intentionCourse, List<EvaluateCourseBean> evaluateCourseBeen, final SendIntentCallBack sendIntentCallBack) {
        // The course string and the evaluation list travel in one request; this method itself
        // stores nothing locally.
        IntentionCourseReqBean courseReqBean = new IntentionCourseReqBean();
        courseReqBean.setsPurposeCourse(intentionCourse);
        courseReqBean.setEvaluateCourseBeanList(evaluateCourseBeen);

        HttpBaseReq<IntentionCourseReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/person/set-purpose-course", courseReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                // The reply is logged but not parsed, so success only means the request completed
                // without an error from the HTTP layer.
                XHLog.i(TAG, "parse = [" + parse + "]");
                if(sendIntentCallBack != null){
                    sendIntentCallBack.sendSuccess();
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                // The error code is only logged; the callback receives just the message text.
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(sendIntentCallBack != null){
                    sendIntentCallBack.sendFailed(errorStr);
                }
            }
        });
    }
}
