/*
 * Renders the listen-again panel for a homework section: the remaining replay count, whether
 * replay is currently open, and a button that opens it. A click while replay is closed shows
 * either an out-of-replays dialog or a confirm dialog. Confirming calls
 * HomeWorkRequest.openHearing, and on success the presenter is switched to open and a
 * ChangeListenAgainEvent is posted. While replay is open, showData starts a Timer that polls the
 * presenter and posts the same event once the presenter reports that replay can end. destroyView
 * cancels that timer, so it has to run when the view goes away.
 */
package com.xh.student.mycourse.homework.ui.impl;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.R;
import com.xh.student.mycourse.homework.bean.HWTranscript;
import com.xh.student.mycourse.homework.event.ChangeListenAgainEvent;
import com.xh.student.mycourse.homework.http.HomeWorkRequest;
import com.xh.student.mycourse.presenter.IDoHomeWorkPresenter;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class DoHwSectionListenAgainView extends BaseDoHomeWorkView implements View.OnClickListener {

    /**
     * Set in showData and read by the click, dialog, network and timer paths.
     */
    private IDoHomeWorkPresenter mPresenter;

    private ImageButton actionBtn;

    private TextView tipTxt;//重听剩余次数

    private TextView tipTxt2;//重听是否开启

    /**
     * Only one Timer is kept: startTimer cancels the previous one before replacing it, so repeated
     * showData calls while replay is open do not stack polling tasks.
     */
    private Timer mTimer;

    private android.os.Handler mHandler;//用于定时器切换到主线程

    /**
     * Holds only the confirm dialog from showTipDialog, so destroyView can dismiss it; the
     * out-of-replays dialog is a local and is not tracked here.
     */
    private Dialog tipDialog;

    public DoHwSectionListenAgainView(Activity activity, ViewGroup rootView) {
        super(activity, rootView);
    }

    @Override
    public View prepareView() {
        return activity.getLayoutInflater().inflate(R.layout.layout_do_hw_listen_again, rootView);
    }

    @Override
    public void initView() {
        super.initView();
        actionBtn = (ImageButton) view.findViewById(R.id.do_hw_action_btn);
        tipTxt = (TextView) view.findViewById(R.id.do_hw_tip);
        tipTxt2 = (TextView) view.findViewById(R.id.do_hw_tip2);
        actionBtn.setOnClickListener(this);
    }

    @Override
    public void showData(IDoHomeWorkPresenter presenter) {
        mPresenter = presenter;
        String tipInfo;
        // The count text and the open label are recomputed on every showData; for example, 2
        // remaining gives the two-hour validity line followed by "2次重听次数", while 0 or less gives
        // the used-up message.
        int remainNum = getRemainReListenNum();
        if (remainNum > 0) {
            tipInfo = String.format(Locale.getDefault(), "2个小时内有效\n%d次重听次数", remainNum);
        } else {
            tipInfo = "重听次数已用完";
        }
        tipTxt.setText(tipInfo);
        if (presenter.isListenAgainOpen()) {
            tipTxt2.setVisibility(View.VISIBLE);
            tipTxt2.setText("重听开启");
            // The polling timer is started only from here, when replay is already open;
            // openListenAgainIml does not call startTimer itself.
            startTimer();
        } else {
            tipTxt2.setVisibility(View.INVISIBLE);
        }
    }

    private int getRemainReListenNum()
    {
        HWTranscript hwTranscript = mPresenter.getHWTranscript();
        if (hwTranscript != null)
        {
            return hwTranscript.getiRemainRelistenNum();
        }
        // With no transcript the label shows 2 remaining, but isListenAgainTimesEnd treats a
        // missing transcript as exhausted, so a click then shows the used-up dialog.
        return 2;
    }

    @Override
    public void onClick(View v) {
        if (!Utils.isFastDoubleClick()) {
            clickOnListenAgain();
        }
    }

    private void clickOnListenAgain() {
        // Clicks while replay is already open do nothing; otherwise the remaining count decides
        // which dialog appears.
        if (!mPresenter.isListenAgainOpen()) {
            if (isListenAgainTimesEnd()) {
                showListenAgainTimesEndDialog(activity);
            } else {
                showTipDialog(activity);
            }
        }
    }

    private boolean isListenAgainTimesEnd() {
        HWTranscript hwTranscript = mPresenter.getHWTranscript();
        if (hwTranscript == null || hwTranscript.getiRemainRelistenNum() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    private void exeListenAgainNet() {
        activity.showProgress();
        // Progress is shown before the request and hidden in both callbacks; only success changes
        // presenter state, and a failure just shows the error text.
        HomeWorkRequest.openHearing(mPresenter.getMyCourseId(), mPresenter.getCourseId(), mPresenter.getSayId(),
                mPresenter.getTimeStr(), new HomeWorkRequest.IHomeWorkRequestCallBack() {
                    @Override
                    public void success(String parse) {
                        activity.hideProgress();
                        openListenAgainIml();
                    }

                    @Override
                    public void failed(String errorMsg) {
                        activity.hideProgress();
                        ToastUtils.showErrorToast(errorMsg);
                    }
                });
    }

    @Override
    public void destroyView() {
        if (Utils.isDialogEmpty(tipDialog)) {
            Utils.dismissDialog(tipDialog);
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.destroyView();
    }

    @Override
    public void onPauseView() {

    }

    @Override
    public void onResumeView() {

    }

    private void openListenAgainIml() {
        mPresenter.openListenAgain();
        doHomeWorkListenAgainEvent();
    }

    //开启定时器，检查重听是否结束
    private void startTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The Handler binds to the looper of the thread that calls startTimer, while the TimerTask
        // runs on the Timer's own background thread, so the event is posted back through the
        // Handler rather than straight from run().
        mHandler = new Handler();
        mTimer = new Timer();
        // The first check comes after 1000 ms and then every 30 * 1000 = 30000 ms until
        // destroyView or the next startTimer cancels it; checkListenAgainCanEnd runs on the timer
        // thread, and the event is posted on every poll that returns true.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mPresenter.checkListenAgainCanEnd()) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            doHomeWorkListenAgainEvent();
                        }
                    });
                }
            }
        }, 1000, 30 * 1000);
    }

    private Dialog showTipDialog(Activity activity) {
        final View view = View.inflate(activity, R.layout.dialog_listen_again, null);
        tipDialog = new Dialog(activity, R.style.TransparentDialog);
        tipDialog.setContentView(view);
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);

        TextView infoTxt = ButterKnife.findById(view, R.id.dialog_info);
        int remainNum = getRemainReListenNum();
        String remainNumStr = String.valueOf(remainNum);
        String info = String.format(Locale.getDefault(), "重听次数余%d次", remainNum);
        // Colours just the number: for 3 remaining the text has 7 characters, so the span is
        // 7-1-1=5 to 6; for 12 it has 8 characters, giving 8-1-2=5 to 7, in both cases stopping
        // before the trailing 次.
        infoTxt.setText(Utils.getSpannableStringBuilder(activity, info,
                true, R.color.orange, true, info.length() - 1 - remainNumStr.length(), info.length() - 1));

        Button cancelBtn = ButterKnife.findById(view, R.id.dialog_cancel_btn);
        Button sureBtn = ButterKnife.findById(view, R.id.dialog_sure_btn);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, and then the request runs under the activity's progress
                // indicator.
                Utils.dismissDialog(tipDialog);
                exeListenAgainNet();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.dismissDialog(tipDialog);
            }
        });
        tipDialog.show();
        return tipDialog;
    }

    private Dialog showListenAgainTimesEndDialog(Activity activity) {
        final View view = View.inflate(activity, R.layout.dialog_listen_again_times_end, null);
        // This local shares the field's name and shadows it, so this dialog is closed only by its
        // own button and not by destroyView.
        final Dialog tipDialog = new Dialog(activity, R.style.TransparentDialog);
        tipDialog.setContentView(view);
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        Button sureBtn = ButterKnife.findById(view, R.id.dialog_sure_btn);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.dismissDialog(tipDialog);
            }
        });
        tipDialog.show();
        return tipDialog;
    }

    private void doHomeWorkListenAgainEvent() {
        EventBus.getDefault().post(new ChangeListenAgainEvent());
    }
}
