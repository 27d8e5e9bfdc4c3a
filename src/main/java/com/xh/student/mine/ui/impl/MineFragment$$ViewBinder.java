/*
 * Connects MineFragment's layout to its fields. bind looks up each required view by id, casts it
 * to the field's type and assigns it. For the ten clickable rows it also attaches a listener that
 * forwards to the fragment's single onClick(View). unbind sets the same fourteen fields back to
 * null, so the fields are only usable between the two calls.
 */
package com.xh.student.mine.ui.impl;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn; each listener is attached right after its own
    // lookup, before the next lookup overwrites the local.
    View view;
    // The description string names the field and method that expect this id; findRequiredView puts
    // it into the exception it throws when the id is missing from the layout, so a renamed or
    // removed id fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.layout_my, "field 'layoutMy' and method 'onClick'");
    // castView checks the view against the field's declared type, RelativeLayout here, and reports
    // a mismatch using the same kind of description.
    target.layoutMy = finder.castView(view, R.id.layout_my, "field 'layoutMy'");
    // The debouncing listener ignores a further click while one is still being handled, and passes
    // the clicked view to onClick so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar and the two text views are only assigned and get no listener, because no click
    // handling is declared for them.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'imgProfile'");
    target.imgProfile = finder.castView(view, R.id.profile_image, "field 'imgProfile'");
    view = finder.findRequiredView(source, R.id.txt_my_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_my_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_my_grade, "field 'txtGrade'");
    target.txtGrade = finder.castView(view, R.id.txt_my_grade, "field 'txtGrade'");
    view = finder.findRequiredView(source, R.id.layout_history_course, "field 'layoutHistoryCourse' and method 'onClick'");
    target.layoutHistoryCourse = finder.castView(view, R.id.layout_history_course, "field 'layoutHistoryCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_charge_standard, "field 'layoutChargeStandard' and method 'onClick'");
    target.layoutChargeStandard = finder.castView(view, R.id.layout_charge_standard, "field 'layoutChargeStandard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_feed_back, "field 'layoutFeedBack' and method 'onClick'");
    target.layoutFeedBack = finder.castView(view, R.id.layout_feed_back, "field 'layoutFeedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_about_us, "field 'layoutAboutUs' and method 'onClick'");
    target.layoutAboutUs = finder.castView(view, R.id.layout_about_us, "field 'layoutAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_common_problem, "field 'layoutCommonProblem' and method 'onClick'");
    target.layoutCommonProblem = finder.castView(view, R.id.layout_common_problem, "field 'layoutCommonProblem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_class_test, "field 'layoutClassTest' and method 'onClick'");
    target.layoutClassTest = finder.castView(view, R.id.layout_class_test, "field 'layoutClassTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_study_realize, "field 'layoutStudyRealize' and method 'onClick'");
    target.layoutStudyRealize = finder.castView(view, R.id.layout_study_realize, "field 'layoutStudyRealize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_class_intention_course, "field 'layoutClassIntentionCourse' and method 'onClick'");
    target.layoutClassIntentionCourse = finder.castView(view, R.id.layout_class_intention_course, "field 'layoutClassIntentionCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reserve course row is bound like the others; the fragment later shows or hides it
    // depending on whether a reservation URL is known.
    view = finder.findRequiredView(source, R.id.layout_reserve_course, "field 'mLayoutReserveCourse' and method 'onClick'");
    target.mLayoutReserveCourse = finder.castView(view, R.id.layout_reserve_course, "field 'mLayoutReserveCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The separator is stored as a plain View, which matches the field's type, so no cast is
    // needed.
    view = finder.findRequiredView(source, R.id.splite_tv, "field 'spliteTv'");
    target.spliteTv = view;
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops references to the destroyed view hierarchy; the click
    // listeners set on the views are not removed here.
    target.layoutMy = null;
    target.imgProfile = null;
    target.txtName = null;
    target.txtGrade = null;
    target.layoutHistoryCourse = null;
    target.layoutChargeStandard = null;
    target.layoutFeedBack = null;
    target.layoutAboutUs = null;
    target.layoutCommonProblem = null;
    target.layoutClassTest = null;
    target.layoutStudyRealize = null;
    target.layoutClassIntentionCourse = null;
    target.mLayoutReserveCourse = null;
    target.spliteTv = null;
  }
}
