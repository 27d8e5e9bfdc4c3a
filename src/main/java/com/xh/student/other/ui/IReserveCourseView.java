/*
 * View contract for ReserveCourseActivity; it adds no methods to IBaseView.
 */
package com.xh.student.other.ui;

import com.xh.xhcore.common.base.IBaseView;

public interface IReserveCourseView extends IBaseView {
}
