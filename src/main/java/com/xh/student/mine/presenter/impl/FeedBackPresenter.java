/*
 * Checks feedback text and, if it is accepted, sends it through the model. While the request runs
 * the view shows progress; on success the view closes, and on failure an error toast appears.
 * Empty text and text with emoji are rejected locally with a toast and no request.
 */
package com.xh.student.mine.presenter.impl;

import android.text.TextUtils;

import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.mine.model.IFeedBackModel;
import com.xh.student.mine.model.impl.FeedBackModel;
import com.xh.student.mine.presenter.IFeedBackPresenter;
import com.xh.student.mine.ui.IFeedBackView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class FeedBackPresenter extends XhBasePresenter<IFeedBackView> implements IFeedBackPresenter {
    private IFeedBackModel mIFeedBackModel = new FeedBackModel();

    @Override
    public void sendFeedBackString(String content) {
        // Emptiness is checked before emoji, so an empty string gets the "please enter" prompt and
        // never reaches Utils.containsEmoji.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showInfoToast("请输入反馈内容!");
        } else if (Utils.containsEmoji(content)) {
            ToastUtils.showErrorToast("暂不支持输入Emoji表情!");
        } else {
            // Progress is shown before the async send; both callbacks hide it again.
            mView.showProgress();
            mIFeedBackModel.sendFeedBackContent(content, new IFeedBackModel.SendFeedBackCallBack() {
                @Override
                public void sendContentSuccess() {
                    // The callback may fire after the view is gone, so each branch checks mView.
                    // On success finishView closes the screen.
                    if (mView != null) {
                        mView.hideProgress();
                        mView.finishView();
                    }
                }

                @Override
                public void sendContentFailed(String errorStr) {
                    if (mView != null) {
                        mView.hideProgress();
                        // The model's error text is appended to a fixed "发送失败！" prefix. The view
                        // stays open so the user can resend.
                        ToastUtils.showErrorToast("发送失败！" + errorStr);
                    }
                }
            });
        }
    }
}
