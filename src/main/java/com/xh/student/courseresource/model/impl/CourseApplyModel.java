/*
 * Carries out the apply model over HttpBaseReq. Each method builds a request bean with the student
 * id stored under "us_id", sends it with requestWithXHKZ, and parses the JSON reply. Any exception
 * while handling a reply is printed, uploaded through LogManager with the request and response
 * text, and reported as a failure with a fixed message. Transport failures pass the server's error
 * string on unchanged. Submission also writes the returned course items to the local database
 * before the caller is told.
 */
package com.xh.student.courseresource.model.impl;

import com.google.gson.Gson;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.logutils.LogManager;
import com.xh.student.bean.parsebean.CourseApplyBean;
import com.xh.student.bean.parsebean.CourseSayParser;
import com.xh.student.bean.parsebean.MyCourseItemParser;
import com.xh.student.bean.requestbean.ApplySubmitReqBean;
import com.xh.student.bean.requestbean.CourseSayReqBean;
import com.xh.student.courseresource.model.ICourseApplyModel;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.List;

public class CourseApplyModel implements ICourseApplyModel {
    private static final String TAG = "CourseApplyModel";
    @Override
    public void getNetCourseSayCount(String courseId,final GetNetCourseSayCountCallBack getNetCourseSayCountCallBack) {
        CourseSayReqBean courseSayReqBean = new CourseSayReqBean();
        //课程id
        courseSayReqBean.setCourseId(courseId);
        // The stored int is turned into a string for the request; every callback use is
        // null-checked, so callers may pass null.
        String studentId = String.valueOf(XHSPUtil.getInt("us_id"));
        courseSayReqBean.setiStudentId(studentId);
        HttpBaseReq<CourseSayReqBean> httpBaseReq = new HttpBaseReq<CourseSayReqBean>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/say", courseSayReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                // The success callback runs inside this try, so an exception thrown by the
                // caller's own handler also ends in the failure callback.
                try{
                    CourseSayParser courseSayParser = new CourseSayParser(new JsonObject(parse));
                    if(getNetCourseSayCountCallBack != null){
                        getNetCourseSayCountCallBack.getCourseSaySuccess(courseSayParser);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // The request bean is serialized with Gson so the uploaded log shows the exact
                    // input next to the raw response.
                    String info= " 数据解析异常信息 ："+" url: /student/course/say "+" 入参: "+new Gson().toJson(courseSayReqBean)+" 出参： "+parse;
                    LogManager.getInstance().uploadLog(info);
                    if(getNetCourseSayCountCallBack != null){
                        getNetCourseSayCountCallBack.getCourseSayFailed("数据解析错误！");
                    }
                }
            }
            @Override
            public void failed(int errorCode, String errorStr) {
                // errorCode is only logged; the callback receives errorStr alone.
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(getNetCourseSayCountCallBack != null){
                    getNetCourseSayCountCallBack.getCourseSayFailed(errorStr);
                }
            }
        });
    }

    @Override
    public void exeApplySubmit(List<CourseApplyBean> courseApplyBeanList, String orderNo,final int createOrChangeFlag, final ExeApplySubmitCallBack exeApplySubmitCallBack) {
        ApplySubmitReqBean applySubmitReqBean = new ApplySubmitReqBean();
        String studentId = String.valueOf(XHSPUtil.getInt("us_id"));
        applySubmitReqBean.setiStudentId(studentId);
        // The instructor id comes from the stored value under "tea_us_id", converted the same way
        // as the student id.
        String instructorId = String.valueOf(XHSPUtil.getInt("tea_us_id"));
        //老师id
        applySubmitReqBean.setiInstructorId(instructorId);
        //订单号
        applySubmitReqBean.setiOrderNo(orderNo);
        applySubmitReqBean.setSelectedCourse(courseApplyBeanList);
        HttpBaseReq<ApplySubmitReqBean> httpBaseReq = new HttpBaseReq<ApplySubmitReqBean>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/submit-order", applySubmitReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(final String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                try {
                    MyCourseItemParser  myCourseItemParser = new MyCourseItemParser(new JsonObject(parse));
                    // Flag 1 inserts the returned items as new rows, and any other value updates
                    // existing ones. The database is written before the success callback, so a
                    // listener that reads it sees the new data. A database exception is reported
                    // as the same parse error.
                    if(createOrChangeFlag == 1){
                        DBUtil.getMyCourseItemDao().insertAll(myCourseItemParser.getDatas());
                    }else{
                        DBUtil.getMyCourseItemDao().updateMyCourseItem(myCourseItemParser.getDatas());
                    }
                    if(exeApplySubmitCallBack != null){
                        exeApplySubmitCallBack.applySubmitSuccess(myCourseItemParser.getDatas());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    String info= " 数据解析异常信息 ："+" url: /student/course/submit-order "+" 入参: "+new Gson().toJson(applySubmitReqBean)+" 出参： "+parse;
                    LogManager.getInstance().uploadLog(info);
                    if(exeApplySubmitCallBack != null){
                        exeApplySubmitCallBack.applySubmitFailed("数据解析错误！");
                    }
                }
            }
            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                // As with the lecture request, the server's errorStr is passed on and the code is
                // only logged.
                if(exeApplySubmitCallBack != null){
                    exeApplySubmitCallBack.applySubmitFailed(errorStr);
                }

            }
        });
    }
}
