/*
 * Drives a QR-code payment screen for one course order. parseIntent reads the order details from
 * the Intent, loads any cached pay code for that order from the local database and shows a title
 * chosen by pay mode. A model success callback rebuilds the page from the database record. A Timer
 * ticks every 5 seconds into a main-thread Handler, which checks payment state on each tick and
 * refetches the pay code on every 60th tick. A record with pc_status 1 counts as paid: the timer
 * stops and the payment details replace the code.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.xh.common.constants.Constants;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.util.manager.QRCodeManager;
import com.xh.student.bean.parsebean.TPayCodeEntity;
import com.xh.student.mycourse.model.IPayCodeModel;
import com.xh.student.mycourse.model.impl.PayCodeModel;
import com.xh.student.mycourse.presenter.IPayCodePresenter;
import com.xh.student.mycourse.ui.IPayCodeView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 支付二维码
 */

public class PayCodePresenter extends XhBasePresenter<IPayCodeView> implements IPayCodePresenter, IPayCodeModel.IPayCodeModelListener {

    /** 定时器 */
    private TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * Timer ticks run on the Timer's own thread; routing them through a Handler on the main looper
     * keeps view updates on the UI thread. With a 5-second period, 60 ticks make a pay-code
     * refetch about every 300 seconds.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mSum++;
            if (mSum >= 60) {
                mSum = 0;
                getNetPayCodeInfo();
            }
            checkPayState();
        }
    };
    private long mSum = 0;

    private IPayCodeModel mPayCodeModel;
    private String mMyCourseOrder;
    private String mPayUrl;
    private String mPrice;
    /** 0:未知，1：支付宝，2：微信 */
    private int mPayMode;
    /** pay_success_layout pay_details */
    private String mCourseName;
    private String mSpeakNum;
    private String mReceiverName;
    private String mPayTime;

    private TPayCodeEntity mTPayCodeEntity;

    public PayCodePresenter() {
        mPayCodeModel = new PayCodeModel();
    }

    @Override
    public void parseIntent(Intent intent) {
        if (intent == null) {
            // A null Intent fails at once rather than leaving the order id null for the database
            // and network calls.
            throw new NullPointerException("PAY_CODE　intent can not be null!");
        }

        mPayMode = intent.getIntExtra(Constants.KEY_PAY_MODE, 0);
        mMyCourseOrder = intent.getStringExtra("KEY_MYCLASS_ORDER_ID");
        mPrice = intent.getStringExtra(Constants.KEY_PAY_PRICE);
        mCourseName = intent.getStringExtra(Constants.KEY_PAY_COURSE_NAME);
        mSpeakNum = intent.getStringExtra(Constants.KEY_PAY_SPEAK_NUM);
        mReceiverName = intent.getStringExtra(Constants.KEY_PAY_RECEIVER_NAME);
        mPayTime = intent.getStringExtra(Constants.KEY_PAY_TIME);

        initPayCodeInfo();

        String title;
        // Modes 1 and 2 get their own titles; 0, which is the default when the extra is missing,
        // and any other value get the generic title.
        if (mPayMode == 1) {
            title = "支付宝二维码支付";
        } else if (mPayMode == 2) {
            title = "微信二维码支付";
        } else {
            title = "支付";
        }

        if (mView != null) {
            mView.showTitle(title);
        }
    }

    @Override
    public void getNetPayCodeInfo() {
        if (mView != null) {
            mView.showProgress();
        }
        if (mPayCodeModel != null) {
            mPayCodeModel.doGetNetPayCodeInfo(mMyCourseOrder, mPayMode, this);
        }
    }

    @Override
    public void initTimerTask() {
        // No timer is started when the cached record is already paid. The first tick comes 5000 ms
        // after scheduling, then one every 5000 ms.
        if (!isPay()) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            };

            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 5000, 5000);
        }
    }

    private void initPayCodeInfo() {
        // When the order has no record, the URL becomes empty and isPay is false, so the page
        // shows the QR error text.
        mTPayCodeEntity = DBUtil.getTPayCodeDao().queryPayCodeByOrderId(mMyCourseOrder);
        if (mTPayCodeEntity != null) {
            mPayUrl = mTPayCodeEntity.getPc_url();
        } else {
            mPayUrl = "";
        }
    }

    private void refreshPage() {
        // The record is re-read from the database rather than taken from the callback, so the page
        // reflects whatever is stored after the request.
        initPayCodeInfo();

        if (isPay()) {
            if (mView != null) {
                mView.changeHeadViewBackPressAction();
            }
            cancelTimer();
        }

        populateDataInfo();
    }

    private void populateDataInfo() {
        if (mView != null) {
            mView.hideProgress();
            if (isPay()) {
                mView.showPaySuccessLayout();
                showPaySuccessDetails();
            } else {
                mView.showPayCodeEnableLayout();
                if (TextUtils.isEmpty(mPayUrl)) {
                    mView.showPayCodeError("二维码生成错误!");
                } else {
                    mView.showPayCodeEnableDetails(QRCodeManager.getInstance().getQRBitmap(mPayUrl), mPrice);
                }
            }
        }
    }

    private void showPaySuccessDetails() {
        // Builds four label-tab-value pairs separated by newlines. mView is used without a null
        // check, so callers must check it first, as both callers do.
        String payDetails = String.format(Locale.getDefault(), "%s" + "\t%s" + "\n%s" + "\t%s" + "\n%s" + "\t%s" + "\n%s" + "\t%s",
                "课程: ", mCourseName,
                "讲次: ", mSpeakNum,
                "收款方: ", mReceiverName,
                "交易时间: ", mPayTime);

        mView.showPaySuccessDetails(payDetails, mPrice);
    }

    private void cancelTimer() {
        // Nulling both references after cancelling makes a repeated call, for example from
        // refreshPage and then detach, do nothing.
        if (mTimerTask != null && mTimer != null) {
            mTimerTask.cancel();
            mTimer.cancel();
            mTimerTask = null;
            mTimer = null;
        }
    }

    private boolean isPay() {
        return mTPayCodeEntity != null && mTPayCodeEntity.getPc_status() == 1;
    }

    /** 验证当前订单是否已经支付成功 */
    private void checkPayState() {
        if (mPayCodeModel != null) {
            mPayCodeModel.doCheckPayState(mMyCourseOrder, this);
        }
    }


    @Override
    public void detach() {
        super.detach();
        cancelTimer();
        // Ticks already queued on the Handler are dropped. Nulling the model makes any later
        // getNetPayCodeInfo or checkPayState call do nothing.
        mHandler.removeCallbacksAndMessages(null);

        mTPayCodeEntity = null;
        mPayCodeModel = null;
    }

    @Override
    public void onGetNetPayCodeInfoSuccess() {
        refreshPage();
    }

    @Override
    public void onGetNetPayCodeInfoFailed(String errorStr) {
        if (mView != null) {
            mView.hideProgress();
            mView.showNetPayCodeInfoFailed(errorStr);
        }
    }

    @Override
    public void onCheckPayStateSuccess() {
        // If the re-read record is still unpaid, nothing changes and the timer keeps polling.
        initPayCodeInfo();

        if (mView != null && isPay()) {
            cancelTimer();
            mView.showPaySuccessLayout();
            showPaySuccessDetails();
            mView.changeHeadViewBackPressAction();
        }
    }

    @Override
    public void onCheckPayStateFailed(String errorStr) {
        // A failed check leaves the timer running, so the next tick tries again.
        if (mView != null) {
            mView.showCheckPayStateFailed(errorStr);
        }
    }
}
