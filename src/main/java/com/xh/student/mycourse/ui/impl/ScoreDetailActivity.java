/*
 * Shows a paged list of score entries and a total score, as the view that ScoreDetailPresenter
 * feeds. initView passes the launching intent to the presenter, sets up the header and a list that
 * refreshes only on pull-up, and asks for page 0. The presenter answers through setTotalScore and
 * loadData. The page field links the pull-up listener and loadData: each request sends page, and
 * loadData decides whether it advances.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.ScoreDetailEntity;
import com.xh.student.mycourse.adapter.ScoreDetailAdapter;
import com.xh.student.mycourse.presenter.impl.ScoreDetailPresenter;
import com.xh.student.mycourse.ui.IScoreDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class: ScoreDetailActivity
 * Description:评分详情
 */
public class ScoreDetailActivity extends BaseActivity<IScoreDetailView, ScoreDetailPresenter> implements
                                                                                                  IScoreDetailView {
    @Bind(R.id.toolbar_back) ImageButton toolbarBack;
    @Bind(R.id.pull_refresh_score_detail) PullToRefreshListView pullRefreshScoreDetail;
    @Bind(R.id.tv_myclass_total_score) TextView tvMyclassTotalScore;
    private ScoreDetailAdapter scoreDetailAdapter;
    /**
     * Index of the next page to request. It starts at 0, and only loadData increments it.
     */
    private int page = 0;

    @Override public int getLayoutResId() {
        return R.layout.activity_score_detail;
    }

    @Override public void initView() {
        presenter.getIntentFromMyClass(getIntent());
        new HeaderView(this).setTitle(R.string.my_class_score_detail).setAction3(R.mipmap.ic_score_detail);
        // With PULL_FROM_END only a pull up from the bottom triggers a refresh, so
        // onPullDownToRefresh is left empty.
        pullRefreshScoreDetail.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullRefreshScoreDetail.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");
        pullRefreshScoreDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // This requests the current value of page, which loadData advances only after a
                // page arrives. A failed sync still loads the local page.
                presenter.getScoreDetailList(page);
            }
        });
        // The adapter starts empty; the first loadData fills it through replaceAll.
        ArrayList<ScoreDetailEntity> tmp = new ArrayList<>();
        scoreDetailAdapter = new ScoreDetailAdapter(this, tmp);
        pullRefreshScoreDetail.setAdapter(scoreDetailAdapter);
        presenter.getScoreDetailList(page);

    }

    @Override public ScoreDetailPresenter initPresenter() {
        return new ScoreDetailPresenter();
    }

    /**
     * Both ids are wired by the view binder; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({ R.id.toolbar_back, R.id.toolbar_action_3 }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_action_3:
                presenter.jumpToScoreLevelActivity();
                break;
        }

    }

    @Override public void setTotalScore(String totalScore) {
        tvMyclassTotalScore.setText(totalScore);
    }

    /**
     * Trace: page 0 with 10 items replaces the list, and page becomes 1. Page 1 with 10 items
     * appends, and page becomes 2. Page 2 with an empty list only redraws, so page stays 2 and the
     * next pull-up asks for page 2 again. An empty page 0 still clears the list and moves page to
     * 1.
     */
    @Override public void loadData(List<ScoreDetailEntity> list) {
        // Any arriving result ends the pull-up spinner, whether or not rows were added.
        if (pullRefreshScoreDetail.isRefreshing()) {
            pullRefreshScoreDetail.onRefreshComplete();
        }
        if (page == 0) {
            scoreDetailAdapter.replaceAll(list);
            page++;
        } else if (!Utils.isListEmpty(list)) {
            scoreDetailAdapter.addAll(list);
            page++;
        } else {
            scoreDetailAdapter.notifyDataSetChanged();
        }
    }
}
