/*
 * Shows the personal centre tab. initView sets the header and asks the presenter to load the
 * profile. It then copies the presenter's avatar, name and grade into the bound views and requests
 * the reservation URL. showReserveCourseDialog stores that URL and shows or hides the reserve row
 * and its separator to match. Every row click goes to one onClick, which starts a screen chosen by
 * the clicked view's id and adds extras where the target needs them.
 */
package com.xh.student.mine.ui.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xh.common.base.BaseFragment;
import com.xh.common.util.AvatarUtil;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.mine.presenter.impl.MinePresenter;
import com.xh.student.mine.ui.IMineFragment;
import com.xh.student.mycourse.ui.impl.ListeningTestActivity;
import com.xh.student.other.ui.impl.ReserveCourseActivity;
import com.xh.xhcore.common.util.XHActivityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment<IMineFragment, MinePresenter> implements IMineFragment {
    /**
     * Intent extra key; onClick sets it to true when it opens the listening test from this screen.
     */
    public static final String HAVE_FINISH_TEST = "haveFinishTest";
    @Bind(R.id.layout_my)
    RelativeLayout layoutMy;
    @Bind(R.id.profile_image)
    CircleImageView imgProfile;
    @Bind(R.id.txt_my_name)
    TextView txtName;
    @Bind(R.id.txt_my_grade)
    TextView txtGrade;
    @Bind(R.id.layout_history_course)
    RelativeLayout layoutHistoryCourse;
    @Bind(R.id.layout_charge_standard)
    RelativeLayout layoutChargeStandard;
    @Bind(R.id.layout_feed_back)
    RelativeLayout layoutFeedBack;
    @Bind(R.id.layout_about_us)
    RelativeLayout layoutAboutUs;
    @Bind(R.id.layout_common_problem)
    RelativeLayout layoutCommonProblem;
    @Bind(R.id.layout_class_test)
    RelativeLayout layoutClassTest;
    @Bind(R.id.layout_study_realize)
    RelativeLayout layoutStudyRealize;
    @Bind(R.id.layout_class_intention_course)
    RelativeLayout layoutClassIntentionCourse;
    @Bind(R.id.layout_reserve_course)
    RelativeLayout mLayoutReserveCourse;
    @Bind(R.id.splite_tv)
    View spliteTv;
    /**
     * Null until showReserveCourseDialog is called; onClick opens the reservation screen only when
     * this holds non-empty text.
     */
    private String mReserveCourseUrl;

    @Override
    protected int layoutId() {
        return R.layout.fragment_tab_three;
    }

    /**
     * This fragment reads no arguments, so this hook is left empty.
     */
    @Override
    protected void getBundleData() {

    }

    @Override
    protected void initView() {
        new HeaderView(mView).setTitle(R.string.my_center_my).hideHome();

        presenter.getPersonalInfo();

        // refreshView runs right after getPersonalInfo and reads whatever avatar, name and grade
        // the presenter holds at that moment; nothing in this class calls it again.
        refreshView();
        presenter.getReserveCourseUrl();
    }

    /**
     * 刷新个人信息界面
     */
    private void refreshView() {
        AvatarUtil.showAvatar(getActivity(), presenter.getAvatar(), imgProfile);
        txtName.setText(presenter.getUserName());
        txtGrade.setText(presenter.getGrade());
    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field back to null, so no view field of this fragment may be
        // used after this point.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.layout_my, R.id.layout_history_course,
            R.id.layout_charge_standard, R.id.layout_feed_back,
            R.id.layout_about_us, R.id.layout_common_problem,
            R.id.layout_class_test, R.id.layout_study_realize, R.id.layout_class_intention_course,
            R.id.layout_reserve_course})
    public void onClick(View view) {
        // Each case starts one activity; only ids listed in @OnClick are routed here, and an id
        // with no matching case does nothing.
        switch (view.getId()) {
            case R.id.layout_my:
                // 转到“个人信息”界面
                XHActivityUtil.startActivity(this, UserInfoActivity.class);
                break;
            case R.id.layout_history_course:
                // 课堂记录
                XHActivityUtil.startActivity(this, HistoryCourseActivity.class);
                break;
            case R.id.layout_reserve_course:
                // 预约课程
                if (!TextUtils.isEmpty(mReserveCourseUrl)) {
                    Intent reserveIntent = new Intent();
                    reserveIntent.putExtra("url", mReserveCourseUrl);
                    XHActivityUtil.startActivity(this, ReserveCourseActivity.class,reserveIntent);
                }
                break;
            case R.id.layout_charge_standard:
                // 收费标准
                XHActivityUtil.startActivity(this, ChargeStandardActivity.class);
                break;
            case R.id.layout_study_realize:
                // 学习感悟
                XHActivityUtil.startActivity(this, StudyRealizeActivity.class);
                break;
            case R.id.layout_feed_back:
                // 意见反馈
                XHActivityUtil.startActivity(this, FeedBackActivity.class);
                break;
            case R.id.layout_about_us:
                // 关于我们
                XHActivityUtil.startActivity(this, AboutUsActivity.class);
                break;
            case R.id.layout_common_problem:
                // 常见问题
                XHActivityUtil.startActivity(this, CommonProblemActivity.class);
                break;
            case R.id.layout_class_test:
                // 摸底测试
                Intent intent = new Intent();
                intent.putExtra(HAVE_FINISH_TEST, true);
                XHActivityUtil.startActivity(this, ListeningTestActivity.class, intent);
                break;
            case R.id.layout_class_intention_course:
                XHActivityUtil.startActivity(this, IntentionCourseActivity.class);
                break;
        }
    }

    @Override
    public void showReserveCourseDialog(String url) {
        mReserveCourseUrl = url;
        // Both visibilities use the same emptiness test, so the row and separator are shown or
        // hidden together; for example, a null or "" url sets both to GONE, and any non-empty
        // string sets both to VISIBLE.
        mLayoutReserveCourse.setVisibility(TextUtils.isEmpty(mReserveCourseUrl) ? View.GONE : View.VISIBLE);
        spliteTv.setVisibility(!TextUtils.isEmpty(mReserveCourseUrl) ? View.VISIBLE : View.GONE);
    }
}
