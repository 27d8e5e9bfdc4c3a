/*
 * Presenter contract that only exposes the user id as a String.
 */
package com.xh.student.mine.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface ILook2dCodePresenter extends IBasePresenter {
    /**
     * 获取id
     * @return
     */
    String getUserId();
}
