/*
 * Presenter contract for a question list, filled from local storage or the network, with item
 * clicks passed by position.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IAskListPresenter extends IBasePresenter {
  void getLocalAskListData();

  void getNetAskListData();

  void onItemClick(int position);

  void parseIntent(Intent intent);
}
