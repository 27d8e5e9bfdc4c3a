/*
 * Connects UserInfoActivity to its layout. bind finds each required view by id in the source,
 * casts it to the type of the matching field and stores it on the target. It also routes clicks on
 * the guardian-phone row and on the toolbar's third action to the target's onClick. unbind clears
 * those same ten field references and is meant to follow a bind on the same target.
 */
package com.xh.student.mine.ui.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time instead of leaving a null field, so every one of these
    // ids must exist in the layout the target inflated; the last string only names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.personal_info_profile_image, "field 'mPersonalInfoProfileImage'");
    target.mPersonalInfoProfileImage = finder.castView(view, R.id.personal_info_profile_image, "field 'mPersonalInfoProfileImage'");
    view = finder.findRequiredView(source, R.id.personal_info_txt_my_name, "field 'mPersonalInfoTxtMyName'");
    target.mPersonalInfoTxtMyName = finder.castView(view, R.id.personal_info_txt_my_name, "field 'mPersonalInfoTxtMyName'");
    view = finder.findRequiredView(source, R.id.personal_info_txt_account, "field 'mPersonalInfoTxtAccount'");
    target.mPersonalInfoTxtAccount = finder.castView(view, R.id.personal_info_txt_account, "field 'mPersonalInfoTxtAccount'");
    view = finder.findRequiredView(source, R.id.personal_info_txt_name, "field 'mPersonalInfoTxtName'");
    target.mPersonalInfoTxtName = finder.castView(view, R.id.personal_info_txt_name, "field 'mPersonalInfoTxtName'");
    view = finder.findRequiredView(source, R.id.personal_info_txt_sex, "field 'mPersonalInfoTxtSex'");
    target.mPersonalInfoTxtSex = finder.castView(view, R.id.personal_info_txt_sex, "field 'mPersonalInfoTxtSex'");
    view = finder.findRequiredView(source, R.id.personal_info_txt_grade, "field 'mPersonalInfoTxtGrade'");
    target.mPersonalInfoTxtGrade = finder.castView(view, R.id.personal_info_txt_grade, "field 'mPersonalInfoTxtGrade'");
    view = finder.findRequiredView(source, R.id.personal_info_txt_school, "field 'mPersonalInfoTxtSchool'");
    target.mPersonalInfoTxtSchool = finder.castView(view, R.id.personal_info_txt_school, "field 'mPersonalInfoTxtSchool'");
    view = finder.findRequiredView(source, R.id.personal_info_txt_phone, "field 'mPersonalInfoTxtPhone'");
    target.mPersonalInfoTxtPhone = finder.castView(view, R.id.personal_info_txt_phone, "field 'mPersonalInfoTxtPhone'");
    view = finder.findRequiredView(source, R.id.personal_info_txt_guardian_phone, "field 'mPersonalInfoTxtGuardianPhone'");
    target.mPersonalInfoTxtGuardianPhone = finder.castView(view, R.id.personal_info_txt_guardian_phone, "field 'mPersonalInfoTxtGuardianPhone'");
    // This view is both a field and a click source, so its lookup message names both.
    view = finder.findRequiredView(source, R.id.personal_info_layout_guardian_phone, "field 'mPersonalInfoLayoutGuardianPhone' and method 'onClick'");
    target.mPersonalInfoLayoutGuardianPhone = finder.castView(view, R.id.personal_info_layout_guardian_phone, "field 'mPersonalInfoLayoutGuardianPhone'");
    // The debouncing listener drops rapid repeated clicks, so a double tap opens the guardian
    // editor once; the event then goes to the target's single onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar action gets a listener but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.toolbar_action_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mPersonalInfoProfileImage = null;
    target.mPersonalInfoTxtMyName = null;
    target.mPersonalInfoTxtAccount = null;
    target.mPersonalInfoTxtName = null;
    target.mPersonalInfoTxtSex = null;
    target.mPersonalInfoTxtGrade = null;
    target.mPersonalInfoTxtSchool = null;
    target.mPersonalInfoTxtPhone = null;
    target.mPersonalInfoTxtGuardianPhone = null;
    target.mPersonalInfoLayoutGuardianPhone = null;
  }
}
