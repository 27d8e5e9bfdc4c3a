/*
 * Static about screen: builds a titled header and shows the app's version name in a TextView,
 * while its presenter is created but never called in this class.
 */
package com.xh.student.mine.ui.impl;

import android.widget.TextView;

import butterknife.Bind;

import com.xh.common.base.BaseActivity;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.mine.presenter.impl.AboutUsPresenter;
import com.xh.student.mine.ui.IAboutUsView;
import com.xh.xhcore.common.util.XHAppUtil;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<IAboutUsView,AboutUsPresenter>
        implements IAboutUsView {
    /**
     * Package-private so the matching ViewBinder can assign it directly by name.
     */
    @Bind(R.id.tv_appversion)
    TextView mTvAppversion;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        super.initView();
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.my_center_about_us);
        // The text is the 学生端 prefix, three spaces, XHAppUtil's version name, then 版本, with no
        // space before the suffix.
        mTvAppversion.setText("学生端   " + XHAppUtil.getVersionName() + "版本");
    }

    @Override
    public AboutUsPresenter initPresenter() {
        return new AboutUsPresenter();
    }
}
