/*
 * Binds the views of the MyClassInfoActivity layout to its fields and sends clicks on six views to
 * its single onClick method. bind looks up each id in the source, casts the view to the field's
 * widget type and stores it on the target. unbind later clears the fifteen view fields. bind must
 * run after the layout is set, because every lookup is required and fails if the id is absent from
 * the inflated hierarchy.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

/**
 * The type parameter is bounded by the activity, so any subclass of it can be bound with the same
 * generated code.
 */
public class MyClassInfoActivity$$ViewBinder<T extends com.xh.student.mycourse.ui.impl.MyClassInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below is attached to whatever view this
    // local holds at that moment, so a listener must be set right after its own lookup and before
    // the next reassignment.
    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not the
    // field's type. The quoted text names the field in either error, and the same pair repeats for
    // every field below.
    view = finder.findRequiredView(source, R.id.class_info_title, "field 'classInfoTitle'");
    target.classInfoTitle = (TextView) finder.castView(view, R.id.class_info_title, "field 'classInfoTitle'");
    view = finder.findRequiredView(source, R.id.class_info_type, "field 'classInfoType'");
    target.classInfoType = (TextView) finder.castView(view, R.id.class_info_type, "field 'classInfoType'");
    view = finder.findRequiredView(source, R.id.class_info_change_title_ibtn, "field 'classInfoChangeTitleIbtn' and method 'onClick'");
    target.classInfoChangeTitleIbtn = (ImageView) finder.castView(view, R.id.class_info_change_title_ibtn, "field 'classInfoChangeTitleIbtn'");
    // The debouncing listener filters rapid repeat clicks and then hands the view to
    // target.onClick, which switches on the view id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_class_detail_book_iv_layout, "field 'myClassDetailBookIvLayout' and method 'onClick'");
    target.myClassDetailBookIvLayout = (LinearLayout) finder.castView(view, R.id.my_class_detail_book_iv_layout, "field 'myClassDetailBookIvLayout'");
    // The activity's onClick has no case for this layout's id, so a tap on the layout itself does
    // nothing. Its child items get their own listeners in showBookImage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_class_detail_group_arrange_layout, "field 'myClassDetailGroupArrangeLayout'");
    target.myClassDetailGroupArrangeLayout = (FrameLayout) finder.castView(view, R.id.my_class_detail_group_arrange_layout, "field 'myClassDetailGroupArrangeLayout'");
    view = finder.findRequiredView(source, R.id.my_class_detail_lv, "field 'myClassDetailLv'");
    target.myClassDetailLv = (ListView) finder.castView(view, R.id.my_class_detail_lv, "field 'myClassDetailLv'");
    view = finder.findRequiredView(source, R.id.my_class_detail_add_course_layout, "field 'myClassDetailAddCourseLayout' and method 'onClick'");
    target.myClassDetailAddCourseLayout = (LinearLayout) finder.castView(view, R.id.my_class_detail_add_course_layout, "field 'myClassDetailAddCourseLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_class_combination_layout, "field 'myClassCombinationLayout'");
    target.myClassCombinationLayout = (LinearLayout) finder.castView(view, R.id.my_class_combination_layout, "field 'myClassCombinationLayout'");
    view = finder.findRequiredView(source, R.id.my_class_part_layout, "field 'myClassPartLayout'");
    target.myClassPartLayout = (RelativeLayout) finder.castView(view, R.id.my_class_part_layout, "field 'myClassPartLayout'");
    view = finder.findRequiredView(source, R.id.info_course_iv, "field 'infoCourseIv'");
    target.infoCourseIv = (ImageView) finder.castView(view, R.id.info_course_iv, "field 'infoCourseIv'");
    view = finder.findRequiredView(source, R.id.info_grade_tv, "field 'infoGradeTv'");
    target.infoGradeTv = (TextView) finder.castView(view, R.id.info_grade_tv, "field 'infoGradeTv'");
    view = finder.findRequiredView(source, R.id.info_intro_tv, "field 'infoIntroTv' and method 'onClick'");
    target.infoIntroTv = (TextView) finder.castView(view, R.id.info_intro_tv, "field 'infoIntroTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_use_number_tv, "field 'infoUseNumberTv'");
    target.infoUseNumberTv = (TextView) finder.castView(view, R.id.info_use_number_tv, "field 'infoUseNumberTv'");
    view = finder.findRequiredView(source, R.id.info_tv, "field 'infoTv'");
    target.infoTv = (TextView) finder.castView(view, R.id.info_tv, "field 'infoTv'");
    // The id info_course_tv fills the field named infoSayNumTv, so search by the id rather than
    // the field name when tracing this view.
    view = finder.findRequiredView(source, R.id.info_course_tv, "field 'infoSayNumTv'");
    target.infoSayNumTv = (TextView) finder.castView(view, R.id.info_course_tv, "field 'infoSayNumTv'");
    // Only a click handler is wired here, and no field keeps this view, so unbind has nothing to
    // clear for it. The back button below is handled the same way.
    view = finder.findRequiredView(source, R.id.my_class_detail_arrange_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.class_toolbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.classInfoTitle = null;
    target.classInfoType = null;
    target.classInfoChangeTitleIbtn = null;
    target.myClassDetailBookIvLayout = null;
    target.myClassDetailGroupArrangeLayout = null;
    target.myClassDetailLv = null;
    target.myClassDetailAddCourseLayout = null;
    target.myClassCombinationLayout = null;
    target.myClassPartLayout = null;
    target.infoCourseIv = null;
    target.infoGradeTv = null;
    target.infoIntroTv = null;
    target.infoUseNumberTv = null;
    target.infoTv = null;
    target.infoSayNumTv = null;
  }
}
