/*
 * View contract for a payment screen. It shows PayInfoEntity from local or network data, the bank
 * icon or TBankEntity details, the note and the money amount.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.bean.parsebean.PayInfoEntity;
import com.xh.student.bean.parsebean.TBankEntity;
import com.xh.xhcore.common.base.IBaseView;

/**
 * Description: 找班主任支付
 */

public interface ICoursePayView extends IBaseView
{
    void showLocalPayInfo(PayInfoEntity payInfoEntity);

    void showBankIcon(String imageIdStr);

    void showBankInfo(TBankEntity tBankEntity);

    void showDefaultBankIcon();

    void showMoreBankIcon();

    void hideMoreBankIcon();

    void showPayNote(String note);

    void showPayMoney(String money);

    void showNetPayInfoSuccess(PayInfoEntity payInfoEntity);

    void showNetPayInfoFail(String message);

    /**
     * Each payment channel has its own show and hide pair, so callers set each option's visibility
     * separately.
     */
    void showWxPay();

    void hideWxPay();

    void showAliPay();

    void hideAliPay();

    void showBankPay();

    void hideBankPay();
}
