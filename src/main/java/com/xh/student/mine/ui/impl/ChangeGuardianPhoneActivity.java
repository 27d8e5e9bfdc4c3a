/*
 * Lets the user edit three guardian phone numbers, each shown in a pair of EditTexts that
 * refreshView fills with the same value. On start it hands the launching Intent to the presenter.
 * The confirm button sends all six raw strings to the presenter. finishView shows a success toast
 * and then, one second later, returns the updated PersonalInfoParser to the caller as an OK result
 * and closes.
 */
package com.xh.student.mine.ui.impl;

import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.ToastUtils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.PersonalInfoParser;
import com.xh.student.mine.presenter.impl.ChangeGuardianPhonePresenter;
import com.xh.student.mine.ui.IChangeGuardianPhoneView;

public class ChangeGuardianPhoneActivity extends BaseActivity<IChangeGuardianPhoneView, ChangeGuardianPhonePresenter>
        implements IChangeGuardianPhoneView {

    /**
     * Fields stay package-private because the ViewBinder assigns them directly by name.
     */
    @Bind(R.id.change_guardian_phone_edit_mun_phone_one)
    EditText mChangeGuardianPhoneEditMunPhoneOne;
    @Bind(R.id.change_guardian_phone_btn_sure)
    Button mChangeGuardianPhoneBtnSure;
    @Bind(R.id.change_guardian_phone_edit_mun_phone_two)
    EditText mChangeGuardianPhoneEditMunPhoneTwo;
    @Bind(R.id.change_guardian_phone_edit_father_phone_one)
    EditText mChangeGuardianPhoneEditFatherPhoneOne;
    @Bind(R.id.change_guardian_phone_edit_father_phone_two)
    EditText mChangeGuardianPhoneEditFatherPhoneTwo;
    @Bind(R.id.change_guardian_phone_edit_other_phone_one)
    EditText mChangeGuardianPhoneEditOtherPhoneOne;
    @Bind(R.id.change_guardian_phone_edit_other_phone_two)
    EditText mChangeGuardianPhoneEditOtherPhoneTwo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_guardian_phone;
    }

    @Override
    public void initView() {
        super.initView();
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.my_center_personal_info);
        // Passes the launching Intent on to the presenter; this class reads none of its extras
        // itself.
        presenter.getSuperIntent(getIntent());
    }

    @Override
    public ChangeGuardianPhonePresenter initPresenter() {
        return new ChangeGuardianPhonePresenter();
    }



    @OnClick(R.id.change_guardian_phone_btn_sure)
    public void onClick() {
        // Text is read untrimmed and may be empty; any checking is left to clickConfirm.
        String munOne = mChangeGuardianPhoneEditMunPhoneOne.getText().toString();
        String munTwo = mChangeGuardianPhoneEditMunPhoneTwo.getText().toString();
        String fatherOne = mChangeGuardianPhoneEditFatherPhoneOne.getText().toString();
        String fatherTwo = mChangeGuardianPhoneEditFatherPhoneTwo.getText().toString();
        String otherOne = mChangeGuardianPhoneEditOtherPhoneOne.getText().toString();
        String otherTwo = mChangeGuardianPhoneEditOtherPhoneTwo.getText().toString();
        // Argument order is mun, father, other, each as one then two; swapping them would pair the
        // wrong fields.
        presenter.clickConfirm(munOne,munTwo,fatherOne,fatherTwo,otherOne,otherTwo);
    }

    @Override
    public void finishView(PersonalInfoParser personalInfoParser) {
        ToastUtils.showSuccessToast(getResources().getString(com.xh.student.R.string.my_center_update_ok));
        // The one-second delay keeps the screen up while the success toast shows before the
        // activity finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                // putExtra requires PersonalInfoParser to be Serializable or Parcelable, and the
                // caller finds it in the result Intent under the key updateInfoOk.
                intent.putExtra("updateInfoOk",personalInfoParser);
                // setResult must come before finish so the caller's onActivityResult receives
                // RESULT_OK along with the data.
                setResult(RESULT_OK,intent);
                ChangeGuardianPhoneActivity.this.finish();
            }
        },1000);
    }

    @Override
    public void refreshView(String mun, String father, String other) {
        // Both fields of a pair get the same value, so resubmitting unchanged sends matching one
        // and two values.
        mChangeGuardianPhoneEditMunPhoneOne.setText(mun);
        mChangeGuardianPhoneEditMunPhoneTwo.setText(mun);
        mChangeGuardianPhoneEditFatherPhoneOne.setText(father);
        mChangeGuardianPhoneEditFatherPhoneTwo.setText(father);
        mChangeGuardianPhoneEditOtherPhoneOne.setText(other);
        mChangeGuardianPhoneEditOtherPhoneTwo.setText(other);
    }
}
