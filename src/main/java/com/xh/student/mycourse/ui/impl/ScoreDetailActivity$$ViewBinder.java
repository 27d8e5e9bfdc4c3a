/*
 * Finds the three views ScoreDetailActivity keeps in fields and stores them there, and sends
 * clicks on the back button and the third toolbar action to the activity's onClick through
 * debounced listeners. bind must run after the activity's layout is in place, because
 * findRequiredView throws when an id is not found. unbind clears only the fields; the click
 * listeners stay on the views.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class ScoreDetailActivity$$ViewBinder<T extends ScoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pull_refresh_score_detail, "field 'pullRefreshScoreDetail'");
    target.pullRefreshScoreDetail = finder.castView(view, R.id.pull_refresh_score_detail, "field 'pullRefreshScoreDetail'");
    view = finder.findRequiredView(source, R.id.tv_myclass_total_score, "field 'tvMyclassTotalScore'");
    target.tvMyclassTotalScore = finder.castView(view, R.id.tv_myclass_total_score, "field 'tvMyclassTotalScore'");
    // This view gets only a listener and is never stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.toolbar_action_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbarBack = null;
    target.pullRefreshScoreDetail = null;
    target.tvMyclassTotalScore = null;
  }
}
