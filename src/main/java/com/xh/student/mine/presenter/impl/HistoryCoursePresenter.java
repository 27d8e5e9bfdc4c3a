/*
 * Shows the history course list from the model's local copy, then requests it from the network and
 * refreshes the view with that result. A tapped entry is passed as an Intent extra to
 * HistoryCourseDetailActivity. There, HistoryCourseDetailPresenter reads it back with the same
 * key.
 */
package com.xh.student.mine.presenter.impl;

import android.content.Context;
import android.content.Intent;

import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.HistoryCourseEntity;
import com.xh.student.mine.model.IHistoryCourseModel;
import com.xh.student.mine.model.impl.HistoryCourseModel;
import com.xh.student.mine.presenter.IHistoryCoursePresenter;
import com.xh.student.mine.ui.IHistoryCourseView;
import com.xh.student.mine.ui.impl.HistoryCourseDetailActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.util.List;

public class HistoryCoursePresenter extends XhBasePresenter<IHistoryCourseView> implements IHistoryCoursePresenter {

    private IHistoryCourseModel mIHistoryCourseModel = new HistoryCourseModel();

    @Override
    public void getHistoryCourseList() {
        List<HistoryCourseEntity> localHistoryList = mIHistoryCourseModel.getLocalHistoryCourseList();
        // The cached list is shown only if it is non-empty, so a fresh install waits for the
        // network result instead of flashing an empty list.
        if (mView != null && !Utils.isListEmpty(localHistoryList)) {
            mView.refreshDatas(localHistoryList);
        }
        mIHistoryCourseModel.getNetHistoryCourseList(new IHistoryCourseModel.GetHistoryCourseCallBack() {
            @Override
            public void getHistoryCourseSuccess(List<HistoryCourseEntity> historyCourseEntities) {
                if (mView != null) {
                    mView.hideProgress();
                    // The network list replaces whatever the cache showed. The null check covers a
                    // view that is gone before the reply arrives.
                    mView.refreshDatas(historyCourseEntities);
                }
            }

            @Override
            public void getHistoryCourseFailed(String errorStr) {
                if (mView != null) {
                    mView.hideProgress();
                    // On failure the cached list, if one was shown, stays visible and only the
                    // error text is shown.
                    ToastUtils.showErrorToast(errorStr);
                }
            }
        });
    }

    @Override
    public void onItemClick(HistoryCourseEntity item) {
        Intent intent = new Intent();
        // The extra key must match the one HistoryCourseDetailPresenter reads with
        // getSerializableExtra.
        intent.putExtra("KEY_TO_HISTORY_COURSE", item);
        // mView is cast to Context, so the view implementation must itself be a Context such as an
        // Activity; otherwise the cast throws ClassCastException.
        XHActivityUtil.startActivity((Context) mView, HistoryCourseDetailActivity.class, intent);
    }
}
