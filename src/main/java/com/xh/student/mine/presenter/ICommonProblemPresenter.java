/*
 * Presenter contract for the common-problem screen; it adds nothing to IBasePresenter.
 */
package com.xh.student.mine.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface ICommonProblemPresenter extends IBasePresenter {

}
