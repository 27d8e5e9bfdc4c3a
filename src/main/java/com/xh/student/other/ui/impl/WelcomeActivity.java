package com.xh.student.other.ui.impl;

import android.content.Intent;
import android.widget.TextView;

import com.xh.common.base.AppConfig;
import com.xh.common.base.BaseActivity;
import com.xh.common.constants.Constants;
import com.xh.common.util.TipUtils;
import com.xh.student.R;
import com.xh.student.other.presenter.impl.WelcomePresenter;
import com.xh.student.other.ui.IWelcomeView;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHSPUtil;

/**
 * Launcher screen: takes over the student the launcher signed in (the launch extras of Constants), then runs the
 * presenter's start-up chain, which opens the entrance test or the main screen.
 */
public class WelcomeActivity extends BaseActivity<IWelcomeView, WelcomePresenter> implements IWelcomeView {

    private TextView mMsgTv;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_welcome;
    }

    @Override
    public WelcomePresenter initPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public void initView() {
        super.initView();
        mMsgTv = (TextView) findViewById(R.id.welcome_msg_tv);
        saveLaunchUser(getIntent());
        showProgress();
        presenter.populateDatas();
    }

    /**
     * Stores the user handed over by the launcher before anything reads it; without extras the last user stays.
     */
    private void saveLaunchUser(Intent intent) {
        int usId = intent.getIntExtra(Constants.COURSE_USID, 0);
        if (usId <= 0) {
            return;
        }
        int schoolId = intent.getIntExtra(Constants.COURSE_SCHOOL_ID, 0);
        XHSPUtil.put(AppConfig.KEY_US_ID, usId);
        XHSPUtil.put(AppConfig.KEY_SCHOOL_ID, schoolId);
        XHSPUtil.put(AppConfig.KEY_ACCOUNT, intent.getStringExtra(Constants.COURSE_NAME));
        XhBaseApplication.sSessionId = intent.getStringExtra(Constants.COURSE_SESSIONID);
        XhBaseApplication.sUserId = intent.getStringExtra(Constants.COURSE_USUID);
        XHSPUtil.put(XHSPUtil.KEY_SESSION_ID, XhBaseApplication.sSessionId);
        XHSPUtil.put(XHSPUtil.KEY_USER_ID, XhBaseApplication.sUserId);
        AppConfig.setUsSchoolId(usId, schoolId);
    }

    @Override
    public void showReserveCourseDialog(final String url) {
        TipUtils.showCustomBtnNameDialog(this, getString(R.string.welcome_reserve_tip), null,
                getString(R.string.welcome_reserve_cancel), getString(R.string.welcome_reserve_sure), new TipUtils.CallBack() {
                    @Override
                    public void back(int tag, Object object) {
                        if (tag == TipUtils.CLICK_POSITIVE) {
                            Intent intent = new Intent();
                            intent.putExtra(ReserveCourseActivity.URL, url);
                            XHActivityUtil.startActivity(WelcomeActivity.this, ReserveCourseActivity.class, intent);
                        }
                    }
                });
    }

    @Override
    public void showErrorMsg(String msg) {
        mMsgTv.setText(msg);
    }
}
