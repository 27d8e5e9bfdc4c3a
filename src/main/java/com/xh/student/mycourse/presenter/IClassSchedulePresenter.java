/*
 * Presenter contract for a class schedule calendar: course data loads locally or from the network,
 * and both dates and list items can be clicked.
 */
package com.xh.student.mycourse.presenter;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IClassSchedulePresenter extends IBasePresenter {
  void getLocalCourseData();

  void getNetCourseData();

  void onDateClick(CalendarDay day);

  void onItemClick(int position);
}
