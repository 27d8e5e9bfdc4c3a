/*
 * Presenter contract for switching a speaking date. Calendar data loads locally or from the
 * network, a date and a ClassScheduleSub time are picked, and the chosen time string is confirmed.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.xh.student.bean.parsebean.ClassScheduleSub;
import com.xh.xhcore.common.base.IBasePresenter;

public interface ISwitchSpeakDatePresenter extends IBasePresenter {
  void getLocalCourseData();

  void getNetCourseData();

  void onDateClick(CalendarDay date);

  void onSpeakTimeClick(ClassScheduleSub item);

  void onSwitchSpeakSureBtnClick(String speakTimeStr);

  void parseIntent(Intent intent);
}
