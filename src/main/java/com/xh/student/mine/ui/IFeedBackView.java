/*
 * Feedback screen contract; its one added call closes the screen.
 */
package com.xh.student.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

public interface IFeedBackView extends IBaseView {
    /**Function:销毁该界面*/
    void finishView();
}
