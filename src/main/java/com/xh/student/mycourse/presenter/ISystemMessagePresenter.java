/*
 * Presenter contract for system messages: loading them from the network and removing all of them.
 */
package com.xh.student.mycourse.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface ISystemMessagePresenter extends IBasePresenter {
  void getNetSystemMessageList();

  void removeAll();
}
