/*
 * Binds the version TextView of AboutUsActivity by id and clears it on unbind.
 */
package com.xh.student.mine.ui.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xh.student.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
   View view;
    // findRequiredView throws, quoting the field description, if the layout lacks tv_appversion.
    view = finder.findRequiredView(source, R.id.tv_appversion, "field 'mTvAppversion'");
    target.mTvAppversion = finder.castView(view, R.id.tv_appversion, "field 'mTvAppversion'");
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the activity's hold on the view.
    target.mTvAppversion = null;
  }
}
