/*
 * Validates up to three guardian phone pairs (mother, father, other) typed twice each, then sends
 * the first field of each pair to the model and closes the view with the returned user info.
 * getSuperIntent fills the form from Intent extras before any input. clickConfirm checks the pairs
 * in that fixed order and stops at the first failure with a toast. If every check passes,
 * doUpdateUserInfo shows progress and the model's callback hides it again.
 */
package com.xh.student.mine.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.PersonalInfoParser;
import com.xh.student.mine.model.IChangeGuardianPhoneModel;
import com.xh.student.mine.model.impl.ChangeGuardianPhoneModel;
import com.xh.student.mine.presenter.IChangeGuardianPhonePresenter;
import com.xh.student.mine.ui.IChangeGuardianPhoneView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class ChangeGuardianPhonePresenter extends XhBasePresenter<IChangeGuardianPhoneView> implements IChangeGuardianPhonePresenter {
    private IChangeGuardianPhoneModel mIChangeGuardianPhoneModel = new ChangeGuardianPhoneModel();
    private boolean isHasOneInput = false;

    @Override
    public void getSuperIntent(Intent intent) {
        // The extra keys differ in style ("motherPhone", "fatherPhone" and "other_phone"), so they
        // must match what the launching screen puts exactly. A missing extra comes back as null
        // and goes to refreshView as null.
        String motherPhoen = intent.getStringExtra("motherPhone");
        String fatherPhone = intent.getStringExtra("fatherPhone");
        String otherPhone = intent.getStringExtra("other_phone");
        mView.refreshView(motherPhoen, fatherPhone, otherPhone);
    }

    @Override
    public void clickConfirm(String motherPhoneOne, String motherPhoneTwo, String fatherPhoneOne, String fatherPhoneTwo, String otherPhoneOne, String otherPhoneTwo) {
        // When all six fields are empty, only a prompt is shown and no request is made.
        if (TextUtils.isEmpty(motherPhoneOne) && TextUtils.isEmpty(motherPhoneTwo) && TextUtils.isEmpty(fatherPhoneOne) && TextUtils.isEmpty(fatherPhoneTwo) && TextUtils.isEmpty(otherPhoneOne) && TextUtils.isEmpty(otherPhoneTwo)) {
            ToastUtils.showInfoToast("请输入号码！");
        } else {
            //母亲号码
            if (!TextUtils.isEmpty(motherPhoneOne) || !TextUtils.isEmpty(motherPhoneTwo)) {
                //如果输入了母亲号码，母亲号码必须相同
                if (!Utils.isMobile(motherPhoneOne)) {
                    // A pair counts as entered if either field has text. The first field must pass
                    // Utils.isMobile; the confirm field needs no check of its own, because it must
                    // equal the first one.
                    ToastUtils.showInfoToast("母亲号码不正确！");
                    return;
                } else {
                    // Example: mother pair valid and equal, father first field valid but confirm
                    // empty → the "请输入确认手机号！" toast shows and the method returns before
                    // doUpdateUserInfo.
                    if (TextUtils.isEmpty(motherPhoneTwo)) {
                        ToastUtils.showInfoToast("请输入确认手机号！");
                        return;
                    } else if (!motherPhoneOne.equals(motherPhoneTwo)) {
                        ToastUtils.showInfoToast("两次输入母亲号码不相同!");
                        return;
                    }
                }
            }
            //父亲号码
            if (!TextUtils.isEmpty(fatherPhoneOne) || !TextUtils.isEmpty(fatherPhoneTwo)) {
                //如果输入了父亲号码，父亲号码必须相同
                if (!Utils.isMobile(fatherPhoneOne)) {
                    ToastUtils.showInfoToast("父亲号码不正确！");
                    return;
                } else {
                    if (TextUtils.isEmpty(fatherPhoneTwo)) {
                        ToastUtils.showInfoToast("请输入确认手机号！");
                        return;
                    } else if (!fatherPhoneOne.equals(fatherPhoneTwo)) {
                        ToastUtils.showInfoToast("两次输入父亲号码不相同!");
                        return;
                    }
                }
            }
            //其他号码
            if (!TextUtils.isEmpty(otherPhoneOne) || !TextUtils.isEmpty(otherPhoneTwo)) {
                //如果输入了其他号码，其他号码必须相同
                if (!Utils.isMobile(otherPhoneOne)) {
                    ToastUtils.showInfoToast("其他号码不正确！");
                    return;
                } else {
                    if (TextUtils.isEmpty(otherPhoneTwo)) {
                        ToastUtils.showInfoToast("请输入确认手机号！");
                        return;
                    } else if (!otherPhoneOne.equals(otherPhoneTwo)) {
                        ToastUtils.showInfoToast("两次输入其他号码不相同!");
                        return;
                    }
                }
            }
            // Only the first field of each pair is sent. An untouched group passes its empty first
            // field on to the model unchanged.
            doUpdateUserInfo(motherPhoneOne, fatherPhoneOne, otherPhoneOne);
        }
    }

    /**
     * 修改用户信息
     *
     * @param motherPhoneOne
     * @param fatherPhoneOne
     * @param otherPhoneOne
     */
    private void doUpdateUserInfo(String motherPhoneOne, String fatherPhoneOne, String otherPhoneOne) {
        // Progress is shown before the async call; both callback branches hide it again.
        mView.showProgress();
        mIChangeGuardianPhoneModel.updateUserInfo(motherPhoneOne, fatherPhoneOne, otherPhoneOne, new IChangeGuardianPhoneModel.UpdateUserInfoCallBack() {
            @Override
            public void updateInfoSuccess(PersonalInfoParser personalInfoParser) {
                // The reply arrives later, so each callback checks mView first. On success the
                // view gets the parsed PersonalInfoParser to close with.
                if (mView != null) {
                    mView.hideProgress();
                    mView.finishView(personalInfoParser);
                }
            }

            @Override
            public void updateInfoFailed(String errorStr) {
                // On failure the form stays open and the model's error text is shown as is, so the
                // user can correct and retry.
                if (mView != null) {
                    mView.hideProgress();
                    ToastUtils.showErrorToast(errorStr);
                }
            }
        });
    }
}
