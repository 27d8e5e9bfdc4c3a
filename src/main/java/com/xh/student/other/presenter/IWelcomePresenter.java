/*
 * Adds one entry point, populateDatas, to IBasePresenter for starting the data load.
 */
package com.xh.student.other.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IWelcomePresenter extends IBasePresenter {
    void populateDatas();
}
