/*
 * Presenter contract: show study notes cached in local storage, then send new note text.
 */
package com.xh.student.mine.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IStudyRealizePresenter extends IBasePresenter {

    /**
     * 获取缓存好的信息
     */
    void getStudyRealizeFromDB();

    /**
     * 发送学习心得
     */
    void sendStudyRealize(String realizeContent);
}
