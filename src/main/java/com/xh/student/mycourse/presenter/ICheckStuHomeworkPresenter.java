/*
 * Presenter contract for checking a student's homework: it loads homework from the network, gives
 * names in a SparseArray keyed by int, and handles explanation file clicks.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;
import android.util.SparseArray;

import com.xh.xhcore.common.base.IBasePresenter;

public interface ICheckStuHomeworkPresenter extends IBasePresenter {
  void getNetHomeworkData();

  SparseArray<String> getSayNameList();

  void onExplainFileClick(String filePath, int isQuestion, int questionIndex);

  void parseIntent(Intent intent);
}
