/*
 * Presenter contract for a payment code screen: it loads the code info from the network and sets
 * up a timer task.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IPayCodePresenter extends IBasePresenter {
  void getNetPayCodeInfo();

  void initTimerTask();

  void parseIntent(Intent intent);
}
