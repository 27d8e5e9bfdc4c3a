/*
 * Presenter contract for the score level summary, adding no methods to IBasePresenter.
 */
package com.xh.student.mycourse.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IScoreLevelSummaryPresenter extends IBasePresenter {
}
