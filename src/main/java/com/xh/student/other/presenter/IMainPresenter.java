/*
 * Adds nothing beyond IBasePresenter.
 */
package com.xh.student.other.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IMainPresenter extends IBasePresenter {

}
