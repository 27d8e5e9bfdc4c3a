/*
 * Presenter contract for the student's course home: class list and statistics load locally or from
 * the network, and list items support click, delete and pay by position. It does not extend
 * IBasePresenter.
 */
package com.xh.student.mycourse.presenter;

public interface IMyCoursePresenter {
  /**
   * 加载课表数据，每日课程数据
   */
  void getLocalMyClassList();

  /**
   * 从本地加载个人信息、积分信息、老师信息
   */
  void getLocalStatisticsInfo();

  void getNetMyClassList();

  void getNetStatisticsInfo();

  void getTeaInfo();

  void onClassScheduleClick();

  void onDeleteClick(int position);

  void onItemClick(int position);

  void onPayClick(int position);

  /**
   * 跳转到系统消息页
   */
  void onSystemMsgClick();

  void onTeaNameClick();

  void onTotalScoreClick(String uname);
}
