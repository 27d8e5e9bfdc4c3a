/*
 * Binds the two LinearLayout fields of an IntentionCourseActivity by id and wires the toolbar
 * action view to the activity's onClick; unbind clears only the two fields.
 */
package com.xh.student.mine.ui.impl;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class IntentionCourseActivity$$ViewBinder<T extends IntentionCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mycenter_intent_course_list, "field 'myCenterIntentCourseList'");
    target.myCenterIntentCourseList = finder.castView(view, R.id.mycenter_intent_course_list, "field 'myCenterIntentCourseList'");
    view = finder.findRequiredView(source, R.id.mycenter_intent_course_list_self_evaluate, "field 'myCenterIntentCourseListSelfEvaluate'");
    target.myCenterIntentCourseListSelfEvaluate = finder.castView(view, R.id.mycenter_intent_course_list_self_evaluate, "field 'myCenterIntentCourseListSelfEvaluate'");
    view = finder.findRequiredView(source, R.id.toolbar_action_1, "method 'onClick'");
    // The debouncing listener filters rapid repeat clicks, so a quick double tap calls onClick
    // once. unbind leaves this listener on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myCenterIntentCourseList = null;
    target.myCenterIntentCourseListSelfEvaluate = null;
  }
}
