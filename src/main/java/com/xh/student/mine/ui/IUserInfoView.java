package com.xh.student.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 用户信息页面
 */
public interface IUserInfoView extends IBaseView {
}
