/*
 * Binds the two views of a CheckStuHomeworkActivity into its fields on bind, and sets them back to
 * null on unbind.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.xh.student.R;

public class CheckStuHomeworkActivity$$ViewBinder<T extends com.xh.student.mycourse.ui.impl.CheckStuHomeworkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.last_hw_topic_lv, "field 'mLastHwTopicLv'");
    target.mLastHwTopicLv = finder.castView(view, R.id.last_hw_topic_lv, "field 'mLastHwTopicLv'");
    view = finder.findRequiredView(source, R.id.ic_no_data_img, "field 'mIcNoDataImg'");
    target.mIcNoDataImg = finder.castView(view, R.id.ic_no_data_img, "field 'mIcNoDataImg'");
  }

  @Override
  public void unbind(T target) {
    target.mLastHwTopicLv = null;
    target.mIcNoDataImg = null;
  }
}
