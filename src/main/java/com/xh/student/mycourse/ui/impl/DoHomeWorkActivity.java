package com.xh.student.mycourse.ui.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.util.manager.ScoreListDialogManager;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.mycourse.homework.HomeWorkConfig;
import com.xh.student.mycourse.homework.adapter.DoHomeWorkStatuAdapter;
import com.xh.student.mycourse.homework.bean.DoHwSection;
import com.xh.student.mycourse.homework.bean.HWTranscript;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.enumeration.DoHomeWorkStatus;
import com.xh.student.mycourse.homework.enumeration.SectionType;
import com.xh.student.mycourse.homework.event.ChangeListenAgainEvent;
import com.xh.student.mycourse.homework.event.CompleteHomeWorkEvent;
import com.xh.student.mycourse.homework.event.DoHomeWorkInWorkEvent;
import com.xh.student.mycourse.homework.event.DoHomeWorkInWorkSubmitEvent;
import com.xh.student.mycourse.homework.event.DoHomeWorkListenAgainEvent;
import com.xh.student.mycourse.homework.event.DoHomeWorkOutWorkEvent;
import com.xh.student.mycourse.homework.event.DoHomeWorkOutWorkSubmitEvent;
import com.xh.student.mycourse.homework.event.DoHomeWorkRestEvent;
import com.xh.student.mycourse.homework.event.DoHomeWorkSignEvent;
import com.xh.student.mycourse.homework.event.EnterListenAgainEvent;
import com.xh.student.mycourse.homework.event.RefreshPageEvent;
import com.xh.student.mycourse.homework.ui.IDoHomeWorkBaseView;
import com.xh.student.mycourse.homework.ui.impl.DoHwSectionCompleteView;
import com.xh.student.mycourse.homework.ui.impl.DoHwSectionInWorkView;
import com.xh.student.mycourse.homework.ui.impl.DoHwSectionListenAgainView;
import com.xh.student.mycourse.homework.ui.impl.DoHwSectionListenView;
import com.xh.student.mycourse.homework.ui.impl.DoHwSectionOutWorkView;
import com.xh.student.mycourse.homework.ui.impl.DoHwSectionRestView;
import com.xh.student.mycourse.homework.ui.impl.DoHwSectionUploadView;
import com.xh.student.mycourse.homework.ui.impl.DoHwSignView;
import com.xh.student.mycourse.presenter.impl.DoHomeWorkPresenter;
import com.xh.student.mycourse.ui.IDoHomeWorkView;
import com.xh.xhcore.common.util.XHSPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 上课页面：签到、听课、课堂练习、休息、课后作业、上传、完成、再听一遍。presenter 决定当前环节，页面把对应的
 * 环节视图建在容器里；环节视图和做题页面通过 EventBus 通知进度，页面据此推进环节并上报进度。
 */
public class DoHomeWorkActivity extends BaseActivity<IDoHomeWorkView, DoHomeWorkPresenter> implements IDoHomeWorkView {

    private HeaderView mHeaderView;
    private FrameLayout mContainer;
    private RecyclerView mStatusRv;
    private Button mVoiceBtn;
    private View mVoiceRedPoint;
    private Button mAskBtn;
    private IDoHomeWorkBaseView mSectionView;
    private boolean mTestCompleted;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_do_home_work;
    }

    @Override
    public DoHomeWorkPresenter initPresenter() {
        return new DoHomeWorkPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 参数错误时 presenter 已弹出提示框，确定后关闭应用
        if (presenter.parseIntentOrBundle(getIntent(), savedInstanceState)) {
            EventBus.getDefault().register(this);
            presenter.getOnLineProgress();
        }
    }

    @Override
    public void initView() {
        super.initView();
        mHeaderView = new HeaderView(this);
        mContainer = (FrameLayout) findViewById(R.id.do_hw_container);
        mStatusRv = (RecyclerView) findViewById(R.id.do_hw_status_rv);
        mVoiceBtn = (Button) findViewById(R.id.do_hw_voice_btn);
        mVoiceRedPoint = findViewById(R.id.do_hw_voice_red_point);
        mAskBtn = (Button) findViewById(R.id.do_hw_ask_btn);
        mVoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onVoiceButtonClick();
            }
        });
        mAskBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onAskButtonClick();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveBundle(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSectionView != null) {
            mSectionView.onResumeView();
        }
    }

    @Override
    protected void onPause() {
        if (mSectionView != null) {
            mSectionView.onPauseView();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        showDoHomeWorkViewPre();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        presenter.stopVoice();
        super.onDestroy();
    }

    private void showSection(IDoHomeWorkBaseView sectionView) {
        mSectionView = sectionView;
        sectionView.showData(presenter);
    }

    @Override
    public void showTitle(String msg) {
        mHeaderView.setTitle(msg);
    }

    /**
     * 拆掉当前环节（停止其计时器和音乐），之后由某个 show*View 建新环节
     */
    @Override
    public void showDoHomeWorkViewPre() {
        if (mSectionView != null) {
            mSectionView.destroyView();
            mSectionView = null;
        }
    }

    @Override
    public void showDoHwSignView() {
        showSection(new DoHwSignView(this, mContainer));
    }

    @Override
    public void showDoHwSectionListenView() {
        showSection(new DoHwSectionListenView(this, mContainer));
    }

    @Override
    public void showDoHwSectionInWorkView() {
        showSection(new DoHwSectionInWorkView(this, mContainer));
    }

    @Override
    public void showDoHwSectionRestView() {
        showSection(new DoHwSectionRestView(this, mContainer));
    }

    @Override
    public void showDoHwSectionOutWorkView() {
        showSection(new DoHwSectionOutWorkView(this, mContainer));
    }

    @Override
    public void showDoHwSectionUploadView() {
        showSection(new DoHwSectionUploadView(this, mContainer));
    }

    @Override
    public void showDoHwSectionCompleteView() {
        showSection(new DoHwSectionCompleteView(this, mContainer));
    }

    @Override
    public void showDoHwSectionListenAgainView() {
        showSection(new DoHwSectionListenAgainView(this, mContainer));
    }

    @Override
    public void showCurrentTotalScore(String score) {
        showLayoutManagerColumnsAndTotalScore(presenter.getHwSections().size() * 2 + 4, score);
    }

    /**
     * 顶部状态栏：签到、每节的听课和作业、休息、课后作业、成绩，一行排开
     */
    @Override
    public void showLayoutManagerColumnsAndTotalScore(int columns, String score) {
        mStatusRv.setLayoutManager(new GridLayoutManager(this, columns));
        int height = getResources().getDisplayMetrics().widthPixels / columns;
        DoHomeWorkStatuAdapter adapter = new DoHomeWorkStatuAdapter(this, presenter.getDoHwStatus(), presenter.getSignType(),
                presenter.getListenAgainType(), presenter.getHwSections(), presenter.getCurrentSection(), height,
                presenter.getIsTest(), presenter.getIsHistory(), presenter.isClassOver(), score);
        adapter.setOnJumpListenClickListener(mOnStatusClickListener);
        adapter.setOnJumpInHomeWorkClickListener(mOnStatusClickListener);
        adapter.setOnJumpOutHomeWorkClickListener(mOnStatusClickListener);
        adapter.setOnScoreListDialogClickListener(mOnStatusClickListener);
        mStatusRv.setAdapter(adapter);
    }

    /**
     * 状态栏格子：tag_first 是格子的环节，tag_second 为 1 时可点，tag_third 是听课/作业格子的小节
     */
    private final View.OnClickListener mOnStatusClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!Integer.valueOf(1).equals(v.getTag(R.id.tag_second)) || Utils.isFastDoubleClick()) {
                return;
            }
            DoHomeWorkStatus cell = (DoHomeWorkStatus) v.getTag(R.id.tag_first);
            DoHwSection section = (DoHwSection) v.getTag(R.id.tag_third);
            if (cell == DoHomeWorkStatus.LISTEN) {
                listenSectionAgain(section);
            } else if (cell == DoHomeWorkStatus.IN_WORK) {
                presenter.onJumpToInHomeWorkClick(cell, section);
            } else if (cell == DoHomeWorkStatus.OUT_WORK) {
                presenter.onJumpToOutHomeWorkClick(cell);
            } else if (cell == DoHomeWorkStatus.UPLOAD_WORK) {
                HWTranscript transcript = presenter.getHWTranscript();
                if (transcript != null) {
                    ScoreListDialogManager.returnShowScoreListDialog(DoHomeWorkActivity.this, transcript);
                }
            }
        }
    };

    /**
     * 重听已听过的一节：课件交给播放器，播放记录写到该节自己的文件，不影响当前小节的听课进度
     */
    private void listenSectionAgain(DoHwSection section) {
        if (presenter.getDoHwStatus() == DoHomeWorkStatus.LISTEN_AGAIN) {
            presenter.addListenAgainNum();
        }
        int index = presenter.getHwSections().indexOf(section) + 1;
        String progressFilePath = HomeWorkConfig.getPlayProgressPath(XHApplication.getPaperCacheDir(), presenter.getMyCourseId(),
                presenter.getSayId(), presenter.getTimeStr(), index);
        Utils.goCWPPlayer(this, section.getCourseWare(), presenter.getKeyCode(), section.getSectionId(),
                presenter.getCloseKey(), presenter.getKeyFilePath(), progressFilePath);
    }

    @Override
    public void showSummaryVoiceRedPointer() {
        mVoiceRedPoint.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSummaryVoiceRedPointer() {
        mVoiceRedPoint.setVisibility(View.GONE);
    }

    @Override
    public void showSummaryVoiceButton(String duration) {
        mVoiceBtn.setText(getString(R.string.do_hw_summary_voice, duration));
        mVoiceBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSummaryVoiceButton() {
        mVoiceBtn.setVisibility(View.GONE);
        mVoiceRedPoint.setVisibility(View.GONE);
    }

    @Override
    public void startVoiceButtonAnim() {
        mVoiceBtn.setSelected(true);
    }

    @Override
    public void stopVoiceButtonAnim() {
        mVoiceBtn.setSelected(false);
    }

    @Override
    public void showAskButton() {
        mAskBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAskButton() {
        mAskBtn.setVisibility(View.GONE);
    }

    @Override
    public void showPlayVoiceFailed(String msg) {
        ToastUtils.showErrorToast(msg);
    }

    @Override
    public void showNetHWFinishDataFailed(String msg) {
        ToastUtils.showErrorToast(msg);
    }

    /**
     * 播放器返回后重读它写下的播放记录和 key 文件（听完则进入课堂作业）；本节重听到此结束，key 可重新输入三次
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HWConstant.LISTEN_REQUEST) {
            if (presenter.getDoHwStatus() == DoHomeWorkStatus.LISTEN) {
                presenter.resetErrorNum();
            }
            presenter.setReplay(false);
            presenter.refreshData();
        }
    }

    /**
     * 把当前环节推进到 status 并上报进度（上报后刷新页面）
     */
    private void moveTo(DoHomeWorkStatus status) {
        presenter.saveHomeWorkStatus(status);
        presenter.submitProgressData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInWork(DoHomeWorkInWorkEvent event) {
        presenter.doInHomeWork(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOutWork(DoHomeWorkOutWorkEvent event) {
        presenter.doOutHomeWork(event);
    }

    /**
     * 签到已上报并进入听课
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSign(DoHomeWorkSignEvent event) {
        presenter.refreshData();
    }

    /**
     * 本节课堂作业交了：本节完成，进入下一节听课，最后一节之后休息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInWorkSubmit(DoHomeWorkInWorkSubmitEvent event) {
        if (presenter.getDoHwStatus() != DoHomeWorkStatus.IN_WORK) {
            return;
        }
        List<DoHwSection> sections = presenter.getHwSections();
        presenter.getCurrentSection().setSectionType(SectionType.COMPLET_HW);
        presenter.saveDoHomeWorkCourseSection(sections);
        moveTo(presenter.getCurSection() < sections.size() ? DoHomeWorkStatus.LISTEN : DoHomeWorkStatus.REST);
    }

    /**
     * 休息结束（只认本讲的）：进入课后作业
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestEnd(DoHomeWorkRestEvent event) {
        if (event.getSayId() == presenter.getSayId() && event.getMyCourseId() == presenter.getMyCourseId()
                && presenter.getDoHwStatus() == DoHomeWorkStatus.REST) {
            moveTo(DoHomeWorkStatus.OUT_WORK);
        }
    }

    /**
     * 课后作业交了：进入上传
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOutWorkSubmit(DoHomeWorkOutWorkSubmitEvent event) {
        if (presenter.getDoHwStatus() == DoHomeWorkStatus.OUT_WORK) {
            moveTo(DoHomeWorkStatus.UPLOAD_WORK);
        }
    }

    /**
     * 作业已上传、成绩单已存：测评课通知测评页结束
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComplete(CompleteHomeWorkEvent event) {
        if (presenter.getIsTest()) {
            mTestCompleted = true;
            EventBus.getDefault().post(Boolean.TRUE);
        }
        presenter.submitProgressData();
    }

    /**
     * 首次测评（complete_test 仍为 0，同欢迎页的判定）做完一科后关闭：测评页已关，重新打开它，由它的刷新进入主页或下一科
     */
    @Override
    public void finish() {
        super.finish();
        if (mTestCompleted && XHSPUtil.getInt("complete_test") == 0) {
            Intent intent = new Intent(this, ListeningTestActivity.class);
            intent.putExtra("KEY_FIRST_TEST", true);
            startActivity(intent);
        }
    }

    /**
     * 上课满两小时：完成页转为可重听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterListenAgain(EnterListenAgainEvent event) {
        presenter.change2ListenAgainState();
        presenter.refreshData();
    }

    /**
     * 重听开启或结束
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeListenAgain(ChangeListenAgainEvent event) {
        presenter.refreshData();
    }

    /**
     * 输错 key 后重听本节
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListenAgain(DoHomeWorkListenAgainEvent event) {
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPage(RefreshPageEvent event) {
        presenter.refreshData();
    }
}
