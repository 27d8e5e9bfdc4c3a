/*
 * Presenter contract for the detail screen of a course in progress: course list loading,
 * downloads, wrong topics, date switching and a timer.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IHaveClassCourseDetailPresenter extends IBasePresenter {
  void cancelTimer();

  void getCourseInstruct();

  void getLocalMyCourseDetailBeanList();

  void getNetMyCourseDetailBeanList();

  void onAlertCancelDialogClick(int which);

  void onAllDownloadClick();

  void onCourseItemClick(int position);

  void onDownloadExamIml(int position);

  void onSwitchSpeakDateClick();

  void onWrongTopicClick();

  void parseIntent(Intent intent);

  /**
   * The boolean picks the timer's counting direction; cancelTimer is the stopping counterpart.
   */
  void startTimer(boolean isDown);
}
