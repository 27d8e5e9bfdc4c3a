/*
 * Shows the final upload step of a homework session: one action button opens a dialog where the
 * student rates two difficulty levels, and the dialog's upload button sends the work. Ratings live
 * in two int fields that the label listeners set and the upload button checks. The upload path
 * saves the ratings to the presenter and uploads strokes first when the homework bean has no
 * student minute. It then uploads the homework, marks it complete, closes the dialog and posts a
 * completion event. The isUploading flag is shared by the button handler and every callback, and
 * blocks a second upload until the first one ends.
 */
package com.xh.student.mycourse.homework.ui.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xh.common.util.TipUtils;
import com.xh.common.util.Utils;
import com.xh.student.R;
import com.xh.student.mycourse.homework.bean.HWorkBean;
import com.xh.student.mycourse.homework.enumeration.DoHomeWorkStatus;
import com.xh.student.mycourse.homework.event.CompleteHomeWorkEvent;
import com.xh.student.mycourse.homework.http.HomeWorkRequest;
import com.xh.student.mycourse.presenter.IDoHomeWorkPresenter;
import com.xh.xhcore.common.util.XHLog;

import org.greenrobot.eventbus.EventBus;

public class DoHwSectionUploadView extends BaseDoHomeWorkView implements View.OnClickListener{

    /**
     * Supplied by showData; the upload path reads the homework bean and ids from it and writes the
     * feedback, the updated bean and the completion status back to it.
     */
    private IDoHomeWorkPresenter mPresenter;
    /**
     * Rebuilt on every tap of the action button; kept so the old one can be dismissed first, and
     * so upload success and destroyView can close it.
     */
    private Dialog feedBackDialog;

    private TextView listenEasyTv,listenModerationTv,listenDifficultTv;
    private TextView workEasyTv,workModerationTv,workDifficultTv;
    /**
     * Chosen levels, 1 easy to 3 difficult, or 0 for none; zeroed each time the dialog opens, so
     * the upload button refuses until both rows are picked again.
     */
    private int listenDifficulty,workDifficulty;
    /**
     * True from the moment an upload starts until it ends; each exit path (missing level, missing
     * presenter, either failure callback, success) sets it back to false, or later taps would be
     * ignored.
     */
    private boolean isUploading = false;

    public DoHwSectionUploadView(Activity activity, ViewGroup rootView) {
        super(activity, rootView);
    }

    @Override
    public View prepareView() {
        // Passing rootView as parent attaches the layout to it, and inflate then returns rootView
        // itself rather than the layout's own root.
        return activity.getLayoutInflater()
                .inflate(R.layout.layout_do_hw_upload_homework, rootView);
    }

    @Override
    public void initView() {
        super.initView();
        rootView.invalidate();
        ImageButton actionBtn = view.findViewById(R.id.do_hw_action_btn);
        // The action button is the only control on this view; its taps go to onClick.
        actionBtn.setOnClickListener(this);
    }

    @Override
    public void showData(IDoHomeWorkPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Debounces rapid taps so one press opens one dialog.
        if(Utils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.do_hw_action_btn: {
                // Clears any earlier choice before the new dialog is shown, since its labels start
                // unhighlighted.
                listenDifficulty = 0;
                workDifficulty = 0;
                showFeedBackDialog();
            }
            break;

            default:
                break;
        }
    }

    private void showFeedBackDialog() {
        View view = View.inflate(activity, R.layout.dialog_feed_back, null);
        // Closes a dialog still showing from an earlier tap before the field is pointed at the new
        // one; otherwise the old dialog would stay on screen with no reference to dismiss it.
        dismissDialog(feedBackDialog);
        feedBackDialog = new Dialog(activity, R.style.TransparentDialog);
        feedBackDialog.setContentView(view);
        feedBackDialog.setCancelable(true);
        feedBackDialog.setCanceledOnTouchOutside(true);

        // Tags hold the difficulty level: 1 easy, 2 moderate, 3 difficult
        Button uploadBtn = ButterKnife.findById(view, R.id.homework_feedback_upload_btn);
        listenEasyTv = ButterKnife.findById(view,R.id.homework_feedback_listen_easy_tv);
        listenEasyTv.setTag(1);
        listenModerationTv = ButterKnife.findById(view,R.id.homework_feedback_listen_moderation_tv);
        listenModerationTv.setTag(2);
        listenDifficultTv = ButterKnife.findById(view,R.id.homework_feedback_listen_difficult_tv);
        listenDifficultTv.setTag(3);

        workEasyTv = ButterKnife.findById(view,R.id.homework_feedback_work_easy_tv);
        workEasyTv.setTag(1);
        workModerationTv = ButterKnife.findById(view,R.id.homework_feedback_work_moderation_tv);
        workModerationTv.setTag(2);
        workDifficultTv = ButterKnife.findById(view,R.id.homework_feedback_work_difficult_tv);
        workDifficultTv.setTag(3);

        // Each row shares one listener that highlights the tapped label and copies its tag into
        // the matching difficulty field.
        listenEasyTv.setOnClickListener(listenLevelClickListener);
        listenModerationTv.setOnClickListener(listenLevelClickListener);
        listenDifficultTv.setOnClickListener(listenLevelClickListener);

        workEasyTv.setOnClickListener(workLevelClickListener);
        workModerationTv.setOnClickListener(workLevelClickListener);
        workDifficultTv.setOnClickListener(workLevelClickListener);

        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two guards: the upload debounce against quick repeat taps, then isUploading
                // against taps while an earlier request is still running.
                if(Utils.isUpLoadFastDoubleClick()) {
                    return;
                }

                if(isUploading){
                    return;
                }
                isUploading = true;

                // Both rows must be rated: with listen 2 and work 0 the flag is cleared again and
                // a tip is shown, so the student can pick the missing level and retry.
                if(listenDifficulty == 0||workDifficulty == 0){
                    isUploading = false;
                    TipUtils.showNoCallBackDialog(activity, "\u8bf7\u9009\u62e9\u96be\u5ea6\u8fdb\u884c\u53cd\u9988\uff01");
                    return;
                }

                // The feedback is stored before any network call, so it stays saved even if the
                // upload below fails.
                mPresenter.saveDifficultyFeedback(listenDifficulty,workDifficulty);

                if(activity!= null) {
                    activity.showProgress();
                }

                HWorkBean hWorkBean = mPresenter.getHWorkBean();
                // Strokes are uploaded first when the bean has no student minute yet
                if(TextUtils.isEmpty(hWorkBean.getsStudentMinute())) {
                    // On success the returned bean, if any, replaces the presenter's copy;
                    // uploadHomeWork then reads the bean from the presenter again, so it sends the
                    // updated one.
                    HomeWorkRequest.uploadStrokes(mPresenter.getHWorkBean(), new HomeWorkRequest.IHomeWorkUploadCallBack() {
                        @Override
                        public void failed(String errorMsg) {
                            // On stroke failure the dialog stays open with the chosen levels, so
                            // the upload button can simply be pressed again.
                            isUploading = false;
                            if(activity!= null) {
                                activity.hideProgress();
                                TipUtils.showNoCallBackDialog(activity, "\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5! " + errorMsg);
                            }
                        }

                        @Override
                        public void callBackSuccess(HWorkBean hWorkBean) {
                            if(null != hWorkBean) {
                                if(null != mPresenter) {
                                    mPresenter.saveHWorkBean(hWorkBean);
                                }
                            }

                            XHLog.d("DoHwSectionUploadView", "\u4e0a\u4f20\u4f5c\u4e1a");
                            uploadHomeWork();
                        }
                    });
                }else{
                    // The bean already carries a student minute, so the stroke upload is skipped.
                    uploadHomeWork();
                }
            }
        });

        feedBackDialog.show();
    }

    /**
     * Sends the presenter's current bean with its course, say and time values; with no presenter
     * it only clears the upload flag.
     */
    private void uploadHomeWork(){
        if(null == mPresenter) {
            isUploading = false;
            return;
        }

        HomeWorkRequest.uploadHomeWork(mPresenter.getHWorkBean(),mPresenter.getMyCourseId(), mPresenter.getSayId(), mPresenter.getTimeStr(),
                new HomeWorkRequest.IHomeWorkRequestCallBack() {

                    @Override
                    public void success(String parse) {
                        isUploading = false;

                        if(activity!= null) {
                            activity.hideProgress();
                        }

                        if(null != mPresenter) {
                            // The complete status is saved before the dialog closes and before the
                            // completion event is posted.
                            mPresenter.saveHomeWorkStatus(DoHomeWorkStatus.COMPLETE_WORK);
                        }

                        dismissDialog(feedBackDialog);

                        doHomeWorkCompleteEvent();
                    }

                    @Override
                    public void failed(String errorMsg) {
                        // Failure keeps the dialog and ratings in place and shows the returned
                        // message.
                        isUploading = false;

                        if(activity!= null) {
                            activity.hideProgress();
                            TipUtils.showNoCallBackDialog(activity, errorMsg);
                        }
                    }
                });
    }

    /**
     * All three labels are reset to the normal colour before the tapped one turns orange, so only
     * one listen level looks selected; the tag set in showFeedBackDialog is an Integer, unboxed by
     * the cast.
     */
    private View.OnClickListener listenLevelClickListener = new View.OnClickListener() {

        @SuppressLint("PrivateResource")
        @Override
        public void onClick(View v) {
            listenEasyTv.setTextColor(Utils.getColor(activity, R.color.app_primary));
            listenModerationTv.setTextColor(Utils.getColor(activity, R.color.app_primary));
            listenDifficultTv.setTextColor(Utils.getColor(activity, R.color.app_primary));
            if (v instanceof TextView){
                TextView txt = (TextView)v;
                txt.setTextColor(Utils.getColor(activity, R.color.orange));
                listenDifficulty = (int)txt.getTag();
            }
        }
    };

    /**
     * Works like listenLevelClickListener for the work row; the two rows keep separate highlights
     * and values.
     */
    private View.OnClickListener workLevelClickListener = new View.OnClickListener() {

        @SuppressLint("PrivateResource")
        @Override
        public void onClick(View v) {
            workEasyTv.setTextColor(Utils.getColor(activity, R.color.app_primary));
            workModerationTv.setTextColor(Utils.getColor(activity, R.color.app_primary));
            workDifficultTv.setTextColor(Utils.getColor(activity, R.color.app_primary));
            if (v instanceof TextView){
                TextView txt = (TextView)v;
                txt.setTextColor(Utils.getColor(activity, R.color.orange));
                workDifficulty = (int)txt.getTag();
            }
        }
    };

    /**
     * Handles null and only dismisses a dialog that is showing.
     */
    private void dismissDialog(Dialog dialog){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void destroyView() {
        // Closes the dialog and hides any progress an unfinished upload left up, before the base
        // class tears the view down.
        dismissDialog(feedBackDialog);

        if(activity!= null) {
            activity.hideProgress();
        }

        super.destroyView();
    }

    /**
     * Posted only after a successful homework upload.
     */
    private void doHomeWorkCompleteEvent() {
        EventBus.getDefault().post(new CompleteHomeWorkEvent());
    }
}
