package com.xh.student.mycourse.ui.impl;

import com.xh.common.base.BaseActivity;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.mycourse.presenter.impl.ScoreLevelSummaryPresenter;
import com.xh.student.mycourse.ui.IScoreLevelSummaryView;

/**
 * 积分说明：积分从哪里来、分几个等级，静态页面。
 */
public class ScoreLevelSummaryActivity extends BaseActivity<IScoreLevelSummaryView, ScoreLevelSummaryPresenter> implements IScoreLevelSummaryView {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_score_level_summary;
    }

    @Override
    public ScoreLevelSummaryPresenter initPresenter() {
        return new ScoreLevelSummaryPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        new HeaderView(this).setTitle(R.string.score_level_summary);
    }
}
