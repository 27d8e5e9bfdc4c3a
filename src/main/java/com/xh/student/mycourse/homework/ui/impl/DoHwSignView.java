/*
 * Runs the sign-in step of a homework session: it measures how many minutes the current time is
 * from class start, classifies that into a sign type, and styles the tip, button and text to
 * match. A tap on the action button, guarded by a presenter flag, re-measures the time and sends
 * the sign-in request with that moment as the sign time. On success the response's key list is
 * checked and saved, the sign type is recomputed from the tap-time minutes, and status, type and
 * score are stored. A result dialog then posts a sign event when closed. A failure whose message
 * contains a marker text records a zero-score sign and offers to open the date-switch screen.
 */
package com.xh.student.mycourse.homework.ui.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.TipUtils;
import com.xh.common.util.Utils;
import com.xh.student.R;
import com.xh.student.bean.parsebean.KeyCodeParser;
import com.xh.student.bean.parsebean.OListenKeyBean;
import com.xh.student.mycourse.homework.DialogFactory;
import com.xh.student.mycourse.homework.enumeration.DoHomeWorkStatus;
import com.xh.student.mycourse.homework.enumeration.SignType;
import com.xh.student.mycourse.homework.event.DoHomeWorkSignEvent;
import com.xh.student.mycourse.homework.http.HomeWorkRequest;
import com.xh.student.mycourse.presenter.IDoHomeWorkPresenter;
import com.xh.student.mycourse.ui.impl.SwitchSpeakDateActivity;
import com.xh.xhcore.common.util.XHLog;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DoHwSignView extends BaseDoHomeWorkView implements View.OnClickListener{

    // Minutes relative to class start time
    private static final int EARLIEST_MINUTE = -5;
    /**
     * Inclusive end of the timely window that starts at EARLIEST_MINUTE: minutes -5 through 10
     * give TIMELY_SIGN.
     */
    private static final int ENABLE_LATEST_MINUTE = 10;
    /**
     * Inclusive end of the LATE_SIGN_ENABLE window, 11 through 20; anything above gives
     * LATE_SIGN_UN_ENABLE.
     */
    private static final int UN_ENABLE_MINUTE = 20;

    private IDoHomeWorkPresenter mPresenter;
    private ImageButton signBtn;
    private TextView signTv;
    private TextView desc;
    private TextView signTip;
    /**
     * Minutes from class start as last computed by getRemainTime; setSignTypeByTime treats larger
     * values as later.
     */
    private int time;
    /**
     * Timestamp from the last getRemainTime call; it is sent as the sign time and stored with the
     * score, so both match the minutes in time.
     */
    private String curTime;



    public DoHwSignView(Activity activity, ViewGroup rootView) {
        super(activity, rootView);
    }

    @Override
    public View prepareView() {
        // With rootView as parent the layout is attached to it and rootView is returned.
        return activity.getLayoutInflater().inflate(R.layout.layout_do_hw_sign, rootView);
    }

    @Override
    public void initView() {
        super.initView();
        signTip = view.findViewById(R.id.do_hw_tip);
        signBtn = view.findViewById(R.id.do_hw_action_btn);
        signTv = view.findViewById(R.id.sign_tv);
        // Taps on the action button go to onClick, which starts sign-in.
        signBtn.setOnClickListener(this);
        desc = view.findViewById(R.id.do_hw_sign_desc);
    }

    @Override
    public void showData(IDoHomeWorkPresenter presenter) {
        this.mPresenter = presenter;
        // Measures the time and saves the matching sign type before the type is read back for
        // styling; earlier than EARLIEST_MINUTE nothing is saved.
        time = getRemainTime();

        setSignTypeByTime();
        SignType signType = mPresenter.getSignType();
        if(signType == SignType.UN_SIGN){
            // More than five minutes before start (for example time -8) gets a different tip from
            // time -5 or later.
            if(time < EARLIEST_MINUTE) {
                signTip.setText(R.string.sign_tip4);
            }else{
                signTip.setText(R.string.sign_tip);
            }

            signTv.setText(R.string.do_hw_sign);
            signTv.setTextColor(activity.getResources().getColor(R.color.text_white));
            signBtn.setBackgroundResource(R.drawable.do_hw_action_selector);
        }else if(signType == SignType.LATE_SIGN_UN_ENABLE){

            signTip.setText(R.string.sign_tip3);
            signBtn.setBackgroundResource(R.drawable.do_hw_sign_selector);
            signTv.setTextColor(activity.getResources().getColor(R.color.do_hw_sign));
        }else if(signType == SignType.LATE_SIGN_ENABLE){

            String lateTips = activity.getString(R.string.sign_tip2);
            // The last two arguments count back from the end of the tip text: a 20-character tip
            // passes 15 and 17, so the highlight sits just before the final characters.
            signTip.setText(
                    Utils.getSpannableStringBuilder(activity, lateTips, true, R.color.do_hw_status_left_line, true,
                            lateTips.length() - 5, lateTips.length() - 3)
            );

            signBtn.setBackgroundResource(R.drawable.do_hw_sign_selector);
            signTv.setTextColor(activity.getResources().getColor(R.color.do_hw_sign));
        }else if(signType == SignType.TIMELY_SIGN){
            String rightTips = activity.getString(R.string.sign_tip1);
            // Here the range is the next-to-last character: a 12-character tip passes 10 and 11.
            signTip.setText(
                    Utils.getSpannableStringBuilder(activity, rightTips, true, R.color.do_hw_status_left_line, true,
                            rightTips.length() - 2, rightTips.length() - 1)
            );

            signBtn.setBackgroundResource(R.drawable.do_hw_sign_late_selector);
            signTv.setTextColor(activity.getResources().getColor(R.color.do_hw_sign));
        }

        // Joins the instructor label and the presenter's intro with no separator.
        desc.setText(String.format(Locale.getDefault(), "%s%s", activity.getString(R.string.homework_instructor), mPresenter.getSayIntro()));
    }

    /**
     * Re-measures at tap time instead of reusing showData's value, so a screen left open for
     * minutes still signs with the current minute and timestamp.
     */
    public void doSign(){
        XHLog.v("DoHwSignView","\u7b7e\u5230");
        time = getRemainTime();
        exeSignNet();
    }

    private int getRemainTime() {
        Calendar calendar = Calendar.getInstance();
        curTime = TimeUtil.getYear2SecondFromDate(calendar.getTime());

        // Test sessions always count as 0 minutes, which falls inside the timely window.
        if (mPresenter.getIsTest()) {
            time = 0;
        } else {
            time = TimeUtil.compareTimeMinute(mPresenter.getSchoolTime());
        }

        return time;
    }


    /**
     * Saves the sign type matching the minutes relative to class start.
     */
    private void setSignTypeByTime() {
        // For example time 15 saves LATE_SIGN_ENABLE and time 25 saves LATE_SIGN_UN_ENABLE; time
        // -8 matches no branch and saves nothing.
        if (time >= EARLIEST_MINUTE && time <= ENABLE_LATEST_MINUTE) {
            mPresenter.saveDoHomeWorkSignType(SignType.TIMELY_SIGN);
        } else if (time > ENABLE_LATEST_MINUTE && time <= UN_ENABLE_MINUTE) {
            mPresenter.saveDoHomeWorkSignType(SignType.LATE_SIGN_ENABLE);
        } else if (time > UN_ENABLE_MINUTE) {
            mPresenter.saveDoHomeWorkSignType(SignType.LATE_SIGN_UN_ENABLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.do_hw_action_btn: {
            	
            	// Debounce first; then the presenter's signing flag blocks a second request until
            	// the first one's callback clears it.
            	if(Utils.isUpLoadFastDoubleClick()) {
                    return;
                }
            	 
            	 if(mPresenter != null && !mPresenter.getIsDoSigning()){
                 	 mPresenter.setIsDoSigning(true);
                 	 doSign();
                 }
            }
            break;

            default:
                break;
        }
    }

    private void exeSignNet() {
        // Progress is hidden again in both callbacks.
        activity.showProgress();

        // curTime, captured in doSign, is sent as the sign time; the test flag is sent as 1 or 0.
        HomeWorkRequest.submitStateOnline(mPresenter.getLevel(),mPresenter.getMyCourseId(),
                mPresenter.getCourseId(),
                mPresenter.getSayId(), mPresenter.getTimeStr(), curTime,
                0, 0, 0, 0.0f, mPresenter.getIsTest()? 1 : 0, mPresenter.getNodeSize(),false,
                new HomeWorkRequest.IHomeWorkRequestCallBack() {

            @Override
            public void success(String parse) {
                activity.hideProgress();
                Gson gson = new Gson();

                // The section index is reset and the signing flag cleared before the response is
                // checked, so both happen even when the keys below are rejected.
                mPresenter.saveCurSection(0);

                mPresenter.setIsDoSigning(false);
                KeyCodeParser keyCodeParser = null;

                try {
                    // Any parse exception lands in the catch below and stops sign-in with a
                    // dialog, with no status or score stored.
                    keyCodeParser = gson.fromJson(parse, KeyCodeParser.class);
                    if(null != keyCodeParser) {
                        List<OListenKeyBean> oListenKey = keyCodeParser.getOListenKey();
                        // An empty key list ends sign-in here, before saveKeyCode, so no status or
                        // score is stored.
                        if (Utils.isListEmpty(oListenKey)) {
                            TipUtils.showNoCallBackDialog(activity, "\u7b7e\u5230\u5931\u8d25!\u6ca1\u6709\u4f20\u9012key\u503c!");
                            return;
                        }

                        // Every key needs a reveal rule
                        for (OListenKeyBean oListenKeyBean : oListenKey) {
                            if (TextUtils.isEmpty(oListenKeyBean.getSRevealRule())) {
                                TipUtils.showNoCallBackDialog(activity, "\u7b7e\u5230\u5931\u8d25!\u6ca1\u6709\u4f20\u9012key\u503c!");
                                return;
                            }
                        }

                        // Keys are saved only after every one has passed the reveal-rule check.
                        mPresenter.saveKeyCode(oListenKey);
                        XHLog.d("DoHwSignView", oListenKey.toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    TipUtils.showNoCallBackDialog(activity, "\u7b7e\u5230\u5931\u8d25!key\u503c\u89e3\u6790\u5f02\u5e38!");
                    return;
                }

                // A null parse result reaches here with nothing saved.
                if(null == keyCodeParser) {
                    TipUtils.showNoCallBackDialog(activity, "\u7b7e\u5230\u5931\u8d25!\u8fd4\u56de\u53c2\u6570\u4e3anull");
                }else{
                    // The sign type is set from the tap time, the same time sent as tSignTime.
                    setSignTypeByTime();
                    SignType signType = mPresenter.getSignType();
                    // Each branch saves LISTEN status, the sign type and the score with curTime;
                    // only TIMELY_SIGN uses the normal dialog. For example a tap 12 minutes after
                    // start gives LATE_SIGN_ENABLE.
                    if(signType == SignType.TIMELY_SIGN){
                        mPresenter.saveHomeWorkStatus(DoHomeWorkStatus.LISTEN);
                        mPresenter.saveDoHomeWorkSignType(SignType.TIMELY_SIGN);
                        mPresenter.saveSignScore(Integer.valueOf(keyCodeParser.getiSignInScore()),curTime);

                        // The dialog is skipped once the activity is finishing; its callback is
                        // where the sign event is posted, so no event goes out without it.
                        if (activity != null && !activity.isFinishing()) {
                            DialogFactory.returnSignNormal(activity, keyCodeParser.getsMsg(),new TipUtils.CallBack() {
                                @Override
                                public void back(int pos, Object obj) {
                                    doHomeWorkSignEvent();
                                }
                            });
                        }
                    }else if(signType == SignType.LATE_SIGN_ENABLE){
                        mPresenter.saveHomeWorkStatus(DoHomeWorkStatus.LISTEN);
                        mPresenter.saveDoHomeWorkSignType(SignType.LATE_SIGN_ENABLE);
                        mPresenter.saveSignScore(Integer.valueOf(keyCodeParser.getiSignInScore()),curTime);

                        if (activity != null && !activity.isFinishing()) {
                            DialogFactory.returnSignLater(activity, keyCodeParser.getsMsg(), new TipUtils.CallBack() {
                                @Override
                                public void back(int pos, Object obj) {
                                    doHomeWorkSignEvent();
                                }
                            });
                        }
                    }else if(signType == SignType.LATE_SIGN_UN_ENABLE){
                        mPresenter.saveHomeWorkStatus(DoHomeWorkStatus.LISTEN);
                        mPresenter.saveDoHomeWorkSignType(SignType.LATE_SIGN_UN_ENABLE);
                        mPresenter.saveSignScore(Integer.valueOf(keyCodeParser.getiSignInScore()),curTime);

                        if (activity != null && !activity.isFinishing()) {
                            DialogFactory.returnSignLater(activity, keyCodeParser.getsMsg(), new TipUtils.CallBack() {
                                @Override
                                public void back(int pos, Object obj) {
                                    doHomeWorkSignEvent();
                                }
                            });
                        }
                    }else{
                        // Any other state is treated as a timely sign
                        mPresenter.saveHomeWorkStatus(DoHomeWorkStatus.LISTEN);
                        mPresenter.saveDoHomeWorkSignType(SignType.TIMELY_SIGN);
                        mPresenter.saveSignScore(Integer.valueOf(keyCodeParser.getiSignInScore()),curTime);

                        if (activity != null && !activity.isFinishing()) {
                            DialogFactory.returnSignLater(activity, keyCodeParser.getsMsg(), new TipUtils.CallBack() {
                                @Override
                                public void back(int pos, Object obj) {
                                    doHomeWorkSignEvent();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void failed(String errorMsg) {
                activity.hideProgress();
                mPresenter.setIsDoSigning(false);

                // A message containing this marker text records SIGN status, LATE_SIGN_UN_ENABLE
                // and score 0, then offers the date-switch screen; any other message is only
                // shown.
                if(errorMsg.contains("\u8c03\u8bfe")){
                    mPresenter.saveHomeWorkStatus(DoHomeWorkStatus.SIGN);
                    mPresenter.saveDoHomeWorkSignType(SignType.LATE_SIGN_UN_ENABLE);
                    mPresenter.saveSignScore(0,curTime);

                    if (activity != null && !activity.isFinishing()) {
                        try {
                            // Dialog errors are caught and printed so they do not escape the
                            // request callback.
                            DialogFactory.returnSignSwitchSpeak(activity, errorMsg, new TipUtils.CallBack() {
                                @Override
                                public void back(int pos, Object obj) {
                                    jump2SwitchSpeak();
                                }
                            });
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }else{
                    if (activity != null && !activity.isFinishing()) {
                        try {
                            // No callback here: closing this dialog posts no event, and the
                            // student stays on the sign screen to try again.
                            DialogFactory.returnSignLater(activity, errorMsg, null);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

        });
    }

    /**
     * Hands the school time to SwitchSpeakDateActivity and finishes this activity, so pressing
     * back does not return to the sign screen.
     */
    private void jump2SwitchSpeak(){
        Intent intent = new Intent(activity, SwitchSpeakDateActivity.class);
        intent.putExtra("SCHOOL_TIME",mPresenter.getSchoolTime());
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Posted from the result dialogs' callbacks after a successful sign.
     */
    private void doHomeWorkSignEvent() {
        EventBus.getDefault().post(new DoHomeWorkSignEvent());
    }
}
