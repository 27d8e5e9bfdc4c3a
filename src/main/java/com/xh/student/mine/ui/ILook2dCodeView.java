package com.xh.student.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * Function:我的——展示二维码
 */
public interface ILook2dCodeView extends IBaseView {
}
