/*
 * Presenter contract for the charge-standard screen; it adds nothing to IBasePresenter.
 */
package com.xh.student.mine.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IChargeStandardPresenter extends IBasePresenter {

}
