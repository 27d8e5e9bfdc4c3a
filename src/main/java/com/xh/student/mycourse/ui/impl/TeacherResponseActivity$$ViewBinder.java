/*
 * Finds the list, the input field and the send button of TeacherResponseActivity and stores them
 * in the activity's fields, then sends clicks on the third toolbar action to the activity's
 * onClick through a debounced listener. The activity attaches the send button's listener itself,
 * so only the toolbar action is wired here. unbind clears the three fields and leaves the toolbar
 * listener in place.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class TeacherResponseActivity$$ViewBinder<T extends TeacherResponseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.myclass_xy_input, "field 'myClassXyInput'");
    target.myClassXyInput = finder.castView(view, R.id.myclass_xy_input, "field 'myClassXyInput'");
    view = finder.findRequiredView(source, R.id.myclass_xy_send, "field 'myClassXySend'");
    target.myClassXySend = finder.castView(view, R.id.myclass_xy_send, "field 'myClassXySend'");
    // This view gets only a listener and is never kept in a field.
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
    target.listView = null;
    target.myClassXyInput = null;
    target.myClassXySend = null;
  }
}
