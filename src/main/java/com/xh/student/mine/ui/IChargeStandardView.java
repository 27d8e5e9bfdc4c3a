package com.xh.student.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * Function:我的——收费标准
 */
public interface IChargeStandardView extends IBaseView {
}
