/*
 * Handles the out-of-class homework section: its button reports course progress and then posts
 * events that move the flow on. Clicks are gated by a debounce check and by the presenter's
 * isDoOutWork flag, which is set before work begins and cleared on every path. When offline, and
 * after the progress request either succeeds or fails, doOutHomeWorkAfterNet runs. It posts
 * RefreshPageEvent when the class is over and then always posts DoHomeWorkOutWorkEvent.
 */
package com.xh.student.mycourse.homework.ui.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.R;
import com.xh.student.mycourse.homework.event.DoHomeWorkOutWorkEvent;
import com.xh.student.mycourse.homework.event.RefreshPageEvent;
import com.xh.student.mycourse.homework.http.HomeWorkRequest;
import com.xh.student.mycourse.presenter.IDoHomeWorkPresenter;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHNetworkUtil;

import org.greenrobot.eventbus.EventBus;

public class DoHwSectionOutWorkView extends BaseDoHomeWorkView implements View.OnClickListener {

    private ImageButton actionBtn;

    private IDoHomeWorkPresenter mPresenter;

    public DoHwSectionOutWorkView(Activity activity, ViewGroup rootView) {
        super(activity, rootView);
    }

    @Override
    public View prepareView() {
        return activity.getLayoutInflater().inflate(R.layout.layout_do_hw_out_homework, rootView);
    }

    @Override
    public void initView() {
        super.initView();
        rootView.invalidate();
        actionBtn = (ImageButton) view.findViewById(R.id.do_hw_action_btn);
        actionBtn.setOnClickListener(this);
    }

    @Override
    public void showData(IDoHomeWorkPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.do_hw_action_btn:
                if (!Utils.isFastDoubleClick()) {
                    // A null presenter, before showData, or an unfinished previous run makes the
                    // click do nothing.
                    if (mPresenter != null && !mPresenter.getIsDoOutWork()) {
                        mPresenter.setIsDoOutWork(true);
                        doOutHomeWork();
                    }
                }
                break;
        }
    }

    public void doOutHomeWork() {
        submitProgressData();
    }

    private void submitProgressData() {
        if (!XHNetworkUtil.isNetworkAvailable(XhBaseApplication.mContext)) {
            ToastUtils.showToast("没有网络，数据本地保存!");
            // judgeClassIsOver runs before doOutHomeWorkAfterNet in every branch, because that
            // method reads isClassOver to decide whether to post the refresh event.
            mPresenter.judgeClassIsOver();
            doOutHomeWorkAfterNet();
            mPresenter.setIsDoOutWork(false);
            return;
        }
        activity.showProgress();
        mPresenter.judgeClassIsOver();
        // Success and failure end the same way, and the toasts append the server response or the
        // error text to the message.
        HomeWorkRequest.submitProgressOnline(mPresenter.getCourseProgressBean(true),
                new HomeWorkRequest.IHomeWorkRequestCallBack() {
            @Override
            public void success(String parse) {
                activity.hideProgress();
                ToastUtils.showToast("状态上报成功!" + parse);
                doOutHomeWorkAfterNet();
                mPresenter.setIsDoOutWork(false);
            }

            @Override
            public void failed(String errorMsg) {
                activity.hideProgress();
                ToastUtils.showToast("状态本地保存!" + errorMsg);
                doOutHomeWorkAfterNet();
                mPresenter.setIsDoOutWork(false);
            }
        });
    }

    private void exeDoOutWorkNet() {
        mPresenter.judgeClassIsOver();
        activity.showProgress();
        // Sends a fixed state value with a zero wrong count, a zero question count and a score of
        // 0.0F, plus the test flag as 1 or 0.
        HomeWorkRequest.submitStateOnline(mPresenter.getLevel(), mPresenter.getMyCourseId(),
                mPresenter.getCourseId(), mPresenter.getSayId(), mPresenter.getTimeStr(),
                null,
                8,
                0, 0, 0.0F, mPresenter.getIsTest() ? 1 : 0, mPresenter.getNodeSize(),
                mPresenter.isClassOver(), new HomeWorkRequest.IHomeWorkRequestCallBack() {
                    @Override
                    public void success(String parse) {
                        activity.hideProgress();
                        doOutHomeWorkAfterNet();
                        mPresenter.setIsDoOutWork(false);
                    }

                    @Override
                    public void failed(String errorMsg) {
                        activity.hideProgress();
                        ToastUtils.showToast(errorMsg);
                        doOutHomeWorkAfterNet();
                        mPresenter.setIsDoOutWork(false);
                    }
                });
    }

    private void doOutHomeWorkAfterNet() {
        // When the class is over, the refresh event is posted before the out-work event, so the
        // two are always posted in that order.
        if (mPresenter.isClassOver()) {
            doHomeWorkRefreshPageEvent();
        }
        doHomeWorkOutWorkEvent();
    }


    private void doHomeWorkRefreshPageEvent() {
        EventBus.getDefault().post(new RefreshPageEvent());
    }

    private void doHomeWorkOutWorkEvent() {
        EventBus.getDefault().post(new DoHomeWorkOutWorkEvent());
    }

}
