/*
 * Drives the listen-to-class section: a button that reports course progress and then either opens
 * the courseware player or, when class time is over, offers a reschedule dialog. Clicks are gated
 * by a debounce check and by the presenter's isDoListening flag, which is set before work starts
 * and cleared on every end path, including the missing-courseware error and both network
 * callbacks. submitProgressData calls judgeClassIsOver before listenClass in each branch, because
 * listenClass branches on isClassOver. Offline, the progress report is skipped and the flow goes
 * straight to listenClass.
 */
package com.xh.student.mycourse.homework.ui.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.R;
import com.xh.student.mycourse.homework.bean.DoHwSection;
import com.xh.student.mycourse.homework.bean.HWorkBean;
import com.xh.student.mycourse.homework.bean.HWorkContentBean;
import com.xh.student.mycourse.homework.http.HomeWorkRequest;
import com.xh.student.mycourse.presenter.IDoHomeWorkPresenter;
import com.xh.student.mycourse.ui.impl.SwitchSpeakDateActivity;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHNetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class DoHwSectionListenView extends BaseDoHomeWorkView implements View.OnClickListener {

    private TextView desc;

    private ImageButton actionBtn;

    private IDoHomeWorkPresenter mPresenter;

    /**
     * Captured from the presenter in showData; doListen checks its courseware, and listenClass
     * takes the courseware path from it.
     */
    private DoHwSection doHwSection;

    public DoHwSectionListenView(Activity activity, ViewGroup rootView) {
        super(activity, rootView);
    }

    @Override
    public View prepareView() {
        return activity.getLayoutInflater().inflate(R.layout.layout_do_hw_listen_course, rootView);
    }

    @Override
    public void initView() {
        super.initView();
        desc = (TextView) view.findViewById(R.id.do_hw_action_tip_desc);
        actionBtn = (ImageButton) view.findViewById(R.id.do_hw_action_btn);
        actionBtn.setOnClickListener(this);
    }

    @Override
    public void showData(IDoHomeWorkPresenter presenter) {
        mPresenter = presenter;
        doHwSection = presenter.getCurrentSection();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.do_hw_action_btn:
                if (!Utils.isUpLoadFastDoubleClick()) {
                    // The flag works as a lock for one in-flight listen; with a null presenter,
                    // before showData, the click does nothing.
                    if (mPresenter != null && !mPresenter.getIsDoListening()) {
                        mPresenter.setIsDoListening(true);
                        doListen();
                    }
                }
                break;
        }
    }

    public void doListen() {
        // An empty or null courseware path is treated as a data problem rather than a network one.
        if (doHwSection != null && !TextUtils.isEmpty(doHwSection.getCourseWare())) {
            submitProgressData();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("查询课程资源有问题！");
            // Operator precedence puts the level, index and node-size detail inside the non-null
            // branch, so a null section produces just the heading plus "null"; otherwise the
            // message says whether the node entity or the courseware is null.
            sb.append(doHwSection == null ? "null" : (doHwSection.getNodeEntity() == null ?
                    "doHwSection.getNodeEntity() = null" : "doHwSection.getCourseWare() = null")
                    + "   mLevel:" + mPresenter.getLevel() + " index:" + mPresenter.getCurSection() +
                    " nodeEntitySize：" +
                    (mPresenter.getNodeEntities() == null ? "null" : mPresenter.getNodeEntities().size()));
            TipUtils.showCallBackDialog(activity, sb.toString(), new TipUtils.CallBack() {
                @Override
                public void back(int pos, Object obj) {
                    // Button position 1 closes every activity; other positions only dismiss, and
                    // the flag is reset below either way.
                    if (pos == 1) {
                        BaseActivity.closeAllActivity();
                    }
                }
            });
            mPresenter.setIsDoListening(false);
        }
    }

    private void submitProgressData() {
        if (!XHNetworkUtil.isNetworkAvailable(XhBaseApplication.mContext)) {
            ToastUtils.showToast("没有网络，数据本地保存!");
            // Offline, the class-over check still runs, so listenClass can show the over-time
            // dialog without any server call.
            mPresenter.judgeClassIsOver();
            listenClass();
            mPresenter.setIsDoListening(false);
            return;
        }
        activity.showProgress();
        mPresenter.judgeClassIsOver();
        // Both callbacks continue to listenClass; failure only changes the toast, since the
        // progress is reported as kept locally.
        HomeWorkRequest.submitProgressOnline(mPresenter.getCourseProgressBean(true),
                new HomeWorkRequest.IHomeWorkRequestCallBack() {
            @Override
            public void success(String parse) {
                activity.hideProgress();
                listenClass();
                mPresenter.setIsDoListening(false);
                ToastUtils.showToast("上课状态上报成功!");
            }

            @Override
            public void failed(String errorMsg) {
                activity.hideProgress();
                ToastUtils.showToast("上课状态本地保存!");
                listenClass();
                mPresenter.setIsDoListening(false);
            }
        });
    }

    private void exeListenNet() {
        mPresenter.judgeClassIsOver();
        HWorkBean hWorkBean = mPresenter.getHWorkBean();
        float curScore = 0;//当前节点分数
        int wrongNum = 0;//这连续一课中做错的题目数量
        // Size of the last answer group; it stays 0, like the other two values, when there are no
        // classroom answers.
        int curMaxNum = 0;
        if (!Utils.listIsEmpty(hWorkBean.getoClassroomAnswer())) {
            // Only the last attend score is sent, or 0 when that list is empty; getoScore must be
            // non-null whenever classroom answers exist.
            int scoreSize = hWorkBean.getoScore().getiAttendScore().size();
            if (scoreSize > 0) {
                curScore = hWorkBean.getoScore().getiAttendScore().get(scoreSize - 1);
            }
            ArrayList<HWorkContentBean> hWorkBeen = hWorkBean.getoClassroomAnswer().get(hWorkBean.
                    getoClassroomAnswer().size() - 1);
            // Counts answers with iRight == 0 in the last group: for example, 5 answers with two
            // zeros give wrongNum 2 and curMaxNum 5.
            for (HWorkContentBean hWorkContentBean : hWorkBeen) {
                if (hWorkContentBean.getiRight() == 0) {
                    wrongNum++;
                }
            }
            curMaxNum = hWorkBeen.size();
        }
        activity.showProgress();
        HomeWorkRequest.submitStateOnline(mPresenter.getLevel(), mPresenter.getMyCourseId(), mPresenter
                        .getCourseId(), mPresenter.getSayId(), mPresenter.getTimeStr(),
                null,
                mPresenter.getCurStateForNet(),
                wrongNum, curMaxNum, curScore, mPresenter.getIsTest() ? 1 : 0, mPresenter.getNodeSize(),
                mPresenter.isClassOver(), new HomeWorkRequest.IHomeWorkRequestCallBack() {
                    @Override
                    public void success(String parse) {
                        activity.hideProgress();
                        listenClass();
                        mPresenter.setIsDoListening(false);
                    }

                    @Override
                    public void failed(String errorMsg) {
                        activity.hideProgress();
                        ToastUtils.showToast(errorMsg);
                        listenClass();
                        mPresenter.setIsDoListening(false);
                    }
                });
    }

    //听课
    private void listenClass() {
        //上课是否结束
        if (mPresenter.isClassOver()) {
            // Page data is cleared before the activity check, so it is cleared even when no dialog
            // can be shown.
            mPresenter.clearPageData();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Dialog creation is wrapped so that any exception is only printed instead of
            // propagating out of listenClass.
            try {
                TipUtils.showCustomBtnNameDialog(activity, "抱歉，上课时间超2小时，如需继续请进行调课。", null,
                        "取消", "调课", new TipUtils.CallBack() {
                            @Override
                            public void back(int pos, Object obj) {
                                // Position 1 opens rescheduling with the presenter's school time
                                // and finishes this activity; any other choice just finishes it.
                                if (pos == 1) {
                                    //上课结束，去调课
                                    Intent intent = new Intent(activity, SwitchSpeakDateActivity.class);
                                    intent.putExtra("SCHOOL_TIME", mPresenter.getSchoolTime());
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else {
                                    activity.finish();
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            List<DoHwSection> doHwSections = mPresenter.getHwSections();
            // getCurSection is treated as 1-based here: a value of 1 picks element 0, and 0 would
            // throw IndexOutOfBoundsException.
            DoHwSection dohws = doHwSections.get(mPresenter.getCurSection() - 1);
            String keyFilePath = mPresenter.getKeyFilePath();
            String progressFilePath = mPresenter.getPlayProgressFilePath();

            // The courseware path comes from the section captured in showData, while the section
            // id comes from the list entry looked up above.
            Utils.goCWPPlayer(activity, doHwSection.getCourseWare(), mPresenter.getKeyCode(),
                    dohws.getSectionId(), mPresenter.getCloseKey(), keyFilePath, progressFilePath);
        }
    }
}
