/*
 * Connects MyCourseFragment's view fields and click handling to an inflated layout. bind looks up
 * each id in source and casts it into the matching field. It gives the five clickable views
 * listeners that forward to target.onClick, which tells them apart by view id. unbind later clears
 * the same eleven fields. Every lookup here is required, so bind can only run once the layout
 * exists.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class MyCourseFragment$$ViewBinder<T extends MyCourseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field or method when the id is
        // missing from source, so every id listed here must exist in the fragment layout.
        view = finder.findRequiredView(source, R.id.my_class_name, "field 'myClassTeaName' and method 'onClick'");
        // castView converts the found View to the field's declared type and reports the same
        // description if the types do not match.
        target.myClassTeaName = finder.castView(view, R.id.my_class_name, "field 'myClassTeaName'");
        // DebouncingOnClickListener is ButterKnife's listener that suppresses rapid repeat clicks
        // before calling doClick; it passes on the clicked view, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_class_score, "field 'myClassScore'");
        target.myClassScore = finder.castView(view, R.id.my_class_score, "field 'myClassScore'");
        view = finder.findRequiredView(source, R.id.my_class_total_score, "field 'myClassTotalScore'");
        target.myClassTotalScore = finder.castView(view, R.id.my_class_total_score, "field 'myClassTotalScore'");
        view = finder.findRequiredView(source, R.id.my_class_layout, "field 'myClassLayout'");
        target.myClassLayout = finder.castView(view, R.id.my_class_layout, "field 'myClassLayout'");
        view = finder.findRequiredView(source, R.id.my_class_goto_select_class, "field 'myClassGotoSelectClass' and method 'onClick'");
        target.myClassGotoSelectClass = finder.castView(view, R.id.my_class_goto_select_class, "field 'myClassGotoSelectClass'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_class_layout_no_class, "field 'myClassLayoutNoClass'");
        target.myClassLayoutNoClass = finder.castView(view, R.id.my_class_layout_no_class, "field 'myClassLayoutNoClass'");
        view = finder.findRequiredView(source, R.id.my_class_lv, "field 'myClassLv'");
        target.myClassLv = finder.castView(view, R.id.my_class_lv, "field 'myClassLv'");
        view = finder.findRequiredView(source, R.id.my_class_layout_has_class, "field 'myClassLayoutHasClass'");
        target.myClassLayoutHasClass = finder.castView(view, R.id.my_class_layout_has_class, "field 'myClassLayoutHasClass'");
        view = finder.findRequiredView(source, R.id.my_class_new_xy_remain, "field 'xyMsgRedPoint'");
        target.xyMsgRedPoint = finder.castView(view, R.id.my_class_new_xy_remain, "field 'xyMsgRedPoint'");
        view = finder.findRequiredView(source, R.id.my_class_teacher_phone, "field 'myClassTeacherPhone'");
        target.myClassTeacherPhone = finder.castView(view, R.id.my_class_teacher_phone, "field 'myClassTeacherPhone'");
        view = finder.findRequiredView(source, R.id.my_class_teacher_time, "field 'myClassTeacherTime'");
        target.myClassTeacherTime = finder.castView(view, R.id.my_class_teacher_time, "field 'myClassTeacherTime'");
        // The last three ids are looked up only to attach a click listener; they have no field in
        // the fragment, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.toolbar_news, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_class_schedule, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_class_score_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared and the listeners set in bind stay on their views; the
        // fragment must not read these fields again until bind runs.
        target.myClassTeaName = null;
        target.myClassScore = null;
        target.myClassTotalScore = null;
        target.myClassLayout = null;
        target.myClassGotoSelectClass = null;
        target.myClassLayoutNoClass = null;
        target.myClassLv = null;
        target.myClassLayoutHasClass = null;
        target.xyMsgRedPoint = null;
        target.myClassTeacherPhone = null;
        target.myClassTeacherTime = null;
    }
}
