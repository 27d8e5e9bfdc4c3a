/*
 * Presenter tied to IMainView through XhBasePresenter, with no behavior of its own.
 */
package com.xh.student.other.presenter.impl;

import com.xh.student.other.presenter.IMainPresenter;
import com.xh.student.other.ui.IMainView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class MainPresenter extends XhBasePresenter<IMainView> implements IMainPresenter {




}
