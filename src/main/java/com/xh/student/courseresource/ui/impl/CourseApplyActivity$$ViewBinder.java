/*
 * ButterKnife view binder for CourseApplyActivity. bind looks up each required view by id in the
 * source, casts it to the type of the matching activity field and stores it. It attaches debounced
 * click listeners to the back button, the course-description row and toolbar action 1, and all
 * three forward to the activity's single onClick(View). unbind sets every stored field back to
 * null. The layout holding these ids must already be in place when bind runs, because
 * findRequiredView throws for a missing id and puts the quoted description into the message.
 */
package com.xh.student.courseresource.ui.impl;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class CourseApplyActivity$$ViewBinder<T extends CourseApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup; each pair of lines finds a view and then
        // casts it into its field.
        View view;
        view = finder.findRequiredView(source, R.id.info_course_iv, "field 'infoCourseIv'");
        target.infoCourseIv = finder.castView(view, R.id.info_course_iv, "field 'infoCourseIv'");
        view = finder.findRequiredView(source, R.id.info_grade_tv, "field 'infoGradeTv'");
        target.infoGradeTv = finder.castView(view, R.id.info_grade_tv, "field 'infoGradeTv'");
        view = finder.findRequiredView(source, R.id.info_course_tv, "field 'infoCourseTv'");
        target.infoCourseTv = finder.castView(view, R.id.info_course_tv, "field 'infoCourseTv'");
        view = finder.findRequiredView(source, R.id.info_intro_tv, "field 'infoIntroTv'");
        target.infoIntroTv = finder.castView(view, R.id.info_intro_tv, "field 'infoIntroTv'");
        view = finder.findRequiredView(source, R.id.info_tv, "field 'infoTv'");
        target.infoTv = finder.castView(view, R.id.info_tv, "field 'infoTv'");
        view = finder.findRequiredView(source, R.id.info_use_number_tv, "field 'infoUseNumberTv'");
        target.infoUseNumberTv = finder.castView(view, R.id.info_use_number_tv, "field 'infoUseNumberTv'");
        view = finder.findRequiredView(source, R.id.info_course_lv, "field 'infoCourseLv'");
        target.infoCourseLv = finder.castView(view, R.id.info_course_lv, "field 'infoCourseLv'");
        view = finder.findRequiredView(source, R.id.confirm_layout, "field 'confirmLayout'");
        target.confirmLayout = finder.castView(view, R.id.confirm_layout, "field 'confirmLayout'");
        view = finder.findRequiredView(source, R.id.info_enroll_tv, "field 'infoEnrollTv'");
        target.infoEnrollTv = finder.castView(view, R.id.info_enroll_tv, "field 'infoEnrollTv'");
        view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
        target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
        // DebouncingOnClickListener drops clicks that follow too quickly after another, so a
        // double tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description row is both stored as a field and wired to onClick, like toolbar_back
        // above.
        view = finder.findRequiredView(source, R.id.layout_course_desc, "field 'layoutCourseDesc' and method 'onClick'");
        target.layoutCourseDesc = finder.castView(view, R.id.layout_course_desc, "field 'layoutCourseDesc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.price_tv, "field 'mPriceTv'");
        target.mPriceTv = finder.castView(view, R.id.price_tv, "field 'mPriceTv'");
        view = finder.findRequiredView(source, R.id.market_price_tv, "field 'mMarketPriceTv'");
        target.mMarketPriceTv = finder.castView(view, R.id.market_price_tv, "field 'mMarketPriceTv'");
        // toolbar_action_1 gets only a click handler and no field, which is why unbind has nothing
        // of it to clear.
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
        // Clears the same thirteen fields that bind set; the click listeners remain attached to
        // the views themselves.
        target.infoCourseIv = null;
        target.infoGradeTv = null;
        target.infoCourseTv = null;
        target.infoIntroTv = null;
        target.infoTv = null;
        target.infoUseNumberTv = null;
        target.infoCourseLv = null;
        target.confirmLayout = null;
        target.infoEnrollTv = null;
        target.toolbarBack = null;
        target.layoutCourseDesc = null;
        target.mPriceTv = null;
        target.mMarketPriceTv = null;
    }
}
