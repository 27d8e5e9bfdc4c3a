/*
 * Wires ChangeGuardianPhoneActivity's views from the layout: the confirm button, which also gets a
 * click handler, and six EditTexts, two for each of three guardians. bind looks each view up by id
 * and casts it into the matching target field, and unbind clears every field that bind set. The
 * click listener reaches the activity through the final target reference, so the click runs
 * onClick on whichever instance bind was given.
 */
package com.xh.student.mine.ui.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class ChangeGuardianPhoneActivity$$ViewBinder<T extends ChangeGuardianPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
   View view;
    // findRequiredView throws, naming the field and method in the description, if the button id is
    // missing from the layout, so a renamed id fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.change_guardian_phone_btn_sure, "field 'mChangeGuardianPhoneBtnSure' and method 'onClick'");
    target.mChangeGuardianPhoneBtnSure = finder.castView(view, R.id.change_guardian_phone_btn_sure, "field 'mChangeGuardianPhoneBtnSure'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap submits once; doClick
    // ignores the clicked view and calls the activity's no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining lookups come in one/two pairs for the mun, father and other fields, and
    // castView fails with the description if a view cannot be cast to the field's EditText type.
    view = finder.findRequiredView(source, R.id.change_guardian_phone_edit_mun_phone_one, "field 'mChangeGuardianPhoneEditMunPhoneOne'");
    target.mChangeGuardianPhoneEditMunPhoneOne = finder.castView(view, R.id.change_guardian_phone_edit_mun_phone_one, "field 'mChangeGuardianPhoneEditMunPhoneOne'");
    view = finder.findRequiredView(source, R.id.change_guardian_phone_edit_mun_phone_two, "field 'mChangeGuardianPhoneEditMunPhoneTwo'");
    target.mChangeGuardianPhoneEditMunPhoneTwo = finder.castView(view, R.id.change_guardian_phone_edit_mun_phone_two, "field 'mChangeGuardianPhoneEditMunPhoneTwo'");
    view = finder.findRequiredView(source, R.id.change_guardian_phone_edit_father_phone_one, "field 'mChangeGuardianPhoneEditFatherPhoneOne'");
    target.mChangeGuardianPhoneEditFatherPhoneOne = finder.castView(view, R.id.change_guardian_phone_edit_father_phone_one, "field 'mChangeGuardianPhoneEditFatherPhoneOne'");
    view = finder.findRequiredView(source, R.id.change_guardian_phone_edit_father_phone_two, "field 'mChangeGuardianPhoneEditFatherPhoneTwo'");
    target.mChangeGuardianPhoneEditFatherPhoneTwo = finder.castView(view, R.id.change_guardian_phone_edit_father_phone_two, "field 'mChangeGuardianPhoneEditFatherPhoneTwo'");
    view = finder.findRequiredView(source, R.id.change_guardian_phone_edit_other_phone_one, "field 'mChangeGuardianPhoneEditOtherPhoneOne'");
    target.mChangeGuardianPhoneEditOtherPhoneOne = finder.castView(view, R.id.change_guardian_phone_edit_other_phone_one, "field 'mChangeGuardianPhoneEditOtherPhoneOne'");
    view = finder.findRequiredView(source, R.id.change_guardian_phone_edit_other_phone_two, "field 'mChangeGuardianPhoneEditOtherPhoneTwo'");
    target.mChangeGuardianPhoneEditOtherPhoneTwo = finder.castView(view, R.id.change_guardian_phone_edit_other_phone_two, "field 'mChangeGuardianPhoneEditOtherPhoneTwo'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field keeps the activity from holding views after unbinding; any field added
    // to bind needs a matching line here.
    target.mChangeGuardianPhoneBtnSure = null;
    target.mChangeGuardianPhoneEditMunPhoneOne = null;
    target.mChangeGuardianPhoneEditMunPhoneTwo = null;
    target.mChangeGuardianPhoneEditFatherPhoneOne = null;
    target.mChangeGuardianPhoneEditFatherPhoneTwo = null;
    target.mChangeGuardianPhoneEditOtherPhoneOne = null;
    target.mChangeGuardianPhoneEditOtherPhoneTwo = null;
  }
}
