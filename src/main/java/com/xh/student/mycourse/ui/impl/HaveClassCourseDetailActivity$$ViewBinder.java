/*
 * Wires the views of HaveClassCourseDetailActivity's layout into its fields and sends their clicks
 * to its onClick. bind looks up each id through the Finder in the given source and casts it into
 * the matching field. For five ids it also attaches a click listener that forwards to
 * target.onClick. unbind later clears the thirteen view fields. bind needs the layout already in
 * place, because every lookup here is required, and unbind nulls only fields, leaving the
 * listeners on the views.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

/**
 * T is bounded by the activity and shares its package, so the package-private view fields and
 * onClick can be reached directly.
 */
public class HaveClassCourseDetailActivity$$ViewBinder<T extends com.xh.student.mycourse.ui.impl.HaveClassCourseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each looked-up view, since a listener is attached to that same view
    // right after its cast.
    View view;
    // findRequiredView throws, with this description naming the field and method, when the id is
    // absent, so a missing view fails at bind time instead of becoming a later null.
    view = finder.findRequiredView(source, R.id.haveclass_detail_change_schedule_iv, "field 'haveClassDetailChangeScheduleIv' and method 'onClick'");
    target.haveClassDetailChangeScheduleIv = finder.castView(view, R.id.haveclass_detail_change_schedule_iv, "field 'haveClassDetailChangeScheduleIv'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.haveclass_detail_remainder_number_tv, "field 'haveClassDetailRemainderNumberTv'");
    target.haveClassDetailRemainderNumberTv = finder.castView(view, R.id.haveclass_detail_remainder_number_tv, "field 'haveClassDetailRemainderNumberTv'");
    view = finder.findRequiredView(source, R.id.haveclass_detail_wrong_topics_iv, "field 'haveClassDetailWrongTopicsIv' and method 'onClick'");
    target.haveClassDetailWrongTopicsIv = finder.castView(view, R.id.haveclass_detail_wrong_topics_iv, "field 'haveClassDetailWrongTopicsIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.haveclass_detail_download_all_iv, "field 'haveClassDetailDownloadAllIv' and method 'onClick'");
    target.haveClassDetailDownloadAllIv = finder.castView(view, R.id.haveclass_detail_download_all_iv, "field 'haveClassDetailDownloadAllIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myclass_info_lv, "field 'myClassInfoLv'");
    target.myClassInfoLv = finder.castView(view, R.id.myclass_info_lv, "field 'myClassInfoLv'");
    view = finder.findRequiredView(source, R.id.haveclass_detail_cover_layout, "field 'haveClassDetailCoverLayout'");
    target.haveClassDetailCoverLayout = finder.castView(view, R.id.haveclass_detail_cover_layout, "field 'haveClassDetailCoverLayout'");
    view = finder.findRequiredView(source, R.id.haveclass_detail_combination_scroll, "field 'haveclassDetailCombinationScroll'");
    target.haveclassDetailCombinationScroll = finder.castView(view, R.id.haveclass_detail_combination_scroll, "field 'haveclassDetailCombinationScroll'");
    view = finder.findRequiredView(source, R.id.haveclass_detail_part_layout, "field 'haveclassDetailPartLayout'");
    target.haveclassDetailPartLayout = finder.castView(view, R.id.haveclass_detail_part_layout, "field 'haveclassDetailPartLayout'");
    view = finder.findRequiredView(source, R.id.info_course_iv, "field 'infoCourseIv'");
    target.infoCourseIv = finder.castView(view, R.id.info_course_iv, "field 'infoCourseIv'");
    view = finder.findRequiredView(source, R.id.info_grade_tv, "field 'infoGradeTv'");
    target.infoGradeTv = finder.castView(view, R.id.info_grade_tv, "field 'infoGradeTv'");
    view = finder.findRequiredView(source, R.id.info_intro_tv, "field 'infoIntroTv' and method 'onClick'");
    target.infoIntroTv = finder.castView(view, R.id.info_intro_tv, "field 'infoIntroTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_use_number_tv, "field 'infoUseNumberTv'");
    target.infoUseNumberTv = finder.castView(view, R.id.info_use_number_tv, "field 'infoUseNumberTv'");
    // The field infoAttendNumTv is filled from the view with id info_course_tv, so the binding
    // follows the id and not the field name.
    view = finder.findRequiredView(source, R.id.info_course_tv, "field 'infoAttendNumTv'");
    target.infoAttendNumTv = finder.castView(view, R.id.info_course_tv, "field 'infoAttendNumTv'");
    // toolbar_back gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's hold on its views by nulling the same thirteen fields bind set; the
   * click listeners stay set on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.haveClassDetailChangeScheduleIv = null;
    target.haveClassDetailRemainderNumberTv = null;
    target.haveClassDetailWrongTopicsIv = null;
    target.haveClassDetailDownloadAllIv = null;
    target.myClassInfoLv = null;
    target.haveClassDetailCoverLayout = null;
    target.haveclassDetailCombinationScroll = null;
    target.haveclassDetailPartLayout = null;
    target.infoCourseIv = null;
    target.infoGradeTv = null;
    target.infoIntroTv = null;
    target.infoUseNumberTv = null;
    target.infoAttendNumTv = null;
  }
}
