/*
 * Presenter contract for the about-us screen; it adds nothing to IBasePresenter.
 */
package com.xh.student.mine.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IAboutUsPresenter extends IBasePresenter {

}
