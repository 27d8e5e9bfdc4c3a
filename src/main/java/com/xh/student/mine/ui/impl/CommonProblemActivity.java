/*
 * Common problems screen: shows a fixed layout under a titled header; nothing is loaded or bound
 * at runtime, and its presenter is created but never called in this class.
 */
package com.xh.student.mine.ui.impl;

import com.xh.common.base.BaseActivity;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.mine.presenter.impl.CommonProblemPresenter;
import com.xh.student.mine.ui.ICommonProblemView;

/**
 * 常见问题
 */
public class CommonProblemActivity extends BaseActivity<ICommonProblemView,CommonProblemPresenter>
        implements ICommonProblemView {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_common_problem;
    }
    @Override
    public void initView() {
        super.initView();
        // The HeaderView is built against this activity and titled, and its local reference is not
        // kept.
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.my_center_common_problems);
    }

    @Override
    public CommonProblemPresenter initPresenter() {
        return new CommonProblemPresenter();
    }
}
