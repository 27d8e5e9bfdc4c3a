package com.xh.student.mycourse.ui.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.ToastUtils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.mycourse.homework.adapter.DoHomeWorkStatuAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上课页面：签到、听课、课堂练习、休息、课后作业、上传、完成、再听一遍。presenter 决定当前环节，页面把对应的
 * 环节视图建在容器里；环节视图和做题页面通过 EventBus 通知进度。
 */
public class DoHomeWorkActivity extends BaseActivity<IDoHomeWorkView, DoHomeWorkPresenter> implements IDoHomeWorkView {

    private HeaderView mHeaderView;
    private FrameLayout mContainer;
    private RecyclerView mStatusRv;
    private Button mVoiceBtn;
    private View mVoiceRedPoint;
    private Button mAskBtn;
    private IDoHomeWorkBaseView mSectionView;
    private boolean mParamsOk;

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
        mParamsOk = presenter.parseIntentOrBundle(getIntent(), savedInstanceState);
        if (mParamsOk) {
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
        if (mSectionView != null) {
            mSectionView.destroyView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        presenter.stopVoice();
        super.onDestroy();
    }

    /**
     * Replaces the section shown in the container and hands it the presenter.
     */
    private void showSection(IDoHomeWorkBaseView sectionView) {
        if (mSectionView != null) {
            mSectionView.destroyView();
        }
        mSectionView = sectionView;
        sectionView.showData(presenter);
    }

    @Override
    public void showTitle(String msg) {
        mHeaderView.setTitle(msg);
    }

    @Override
    public void showDoHwSignView() {
        showSection(new DoHwSignView(this, mContainer));
    }

    @Override
    public void showCurrentTotalScore(String score) {
        showLayoutManagerColumnsAndTotalScore(presenter.getHwSections().size() + 4, score);
    }

    @Override
    public void showLayoutManagerColumnsAndTotalScore(int columns, String score) {
        mStatusRv.setLayoutManager(new GridLayoutManager(this, Math.max(columns, 1)));
        int height = getResources().getDisplayMetrics().widthPixels / Math.max(columns, 1);
        DoHomeWorkStatuAdapter adapter = new DoHomeWorkStatuAdapter(this, presenter.getDoHwStatus(), presenter.getSignType(),
                presenter.getListenAgainType(), presenter.getHwSections(), presenter.getCurrentSection(), height,
                presenter.getIsTest(), presenter.getIsHistory(), presenter.isClassOver(), score);
        mStatusRv.setAdapter(adapter);
    }

    @Override
    public void showDoHwSectionListenView() {
        showSection(new DoHwSectionListenView(this, mContainer));
    }

    @Override
    public void showDoHwSectionListenAgainView() {
        showSection(new DoHwSectionListenAgainView(this, mContainer));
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
    public void showDoHwSectionInWorkView() {
        showSection(new DoHwSectionInWorkView(this, mContainer));
    }

    @Override
    public void showDoHwSectionCompleteView() {
        showSection(new DoHwSectionCompleteView(this, mContainer));
    }

    @Override
    public void showDoHwSectionUploadView() {
        showSection(new DoHwSectionUploadView(this, mContainer));
    }

    @Override
    public void showDoHwSectionOutWorkView() {
        showSection(new DoHwSectionOutWorkView(this, mContainer));
    }

    @Override
    public void showPlayVoiceFailed(String msg) {
        ToastUtils.showErrorToast(msg);
    }

    @Override
    public void showNetHWFinishDataFailed(String msg) {
        ToastUtils.showErrorToast(msg);
    }

    @Override
    public void showDoHwSectionRestView() {
        showSection(new DoHwSectionRestView(this, mContainer));
    }

    @Override
    public void showDoHomeWorkViewPre() {
        mContainer.removeAllViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInWork(DoHomeWorkInWorkEvent event) {
        presenter.doInHomeWork(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOutWork(DoHomeWorkOutWorkEvent event) {
        presenter.doOutHomeWork(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSign(DoHomeWorkSignEvent event) {
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRest(DoHomeWorkRestEvent event) {
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListenAgain(DoHomeWorkListenAgainEvent event) {
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterListenAgain(EnterListenAgainEvent event) {
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeListenAgain(ChangeListenAgainEvent event) {
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPage(RefreshPageEvent event) {
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComplete(CompleteHomeWorkEvent event) {
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInWorkSubmit(DoHomeWorkInWorkSubmitEvent event) {
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOutWorkSubmit(DoHomeWorkOutWorkSubmitEvent event) {
        presenter.refreshData();
    }
}
