/*
 * Presenter contract for score details: it reads an Intent, lists details by an id or a type and
 * jumps to score levels.
 */
package com.xh.student.mycourse.presenter;

import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IScoreDetailPresenter extends IBasePresenter {
  void getIntentFromMyClass(Intent intent);

  /**
   * @param idOrType 当为类型时，有4种：实战、自主、排位、测试
   */
  void getScoreDetailList(int idOrType);

  void jumpToScoreLevelActivity();
}
