/*
 * Charge standard screen: sets the header title, blocks long presses on its WebView and shows a
 * progress indicator when the network check passes.
 */
package com.xh.student.mine.ui.impl;

import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.CommonUtil;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.mine.presenter.impl.ChargeStandardPresenter;
import com.xh.student.mine.ui.IChargeStandardView;

public class ChargeStandardActivity extends BaseActivity<IChargeStandardView, ChargeStandardPresenter>
        implements IChargeStandardView {

    @Bind(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_charge_standard;
    }

    @Override
    public void initView() {
        super.initView();
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.my_center_charge_standard);


        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, never runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });

        // Progress is shown only when showNetWorkStatus returns true; otherwise nothing is shown
        // here.
        if (CommonUtil.showNetWorkStatus(this))
            showProgress();
    }

    @Override
    public ChargeStandardPresenter initPresenter() {
        return new ChargeStandardPresenter();
    }

}
