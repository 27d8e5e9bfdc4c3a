/*
 * Shows the student's personal details and guardian phone numbers, reading every value from
 * UserInfoPresenter. initView sets up the header, asks the presenter for personal info and then
 * fills the bound views in initViewData. Tapping the guardian row hands the three raw numbers to
 * ChangeGuardianPhoneActivity for a result. When that returns OK, onActivityResult stores the
 * updated parser in the presenter and rebuilds only the guardian line. The toolbar's third action
 * opens the 2D code screen.
 */
package com.xh.student.mine.ui.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.AvatarUtil;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.PersonalInfoParser;
import com.xh.student.mine.presenter.impl.UserInfoPresenter;
import com.xh.student.mine.ui.IUserInfoView;
import com.xh.xhcore.common.util.XHActivityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity<IUserInfoView, UserInfoPresenter> implements IUserInfoView {

    @Bind(R.id.personal_info_profile_image)
    CircleImageView mPersonalInfoProfileImage;
    @Bind(R.id.personal_info_txt_my_name)
    TextView        mPersonalInfoTxtMyName;
    @Bind(R.id.personal_info_txt_account)
    TextView        mPersonalInfoTxtAccount;
    @Bind(R.id.personal_info_txt_name)
    TextView        mPersonalInfoTxtName;
    @Bind(R.id.personal_info_txt_sex)
    TextView        mPersonalInfoTxtSex;
    @Bind(R.id.personal_info_txt_grade)
    TextView        mPersonalInfoTxtGrade;
    @Bind(R.id.personal_info_txt_school)
    TextView        mPersonalInfoTxtSchool;
    @Bind(R.id.personal_info_txt_phone)
    TextView        mPersonalInfoTxtPhone;
    @Bind(R.id.personal_info_txt_guardian_phone)
    TextView        mPersonalInfoTxtGuardianPhone;
    @Bind(R.id.personal_info_layout_guardian_phone)
    RelativeLayout  mPersonalInfoLayoutGuardianPhone;

    /**
     * Request code for the guardian-phone editor; onActivityResult acts only on a result that
     * carries this code.
     */
    public final static int REQUEST_CODE = 1;

    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        super.initView();
        // The header is built on this activity with a 2D code icon on its third action, whose
        // clicks reach onClick as toolbar_action_3.
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.my_center_personal_info);
        headerView.setAction3(R.mipmap.ic_2d_code);
        // The fetch is requested before initViewData reads the presenter's getters to fill the
        // views.
        presenter.getPersonalInfo();
        initViewData();
    }

    /**
     * 初始化视图数据
     */
    private void initViewData() {
        AvatarUtil.showAvatar(this, presenter.getAvatar(), mPersonalInfoProfileImage);
        mPersonalInfoTxtAccount.setText(presenter.getAccount());
        mPersonalInfoTxtName.setText(presenter.getUserName());
        mPersonalInfoTxtSex.setText(presenter.getSex());
        mPersonalInfoTxtGrade.setText(presenter.getGrade());
        mPersonalInfoTxtSchool.setText(presenter.getSchoolName());
        mPersonalInfoTxtPhone.setText(presenter.getPhoneNumWithStart());
        // The template always has exactly three %s slots, one per guardian, matching the three
        // arguments passed to String.format. A guardian whose raw number is non-empty and passes
        // Utils.isMobile gets a label before its slot. Example: if only the mother's number is
        // valid, the template is "母亲  %s  %s%s", and the father and other values follow
        // unlabelled.
        StringBuilder phoneFormat = new StringBuilder();
        if (!TextUtils.isEmpty(presenter.getMumPhone()) && Utils.isMobile(presenter.getMumPhone())) {
            phoneFormat.append("母亲  %s  ");
        } else {
            phoneFormat.append("%s");
        }
        if (!TextUtils.isEmpty(presenter.getFatherPhone()) && Utils.isMobile(presenter.getFatherPhone())) {
            phoneFormat.append("父亲  %s  ");
        } else {
            phoneFormat.append("%s");
        }
        if (!TextUtils.isEmpty(presenter.getOtherPhone()) && Utils.isMobile(presenter.getOtherPhone())) {
            phoneFormat.append("其他  %s");
        } else {
            phoneFormat.append("%s");
        }
        // Labels are chosen from the raw numbers, but the text shown comes from the ...WithStart
        // getters.
        mPersonalInfoTxtGuardianPhone.setText(String.format(Locale.getDefault(), phoneFormat.toString(), presenter.getMumPhoneNumWithStart(), presenter.getFatherPhoneNumWithStart(), presenter.getOtherPhoneNumWithStart()));
    }

    @OnClick({R.id.personal_info_layout_guardian_phone, R.id.toolbar_action_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_info_layout_guardian_phone:
                //监护人电话
                Intent intent = new Intent();
                // These extra keys must match what ChangeGuardianPhoneActivity reads; the other
                // phone uses an underscored key, unlike the two parents.
                intent.putExtra("motherPhone", presenter.getMumPhone());
                intent.putExtra("fatherPhone", presenter.getFatherPhone());
                intent.putExtra("other_phone", presenter.getOtherPhone());
                XHActivityUtil.startActivityForResult(this, ChangeGuardianPhoneActivity.class, intent, REQUEST_CODE);
                break;
            case R.id.toolbar_action_3:
                XHActivityUtil.startActivity(this, Look2dCodeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results go only to super and leave the screen
        // unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The edited info comes back as a serializable PersonalInfoParser under
            // "updateInfoOk".
            PersonalInfoParser updateInfo = (PersonalInfoParser) data.getSerializableExtra("updateInfoOk");
            // The presenter receives the new parser before its ...WithStart getters are called
            // below for the displayed text.
            presenter.setPersonalInfoParser(updateInfo);
            // Same three-slot template as initViewData, but the labels are decided from the
            // returned parser and each label is followed by three spaces instead of two.
            StringBuilder phoneFormat = new StringBuilder();
            if (!TextUtils.isEmpty(updateInfo.getsMotherPhone()) && Utils.isMobile(updateInfo.getsMotherPhone())) {
                phoneFormat.append("母亲  %s   ");
            } else {
                phoneFormat.append("%s");
            }
            if (!TextUtils.isEmpty(updateInfo.getsFatherPhone()) && Utils.isMobile(updateInfo.getsFatherPhone())) {
                phoneFormat.append("父亲  %s   ");
            } else {
                phoneFormat.append("%s");
            }
            if (!TextUtils.isEmpty(updateInfo.getsOtherPhone()) && Utils.isMobile(updateInfo.getsOtherPhone())) {
                phoneFormat.append("其他  %s");
            } else {
                phoneFormat.append("%s");
            }
            mPersonalInfoTxtGuardianPhone.setText(String.format(Locale.getDefault(), phoneFormat.toString(), presenter.getMumPhoneNumWithStart(), presenter.getFatherPhoneNumWithStart(), presenter.getOtherPhoneNumWithStart()));
        }
    }
}
