/*
 * Lifecycle for one page of the homework flow: build it, fill it from a presenter, react to pause
 * and resume, and tear it down.
 */
package com.xh.student.mycourse.homework.ui;

import com.xh.student.mycourse.presenter.IDoHomeWorkPresenter;

public interface IDoHomeWorkBaseView {

    /**
     * 初始化页面
     */
    public void initView();

    /**
     * 数据展示
     */
    public void showData(IDoHomeWorkPresenter doHomeWorkPresenter);

    /**
     * 移除页面
     */
    public void destroyView();

    /**
     * 页面恢复
     */
    public void onResumeView();

    /**
     * 页面暂停
     */
    public void onPauseView();

}
