/*
 * Presenter contract for one history course's detail; the implementation here needs
 * getIntentFromSuper called before getHistoryCourseDetail.
 */
package com.xh.student.mine.presenter;

import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

public interface IHistoryCourseDetailPresenter extends IBasePresenter {
    /**
     * 获取上个界面传递过来的数据
     *
     * @param intent
     */
    void getIntentFromSuper(Intent intent);

    /**
     * 获取历史课程的详情
     */
    void getHistoryCourseDetail();
}
