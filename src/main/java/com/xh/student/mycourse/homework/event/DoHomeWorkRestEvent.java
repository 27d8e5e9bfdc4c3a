/*
 * Event object carrying three values, mSayId, mMyCourseId and mSchoolTime, set together by the
 * three-argument constructor or one by one through the setters.
 */
package com.xh.student.mycourse.homework.event;

/**
 * 进入休息状态
 */
public class DoHomeWorkRestEvent {
    private int mSayId;
    private int mMyCourseId;
    private String mSchoolTime;

    /**
     * Gives an event with both ids at zero and mSchoolTime null until the setters run.
     */
    public DoHomeWorkRestEvent(){}

    public DoHomeWorkRestEvent(int sayId, int myCourseId, String schoolTime) {
        mSayId = sayId;
        mMyCourseId = myCourseId;
        mSchoolTime = schoolTime;
    }

    public int getSayId() {
        return mSayId;
    }

    public void setSayId(int sayId) {
        mSayId = sayId;
    }

    public int getMyCourseId() {
        return mMyCourseId;
    }

    public void setMyCourseId(int myCourseId) {
        mMyCourseId = myCourseId;
    }

    public String getSchoolTime() {
        return mSchoolTime;
    }

    public void setSchoolTime(String schoolTime) {
        mSchoolTime = schoolTime;
    }
}
