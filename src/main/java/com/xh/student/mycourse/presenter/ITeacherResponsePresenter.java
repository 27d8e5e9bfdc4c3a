/*
 * Presenter contract for a teacher reply thread: it loads messages, gives the teacher's name and
 * sends answers.
 */
package com.xh.student.mycourse.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface ITeacherResponsePresenter extends IBasePresenter {
  void getNetResponseMessage();

  String getTeacherName();

  void sendResponseMessage(String answers);
}
