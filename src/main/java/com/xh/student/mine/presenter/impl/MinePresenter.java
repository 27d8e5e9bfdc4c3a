/*
 * Supplies the "mine" fragment with profile text and a reservation link. Profile data is a
 * PersonalInfoParser read from AppConfig by getPersonalInfo and cached in a field. That call has
 * to come before the getters, otherwise each getter returns its fallback. getReserveCourseUrl
 * requests a URL over HTTP, parses it with Gson, and shows a dialog only when a non-empty URL
 * comes back.
 */
package com.xh.student.mine.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xh.common.base.AppConfig;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.parsebean.ReserveCourseParseBean;
import com.xh.student.bean.parsebean.PersonalInfoParser;
import com.xh.student.mine.presenter.IMinePresenter;
import com.xh.student.mine.ui.IMineFragment;
import com.xh.xhcore.common.base.XhBasePresenter;

public class MinePresenter extends XhBasePresenter<IMineFragment> implements IMinePresenter {

    private PersonalInfoParser mPersonalInfoParser;

    @Override
    public void getPersonalInfo() {
        // Takes a snapshot of the shared entry. Later changes to AppConfig are not seen until this
        // is called again.
        mPersonalInfoParser = (PersonalInfoParser) AppConfig.get("MYCENTER_PERSONAL_INFO");
    }


    @Override
    public String getAvatar() {
        if (mPersonalInfoParser != null && mPersonalInfoParser.getiPortrait() != null) {
            return mPersonalInfoParser.getiPortrait();
        } else {
            return "";
        }
    }

    @Override
    public String getUserName() {
        String userName = "";
        if (mPersonalInfoParser == null) {
            userName = "无用户名";
        } else {
            userName = mPersonalInfoParser.getsUserName();
            if (TextUtils.isEmpty(userName)) {
                userName = "无用户名";
            }
        }
        return userName;
    }

    @Override
    public String getGrade() {
        String gradle = "";
        if (mPersonalInfoParser == null) {
            gradle = "无";
        } else {
            gradle = mPersonalInfoParser.getsGrade();
            // The grade can arrive as the literal text "null", which is treated the same as empty
            // and shown as "无".
            if (TextUtils.isEmpty(gradle) || "null".equals(gradle)) {
                gradle = "无";
            }
        }
        return gradle;
    }

    @Override
    public void getReserveCourseUrl() {
        // The trailing "mine" argument is passed through to CommonReqUtils unchanged.
        CommonReqUtils.getReserveCourseUrl(new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String data) {
                try {
                    Gson gson = new Gson();
                    ReserveCourseParseBean reserveCourseParseBean = gson.fromJson(data, ReserveCourseParseBean.class);
                    // Every level is null-checked, so a missing data object or a blank URL
                    // silently shows nothing.
                    if (reserveCourseParseBean != null && reserveCourseParseBean.getData() != null
                            && !TextUtils.isEmpty(reserveCourseParseBean.getData().getUrl())) {
                        if (mView != null) {
                            String url = reserveCourseParseBean.getData().getUrl();
                            mView.showReserveCourseDialog(url);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {

            }
        }, "mine");
    }
}
