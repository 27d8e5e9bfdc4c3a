/*
 * Backs the user-info screen with display strings built from a cached PersonalInfoParser.
 * getPersonalInfo loads the parser from the same "MYCENTER_PERSONAL_INFO" AppConfig key that
 * MinePresenter reads. setPersonalInfoParser replaces the parser and writes it back to that key,
 * so both presenters see the update on their next load. Getters map a missing parser, null values
 * or the literal "null" to fallback text. Phone getters come in two forms: the raw number, and a
 * masked copy produced by phoneWithStar.
 */
package com.xh.student.mine.presenter.impl;

import android.text.TextUtils;

import com.xh.common.base.AppConfig;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.PersonalInfoParser;
import com.xh.student.mine.presenter.IUserInfoPresenter;
import com.xh.student.mine.ui.IUserInfoView;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHSPUtil;

public class UserInfoPresenter extends XhBasePresenter<IUserInfoView> implements IUserInfoPresenter {
    private PersonalInfoParser mPersonalInfoParser;

    @Override
    public void getPersonalInfo() {
        mPersonalInfoParser = (PersonalInfoParser) AppConfig.get("MYCENTER_PERSONAL_INFO");
    }

    /**
     * Updates this presenter and the shared AppConfig entry together, so a later getPersonalInfo
     * call here or in MinePresenter returns this object.
     */
    public void setPersonalInfoParser(PersonalInfoParser personalInfoParser) {
        mPersonalInfoParser = personalInfoParser;
        AppConfig.put("MYCENTER_PERSONAL_INFO", mPersonalInfoParser);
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
        String userName;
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
    public String getSex() {
        String sex;
        // The literal text "null" counts as missing, just like a Java null, and gives "".
        if (mPersonalInfoParser != null && mPersonalInfoParser.getsUserSex() != null && !"null".equals(mPersonalInfoParser.getsUserSex())) {
            sex = mPersonalInfoParser.getsUserSex();
        } else {
            sex = "";
        }
        return sex;
    }

    @Override
    public String getGrade() {
        String gradle;
        if (mPersonalInfoParser == null) {
            gradle = "无";
        } else {
            gradle = mPersonalInfoParser.getsGrade();
            if (TextUtils.isEmpty(gradle) || "null".equals(gradle)) {
                gradle = "无";
            }
        }
        return gradle;
    }

    @Override
    public String getSchoolName() {
        String student_name;
        if (mPersonalInfoParser != null && mPersonalInfoParser.getsSchoolName() != null && !"null".equals(mPersonalInfoParser.getsSchoolName())) {
            student_name = mPersonalInfoParser.getsSchoolName();
        } else {
            student_name = "";
        }

        return student_name;
    }


    @Override
    public String getPhoneNumWithStart() {
        String phone;
        // The user's own phone falls back to "无", while the parent and other phones fall back to
        // "". A number that fails Utils.isMobile is also replaced, never shown unmasked.
        if (mPersonalInfoParser == null || TextUtils.isEmpty(mPersonalInfoParser.getsSelfPhone()) || !Utils.isMobile(mPersonalInfoParser.getsSelfPhone())) {
            phone = "无";
        } else {
            phone = phoneWithStar(mPersonalInfoParser.getsSelfPhone());
        }
        return phone;
    }

    @Override
    public String getFatherPhoneNumWithStart() {
        String phone;
        if (mPersonalInfoParser == null || TextUtils.isEmpty(mPersonalInfoParser.getsFatherPhone()) || !Utils.isMobile(mPersonalInfoParser.getsFatherPhone())) {
            phone = "";
        } else {
            phone = phoneWithStar(mPersonalInfoParser.getsFatherPhone());
        }
        return phone;
    }

    @Override
    public String getMumPhoneNumWithStart() {
        String phone;
        if (mPersonalInfoParser == null || TextUtils.isEmpty(mPersonalInfoParser.getsMotherPhone()) || !Utils.isMobile(mPersonalInfoParser.getsMotherPhone())) {
            phone = "";
        } else {
            phone = phoneWithStar(mPersonalInfoParser.getsMotherPhone());
        }
        return phone;
    }

    @Override
    public String getOtherPhoneNumWithStart() {
        String phone;
        if (mPersonalInfoParser == null || TextUtils.isEmpty(mPersonalInfoParser.getsOtherPhone()) || !Utils.isMobile(mPersonalInfoParser.getsOtherPhone())) {
            phone = "";
        } else {
            phone = phoneWithStar(mPersonalInfoParser.getsOtherPhone());
        }
        return phone;
    }

    @Override
    public String getOtherPhone() {
        String phone;
        // Returns the stored value unmasked and without the isMobile check, for editing rather
        // than display.
        if (mPersonalInfoParser != null && mPersonalInfoParser.getsOtherPhone() != null) {
            phone = mPersonalInfoParser.getsOtherPhone();
        } else {
            phone = "";
        }
        return phone;
    }

    @Override
    public String getAccount() {
        // If XHSPUtil returns null, the concatenation turns it into the text "null".
        return "" + XHSPUtil.getString("account");
    }

    @Override
    public String getMumPhone() {
        String phone;
        if (mPersonalInfoParser != null && mPersonalInfoParser.getsMotherPhone() != null) {
            phone = mPersonalInfoParser.getsMotherPhone();
        } else {
            phone = "";
        }
        return phone;
    }

    @Override
    public String getFatherPhone() {
        String phone;
        if (mPersonalInfoParser != null && mPersonalInfoParser.getsFatherPhone() != null) {
            phone = mPersonalInfoParser.getsFatherPhone();
        } else {
            phone = "";
        }
        return phone;
    }


    /**
     * Keeps the first three characters and everything from index 7 onward, with four stars in
     * between. An 11-digit number becomes its first 3 digits, "****", and its last 4. The isMobile
     * check repeats the callers' check before substring runs.
     */
    private String phoneWithStar(String phone) {
        if (!Utils.isMobile(phone)) {
            return "";
        }

        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

}
