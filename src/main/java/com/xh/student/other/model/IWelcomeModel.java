/*
 * Declares two network fetches, one for course classification and one for personal info. Each
 * reports through its own callback, with either a success signal or a failure message.
 */
package com.xh.student.other.model;

public interface IWelcomeModel {
    interface GetCourseClassifyCallBack{
        void getNetSuccess();
        void getNetFailure(String msg);
    }

    void getNetCourseClassify(GetCourseClassifyCallBack getCourseClassifyCallBack);


    interface GetPersonalInfoCallBack{
        void getPersonalSuccess();
        void getPersonalFailure(String msg);
    }
    void getNetPersonalInfo(GetPersonalInfoCallBack getPersonalInfoCallBack);


}
