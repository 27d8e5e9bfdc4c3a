package com.xh.student.mine.presenter;

/**
 * Presenter contract for the mine page; unlike the others it does not extend the base presenter.
 */
public interface IMinePresenter {
    /**
     * 获取预约课程的网址
     */
    void getReserveCourseUrl();

    /**
     * 获取学生信息
     */
    void getPersonalInfo();

    /**
     * 获取学生头像地址
     *
     * @return
     */
    String getAvatar();

    /**
     * 获取学生姓名
     *
     * @return
     */
    String getUserName();

    /**
     * 获取学生年级
     *
     * @return
     */
    String getGrade();
}
