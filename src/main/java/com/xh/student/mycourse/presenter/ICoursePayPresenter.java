/*
 * Presenter contract for paying for a course: payment info loads locally or from the network, and
 * each of three payment buttons has its own handler.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

public interface ICoursePayPresenter extends IBasePresenter {
  void getLocalPayInfo();

  void getNetPayInfo();

  void onAliPayClick();

  void onBankPayClick();

  void onWxPayClick();

  void parseIntent(Intent intent);
}
