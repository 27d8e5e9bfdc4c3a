/*
 * Binds the course_wen_view WebView in ReserveCourseActivity's layout to its mWebView field, and
 * unbind clears that field back to null.
 */
package com.xh.student.other.ui.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.xh.student.R;

public class ReserveCourseActivity$$ViewBinder<T extends ReserveCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_wen_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.course_wen_view, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
