/*
 * Binds HistoryCourseActivity's course ListView and its no-data ImageView by id, and clears both
 * on unbind.
 */
package com.xh.student.mine.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.xh.student.R;

public class HistoryCourseActivity$$ViewBinder<T extends HistoryCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
   View view;
    // Each lookup throws, quoting the field, if its id is missing, so bind fails before the
    // activity can use the views.
    view = finder.findRequiredView(source, R.id.history_course_lv, "field 'mHistoryCourseLv'");
    target.mHistoryCourseLv = finder.castView(view, R.id.history_course_lv, "field 'mHistoryCourseLv'");
    view = finder.findRequiredView(source, R.id.ic_history_no_data_img, "field 'mIcHistoryNoDataImg'");
    target.mIcHistoryNoDataImg = finder.castView(view, R.id.ic_history_no_data_img, "field 'mIcHistoryNoDataImg'");
  }

  @Override
  public void unbind(T target) {
    // Both fields are nulled so the activity holds no views after unbinding.
    target.mHistoryCourseLv = null;
    target.mIcHistoryNoDataImg = null;
  }
}
