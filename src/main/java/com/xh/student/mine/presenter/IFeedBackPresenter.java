/*
 * Presenter contract with a single entry point that submits the user's feedback text.
 */
package com.xh.student.mine.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IFeedBackPresenter extends IBasePresenter {
    /**
     * 发送消息
     *
     * @param sendContent
     */
    void sendFeedBackString(String sendContent);
}
