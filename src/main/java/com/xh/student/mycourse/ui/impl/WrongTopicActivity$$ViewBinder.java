/*
 * Binds WrongTopicActivity's list, empty-state image and toolbar action to its fields and click
 * handler. Each required view is looked up and then cast to the field's type, and the quoted field
 * or method name is used in the error if the view is absent. Unbind clears the two fields.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class WrongTopicActivity$$ViewBinder<T extends WrongTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wrong_topic_lv, "field 'mWrongTopicLv'");
    target.mWrongTopicLv = finder.castView(view, R.id.wrong_topic_lv, "field 'mWrongTopicLv'");
    view = finder.findRequiredView(source, R.id.wrong_topic_empty_txt, "field 'mWrongTopicEmptyTxt'");
    target.mWrongTopicEmptyTxt = finder.castView(view, R.id.wrong_topic_empty_txt, "field 'mWrongTopicEmptyTxt'");
    view = finder.findRequiredView(source, R.id.toolbar_action_1, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener stays on the toolbar view.
   */
  @Override public void unbind(T target) {
    target.mWrongTopicLv = null;
    target.mWrongTopicEmptyTxt = null;
  }
}
