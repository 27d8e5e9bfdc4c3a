package com.xh.student.mine.ui;

import com.xh.xhcore.common.base.IBaseView;

/**
 * 申请预约意向课程-view
 */
public interface IIntentionCourseView extends IBaseView {
    /**Function:意向刷新*/
    void refreshPurposeCheck();
    /**Function:期待刷新*/
    void refreshSelfAssess();
    /**Function:销毁該界面*/
    void finishView();
}
