/*
 * Connects an AddSimilarCourseActivity's views to its fields and its click handler. bind looks up
 * each view by resource id in source, casts it into the matching target field, and adds debounced
 * click listeners that all forward to target.onClick. unbind clears the same five fields. The
 * fields stay null until bind has run, and the ids given listeners here must match the cases in
 * target.onClick.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class AddSimilarCourseActivity$$ViewBinder<T extends com.xh.student.mycourse.ui.impl.AddSimilarCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup, so each listener has to be attached right
        // after its own lookup, before view is overwritten.
        View view;
        // findRequiredView fails, naming the quoted field, if the layout has no view with this id,
        // so the layout and the field must stay in step.
        view = finder.findRequiredView(source, R.id.my_class_add_course_search_et, "field 'myClassAddCourseSearchEt'");
        target.myClassAddCourseSearchEt = finder.castView(view, R.id.my_class_add_course_search_et, "field 'myClassAddCourseSearchEt'");
        view = finder.findRequiredView(source, R.id.my_class_add_course_search_iv, "field 'myClassAddCourseSearchIv'");
        target.myClassAddCourseSearchIv = finder.castView(view, R.id.my_class_add_course_search_iv, "field 'myClassAddCourseSearchIv'");
        // The delete icon is both a field and a click source, which is why its description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.my_class_add_course_delete_iv, "field 'myClassAddCourseDeleteIv' and method 'onClick'");
        target.myClassAddCourseDeleteIv = finder.castView(view, R.id.my_class_add_course_delete_iv, "field 'myClassAddCourseDeleteIv'");
        // The listener captures the final target and passes the clicked view on, so onClick can
        // branch on its id; debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_class_add_course_search_frameLayout, "field 'myClassAddCourseSearchFrameLayout'");
        target.myClassAddCourseSearchFrameLayout = finder.castView(view, R.id.my_class_add_course_search_frameLayout, "field 'myClassAddCourseSearchFrameLayout'");
        view = finder.findRequiredView(source, R.id.my_class_add_course_lv, "field 'myClassAddCourseLv'");
        target.myClassAddCourseLv = finder.castView(view, R.id.my_class_add_course_lv, "field 'myClassAddCourseLv'");
        // The search text and the toolbar back button get only a listener and no field, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.my_class_add_course_search_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners stay attached to the views.
        target.myClassAddCourseSearchEt = null;
        target.myClassAddCourseSearchIv = null;
        target.myClassAddCourseDeleteIv = null;
        target.myClassAddCourseSearchFrameLayout = null;
        target.myClassAddCourseLv = null;
    }
}
