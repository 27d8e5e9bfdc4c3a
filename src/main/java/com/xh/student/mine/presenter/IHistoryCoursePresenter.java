/*
 * Presenter contract for the history course list: load the list, then react to a tapped
 * HistoryCourseEntity.
 */
package com.xh.student.mine.presenter;

import com.xh.student.bean.parsebean.HistoryCourseEntity;
import com.xh.xhcore.common.base.IBasePresenter;

public interface IHistoryCoursePresenter extends IBasePresenter {

    /**
     * 获取历史课程列表
     */
    void getHistoryCourseList();

    /**
     * 点击item
     *
     * @param item
     */
    void onItemClick(HistoryCourseEntity item);
}
