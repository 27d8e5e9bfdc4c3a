/*
 * Shows the result of a homework: total score, time used, and a grid of numbered circles marking
 * each question right or wrong. OutHomeWorkScoreListPresenter is given the launching intent and
 * then fills the screen through the IOutHomeWorkScoreListView callbacks. showResult must build the
 * rows before addResultView, showRightResult or showWrongResult use an index. All three read the
 * views that showResult collects in topicViewList.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xh.common.base.BaseActivity;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.mycourse.homework.bean.HWorkContentBean;
import com.xh.student.mycourse.homework.util.HwUtils;
import com.xh.student.mycourse.presenter.impl.OutHomeWorkScoreListPresenter;
import com.xh.student.mycourse.ui.IOutHomeWorkScoreListView;

import java.util.ArrayList;

public class OutHomeWorkScoreListActivity extends BaseActivity<IOutHomeWorkScoreListView,OutHomeWorkScoreListPresenter> implements IOutHomeWorkScoreListView {
    /** 头部 */
    HeaderView headerView;
    /** 分数显示 */
    @Bind(R.id.out_homework_score_tv)
    TextView outHomeworkScoreTv;
    /** 用时显示 */
    @Bind(R.id.out_homework_use_time_tv)
    TextView outHomeworkUseTimeTv;
    @Bind(R.id.out_homework_scroll)
    ScrollView outHomeworkScrollView;
    @Bind(R.id.out_homework_scroll_content)
    LinearLayout outHomeworkLinearLayout;
    /** 结果集合 */
    private ArrayList<TextView> topicViewList;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_out_home_work_score_list;
    }

    @Override
    public void initView() {
        headerView = new HeaderView(this);
        // topicViewList must exist before the presenter calls below, since those calls can build
        // and index the result views.
        topicViewList = new ArrayList<>();

        headerView.setTitle(R.string.out_homework_score_title);
        // The intent is handed over before the two load calls, so whatever parseIntent keeps is in
        // place when they run.
        presenter.parseIntent(getIntent());
        presenter.getLocalHomeWorkList();
        presenter.getHWorkBean();
    }

    @Override
    public OutHomeWorkScoreListPresenter initPresenter() {
        return new OutHomeWorkScoreListPresenter();
    }

    @OnClick({R.id.out_homework_listen_explain_btn, R.id.out_homework_back_class_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.out_homework_listen_explain_btn://听点评
                presenter.onListenCommentClick();
                break;
            case R.id.out_homework_back_class_btn://返回课程
                finish();
                break;
        }
    }

    @Override
    public void showTotalScore(String scoreStr) {
        // Passes 1 and scoreStr.length() - 1 as the span bounds; for a four-character string the
        // range is 1 to 3, leaving the first and last characters outside it.
        outHomeworkScoreTv.setText(HwUtils.getSpannableStringBuilder(this, R.color.orange, true, true, scoreStr, 1, scoreStr.length() - 1));
    }

    @Override
    public void showUseTime(String timeStr) {
        outHomeworkUseTimeTv.setText(timeStr);
    }

    @Override
    public void showResult(int lineNumber) {
        // Each row adds five TextViews in order, so index i sits in row i / 5 at position i % 5;
        // with lineNumber 2 there are indexes 0 to 9, and i = 7 is the third view of the second
        // row.
        for (int i = 0; i < lineNumber; i++) {
            LinearLayout layout = (LinearLayout) View.inflate(this,R.layout.layout_out_homework_topic_detail, null);
            TextView resultView1 = ButterKnife.findById(layout, R.id.out_homework_result1_tv);
            topicViewList.add(resultView1);
            TextView resultView2 = ButterKnife.findById(layout, R.id.out_homework_result2_tv);
            topicViewList.add(resultView2);
            TextView resultView3 = ButterKnife.findById(layout, R.id.out_homework_result3_tv);
            topicViewList.add(resultView3);
            TextView resultView4 = ButterKnife.findById(layout, R.id.out_homework_result4_tv);
            topicViewList.add(resultView4);
            TextView resultView5 = ButterKnife.findById(layout, R.id.out_homework_result5_tv);
            topicViewList.add(resultView5);
            outHomeworkLinearLayout.addView(layout);
        }
    }

    @Override
    public void addResultView(HWorkContentBean result, int i) {
        // An index beyond the collected views throws IndexOutOfBoundsException; the label is
        // 1-based, so index 0 shows 1.
        TextView resultView = topicViewList.get(i);
        resultView.setVisibility(View.VISIBLE);
        resultView.setText(String.valueOf(i + 1));
    }

    @Override
    public void showRightResult(int i) {
        // The background image is what marks the answer, and showWrongResult sets the red one on
        // the same index scheme.
        topicViewList.get(i).setBackgroundResource(R.mipmap.ic_blue_circle);
    }

    @Override
    public void showWrongResult(int i) {
        topicViewList.get(i).setBackgroundResource(R.mipmap.ic_red_circle);
    }
}
