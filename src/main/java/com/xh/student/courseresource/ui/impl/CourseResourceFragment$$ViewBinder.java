/*
 * Connects CourseResourceFragment to its layout. bind stores four views found by id in the
 * fragment's fields, and sends clicks on the search text and the toolbar action to the fragment's
 * onClick. unbind sets those fields back to null, so the fragment must not use them after
 * unbinding.
 */
package com.xh.student.courseresource.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xh.student.R;

public class CourseResourceFragment$$ViewBinder<T extends com.xh.student.courseresource.ui.impl.CourseResourceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here has to exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.resource_search_tv, "field 'tvResouceSearch' and method 'onClick'");
    target.tvResouceSearch = finder.castView(view, R.id.resource_search_tv, "field 'tvResouceSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_course_resource, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.rv_course_resource, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.resource_search_et, "field 'resourceSearchEt'");
    target.resourceSearchEt = finder.castView(view, R.id.resource_search_et, "field 'resourceSearchEt'");
    view = finder.findRequiredView(source, R.id.course_filter_layout, "field 'courseFilterLayout'");
    target.courseFilterLayout = finder.castView(view, R.id.course_filter_layout, "field 'courseFilterLayout'");
    // The toolbar action is looked up only to attach the click listener and is kept in no field,
    // so unbind has nothing of its own to clear.
    view = finder.findRequiredView(source, R.id.toolbar_action_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvResouceSearch = null;
    target.pullToRefreshListView = null;
    target.resourceSearchEt = null;
    target.courseFilterLayout = null;
  }
}
