/*
 * Sends the mother, father and other phone numbers in one update request and turns the reply into
 * a PersonalInfoParser for the caller. The request is asynchronous: updateUserInfo returns at
 * once, and the outcome arrives later through the success or failed method of the request
 * callback. A transport failure and a reply that cannot be parsed both end in updateInfoFailed, so
 * the caller handles a single failure path.
 */
package com.xh.student.mine.model.impl;

import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.parse.JsonObject;
import com.xh.student.bean.parsebean.PersonalInfoParser;
import com.xh.student.bean.requestbean.UpdateUserInfoReqBean;
import com.xh.student.mine.model.IChangeGuardianPhoneModel;
import com.xh.xhcore.common.util.XHLog;

public class ChangeGuardianPhoneModel implements IChangeGuardianPhoneModel{
    private static final String TAG = "ChangeGuardianPhoneModel";
    //修改手机号（个人信息）
    @Override
    public void updateUserInfo(String motherPhone, String fatherPhone, String otherPhone, final UpdateUserInfoCallBack updateUserInfoCallBack) {
        UpdateUserInfoReqBean updateUserInfoReqBean  = new UpdateUserInfoReqBean();
        updateUserInfoReqBean.setsMotherPhone(motherPhone);
        updateUserInfoReqBean.setsFatherPhone(fatherPhone);
        updateUserInfoReqBean.setsOtherPhone(otherPhone);
        HttpBaseReq<UpdateUserInfoReqBean> httpBaseReq = new HttpBaseReq<>();
        // The anonymous callback captures updateUserInfoCallBack, which is why that parameter is
        // final. A null callback is allowed, and the result is then dropped.
        httpBaseReq.requestWithXHKZ("SA102004", "/main/update-user-info", updateUserInfoReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                try {
                    // Any exception thrown while building the JsonObject or the parser is caught
                    // below. It is reported as a fixed parse-error message rather than as the raw
                    // exception.
                    PersonalInfoParser personalInfoParser = new PersonalInfoParser(new JsonObject(parse));
                    if(updateUserInfoCallBack != null){
                        updateUserInfoCallBack.updateInfoSuccess(personalInfoParser);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(updateUserInfoCallBack != null){
                        updateUserInfoCallBack.updateInfoFailed("数据解析错误！");
                    }
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(updateUserInfoCallBack != null){
                    updateUserInfoCallBack.updateInfoFailed(errorStr);
                }
            }
        });
    }
}
