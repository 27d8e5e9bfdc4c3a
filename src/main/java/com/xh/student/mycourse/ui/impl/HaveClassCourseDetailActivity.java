/*
 * Shows a course detail page with a header for either one course or a row of grouped courses,
 * above a list of lessons with download, upload and intro actions. The activity forwards clicks
 * and lifecycle events to HaveClassCourseDetailPresenter and implements
 * IHaveClassCourseDetailView, so the presenter can push back titles, layouts, list data, toasts
 * and dialogs. initView parses the intent, builds the adapter over mData, then loads the locally
 * stored list. onResume requests the network list and onPause cancels the presenter's timer. The
 * adapter's exist-timer flag decides what startTimer is passed, and the download actions force it
 * to true before restarting the timer.
 */
package com.xh.student.mycourse.ui.impl;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.MyCourseDetailBean;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.mycourse.adapter.CommonLessonAdapter;
import com.xh.student.mycourse.presenter.impl.HaveClassCourseDetailPresenter;
import com.xh.student.mycourse.ui.IHaveClassCourseDetailView;

import java.util.ArrayList;
import java.util.List;

public class HaveClassCourseDetailActivity extends BaseActivity<IHaveClassCourseDetailView, HaveClassCourseDetailPresenter>
        implements IHaveClassCourseDetailView {

    private static final String TAG = HaveClassCourseDetailActivity.class.getSimpleName() ;
    @Bind(R.id.haveclass_detail_change_schedule_iv)
    ImageView haveClassDetailChangeScheduleIv;
    @Bind(R.id.haveclass_detail_remainder_number_tv)
    TextView haveClassDetailRemainderNumberTv;
    @Bind(R.id.haveclass_detail_wrong_topics_iv)
    ImageView haveClassDetailWrongTopicsIv;
    @Bind(R.id.haveclass_detail_download_all_iv)
    ImageView haveClassDetailDownloadAllIv;

    @Bind(R.id.myclass_info_lv)
    ListView myClassInfoLv;
    @Bind(R.id.haveclass_detail_cover_layout)
    LinearLayout haveClassDetailCoverLayout;
    @Bind(R.id.haveclass_detail_combination_scroll)
    HorizontalScrollView haveclassDetailCombinationScroll;
    @Bind(R.id.haveclass_detail_part_layout)
    RelativeLayout haveclassDetailPartLayout;
    @Bind(R.id.info_course_iv)
    ImageView infoCourseIv;
    @Bind(R.id.info_grade_tv)
    TextView infoGradeTv;
    @Bind(R.id.info_intro_tv)
    TextView infoIntroTv;
    @Bind(R.id.info_use_number_tv)
    TextView infoUseNumberTv;
    @Bind(R.id.info_course_tv)
    TextView infoAttendNumTv;

    /**
     * Kept from initView so showAddGroupItem can inflate each group entry without looking the
     * inflater up again.
     */
    private LayoutInflater layoutInflater;

    /**
     * Backing list passed to the adapter's constructor; refreshListView replaces its contents in
     * place and never swaps the reference.
     */
    private List<MyCourseDetailBean> mData;
    private CommonLessonAdapter adapter; // 课程列表adapter

    /**
     * Created in initView and written only through showTitle.
     */
    private HeaderView headerView;
    private Dialog sayIntroDialog;
    /**
     * Created only by showOnCheckQuestionDataBase and closed through dismissProgressDialog.
     */
    private ProgressDialog checkExamDialog;// 题库处理
    private Dialog tipDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_have_class_course_detail;
    }

    @Override
    public void initView() {
        super.initView();
        layoutInflater = LayoutInflater.from(this);
        headerView = new HeaderView(this);
        mData = new ArrayList<>();
        presenter.parseIntent(getIntent());
        // The adapter must exist before the local list is requested, because
        // showLocalMyCourseDetailList feeds the result through refreshListView into adapter.
        initAdapter();
        presenter.getLocalMyCourseDetailBeanList();
    }

    @Override
    public HaveClassCourseDetailPresenter initPresenter() {
        return new HaveClassCourseDetailPresenter();
    }

    @Override
    protected void onResume() {
        // Each resume refetches the list from the network, even when the local list is already
        // shown.
        presenter.getNetMyCourseDetailBeanList();
        // adapter is null only until initAdapter has run; startTimer gets whatever exist-timer
        // flag the adapter holds, true once a download action has set it.
        if (adapter != null) {
            presenter.startTimer(adapter.isExistTimer());
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the timer while paused pairs with the restart in onResume.
        presenter.cancelTimer();  //取消计时器
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are closed and the timer stopped so neither outlives the destroyed
        // activity.
        dismissDialog();
        dismissProgressDialog();
        dismissTipDialog();
        presenter.cancelTimer();  //取消计时器
    }

    /**
     * 初始化adapter
     */
    private void initAdapter(){
        adapter = new CommonLessonAdapter(this, mData);
        adapter.setShowDownload(true);
        adapter.setShowUpload(true);
        adapter.setShowIntroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored; the view's tag carries the lesson entity whose
                // intro is shown, and an empty intro opens nothing.
                if (!Utils.isFastDoubleClick()) {
                    MyCourseDetailEntity item = (MyCourseDetailEntity) v.getTag();
                    String introStr = item.getMcd_intro();
                    if (!TextUtils.isEmpty(introStr)) {
                        showIntroDialog(introStr);
                    }
                }
            }
        });
        adapter.setShowHistoryIntroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastDoubleClick()) {
                    MyCourseDetailEntity item = (MyCourseDetailEntity) v.getTag();
                    // A missing tag or a finishing activity also skips the dialog here, so no
                    // window is opened on a closing activity.
                    if (item != null && !isFinishing()) {
                        String introStr = item.getMcd_intro();
                        if (!TextUtils.isEmpty(introStr)) {
                            showIntroDialog(introStr);
                        }
                    }
                }
            }
        });
        adapter.setOnDownloadClickListener(onDownloadClickListener);
        adapter.setToClassingOnclickListener(onJumpToHomeWorkClickListener);
        adapter.setRedownloadClickListener(onRedownloadClickListener);
        myClassInfoLv.setAdapter(adapter);
        myClassInfoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps use the upload double-click guard and hand only the row position to the
                // presenter.
                if (!Utils.isUpLoadFastDoubleClick()) {
                    presenter.onCourseItemClick(position);
                }
            }
        });
    }

    /**
     * 显示简介弹窗
     *
     * @param introStr
     */
    private void showIntroDialog(String introStr) {
        // Any intro dialog still showing is closed first, so this path keeps at most one open and
        // sayIntroDialog refers to the latest.
        dismissDialog();
        sayIntroDialog = TipUtils.showIntroDialog(this, introStr);
    }

    /**
     * 刷新列表数据
     *
     * @param lists
     */
    private void refreshListView(List<MyCourseDetailBean> lists) {
        // mData is emptied then refilled before the adapter gets lists; a null lists throws from
        // addAll after mData has already been cleared.
        mData.clear();
        mData.addAll(lists);
        adapter.refreshData(lists);
    }


    /**
     * 消除对话框
     */
    private void dismissDialog() {
        // Checks both null and isShowing, so it does nothing before any intro dialog was opened or
        // after it closed.
        if (sayIntroDialog != null && sayIntroDialog.isShowing()) {
            sayIntroDialog.dismiss();
        }
    }

    private void dismissProgressDialog(){
        if (!Utils.isDialogEmpty(checkExamDialog)) {
            checkExamDialog.dismiss();
        }
    }

    private void dismissTipDialog(){
        if (!Utils.isDialogEmpty(tipDialog)) {
            tipDialog.dismiss();
        }
    }

    @OnClick({R.id.haveclass_detail_change_schedule_iv, R.id.haveclass_detail_wrong_topics_iv,
            R.id.haveclass_detail_download_all_iv, R.id.info_intro_tv, R.id.toolbar_back})
    public void onClick(View view) {
        // Each case matches one of the five views given a listener in the binder; other ids fall
        // to default and do nothing.
        switch (view.getId()) {
            case R.id.haveclass_detail_change_schedule_iv:
                presenter.onSwitchSpeakDateClick();
                break;
            case R.id.haveclass_detail_wrong_topics_iv:
                presenter.onWrongTopicClick();
                break;
            case R.id.haveclass_detail_download_all_iv:
                // Before downloading everything, the timer is cancelled and restarted with the
                // adapter's exist-timer flag set to true, so startTimer is passed the flag just
                // set; the download request is sent even when adapter is null.
                if (adapter != null) {
                    presenter.cancelTimer();  //取消计时器
                    adapter.setExistTimer(true);  //是否存在timer
                    presenter.startTimer(adapter.isExistTimer());
                }
                presenter.onAllDownloadClick();
                break;
            case R.id.info_intro_tv:
                presenter.getCourseInstruct();
                break;
            case R.id.toolbar_back:
                // Back closes the page; onPause and onDestroy then stop the timer and close
                // dialogs.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showTitle(String title) {
        headerView.setTitle(title);
    }

    @Override
    public void showCanSwitchSpeakNum(String remainSpeakNum) {
        haveClassDetailRemainderNumberTv.setText(remainSpeakNum);
    }

    @Override
    public void showTotalOrPartLayout() {
        // INVISIBLE keeps the hidden view's space reserved in the layout, unlike GONE.
        haveclassDetailCombinationScroll.setVisibility(View.INVISIBLE);
        haveclassDetailPartLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTotalOrPartData(String gradeInfoStr, String learnNum, String url, String intro, String attendNum) {
        infoGradeTv.setText(gradeInfoStr);
        infoUseNumberTv.setText(learnNum);
        infoAttendNumTv.setText(attendNum);
        // Glide is bound to the application, so the load isn't tied to this activity's lifecycle;
        // the bitmap is center-cropped into the cover view.
        Glide.with(XHApplication.getXHApplication()).load(url).asBitmap().centerCrop().into(infoCourseIv);
        infoIntroTv.setText(intro);
    }

    @Override
    public void showGroupLayout() {
        haveclassDetailCombinationScroll.setVisibility(View.VISIBLE);
        haveclassDetailPartLayout.setVisibility(View.INVISIBLE);
        // Old group entries are removed here so the showAddGroupItem calls that follow build the
        // row from scratch.
        haveClassDetailCoverLayout.removeAllViews();
    }

    @Override
    public void showSingleGroupLayout() {
        // The current params are copied into FrameLayout params to add center gravity while
        // keeping width and height; the gravity takes effect only if the parent lays out with
        // FrameLayout rules.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(haveClassDetailCoverLayout.getLayoutParams());
        params.gravity = Gravity.CENTER;
        haveClassDetailCoverLayout.setLayoutParams(params);
    }

    @Override
    public void clearLayoutView() {
        haveClassDetailCoverLayout.removeAllViews();
    }

    @Override
    public void showCourseIntroDialog(String introStr) {
        showIntroDialog(introStr);
    }

    @Override
    public void showClickErrorTip(String msgStr) {
        TipUtils.showNoCallBackDialog(this, msgStr);
    }

    @Override
    public void showAddGroupItem(String url, String courseName, String attendNum) {
        // Inflating with a null root drops the item's root layout attributes, so addView gives it
        // the cover layout's default params.
        View view = layoutInflater.inflate(R.layout.layout_myclss_course_iv_name, null);
        ImageView courseIv = ButterKnife.findById(view, R.id.compcourse_detail_course_iv);
        TextView courseNameTv = ButterKnife.findById(view, R.id.compcourse_detail_course_name_tv);
        TextView attendNumTv = ButterKnife.findById(view, R.id.compcourse_detail_course_count_tv);
        Glide.with(XHApplication.getXHApplication()).load(url).asBitmap().centerCrop().into(courseIv);
        courseNameTv.setText(courseName);
        attendNumTv.setText(attendNum);
        // Entries are appended in call order, so the presenter's call sequence sets their
        // left-to-right or top-to-bottom order.
        haveClassDetailCoverLayout.addView(view);
    }

    @Override
    public void showErrorLayout() {
        // Both header variants are hidden, leaving neither the group row nor the single-course
        // panel visible.
        haveclassDetailCombinationScroll.setVisibility(View.INVISIBLE);
        haveclassDetailPartLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLocalMyCourseDetailList(List<MyCourseDetailBean> lists) {
        refreshListView(lists);
    }

    @Override
    public void showGetNetMyCourseDetailListSuccess(List<MyCourseDetailBean> lists) {
        refreshListView(lists);
    }

    @Override
    public void showGetNetMyCourseDetailListFailed(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override
    public void showAlertDialog(String alertStr) {
        // A running spinner is closed before the message, and the toast is skipped while tipDialog
        // is showing.
        if(checkExamDialog != null && checkExamDialog.isShowing()){
            dismissProgressDialog();
        }
        if(tipDialog == null || !tipDialog.isShowing()){
            ToastUtils.showInfoToast(alertStr);
        }
    }

    @Override
    public void setAdapterExistTimer(boolean flag) {
        // Assumes initView has already built the adapter.
        this.adapter.setExistTimer(flag);
    }

    @Override
    public void refreshAdapter() {
        // Redraws rows from the adapter's current data without touching mData.
        adapter.notifyDataSetChanged();
    }

    /**
     * 上传环节的点击事件
     */
    private View.OnClickListener onJumpToHomeWorkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The upload view stores its row position under tag_first, so an absent tag fails on
            // the Integer unboxing.
            int position = (Integer) v.getTag(R.id.tag_first);
            presenter.onCourseItemClick(position);
        }
    };

    /**
     * 重新下载某一章的信息
     */
    private CommonLessonAdapter.RedownloadClickListener onRedownloadClickListener = new CommonLessonAdapter.RedownloadClickListener() {
        @Override
        public void onReDownloadClick(View view) {
            // Same timer restart as the download-all button, followed by a download request for
            // the one row position taken from the view's plain tag.
            int position = (Integer) view.getTag();
            if (adapter != null) {
                presenter.cancelTimer();  //取消计时器
                adapter.setExistTimer(true);  //是否存在timer
                presenter.startTimer(adapter.isExistTimer());
            }
            presenter.onDownloadExamIml(position);
        }
    };


    private View.OnClickListener onDownloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The plain tag holds the row position; this handler matches the redownload one step
            // for step.
            int position = (Integer) v.getTag();
            if (adapter != null) {
                presenter.cancelTimer();  //取消计时器
                adapter.setExistTimer(true);  //是否存在timer
                presenter.startTimer(adapter.isExistTimer());
            }
            presenter.onDownloadExamIml(position);
        }
    };

    @Override
    public void showDownloadFailed(String str) {
        ToastUtils.showErrorToast(str);
    }

    @Override
    public void showOnCheckQuestionDataBase(String str) {
        // A new spinner is created only when none is showing, so repeated calls keep the current
        // one with its earlier text.
        if(checkExamDialog == null || !checkExamDialog.isShowing()){
            checkExamDialog = TipUtils.showSpinnerPd(this, str);
        }
    }

    @Override
    public void hideOnCheckQuestionDataBase() {
        dismissProgressDialog();
    }

    @Override
    public void showAlertCancelDialog(String alertStr) {
        TipUtils.showCallBackDialog(this, alertStr, new TipUtils.CallBack() {
            @Override
            public void back(int pos, Object obj) {
                // The spinner is closed before the presenter handles pos, the index of the button
                // chosen.
                dismissProgressDialog();
                presenter.onAlertCancelDialogClick(pos);
            }
        });
    }

    @Override
    public void showUnPackFailed(String errorStr) {
        // The spinner is closed first so the error dialog isn't left behind it.
        dismissProgressDialog();
        TipUtils.showNoCallBackDialog(this, errorStr);
    }
}
