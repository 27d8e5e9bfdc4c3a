/*
 * Connects the nine view fields of a HistoryCourseDetailActivity to the views with matching ids in
 * a layout source, and clears them again. bind looks up each id through the finder and then casts
 * the view to the field's declared type. unbind sets the same nine fields to null, so the target
 * must not read them after unbind until bind has run again.
 */
package com.xh.student.mine.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xh.student.R;

public class HistoryCourseDetailActivity$$ViewBinder<T extends HistoryCourseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each pair of lines below finds a view by
    // id, then casts it and stores it in the named field.
    View view;
    // The quoted text names the field only for the message the finder reports when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.layout_course_info, "field 'mLayoutCourseInfo'");
    target.mLayoutCourseInfo = finder.castView(view, R.id.layout_course_info, "field 'mLayoutCourseInfo'");
    view = finder.findRequiredView(source, R.id.myclass_detail_book_iv_layout, "field 'mMyClassDetailBookIvLayout'");
    target.mMyClassDetailBookIvLayout = finder.castView(view, R.id.myclass_detail_book_iv_layout, "field 'mMyClassDetailBookIvLayout'");
    view = finder.findRequiredView(source, R.id.history_info_lv, "field 'mHistoryInfoLv'");
    target.mHistoryInfoLv = finder.castView(view, R.id.history_info_lv, "field 'mHistoryInfoLv'");
    view = finder.findRequiredView(source, R.id.info_course_iv, "field 'mInfoCourseIv'");
    target.mInfoCourseIv = finder.castView(view, R.id.info_course_iv, "field 'mInfoCourseIv'");
    view = finder.findRequiredView(source, R.id.info_grade_tv, "field 'mInfoGradeTv'");
    target.mInfoGradeTv = finder.castView(view, R.id.info_grade_tv, "field 'mInfoGradeTv'");
    view = finder.findRequiredView(source, R.id.info_intro_tv, "field 'mInfoIntroTv'");
    target.mInfoIntroTv = finder.castView(view, R.id.info_intro_tv, "field 'mInfoIntroTv'");
    view = finder.findRequiredView(source, R.id.layout_course_desc, "field 'mLayoutCourseDesc'");
    target.mLayoutCourseDesc = finder.castView(view, R.id.layout_course_desc, "field 'mLayoutCourseDesc'");
    view = finder.findRequiredView(source, R.id.info_course_tv, "field 'mInfoCourseTv'");
    target.mInfoCourseTv = finder.castView(view, R.id.info_course_tv, "field 'mInfoCourseTv'");
    view = finder.findRequiredView(source, R.id.info_use_number_tv, "field 'mInfoUseNumberTv'");
    target.mInfoUseNumberTv = finder.castView(view, R.id.info_use_number_tv, "field 'mInfoUseNumberTv'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is set back to null, one for one, so the activity no longer holds the
    // views.
    target.mLayoutCourseInfo = null;
    target.mMyClassDetailBookIvLayout = null;
    target.mHistoryInfoLv = null;
    target.mInfoCourseIv = null;
    target.mInfoGradeTv = null;
    target.mInfoIntroTv = null;
    target.mLayoutCourseDesc = null;
    target.mInfoCourseTv = null;
    target.mInfoUseNumberTv = null;
  }
}
