/*
 * Adds no methods to IBasePresenter; ReserveCoursePresenter implements it.
 */
package com.xh.student.other.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IReserveCoursePresenter extends IBasePresenter {

}
