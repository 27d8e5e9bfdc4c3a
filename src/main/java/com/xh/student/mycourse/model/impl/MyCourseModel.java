/*
 * Serves the my-courses screen from two sources. Values held in shared preferences and AppConfig
 * are read synchronously. Network requests either have their results written to the database or
 * reported through an IMyCourseModelListener. getNetStatisticsInfo only triggers a basic-info
 * request and then rereads the same local values as getLocalStatisticsInfo. Deleting a course
 * removes the local row only after the server accepts the delete, then reports the refreshed full
 * list.
 */
package com.xh.student.mycourse.model.impl;

import android.text.TextUtils;

import com.xh.common.base.AppConfig;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.parsebean.WorkingTime;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.otherbean.TeacherInfoBean;
import com.xh.student.bean.parsebean.MyCourseItemParser;
import com.xh.student.bean.requestbean.MyCourseListReqBean;
import com.xh.student.mycourse.model.IMyCourseModel;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.List;
import java.util.Locale;

/**
 * 我的课程MVP的M, 所有数据处理，获取数据和保存数据。
 */

public class MyCourseModel implements IMyCourseModel {
    public static final String TAG = "MyCourseModel";

    @Override
    public void getLocalStatisticsInfo(IMyCourseModelListener listener) {
        if(listener != null){
            // Each store supplies a default when a key is unset: new_xy_msg falls back to -1 and
            // total_score to the string "0".
            listener.onShowUnReadSystemMsg(XHSPUtil.getInt("un_read_system_msg"));
            listener.onShowNewXyMsg(AppConfig.get("new_xy_msg",-1));
            listener.onShowTotalScore(AppConfig.get("total_score","0"));
        }
    }

    @Override
    public void getTeaInfo(IMyCourseModelListener listener) {
        TeacherInfoBean teacherInfoBean = new TeacherInfoBean();
        teacherInfoBean.teaName = AppConfig.get("tea_us_name","");
        String tPhone = AppConfig.get("tea_phone","无");
        // Covers a value that is present but empty as well as the missing-key default, so a stored
        // "" yields "手机：无".
        if(TextUtils.isEmpty(tPhone)) {
            tPhone = "无";
        }
        teacherInfoBean.teaPhone = String.format(Locale.getDefault(),"手机：%s", tPhone);

        // The cast checks only that the stored object is a List; the element type is assumed.
        teacherInfoBean.mWorkingTimeList = (List<WorkingTime>)AppConfig.get("oWorkingTime");
        if(listener != null){
            listener.onShowTeaInfo(teacherInfoBean);
        }
    }

    @Override
    public void getLocalMyClassList(IMyCourseModelListener listener) {
        if(listener != null){
            listener.onShowLocalMyClassList(DBUtil.getMyCourseItemDao().queryAll());
        }
    }

    @Override
    public void getNetStatisticsInfo(final IMyCourseModelListener listener) {
        CommonReqUtils.getBasicInfo(new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                //返回本地数据
                getLocalStatisticsInfo(listener);
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if(listener != null){
                    // Statistics failures reuse the class-list failure callback, so the listener
                    // cannot tell from the callback alone which request failed.
                    listener.onReqMyClassListFailed(errorStr);
                }
            }
        });
    }

    @Override
    public void getNetMyClassList(final IMyCourseModelListener listener) {
        MyCourseListReqBean myCourseListRequestBean = new MyCourseListReqBean();
        myCourseListRequestBean.setiStudentId(String.valueOf(XHSPUtil.getInt("us_id")));
        HttpBaseReq<MyCourseListReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/my-course", myCourseListRequestBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                // The whole response body is logged.
                XHLog.i(TAG,"parse = [" + parse + "]");
                try {
                    MyCourseItemParser myCourseItemParser = new MyCourseItemParser(new JsonObject(parse));

                    if(listener != null){
                        // The listener is told before the database sync; if the sync throws, it
                        // receives the parse-error failure after the success call.
                        listener.onReqMyClassListSuccess(myCourseItemParser.getDatas());
                    }
                    //服务器和数据库数据同步
                    DBUtil.getMyCourseItemDao().insertAllAfterDelete(myCourseItemParser.getDatas());

                } catch (Exception e) {
                    e.printStackTrace();
                    if(listener != null){
                        listener.onReqMyClassListFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG,"errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(listener != null){
                    listener.onReqMyClassListFailed(errorStr);
                }
            }
        });
    }


    @Override
    public void doDeleteMyCourseItem(final Long id, String orderNo, final IMyCourseModelListener listener) {
        CommonReqUtils.deleteOrRenameMyCourse(orderNo, "delete", null, new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                // The row is deleted by local id while the server request used the order number,
                // so the caller must pass an id and order number that refer to the same course.
                DBUtil.getMyCourseItemDao().deleteMyCourseItem(id);
                if(listener != null){
                    // The listener gets the whole list re-queried after the deletion, not just the
                    // removed id.
                    listener.onDeleteMyCourseItemSuccess(DBUtil.getMyCourseItemDao().queryAll());
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if(listener != null){
                    listener.onDeleteMyCourseItemFailed(errorStr);
                }
            }
        });
    }
}
