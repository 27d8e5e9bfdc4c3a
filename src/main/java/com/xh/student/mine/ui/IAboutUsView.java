package com.xh.student.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 关于系统 View
 */
public interface IAboutUsView extends IBaseView {
}
