/*
 * Binds the WebView of ChargeStandardActivity by id and releases it on unbind.
 */
package com.xh.student.mine.ui.impl;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.xh.student.R;

public class ChargeStandardActivity$$ViewBinder<T extends ChargeStandardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
   View view;
    // Throws, quoting the field description, if web_view is missing from the layout.
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the activity's hold on the WebView.
    target.webView = null;
  }
}
