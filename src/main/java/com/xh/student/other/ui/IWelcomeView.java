/*
 * Extends IBaseView with two callbacks: one that takes a URL and one that takes an error message.
 */
package com.xh.student.other.ui;

import com.xh.xhcore.common.base.IBaseView;

public interface IWelcomeView extends IBaseView {

    void showReserveCourseDialog(String url);

    void showErrorMsg(String msg);
}
