/*
 * Presenter contract for a wrong-topic list: it reads a cached Intent, loads wrong homework, and
 * handles explanation files with a list position added.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;
import android.util.SparseArray;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IWrongTopicPresenter extends IBasePresenter {
  int getMyCoId();

  SparseArray<String> getSayNameList();

  void getSuperIntent(Intent cacheIntent);

  void getWrongHomeWorkList();

  void playExplainFile(String filePath, int isQuestion, int questionIndex, int position);
}
