/*
 * Wires a ListenCommentActivity to its layout through ButterKnife: bind looks up the list view and
 * the no-data image by id and casts each into the target's field, and unbind sets both fields back
 * to null.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.xh.student.R;

public class ListenCommentActivity$$ViewBinder<T extends ListenCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listen_comment_lv, "field 'mListenCommentLv'");
    target.mListenCommentLv = finder.castView(view, R.id.listen_comment_lv, "field 'mListenCommentLv'");
    view = finder.findRequiredView(source, R.id.ic_no_data_img, "field 'mIcNoDataImg'");
    target.mIcNoDataImg = finder.castView(view, R.id.ic_no_data_img, "field 'mIcNoDataImg'");
  }

  @Override public void unbind(T target) {
    target.mListenCommentLv = null;
    target.mIcNoDataImg = null;
  }
}
