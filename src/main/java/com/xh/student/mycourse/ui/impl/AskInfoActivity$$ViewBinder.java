/*
 * Connects an AskInfoActivity's views to its fields: bind finds each view by id in source, casts
 * it into the target field, and adds debounced listeners to the handwriting and send buttons that
 * forward to target.onClick. unbind nulls the five fields.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class AskInfoActivity$$ViewBinder<T extends com.xh.student.mycourse.ui.impl.AskInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout; castView fails the same way when the view has the wrong type.
        view = finder.findRequiredView(source, R.id.ask_answer_topic_layout, "field 'askAnswerTopicLayout'");
        target.askAnswerTopicLayout = finder.castView(view, R.id.ask_answer_topic_layout, "field 'askAnswerTopicLayout'");
        view = finder.findRequiredView(source, R.id.ask_answer_topic_sv, "field 'askAnswerTopicSv'");
        target.askAnswerTopicSv = finder.castView(view, R.id.ask_answer_topic_sv, "field 'askAnswerTopicSv'");
        view = finder.findRequiredView(source, R.id.ask_answer_mid_iv, "field 'askAnswerMidIv'");
        target.askAnswerMidIv = finder.castView(view, R.id.ask_answer_mid_iv, "field 'askAnswerMidIv'");
        view = finder.findRequiredView(source, R.id.ask_answer_lv, "field 'askAnswerLv'");
        target.askAnswerLv = finder.castView(view, R.id.ask_answer_lv, "field 'askAnswerLv'");
        view = finder.findRequiredView(source, R.id.ask_answer_input_et, "field 'askAnswerInputEt'");
        target.askAnswerInputEt = finder.castView(view, R.id.ask_answer_input_et, "field 'askAnswerInputEt'");
        // The handwriting button has a listener but no field, and target.onClick has no case for
        // its id, so a tap reaches the handler and does nothing there.
        view = finder.findRequiredView(source, R.id.ask_answer_hand_write_ibtn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The send button is likewise a listener only; its taps reach the ask_answer_send case in
        // onClick.
        view = finder.findRequiredView(source, R.id.ask_answer_send, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners on the two buttons remain; only the field references are dropped.
        target.askAnswerTopicLayout = null;
        target.askAnswerTopicSv = null;
        target.askAnswerMidIv = null;
        target.askAnswerLv = null;
        target.askAnswerInputEt = null;
    }
}
