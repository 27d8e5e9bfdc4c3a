/*
 * Presenter contract for a course information screen. Course detail loads locally or from the
 * network, and covers, scheduling, similar courses, allotment clearing and renaming are handled
 * here.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IMyClassInfoPresenter extends IBasePresenter {
  void clearAllotMyCourse();

  void getCourseInstruct();

  /**
   * 暂不使用。课程列表 headerView获取到最新活动及最新通知后，根据条件拼接响应参数
   */
  @Deprecated
  void getLocalCourseCoverData();

  /**
   * 从本地数据库获取课程信息，包含课程列表
   */
  void getLocalCourseDetailList();

  /**
   * 从网络上获取课程信息，及课程列表
   */
  void getNetCourseDetailData();

  void onCoverItemClick(int position);

  /* 课程安排 */
  void onScheduleClassClick();

  void onSimilarButtonClick();

  void onSingleCoverClick();

  void parseIntent(Intent intent);

  /**
   * Takes course data as a MyCourseItemEntity object, while parseIntent takes it from an Intent.
   */
  void parseNewMyCourseItem(MyCourseItemEntity myCourseItem);

  void renameMyCourseItemName(String myCoursename);
}
