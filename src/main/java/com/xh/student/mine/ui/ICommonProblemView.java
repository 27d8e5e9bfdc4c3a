package com.xh.student.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 常见问题
 */
public interface ICommonProblemView extends IBaseView {
}
