/*
 * Shows a payment code image with its price, then swaps to a payment-success panel, with
 * PayCodePresenter driving each change through the IPayCodeView callbacks. initView parses the
 * launch intent, requests the code from the network and starts the presenter's timer task, in that
 * order. The layout holds two panels, and showPayCodeEnableLayout and showPaySuccessLayout each
 * show one and hide the other. The more-courses button and, once changeHeadViewBackPressAction has
 * run, the header back arrow both return to MainActivity with TAB_ID 0.
 */
package com.xh.student.mycourse.ui.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.ToastUtils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.mycourse.presenter.impl.PayCodePresenter;
import com.xh.student.mycourse.ui.IPayCodeView;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.xhcore.common.util.XHActivityUtil;

public class PayCodeActivity extends BaseActivity<IPayCodeView, PayCodePresenter> implements IPayCodeView {
    @Bind(R.id.pay_code_price_tv)
    TextView payCodePriceTv;
    @Bind(R.id.pay_code_iv)
    ImageView payCodeIv;
    @Bind(R.id.pay_code_enable_layout)
    LinearLayout payCodeEnableLayout;
    @Bind(R.id.pay_success_money_tv)
    TextView paySuccessMoneyTv;
    @Bind(R.id.pay_success_info_tv)
    TextView paySuccessInfoTv;
    @Bind(R.id.pay_success_more_course_btn)
    Button paySuccessMoreCourseBtn;
    @Bind(R.id.pay_success_layout)
    LinearLayout paySuccessLayout;
    private HeaderView mHeadView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pay_code;
    }

    @Override
    public void initView() {
        super.initView();
        // The header must exist before the presenter runs, because showTitle and
        // changeHeadViewBackPressAction both dereference mHeadView.
        mHeadView = new HeaderView(this);
        presenter.parseIntent(getIntent());
        presenter.getNetPayCodeInfo();
        presenter.initTimerTask();
    }

    @Override
    public PayCodePresenter initPresenter() {
        return new PayCodePresenter();
    }

    @OnClick(R.id.pay_success_more_course_btn)
    public void onMoreCourseBtnClick() {
        Intent intent = new Intent();
        intent.putExtra("TAB_ID", 0);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
        // hands this intent to that instance, instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        XHActivityUtil.startActivity(this, MainActivity.class, intent, true);
    }


    @Override
    public void showTitle(String title) {
        mHeadView.setTitle(title);
    }

    @Override
    public void showPaySuccessLayout() {
        paySuccessLayout.setVisibility(View.VISIBLE);
        payCodeEnableLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPaySuccessDetails(String payDetails, String mPrice) {
        paySuccessInfoTv.setText(payDetails);
        paySuccessMoneyTv.setText(mPrice);
    }

    @Override
    public void showPayCodeEnableLayout() {
        paySuccessLayout.setVisibility(View.GONE);
        payCodeEnableLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayCodeEnableDetails(Bitmap bitmap, String price) {
        payCodeIv.setImageBitmap(bitmap);
        payCodePriceTv.setText(price);
    }

    /**
     * This is the only failure that closes the screen; the network and pay-state failures below
     * only show a toast and stay.
     */
    @Override
    public void showPayCodeError(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
        finish();
    }

    @Override
    public void showNetPayCodeInfoFailed(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override
    public void showCheckPayStateFailed(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    /**
     * Replaces the header's default back action, so from then on the back arrow clears back to
     * MainActivity on tab 0, like the more-courses button.
     */
    @Override
    public void changeHeadViewBackPressAction() {
        mHeadView.setLeftBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("TAB_ID", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                XHActivityUtil.startActivity(PayCodeActivity.this, MainActivity.class, intent, true);
            }
        });
    }
}
