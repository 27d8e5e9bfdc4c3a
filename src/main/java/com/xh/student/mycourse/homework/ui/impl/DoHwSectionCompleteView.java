/*
 * Completion page of the homework flow. It inflates its layout into the root and shows a grade
 * icon plus listening and work difficulty taken from the presenter's transcript. Unless the course
 * is historical or a test, it schedules an EnterListenAgainEvent on the default EventBus after a
 * delay that TimeUtil derives from the school time. destroyView cancels that pending post.
 */
package com.xh.student.mycourse.homework.ui.impl;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xh.common.util.TimeUtil;
import com.xh.student.R;
import com.xh.student.mycourse.homework.bean.HWTranscript;
import com.xh.student.mycourse.homework.event.EnterListenAgainEvent;
import com.xh.student.mycourse.presenter.IDoHomeWorkPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 完成页面
 */
public class DoHwSectionCompleteView extends BaseDoHomeWorkView {

    private ImageView resultIv;
    private TextView listenDiffTv;
    private TextView workDiffTv;

    private IDoHomeWorkPresenter mPresenter;

    private Handler mHandler;

    public DoHwSectionCompleteView(Activity activity, ViewGroup rootView) {
        super(activity, rootView);
    }

    @Override
    public View prepareView() {
        // Inflating with a non-null root attaches the layout and returns rootView itself, so the
        // lookups in initView search the whole container.
        return activity.getLayoutInflater().inflate(R.layout.layout_do_hw_complete_homework, rootView);
    }

    @Override
    public void initView() {
        // Must run first so that view is assigned before the findById calls.
        super.initView();

        rootView.invalidate();
        resultIv = ButterKnife.findById(view, R.id.do_hw_complete_result_iv);
        listenDiffTv = ButterKnife.findById(view, R.id.do_hw_complete_listen_diff_tv);
        workDiffTv = ButterKnife.findById(view, R.id.do_hw_complete_work_diff_tv);
    }

    @Override
    public void showData(IDoHomeWorkPresenter doHomeWorkPresenter) {
        // The presenter is stored before refreshPage and startTimer, since both read it.
        mPresenter = doHomeWorkPresenter;
        refreshPage();
        //启动定时器
        startTimer();
    }

    private void refreshPage() {
        HWTranscript transcript = mPresenter.getHWTranscript();
        // With a null transcript the widgets keep their layout defaults, and with a null feedback
        // only the difficulty texts do.
        if (transcript != null) {
            showWorkEvaluate(transcript);
            if (transcript.getoFeedback() != null) {
                showDifficulty(transcript.getoFeedback().getiHearDifficulty(), listenDiffTv);
                showDifficulty(transcript.getoFeedback().getiWorkDifficulty(), workDiffTv);
            }
        }
    }

    private void startTimer() {
        // No timer is set for history or test courses, so mHandler stays null.
        if (mPresenter.isHistoryCourse()
                || mPresenter.getIsTest())
            return;
        // 计算离两小时剩余时间
        long delayMillis = TimeUtil.getTwoHourIntervalTime(mPresenter.getSchoolTime());
        // A delay that has already passed is clamped, for example -5000 becomes 1 ms, so the event
        // is posted almost at once.
        if (delayMillis <= 0) {
            delayMillis = 1;
        }
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        mHandler = new Handler();
        mHandler.postDelayed(enterListenAgainRunnable, delayMillis);
    }

    /**
     * Any value other than 1 or 2, such as 0 or 4, shows the difficult text.
     */
    private void showDifficulty(int Difficulty, TextView difficultyTv) {
        // 1-简单 2-适中 3-困难
        if (Difficulty == 1) {
            difficultyTv.setText(R.string.homework_feed_back_easy);
        } else if (Difficulty == 2) {
            difficultyTv.setText(R.string.homework_feed_back_moderation);
        } else {
            difficultyTv.setText(R.string.homework_feed_back_difficult);
        }
    }

    /**
     * Any value other than 1 or 2 shows the common icon.
     */
    private void showWorkEvaluate(HWTranscript transcript) {
        //1-优秀，2-良好，3-一般
        if (transcript.getiWorkEvaluate() == 1) {
            resultIv.setImageResource(R.mipmap.ic_score_excellent);
        } else if (transcript.getiWorkEvaluate() == 2) {
            resultIv.setImageResource(R.mipmap.ic_score_good);
        } else {
            resultIv.setImageResource(R.mipmap.ic_score_common);
        }
        return;
    }

    /**
     * Kept as a field so that removeCallbacks can match the exact instance that was posted.
     */
    private Runnable enterListenAgainRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new EnterListenAgainEvent());
        }
    };

    @Override
    public void destroyView() {
        // Null when the timer was skipped. Removing the callback stops the event from firing after
        // the page is gone.
        if (mHandler != null) {
            mHandler.removeCallbacks(enterListenAgainRunnable);
        }
        super.destroyView();
    }
}
