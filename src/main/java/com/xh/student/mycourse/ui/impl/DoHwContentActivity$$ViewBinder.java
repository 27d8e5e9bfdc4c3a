/*
 * Connects the activity's layout to its fields and its click handling. bind looks up each view by
 * resource id in source, casts it to the field's type and stores it on target, and gives each
 * clickable view a listener that forwards to target.onClick. Every lookup uses findRequiredView,
 * so a layout missing any of these ids fails during binding rather than later. unbind sets the
 * same sixteen fields back to null, so the activity's code that can run after that point has to
 * check them for null.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.common.widget.ScrollImageButton;
import com.xh.student.R;
import com.pelnotor.xh_handwriting.ZuotiHandScrollView;

/**
 * The type parameter lets any subclass of the activity be bound by the same code, because only the
 * declared fields and onClick are touched.
 */
public class DoHwContentActivity$$ViewBinder<T extends DoHwContentActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted description goes into the error raised when the id is absent or the view has
		// the wrong type. castView returns the same view typed for the field it is assigned to.
		view = finder.findRequiredView(source, R.id.scroll_view_children_topic, "field 'mZuotiHandChildrenScrollView'");
		target.mZuotiHandChildrenScrollView = finder.castView(view, R.id.scroll_view_children_topic, "field 'mZuotiHandChildrenScrollView'");
		view = finder.findRequiredView(source, R.id.scroll_view_topic, "field 'mZuotiHandTopicScrollView'");
		target.mZuotiHandTopicScrollView = finder.castView(view, R.id.scroll_view_topic, "field 'mZuotiHandTopicScrollView'");
		view = finder.findRequiredView(source, R.id.layout_topic, "field 'layoutTopic'");
		target.layoutTopic = finder.castView(view, R.id.layout_topic, "field 'layoutTopic'");
		view = finder.findRequiredView(source, R.id.layout_topic_children, "field 'layoutTopicChildren'");
		target.layoutTopicChildren = finder.castView(view, R.id.layout_topic_children, "field 'layoutTopicChildren'");
		view = finder.findRequiredView(source, R.id.hw_number, "field 'hwNumber'");
		target.hwNumber = finder.castView(view, R.id.hw_number, "field 'hwNumber'");
		// For clickable views the description names both the field and the method, because this
		// view gets a field assignment and a click binding.
		view = finder.findRequiredView(source, R.id.hw_ask_btn, "field 'hwAskBtn' and method 'onClick'");
		target.hwAskBtn = finder.castView(view, R.id.hw_ask_btn, "field 'hwAskBtn'");
		// DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
		// thread has run. All nine listeners call the same onClick, which tells the buttons apart
		// by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hw_write_btn, "field 'hwWriteBtn' and method 'onClick'");
		target.hwWriteBtn = finder.castView(view, R.id.hw_write_btn, "field 'hwWriteBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hw_rubber_btn, "field 'hwRubberBtn' and method 'onClick'");
		target.hwRubberBtn = finder.castView(view, R.id.hw_rubber_btn, "field 'hwRubberBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hw_plus_btn, "field 'hwPlusBtn' and method 'onClick'");
		target.hwPlusBtn = finder.castView(view, R.id.hw_plus_btn, "field 'hwPlusBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hw_minus_btn, "field 'hwMinusBtn' and method 'onClick'");
		target.hwMinusBtn = finder.castView(view, R.id.hw_minus_btn, "field 'hwMinusBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hw_line_btn, "field 'hwLineBtn' and method 'onClick'");
		target.hwLineBtn = finder.castView(view, R.id.hw_line_btn, "field 'hwLineBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hw_last_btn, "field 'hwLastBtn' and method 'onClick'");
		target.hwLastBtn = finder.castView(view, R.id.hw_last_btn, "field 'hwLastBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.hw_next_btn, "field 'hwNextBtn' and method 'onClick'");
		target.hwNextBtn = finder.castView(view, R.id.hw_next_btn, "field 'hwNextBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.reading_move_btn, "field 'mScrollImageButton'");
		target.mScrollImageButton = finder.castView(view, R.id.reading_move_btn, "field 'mScrollImageButton'");
		view = finder.findRequiredView(source, R.id.text_view_driver, "field 'mTextViewDriver'");
		target.mTextViewDriver = finder.castView(view, R.id.text_view_driver, "field 'mTextViewDriver'");
		view = finder.findRequiredView(source, R.id.reading_head_frame, "field 'mReadingHeadFrame'");
		target.mReadingHeadFrame = finder.castView(view, R.id.reading_head_frame, "field 'mReadingHeadFrame'");
		// toolbar_action_1 gets a click listener but no field. It must still exist in source, or
		// binding fails here.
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
		target.mZuotiHandChildrenScrollView = null;
		target.mZuotiHandTopicScrollView = null;
		target.layoutTopic = null;
		target.layoutTopicChildren = null;
		target.hwNumber = null;
		target.hwAskBtn = null;
		target.hwWriteBtn = null;
		target.hwRubberBtn = null;
		target.hwPlusBtn = null;
		target.hwMinusBtn = null;
		target.hwLineBtn = null;
		target.hwLastBtn = null;
		target.hwNextBtn = null;
		target.mScrollImageButton = null;
		target.mTextViewDriver = null;
		target.mReadingHeadFrame = null;
	}
}
