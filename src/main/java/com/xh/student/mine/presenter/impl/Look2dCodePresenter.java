/*
 * Supplies the user id for the QR-code screen by reading the integer stored under "us_id" in
 * XHSPUtil and returning it as a decimal string.
 */
package com.xh.student.mine.presenter.impl;

import com.xh.student.mine.presenter.ILook2dCodePresenter;
import com.xh.student.mine.ui.ILook2dCodeView;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHSPUtil;

public class Look2dCodePresenter extends XhBasePresenter<ILook2dCodeView> implements ILook2dCodePresenter {

    @Override
    public String getUserId() {
        return String.valueOf(XHSPUtil.getInt("us_id"));
    }
}
