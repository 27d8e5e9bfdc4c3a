/*
 * Connects OutHomeWorkScoreListActivity's score, time and scroll views to the inflated layout. It
 * also wires the two buttons to target.onClick, which tells them apart by view id. Each lookup is
 * required, so a missing id fails bind with the quoted description.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class OutHomeWorkScoreListActivity$$ViewBinder<T extends OutHomeWorkScoreListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.out_homework_score_tv, "field 'outHomeworkScoreTv'");
        target.outHomeworkScoreTv = finder.castView(view, R.id.out_homework_score_tv, "field 'outHomeworkScoreTv'");
        view = finder.findRequiredView(source, R.id.out_homework_use_time_tv, "field 'outHomeworkUseTimeTv'");
        target.outHomeworkUseTimeTv = finder.castView(view, R.id.out_homework_use_time_tv, "field 'outHomeworkUseTimeTv'");
        view = finder.findRequiredView(source, R.id.out_homework_scroll, "field 'outHomeworkScrollView'");
        target.outHomeworkScrollView = finder.castView(view, R.id.out_homework_scroll, "field 'outHomeworkScrollView'");
        view = finder.findRequiredView(source, R.id.out_homework_scroll_content, "field 'outHomeworkLinearLayout'");
        target.outHomeworkLinearLayout = finder.castView(view, R.id.out_homework_scroll_content, "field 'outHomeworkLinearLayout'");
        // The two buttons get only a debounced click listener and no field, so unbind leaves them
        // alone.
        view = finder.findRequiredView(source, R.id.out_homework_listen_explain_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.out_homework_back_class_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the four fields bound above; the button listeners stay attached to their views.
        target.outHomeworkScoreTv = null;
        target.outHomeworkUseTimeTv = null;
        target.outHomeworkScrollView = null;
        target.outHomeworkLinearLayout = null;
    }
}
