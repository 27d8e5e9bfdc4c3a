/*
 * Presenter contract for the out-work homework score list: it reads an Intent, loads the homework
 * data and opens listening comments.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IOutHomeWorkScoreListPresenter extends IBasePresenter {
  void getHWorkBean();

  void getLocalHomeWorkList();

  void onListenCommentClick();

  void parseIntent(Intent intent);
}
