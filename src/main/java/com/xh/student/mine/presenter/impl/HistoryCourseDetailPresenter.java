/*
 * Loads one history course's detail in two stages: cached rows from the model first, then a
 * network request whose result replaces them. getIntentFromSuper must run first to store the
 * HistoryCourseEntity sent by the list screen, because getHistoryCourseDetail reads its id. If it
 * has not run, the field is still null and calling getHc_mc_id on it throws a
 * NullPointerException.
 */
package com.xh.student.mine.presenter.impl;

import android.content.Intent;

import com.xh.common.util.ToastUtils;
import com.xh.student.bean.parsebean.GetHistoryCourseDetailParser;
import com.xh.student.bean.parsebean.HistoryCourseEntity;
import com.xh.student.bean.parsebean.HistoryCourseItemEntity;
import com.xh.student.bean.parsebean.HistoryCourseSayDetailEntity;
import com.xh.student.mine.model.IHistoryCourseDetailModel;
import com.xh.student.mine.model.impl.HistoryCourseDetailModel;
import com.xh.student.mine.presenter.IHistoryCourseDetailPresenter;
import com.xh.student.mine.ui.IHistoryCourseDetailView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.List;

public class HistoryCourseDetailPresenter extends XhBasePresenter<IHistoryCourseDetailView> implements IHistoryCourseDetailPresenter {

    private IHistoryCourseDetailModel mIHistoryCourseDetailModel = new HistoryCourseDetailModel();
    private HistoryCourseEntity mHistoryCourseEntity = null;

    @Override
    public void getIntentFromSuper(Intent intent) {
        // The key "KEY_TO_HISTORY_COURSE" matches the one HistoryCoursePresenter.onItemClick
        // writes. The Serializable extra is cast back to HistoryCourseEntity.
        mHistoryCourseEntity = (HistoryCourseEntity) intent.getSerializableExtra("KEY_TO_HISTORY_COURSE");
    }

    @Override
    public void getHistoryCourseDetail() {
        // The id is turned into a String for the network call and parsed back to int for the two
        // cache lookups. Example: hc_mc_id 42 becomes "42" for the request and 42 for the cache.
        String id = String.valueOf(mHistoryCourseEntity.getHc_mc_id());
        //加载缓存内容
        List<HistoryCourseItemEntity> cacheCourseList = mIHistoryCourseDetailModel.getCourseList(Integer.parseInt(id));
        List<HistoryCourseSayDetailEntity> cacheHistoryCourseSayDetailEntityList = mIHistoryCourseDetailModel.getCourseSayList(Integer.parseInt(id));
        if (mView != null) {
            // Cached lists go to the view even when they are empty, unlike the list screen, which
            // skips an empty cache. The network result then refreshes the same view.
            mView.refreshDataFromDb(cacheCourseList, cacheHistoryCourseSayDetailEntityList);
        }

        //加载网络请求内容
        mIHistoryCourseDetailModel.getHistoryCourseDetail(id, new IHistoryCourseDetailModel.HistoryCourseDetailCallBack() {
            @Override
            public void getHistoryDetailSuccess(GetHistoryCourseDetailParser detailParser) {
                if (mView != null) {
                    // The callbacks hide progress that this method does not show; the view is
                    // expected to have shown it. The null check covers a view that is gone by the
                    // time the reply arrives.
                    mView.hideProgress();
                    mView.refreshData(detailParser);
                }
            }

            @Override
            public void getHistoryDetailFailed(String errorStr) {
                if (mView != null) {
                    mView.hideProgress();
                    // On failure the cached content already shown stays on screen and only the
                    // error text is shown as a toast.
                    ToastUtils.showErrorToast(errorStr);
                }
            }
        });
    }
}
