/*
 * Looks up the QR code image view in the inflated layout and assigns it to the activity's field on
 * bind, then sets that field back to null on unbind so the view is no longer referenced.
 */
package com.xh.student.mine.ui.impl;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.xh.student.R;

public class Look2dCodeActivity$$ViewBinder<T extends Look2dCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mycenter_2d_code_img, "field 'myCenter2dCodeImg'");
    target.myCenter2dCodeImg = finder.castView(view, R.id.mycenter_2d_code_img, "field 'myCenter2dCodeImg'");
  }

  @Override
  public void unbind(T target) {
    target.myCenter2dCodeImg = null;
  }
}
