/*
 * Connects the views in MainActivity's layout to its fields and wires the three tab containers to
 * its onClick handler. In bind, ButterKnife passes a Finder and the source; each required view is
 * found by resource ID, cast to the field's type and stored on the target. unbind later sets every
 * one of those fields back to null. MainActivity.initView reads the tab icon and label fields, so
 * bind has to run before it does.
 */
package com.xh.student.other.ui.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the ID is missing from the source. The description string names
   * the field or method that needed the view, so the error points at the right member.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.tab_one_img, "field 'mTabOneImg'");
    target.mTabOneImg = finder.castView(view, R.id.tab_one_img, "field 'mTabOneImg'");
    view = finder.findRequiredView(source, R.id.tab_one_tv, "field 'mTabOneTv'");
    target.mTabOneTv = finder.castView(view, R.id.tab_one_tv, "field 'mTabOneTv'");
    // This container is stored in a field and also given a click listener, which is why its
    // description mentions onClick as well.
    view = finder.findRequiredView(source, R.id.tab_one_rl, "field 'mTabOneRl' and method 'onClick'");
    target.mTabOneRl = finder.castView(view, R.id.tab_one_rl, "field 'mTabOneRl'");
    // DebouncingOnClickListener forwards to doClick. All three tab listeners pass the clicked view
    // to the same target.onClick, which tells the tabs apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_two_img, "field 'mTabTwoImg'");
    target.mTabTwoImg = finder.castView(view, R.id.tab_two_img, "field 'mTabTwoImg'");
    view = finder.findRequiredView(source, R.id.tab_two_tv, "field 'mTabTwoTv'");
    target.mTabTwoTv = finder.castView(view, R.id.tab_two_tv, "field 'mTabTwoTv'");
    view = finder.findRequiredView(source, R.id.tab_two_rl, "field 'mTabTwoRl' and method 'onClick'");
    target.mTabTwoRl = finder.castView(view, R.id.tab_two_rl, "field 'mTabTwoRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_three_img, "field 'mTabThreeImg'");
    target.mTabThreeImg = finder.castView(view, R.id.tab_three_img, "field 'mTabThreeImg'");
    view = finder.findRequiredView(source, R.id.tab_three_tv, "field 'mTabThreeTv'");
    target.mTabThreeTv = finder.castView(view, R.id.tab_three_tv, "field 'mTabThreeTv'");
    view = finder.findRequiredView(source, R.id.tab_three_rl, "field 'mTabThreeRl' and method 'onClick'");
    target.mTabThreeRl = finder.castView(view, R.id.tab_three_rl, "field 'mTabThreeRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar is only bound to a field and gets no listener.
    view = finder.findRequiredView(source, R.id.bottom_ll, "field 'mBottomLl'");
    target.mBottomLl = finder.castView(view, R.id.bottom_ll, "field 'mBottomLl'");
  }

  /**
   * Clears each field assigned in bind, one for one, so the activity stops holding the views. The
   * click listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.mContent = null;
    target.mTabOneImg = null;
    target.mTabOneTv = null;
    target.mTabOneRl = null;
    target.mTabTwoImg = null;
    target.mTabTwoTv = null;
    target.mTabTwoRl = null;
    target.mTabThreeImg = null;
    target.mTabThreeTv = null;
    target.mTabThreeRl = null;
    target.mBottomLl = null;
  }
}
