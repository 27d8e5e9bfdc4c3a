/*
 * Presenter contract for booking class times on a calendar. Schedules load locally or from the
 * network, dates and time slots are picked, and the booking is sent as a plan time string.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.xh.student.bean.holder.ScheduleClassHolder;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IScheduleClassPresenter extends IBasePresenter {
  void getLocalClassSchedules();

  void getNetClassSchedules();

  boolean isFinishPlanCourse();

  void onDateClick(CalendarDay day);

  void onScheduleClassButtonClick(String planTimeStr);

  void onTimeClick(ScheduleClassHolder holder);

  void parseIntent(Intent intent);

  void refreshTime();
}
