/*
 * Runs a five-minute rest break inside a homework session, looping mp3 tracks from the app's
 * assets while a clock counts up. showData either resumes a rest whose start time the presenter
 * already holds, or starts one by reporting progress (skipped when offline) and then saving a new
 * start time. A one-second Timer posts to a Handler that redraws elapsed/limit from that start
 * time, so the count follows wall-clock time across pause and resume. At five minutes, or on the
 * action button with close key 1, timer and player are torn down and a DoHomeWorkRestEvent is
 * posted on EventBus.
 */
package com.xh.student.mycourse.homework.ui.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.xh.common.util.TimeUtil;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.R;
import com.xh.student.mycourse.homework.bean.HWorkBean;
import com.xh.student.mycourse.homework.bean.HWorkContentBean;
import com.xh.student.mycourse.homework.event.DoHomeWorkRestEvent;
import com.xh.student.mycourse.homework.event.RefreshPageEvent;
import com.xh.student.mycourse.homework.http.HomeWorkRequest;
import com.xh.student.mycourse.homework.util.ConstantsUtil;
import com.xh.student.mycourse.presenter.IDoHomeWorkPresenter;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHNetworkUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe 休息界面
 */
public class DoHwSectionRestView extends BaseDoHomeWorkView implements View.OnClickListener {

    //进入休息的开始时间
    private Date restStartDate;

    private TextView timeTv;

    private Timer timer;
    private Handler handler;
    /**
     * Rest length in milliseconds: 1000 * 60 * 5 = 300000, shown as "05:00" by getFormatTime.
     */
    private int FIVE_MINUTE = 1000 * 60 * 5;
    private TextView songNameTv;
    private MediaPlayer mediaPlayer;
    /**
     * Index into musics of the current track; prePlay and nextPlay move it with wrap-around.
     */
    private int location = 0;
    /**
     * True means the next playOrPauseMusic call must load the track at location and start the
     * timer instead of just toggling pause; reset to true by onPauseView and destroyView.
     */
    private boolean firstPlay = true;
    /**
     * True until a rest start time exists; while true, the prev/next buttons do nothing and
     * clickOnRestBtn starts a rest instead of toggling music.
     */
    private boolean isFirst;
    /**
     * Asset-relative paths such as "audio/<name>.mp3", filled once by getMusicList.
     */
    private ArrayList<String> musics;
    private IDoHomeWorkPresenter mPresenter;
    private TimerTask timerTask;

    public DoHwSectionRestView(Activity activity, ViewGroup rootView) {
        super(activity, rootView);
    }

    @Override
    public View prepareView() {
        return activity.getLayoutInflater().inflate(R.layout.layout_do_hw_rest_homework, rootView);
    }

    @Override
    public void initView() {
        super.initView();
        ImageButton actionBtn = (ImageButton) view.findViewById(R.id.do_hw_action_btn);
        songNameTv = (TextView) view.findViewById(R.id.do_hw_rest_song_name_tv);
        timeTv = (TextView) view.findViewById(R.id.do_hw_rest_song_time_tv);
        ImageButton nextIBtn = (ImageButton) view.findViewById(R.id.do_hw_rest_next_song_ibtn);
        ImageButton preIBtn = (ImageButton) view.findViewById(R.id.do_hw_rest_pre_song_ibtn);
        actionBtn.setOnClickListener(this);
        nextIBtn.setOnClickListener(this);
        preIBtn.setOnClickListener(this);
    }

    @Override
    public void showData(IDoHomeWorkPresenter presenter) {
        mPresenter = presenter;
        // 恢复休息开始时间
        restStartDate = mPresenter.getRestStartDate();
        // A null start time from the presenter means no rest has begun yet for this session.
        isFirst = restStartDate == null ? true : false;
        songNameTv.setText(activity.getString(R.string.homework_rest));
        initMediaPlayer();
        //已在休息中则直接播放，否则开始休息
        if (!isFirst) {
            playOrPauseMusic();
        } else {
            clickOnRestBtn();
        }
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        musics = getMusicList();
    }

    /**
     * Lists the "audio" asset folder and keeps only names ending in ".mp3", prefixing the folder
     * so openFd can resolve them; on an IOException the list is returned empty and setPlayer then
     * plays nothing.
     */
    private ArrayList<String> getMusicList() {
        String audioDir = "audio";
        ArrayList<String> lists = new ArrayList<>();
        try {
            String[] list = activity.getAssets().list(audioDir);
            for (String aList : list) {
                if (aList.endsWith(".mp3")) {
                    String tempStr = aList;
                    lists.add(audioDir + File.separator + tempStr);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Loads the track at the given index and starts it; does nothing when there are no tracks or
     * the asset could not be opened.
     */
    private void setPlayer(int location) {
        if (!Utils.isListEmpty(musics)) {
            AssetFileDescriptor fileDescriptor = getMusic(musics.get(location));
            if (fileDescriptor != null) {
                try {
                    // reset returns the player to its idle state, which setDataSource requires
                    // when a track is already loaded, playing or paused.
                    mediaPlayer.reset();
                    // Looping keeps one track repeating for the whole rest until the user changes
                    // it or the rest ends.
                    mediaPlayer.setLooping(true); //设置为循环播放
                    // An asset lives inside the packaged app, so the descriptor's start offset and
                    // length select just this file's bytes.
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    // prepare() finishes preparation before start() is called; any failure is
                    // caught below.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null after showing an error dialog if the asset cannot be opened; callers must check
     * for null.
     */
    private AssetFileDescriptor getMusic(String fileName) {
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            assetFileDescriptor = activity.getAssets().openFd(fileName);
        } catch (IOException e) {
            TipUtils.showNoCallBackDialog(activity, "音频出错！");
            e.printStackTrace();
        }
        return assetFileDescriptor;
    }

    private void prePlay() {
        if (!isFirst) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // Steps back one track, wrapping from the first to the last; with 3 tracks, location 0
            // becomes 2.
            if ((location - 1) >= 0) {
                location = location - 1;
            } else {
                location = musics.size() - 1;
            }
            setPlayer(location);
        }
    }


    private void nextPlay() {
        if (!isFirst) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // Steps forward one track, wrapping from the last to the first; with 3 tracks,
            // location 2 becomes 0.
            if ((location + 1) < musics.size()) {
                location = location + 1;
            } else {
                location = 0;
            }
            setPlayer(location);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores a click that follows the previous one too closely.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.do_hw_action_btn:
                if (mPresenter != null) {
                    //关闭标识为1时结束休息
                    if (1 == mPresenter.getCloseKey()) {
                        destroyTimer();
                        stopAndReleasePlayer();
                        doHomeWorkRestEndEvent(mPresenter.getSayId(), mPresenter.getMyCourseId(), mPresenter
                                .getTimeStr());
                    } else {
                        // The presenter's rest flag is set before the request and cleared when it
                        // finishes, so repeated presses during a pending report start no second
                        // rest.
                        if (!mPresenter.getIsDoRest()) {
                            mPresenter.setIsDoRest(true);
                            clickOnRestBtn();
                        }
                    }
                }
                break;
            case R.id.do_hw_rest_pre_song_ibtn:
                prePlay();
                break;
            case R.id.do_hw_rest_next_song_ibtn:
                nextPlay();
                break;
        }
    }

    /**
     * Before a rest has started this reports progress and begins the rest; afterwards the same
     * button pauses or resumes the music.
     */
    private void clickOnRestBtn() {
        if (isFirst) {
            doRest();
        } else {
            playOrPauseMusic();
            mPresenter.setIsDoRest(false);
        }
    }

    /**
     * isPlaying can throw IllegalStateException when the player is in an invalid state (for
     * example after release), so each branch replaces the player with a new one in that case.
     */
    private void playOrPauseMusic() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // First play after showData or a pause: a stopped or new player loads the current track,
        // shows the clock and starts the one-second timer; later calls only toggle pause and
        // start.
        if (firstPlay) {
            boolean playing = false;
            try {
                playing = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }
            if (playing) {
                try {
                    mediaPlayer.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                setPlayer(location);
                timeTv.setVisibility(View.VISIBLE);
                startTimer();
            }
            firstPlay = false;
        } else {
            boolean playing = false;
            try {
                playing = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
            }
            if (playing) {
                try {
                    mediaPlayer.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With this debug constant set, pausing the music ends the rest at once by posting
                // the rest-end event.
                if (ConstantsUtil.DEBUG_LISTEN_MUSIC) {
                    doHomeWorkRestEndEvent(mPresenter.getSayId(), mPresenter.getMyCourseId(), mPresenter.getTimeStr());
                }
            } else {
                mediaPlayer.start();
            }
        }
    }

    private void startTimer() {
        timer = new Timer();
        // Handler() binds to the calling thread's looper, so the TimerTask, which runs on the
        // Timer's own thread, posts its TextView updates back to that thread.
        handler = new Handler();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (timeTv == null || mediaPlayer == null || mPresenter == null) {
                    return;
                }
                handler.post(new Runnable() {
                    //每隔一秒使textView显示当前的时间
                    @Override
                    public void run() {
                        if (restStartDate == null) {
                            return;
                        }
                        // Elapsed time is measured from the saved start date rather than counted
                        // by ticks, so time spent paused or away still counts toward the five
                        // minutes.
                        long intervalTime = TimeUtil.getIntervalTime(restStartDate);
                        String s = String.format(Locale.getDefault(), "%s/%s", getFormatTime(intervalTime), getFormatTime
                                (FIVE_MINUTE));
                        timeTv.setText(s);
                        if (intervalTime >= FIVE_MINUTE) {
                            destroyTimer();
                            stopAndReleasePlayer();
                            doHomeWorkRestEndEvent(mPresenter.getSayId(), mPresenter
                                    .getMyCourseId(), mPresenter.getTimeStr());
                        }
                    }
                });
            }
        };
        // First tick runs immediately, then every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    @SuppressWarnings("all")
    private String getFormatTime(long length) {
        long second = length / 1000;
        long minute = second / 60;
        long n_second = second - (minute * 60);
        return String.format(Locale.getDefault(), "%02d:%02d", minute, n_second);
    }

    private void doRest() {
        submitProgressData();
    }

    /**
     * 上报进度数据
     */
    private void submitProgressData() {
        // Offline, the rest starts at once and the progress is only kept locally, as the toast
        // says.
        if (!XHNetworkUtil.isNetworkAvailable(XhBaseApplication.mContext)) {
            //没有网络，数据本地保存
            ToastUtils.showToast("没有网络，数据本地保存!");
            sendRestStateSuccess();
            mPresenter.setIsDoRest(false);
        } else {
            //先上报当前进度，再进行休息流程
            activity.showProgress();
            //在休息的时候，上报进度给服务器
            mPresenter.judgeClassIsOver();
            HomeWorkRequest.submitProgressOnline(mPresenter.getCourseProgressBean(true), new HomeWorkRequest
                    .IHomeWorkRequestCallBack() {
                // Success and failure both clear the rest flag and start the rest, so a failed
                // upload never blocks the break.
                @Override
                public void success(String parse) {
                    activity.hideProgress();
                    ToastUtils.showToast("状态上报成功!" + parse);
                    mPresenter.setIsDoRest(false);
                    sendRestStateSuccess();
                }

                @Override
                public void failed(String errorMsg) {
                    activity.hideProgress();
                    ToastUtils.showToast("状态本地保存!" + errorMsg);
                    mPresenter.setIsDoRest(false);
                    sendRestStateSuccess();
                }
            });
        }
    }

    /**
     * 在线休息接口
     */
    @SuppressWarnings("unused")
    private void exeRestNet() {
        mPresenter.judgeClassIsOver();
        HWorkBean bean = mPresenter.getHWorkBean();
        float score = 0f;
        int totalNum = 0, wrongNum = 0;
        if (!Utils.listIsEmpty(bean.getoClassroomAnswer())) {
            int size = bean.getoScore().getiAttendScore().size();
            if (size > 0) {
                score = bean.getoScore().getiAttendScore().get(size - 1);
            }
            ArrayList<HWorkContentBean> contentBeen = bean.getoClassroomAnswer().get(bean.getoClassroomAnswer().size() - 1);
            for (HWorkContentBean item : contentBeen) {
                if (item.getiRight() == 0) {
                    wrongNum++;
                }
            }
            totalNum = contentBeen.size();
        }
        activity.showProgress();
        HomeWorkRequest.submitStateOnline(mPresenter.getLevel(),
                mPresenter.getMyCourseId(),
                mPresenter.getCourseId(),
                mPresenter.getSayId(),
                mPresenter.getTimeStr(),
                null,
                7, wrongNum, totalNum, score, mPresenter.getIsTest() ? 1 : 0, mPresenter
                        .getNodeSize(), mPresenter.isClassOver(),
                new HomeWorkRequest.IHomeWorkRequestCallBack() {
                    @Override
                    public void success(String parse) {
                        activity.hideProgress();
                        mPresenter.setIsDoRest(false);
                        sendRestStateSuccess();
                    }

                    @Override
                    public void failed(String errorMsg) {
                        activity.hideProgress();
                        ToastUtils.showToast(errorMsg);
                        mPresenter.setIsDoRest(false);
                        sendRestStateSuccess();
                    }
                });
    }

    /**
     * 记录休息开始时间并开始播放
     */
    private void sendRestStateSuccess() {
        // Marks the rest as started so the prev/next buttons work and clickOnRestBtn toggles music
        // from now on.
        isFirst = false;
        Calendar currentCalendar = Calendar.getInstance();
        restStartDate = currentCalendar.getTime();
        // Saving the start time in the presenter lets a rebuilt view resume the same rest through
        // showData.
        mPresenter.saveRestStartDate(restStartDate);
        playOrPauseMusic();
    }


    @Override
    public void destroyView() {
        destroyTimer();
        firstPlay = true;
        if (mediaPlayer != null) {
            stopAndReleasePlayer();
        }
        super.destroyView();
    }

    @Override
    public void onPauseView() {
        // stop leaves the player stopped, so the later resume call, with firstPlay true, finds it
        // not playing and reloads the track and restarts the timer.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        destroyTimer();
        firstPlay = true;
    }

    @Override
    public void onResumeView() {
        playOrPauseMusic();
    }

    /**
     * Exceptions from stop or release, for example on an already released player, are caught and
     * printed.
     */
    private void stopAndReleasePlayer() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels both the task and the timer and clears them, so calling this twice is harmless.
     */
    private void destroyTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void doHomeWorkRefreshPageEvent() {
        // Posts a RefreshPageEvent on the default EventBus.
        EventBus.getDefault().post(new RefreshPageEvent());
    }

    /**
     * Posts the rest-end event carrying the say id, my-course id and time string taken from the
     * presenter.
     */
    private void doHomeWorkRestEndEvent(int sayId, int myCourseId, String schoolTime) {
        EventBus.getDefault().post(new DoHomeWorkRestEvent(sayId, myCourseId, schoolTime));
    }

}
