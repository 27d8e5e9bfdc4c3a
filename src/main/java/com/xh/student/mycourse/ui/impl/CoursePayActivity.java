/*
 * Payment screen for a course. initView lets the presenter read the launching intent and then
 * fetch the pay info. The presenter then drives the screen through the show and hide methods.
 * These set the amount, show or hide each payment option, fill in the bank details and icon, and
 * set the note. Clicks on the three payment options are handed back to the presenter through
 * onClick.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.util.ToastUtils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.PayInfoEntity;
import com.xh.student.bean.parsebean.TBankEntity;
import com.xh.student.mycourse.presenter.impl.CoursePayPresenter;
import com.xh.student.mycourse.ui.ICoursePayView;

import java.util.Locale;

public class CoursePayActivity extends BaseActivity<ICoursePayView,CoursePayPresenter> implements ICoursePayView {
    /**
     * The header is kept in a field, unlike the other screens that create it and drop it.
     */
    private HeaderView headerView;
    @Bind(R.id.pay_alipay_layout)
    LinearLayout payAlipayLayout;
    @Bind(R.id.pay_micsmsgpay_layout)
    LinearLayout payMicsmsgpayLayout;
    @Bind(R.id.pay_bankpay_layout)
    LinearLayout payBankpayLayout;
    @Bind(R.id.pay_much_number_tv)
    TextView payMuchNumberTv;
    @Bind(R.id.pay_bank_pay_tv)
    TextView payBankTv;
    @Bind(R.id.pay_notes_tv)
    TextView payNotesTv;
    @Bind(R.id.pay_bank_icon_iv)
    ImageView payBankIconIv;
    @Bind(R.id.pay_bank_name_txt)
    TextView payBankNameTxt;
    @Bind(R.id.pay_bank_more_iv)
    ImageView payBankMoreIv;
    @Bind(R.id.pay_bank_open_txt)
    TextView payBankOpenTxt;
    @Bind(R.id.pay_bank_account_txt)
    TextView payBankAccountTxt;
    @Bind(R.id.pay_bank_user_name_txt)
    TextView payBankUserNameTxt;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_pay;
    }

    @Override
    public void initView() {
        super.initView();
        headerView = new HeaderView(this);
        headerView.setTitle(R.string.pay_course);
        // The intent is parsed before the pay info is requested.
        presenter.parseIntent(getIntent());
        presenter.getNetPayInfo();
    }

    @Override
    public CoursePayPresenter initPresenter() {
        return new CoursePayPresenter();
    }

    @Override
    public void showLocalPayInfo(PayInfoEntity payInfo) {

    }

    @Override
    public void showNetPayInfoSuccess(PayInfoEntity payInfo) {

    }

    @Override
    public void showNetPayInfoFail(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override
    public void showPayMoney(String moneyStr) {
        payMuchNumberTv.setText(moneyStr);
    }

    @Override
    public void showAliPay() {
        // Showing and hiding use VISIBLE and GONE, so a hidden option takes no space in the
        // layout.
        payAlipayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAliPay() {
        payAlipayLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWxPay() {
        payMicsmsgpayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWxPay() {
        payMicsmsgpayLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBankPay() {
        // The bank option and its label payBankTv are always shown and hidden together.
        payBankpayLayout.setVisibility(View.VISIBLE);
        payBankTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBankPay() {
        payBankpayLayout.setVisibility(View.GONE);
        payBankTv.setVisibility(View.GONE);
    }

    @Override
    public void showMoreBankIcon() {
        payBankMoreIv.setVisibility(View.VISIBLE);
        // The more-bank icon and the clickability of payBankpayLayout are switched together in
        // this method and in hideMoreBankIcon.
        payBankpayLayout.setClickable(true);
    }

    @Override
    public void hideMoreBankIcon() {
        payBankMoreIv.setVisibility(View.GONE);
        payBankpayLayout.setClickable(false);
    }

    @Override
    public void showBankInfo(TBankEntity item) {
        payBankNameTxt.setText(item.getBl_name());
        // The "%s%s" format joins the label resource and the value with nothing between them, so
        // any separator must be part of the label string.
        payBankOpenTxt.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.paybank_name), item.getBl_open()));
        payBankAccountTxt.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.paybank_id), item.getBl_card_no()));
        payBankUserNameTxt.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.paybank_user), item.getBl_receiver()));
    }

    @Override
    public void showDefaultBankIcon() {
        // This is a local fallback used when no icon url is loaded through showBankIcon.
        payBankIconIv.setImageResource(R.mipmap.ic_pay_bank);
    }

    @Override
    public void showBankIcon(String iconUrl) {
        // Glide is given the application context, so the load is not tied to this activity's
        // lifecycle. centerCrop fills payBankIconIv and crops whatever overflows.
        Glide.with(XHApplication.getXHApplication()).load(iconUrl).asBitmap().centerCrop().into(payBankIconIv);
    }

    @Override
    public void showPayNote(String notes) {
        payNotesTv.setText(notes);
    }

    @OnClick({R.id.pay_alipay_layout, R.id.pay_micsmsgpay_layout, R.id.pay_bankpay_click_layout, R.id.toolbar_back})
    public void onClick(View view) {
        // Ids without a case, such as toolbar_back, leave the switch with no action in this
        // method.
        switch (view.getId()) {
            case R.id.pay_alipay_layout: {
                presenter.onAliPayClick();
                break;
            }
            case R.id.pay_micsmsgpay_layout: {
                presenter.onWxPayClick();
                break;
            }
            case R.id.pay_bankpay_click_layout: {
                presenter.onBankPayClick();
                break;
            }
        }
    }
}
