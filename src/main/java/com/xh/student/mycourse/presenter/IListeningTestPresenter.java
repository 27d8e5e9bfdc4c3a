/*
 * Presenter contract for listening tests. It reads an Intent together with the calling Activity,
 * gives test courses by index and tracks whether this is the first test. It can also set a test
 * file's download status to not downloaded or done.
 */
package com.xh.student.mycourse.presenter;

import android.app.Activity;
import android.content.Intent;

import com.xh.student.bean.parsebean.CourseTestBean;
import com.xh.student.bean.parsebean.TFileDownloadEntity;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IListeningTestPresenter extends IBasePresenter {
  CourseTestBean getCourseTestByIndex(int index);

  void getSuperIntent(Intent intent, Activity superActivity);

  void getTestCourseList();

  String getUserName();

  boolean isFirstTest();

  void judgeCompleteTestCourse();

  void showFirstDialog();

  void startTestCourse(CourseTestBean item);

  /**
   * 更新文件状态为未下载
   */
  void updateFileDownloadStatus2No(TFileDownloadEntity list);

  /**
   * 更新文件状态为下载完成
   */
  void updateFileDownloadStatus2Success(TFileDownloadEntity videoEntity);
}
