/*
 * Contract for saving three phone numbers in one call, with the parsed personal info or an error
 * message returned later through a callback.
 */
package com.xh.student.mine.model;

import com.xh.student.bean.parsebean.PersonalInfoParser;

public interface IChangeGuardianPhoneModel {
    //修改手机号（个人信息）
    void updateUserInfo(String motherPhone,String fatherPhone,String otherPhone,UpdateUserInfoCallBack updateUserInfoCallBack);

    interface UpdateUserInfoCallBack{
        void updateInfoSuccess(PersonalInfoParser personalInfoParser);
        void updateInfoFailed(String errorStr);
    }
}
