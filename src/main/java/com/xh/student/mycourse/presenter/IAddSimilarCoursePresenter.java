/*
 * Presenter contract for finding similar courses: loading them locally, searching the network by a
 * string, handling list clicks by position and parsing the launch intent.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IAddSimilarCoursePresenter extends IBasePresenter {
  void getLocalSearchSimilarCourse();

  /**
   * 根据关键字查询课程或老师
   */
  void getNetSearchSimilarCourse(String searchValue);

  void onListItemClick(int position);

  void parseIntent(Intent intent);
}
