/*
 * Fetches course classification and personal info over HTTP and stores each result locally before
 * signalling the caller. Both methods follow the same path: send an empty request bean with a
 * request code and path, log the raw response, parse it and persist it, then call the success
 * callback. An exception while parsing or storing becomes a failure with a fixed message, while a
 * transport failure passes the server's error text through. A null callback is allowed and simply
 * skips notification.
 */
package com.xh.student.other.model.impl;

import com.xh.common.base.AppConfig;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.http.BaseRequestBean;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.parsebean.CourseClassifyParser;
import com.xh.student.bean.parsebean.PersonalInfoParser;
import com.xh.student.other.model.IWelcomeModel;
import com.xh.xhcore.common.util.XHLog;

import java.util.ArrayList;

public class WelcomeModel implements IWelcomeModel {

    private static final String TAG = "WelcomeModel";

    @Override
    public void getNetCourseClassify(final GetCourseClassifyCallBack getCourseClassifyCallBack) {
        // The request carries no parameters beyond an empty base bean.
        BaseRequestBean mBaseRequestBean = new BaseRequestBean();
        HttpBaseReq<BaseRequestBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/classify", mBaseRequestBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                try {
                    JsonObject json = new JsonObject(parse);
                    CourseClassifyParser courseClassifyParser = new CourseClassifyParser(json);

                    ArrayList<CourseClassifyEntity> datas = courseClassifyParser.getDatas();
                    // The parsed entities are written to the local database before success is
                    // reported, so they are already stored when the caller is notified. An
                    // exception from insertAll lands in the same catch block as a parse error.
                    DBUtil.getCourseClassifyItemDao().insertAll(datas);
                    if (getCourseClassifyCallBack!=null){
                        getCourseClassifyCallBack.getNetSuccess();
                    }
                } catch (Exception e) {
                    // Any exception, not only a JSON error, is reported with the same fixed
                    // parse-error message.
                    e.printStackTrace();
                    if (getCourseClassifyCallBack!=null){
                        getCourseClassifyCallBack.getNetFailure("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (getCourseClassifyCallBack!=null){
                    // Network and server failures forward errorStr unchanged, unlike the fixed
                    // message used for parse errors.
                    getCourseClassifyCallBack.getNetFailure(errorStr);
                }
            }
        });
    }

    @Override
    public void getNetPersonalInfo(final GetPersonalInfoCallBack getPersonalInfoCallBack) {
        BaseRequestBean mBaseRequestBean = new BaseRequestBean();
        HttpBaseReq<BaseRequestBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102004", "/main/get-user-info", mBaseRequestBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                try {
                    JsonObject json = new JsonObject(parse);
                    PersonalInfoParser personalInfoParser = new PersonalInfoParser(json);
                    // The parser object is kept in AppConfig under this key, and it is stored
                    // before the success callback fires.
                    AppConfig.put("MYCENTER_PERSONAL_INFO", personalInfoParser);
                    if (getPersonalInfoCallBack!=null){
                        getPersonalInfoCallBack.getPersonalSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getPersonalInfoCallBack!=null){
                        getPersonalInfoCallBack.getPersonalFailure("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (getPersonalInfoCallBack!=null){
                    getPersonalInfoCallBack.getPersonalFailure(errorStr);
                }
            }
        });
    }
}
