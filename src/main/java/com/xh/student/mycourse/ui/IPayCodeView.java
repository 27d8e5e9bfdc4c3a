/*
 * View contract that switches between a paid layout with money and note, and an active layout
 * showing a code Bitmap and money. It reports fetch, code and status-check failures separately.
 */
package com.xh.student.mycourse.ui;

import android.graphics.Bitmap;

import com.xh.xhcore.common.base.IBaseView;

/**
 * Description: 支付二维码界面
 */

public interface IPayCodeView extends IBaseView
{
    void showNetPayCodeInfoFailed(String msg);

    void showPaySuccessLayout();

    void showPaySuccessDetails(String money, String note);

    void showPayCodeEnableLayout();

    void showPayCodeEnableDetails(Bitmap bitmap, String money);

    void showPayCodeError(String msg);

    void showCheckPayStateFailed(String msg);

    void changeHeadViewBackPressAction();

    void showTitle(String msg);
}
