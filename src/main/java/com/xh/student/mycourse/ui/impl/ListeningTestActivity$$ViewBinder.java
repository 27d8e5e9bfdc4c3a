/*
 * Binds the seventeen views of a ListeningTestActivity with ButterKnife and connects five of them
 * to its click handler. bind finds each view by id in source and casts it into the matching field.
 * For the start image and the four subject name texts it also attaches a DebouncingOnClickListener
 * that forwards to target.onClick, so all five taps reach one method that decides by view id.
 * unbind clears the same seventeen fields; the click listeners stay attached to the views.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class ListeningTestActivity$$ViewBinder<T extends ListeningTestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when source has no view with the id, and castView throws when the view
   * is not the field's type; the quoted description names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Welcome and score texts are display-only, so they get a field but no listener.
    view = finder.findRequiredView(source, R.id.class_test_txt_welcome, "field 'mClassTestTxtWelcome'");
    target.mClassTestTxtWelcome = finder.castView(view, R.id.class_test_txt_welcome, "field 'mClassTestTxtWelcome'");
    view = finder.findRequiredView(source, R.id.class_test_score_text, "field 'mClassTestScoreText'");
    target.mClassTestScoreText = finder.castView(view, R.id.class_test_score_text, "field 'mClassTestScoreText'");
    // The description also names onClick because this view gets a listener as well as a field.
    view = finder.findRequiredView(source, R.id.class_test_img_start, "field 'mClassTestImgStart' and method 'onClick'");
    target.mClassTestImgStart = finder.castView(view, R.id.class_test_img_start, "field 'mClassTestImgStart'");
    // DebouncingOnClickListener drops a click that comes before the previous one has been reset,
    // so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The info text is bound without a listener; only the start image beside it is clickable.
    view = finder.findRequiredView(source, R.id.class_test_txt_info, "field 'mClassTestTxtInfo'");
    target.mClassTestTxtInfo = finder.castView(view, R.id.class_test_txt_info, "field 'mClassTestTxtInfo'");
    view = finder.findRequiredView(source, R.id.class_test_img_chinese, "field 'mClassTestImgChinese'");
    target.mClassTestImgChinese = finder.castView(view, R.id.class_test_img_chinese, "field 'mClassTestImgChinese'");
    // Subject name texts, not their icons or layouts, are the clickable part of each subject
    // entry; the same pattern repeats for math, English and science below.
    view = finder.findRequiredView(source, R.id.class_test_txt_chinese, "field 'mClassTestTxtChinese' and method 'onClick'");
    target.mClassTestTxtChinese = finder.castView(view, R.id.class_test_txt_chinese, "field 'mClassTestTxtChinese'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout field lets the activity hide or show the whole subject entry at once.
    view = finder.findRequiredView(source, R.id.class_test_layout_chinese, "field 'mClassTestLayoutChinese'");
    target.mClassTestLayoutChinese = finder.castView(view, R.id.class_test_layout_chinese, "field 'mClassTestLayoutChinese'");
    view = finder.findRequiredView(source, R.id.class_test_img_math, "field 'mClassTestImgMath'");
    target.mClassTestImgMath = finder.castView(view, R.id.class_test_img_math, "field 'mClassTestImgMath'");
    view = finder.findRequiredView(source, R.id.class_test_txt_math, "field 'mClassTestTxtMath' and method 'onClick'");
    target.mClassTestTxtMath = finder.castView(view, R.id.class_test_txt_math, "field 'mClassTestTxtMath'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.class_test_layout_math, "field 'mClassTestLayoutMath'");
    target.mClassTestLayoutMath = finder.castView(view, R.id.class_test_layout_math, "field 'mClassTestLayoutMath'");
    view = finder.findRequiredView(source, R.id.class_test_img_english, "field 'mClassTestImgEnglish'");
    target.mClassTestImgEnglish = finder.castView(view, R.id.class_test_img_english, "field 'mClassTestImgEnglish'");
    view = finder.findRequiredView(source, R.id.class_test_txt_english, "field 'mClassTestTxtEnglish' and method 'onClick'");
    target.mClassTestTxtEnglish = finder.castView(view, R.id.class_test_txt_english, "field 'mClassTestTxtEnglish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.class_test_layout_english, "field 'mClassTestLayoutEnglish'");
    target.mClassTestLayoutEnglish = finder.castView(view, R.id.class_test_layout_english, "field 'mClassTestLayoutEnglish'");
    view = finder.findRequiredView(source, R.id.class_test_img_science, "field 'mClassTestImgScience'");
    target.mClassTestImgScience = finder.castView(view, R.id.class_test_img_science, "field 'mClassTestImgScience'");
    view = finder.findRequiredView(source, R.id.class_test_txt_science, "field 'mClassTestTxtScience' and method 'onClick'");
    target.mClassTestTxtScience = finder.castView(view, R.id.class_test_txt_science, "field 'mClassTestTxtScience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.class_test_layout_science, "field 'mClassTestLayoutScience'");
    target.mClassTestLayoutScience = finder.castView(view, R.id.class_test_layout_science, "field 'mClassTestLayoutScience'");
    // Bound like the others but without a listener; the activity only toggles its visibility.
    view = finder.findRequiredView(source, R.id.temp_course_tv, "field 'mTempCourseTv'");
    target.mTempCourseTv = finder.castView(view, R.id.temp_course_tv, "field 'mTempCourseTv'");
  }

  /**
   * Clears every field bind set, letting the activity drop its view references; bind must run
   * again before the fields are used.
   */
  @Override public void unbind(T target) {
    target.mClassTestTxtWelcome = null;
    target.mClassTestScoreText = null;
    target.mClassTestImgStart = null;
    target.mClassTestTxtInfo = null;
    target.mClassTestImgChinese = null;
    target.mClassTestTxtChinese = null;
    target.mClassTestLayoutChinese = null;
    target.mClassTestImgMath = null;
    target.mClassTestTxtMath = null;
    target.mClassTestLayoutMath = null;
    target.mClassTestImgEnglish = null;
    target.mClassTestTxtEnglish = null;
    target.mClassTestLayoutEnglish = null;
    target.mClassTestImgScience = null;
    target.mClassTestTxtScience = null;
    target.mClassTestLayoutScience = null;
    target.mTempCourseTv = null;
  }
}
