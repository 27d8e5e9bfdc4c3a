/*
 * Binds the study notes screen: the message box and the list view are assigned to fields, while
 * the send button only gets a debouncing listener that calls the activity's no-argument onClick.
 */
package com.xh.student.mine.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class StudyRealizeActivity$$ViewBinder<T extends StudyRealizeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mycenter_study_edit_msg, "field 'mMyCenterStudyEditMsg'");
    target.mMyCenterStudyEditMsg = finder.castView(view, R.id.mycenter_study_edit_msg, "field 'mMyCenterStudyEditMsg'");
    view = finder.findRequiredView(source, R.id.study_lv, "field 'mStudyLv'");
    target.mStudyLv = finder.castView(view, R.id.study_lv, "field 'mStudyLv'");
    // The send button has no field, so unbind has nothing to clear for it, and the clicked view p0
    // is not passed on.
    view = finder.findRequiredView(source, R.id.mycenter_study_btn_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMyCenterStudyEditMsg = null;
    target.mStudyLv = null;
  }
}
