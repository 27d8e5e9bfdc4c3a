/*
 * Presenter tied to IReserveCourseView through XhBasePresenter; its body is empty, so all of its
 * behavior comes from the base class.
 */
package com.xh.student.other.presenter.impl;

import com.xh.student.other.presenter.IReserveCoursePresenter;
import com.xh.student.other.ui.IReserveCourseView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class ReserveCoursePresenter extends XhBasePresenter<IReserveCourseView> implements IReserveCoursePresenter {


}
