/*
 * Drives the course payment screen: it reads the order id from the launching intent, asks the
 * model for local pay info, the bank list and the server's pay info, and pushes the results to the
 * view. The model reports back through this class's listener callbacks. A successful server
 * response caches the order details and shows or hides each payment option by searching the
 * pay-way string for fixed tokens. The Alipay and WeChat clicks open the pay-code screen with
 * those cached details. parseIntent must run before the other calls, because it sets the order id
 * and creates the bank list.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.xh.common.constants.Constants;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.PayInfoEntity;
import com.xh.student.bean.parsebean.TBankEntity;
import com.xh.student.mycourse.model.ICoursePayModel;
import com.xh.student.mycourse.model.impl.CoursePayModel;
import com.xh.student.mycourse.presenter.ICoursePayPresenter;
import com.xh.student.mycourse.ui.ICoursePayView;
import com.xh.student.mycourse.ui.impl.CoursePayActivity;
import com.xh.student.mycourse.ui.impl.PayCodeActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class CoursePayPresenter extends XhBasePresenter<ICoursePayView> implements ICoursePayPresenter,
		ICoursePayModel.ICoursePayModelListener {

	/**
	 * Every request passes this presenter as the listener, so results return through the on...
	 * callbacks below.
	 */
	private CoursePayModel coursePayModel = new CoursePayModel();

	/**
	 * Set only in parseIntent; sent with every model request and forwarded to the pay-code screen.
	 */
	private String myCourseOrderId;
	/**
	 * These five fields stay null until onGetNetPayInfoSuccess fills them, so a click before that
	 * forwards null extras.
	 */
	private String payPrice;
	private String courseName;
	private String sayNum;
	private String receiver;
	private String payTime;
	private List<TBankEntity> bankList;

	/**
	 * Tokens searched for inside payWayStr by judgePayWay.
	 */
	private static final String ALI_SCAN_PAY = "AlipayScan";
	private static final String ALI_APP_PAY = "AlipayApp";
	private static final String WX_SCAN_PAY = "WechatScan";
	private static final String WX_APP_PAY = "WechatApp";
	private static final String BANK_PAY = "Transfer";

	/**
	 * Raw pay-way string from the server; it can hold several tokens at once.
	 */
	private String payWayStr;

	@Override
	public void parseIntent(Intent intent) {
		if (intent == null) {
			throw new NullPointerException("KEY_ADD_SIMILAR_COURSE can not be null");
		}
		// Must exist before onGetBankInfoList runs, since that callback clears and refills this
		// list.
		bankList = new ArrayList<>();
		myCourseOrderId = intent.getStringExtra("KEY_MYCLASS_ORDER_ID");
	}

	@Override
	public void getLocalPayInfo() {
		coursePayModel.doGetLocalPayInfo(myCourseOrderId, this);
		coursePayModel.doGetBankInfoList(this);
	}

	@Override
	public void getNetPayInfo() {
		// Hidden again in either the success or the fail callback.
		mView.showProgress();
		coursePayModel.doGetNetPayInfo(myCourseOrderId, this);
	}

	@Override
	public void onAliPayClick() {
		Intent intent = new Intent();
		// Mode 1 here and 2 in onWxPayClick are the only difference between the two launches.
		intent.putExtra(Constants.KEY_PAY_MODE, 1);
		intent.putExtra("KEY_MYCLASS_ORDER_ID", myCourseOrderId);
		intent.putExtra(Constants.KEY_PAY_PRICE, payPrice);
		intent.putExtra(Constants.KEY_PAY_COURSE_NAME, courseName);
		intent.putExtra(Constants.KEY_PAY_SPEAK_NUM, sayNum);
		intent.putExtra(Constants.KEY_PAY_RECEIVER_NAME, receiver);
		intent.putExtra(Constants.KEY_PAY_TIME, payTime);
		// The cast needs the view to be a CoursePayActivity.
		XHActivityUtil.startActivity((CoursePayActivity) mView, PayCodeActivity.class, intent);
	}

	@Override
	public void onWxPayClick() {
		Intent intent = new Intent();
		intent.putExtra(Constants.KEY_PAY_MODE, 2);
		intent.putExtra("KEY_MYCLASS_ORDER_ID", myCourseOrderId);
		intent.putExtra(Constants.KEY_PAY_PRICE, payPrice);
		intent.putExtra(Constants.KEY_PAY_COURSE_NAME, courseName);
		intent.putExtra(Constants.KEY_PAY_SPEAK_NUM, sayNum);
		intent.putExtra(Constants.KEY_PAY_RECEIVER_NAME, receiver);
		intent.putExtra(Constants.KEY_PAY_TIME, payTime);
		XHActivityUtil.startActivity((CoursePayActivity) mView, PayCodeActivity.class, intent);
	}

	@Override
	public void onBankPayClick() {
		// Acts only when more than one bank is loaded; with one bank or none it does nothing.
		if (!Utils.isListEmpty(bankList)) {
			if (bankList.size() > 1) {
				// 多个银行
				chooseBank();
			}
		}
	}

	private void chooseBank() {

	}

	@Override
	public void onGetLocalPayInfo(PayInfoEntity payInfo) {
	}

	@Override
	public void onGetNetPayInfoSuccess(PayInfoEntity payInfo) {
		// On a null payload nothing happens, and the progress indicator stays visible.
		if (payInfo != null) {
			payPrice = payInfo.getPi_pay_price();
			courseName = payInfo.getPi_order_name();
			sayNum = payInfo.getPi_speak_number();
			receiver = payInfo.getPi_account_name();
			payTime = TimeUtil.getYea2DayCHNFromDate(payInfo.getPi_pay_time());
			payWayStr = payInfo.getPi_pay_way();

			// The view may be detached by the time the response arrives.
			if (mView != null) {
				mView.hideProgress();
				mView.showPayMoney(payPrice);
				mView.showPayNote(payInfo.getPi_pay_notes());
				showPayWay();
			}
		}
	}

	private void showPayWay() {
		// WechatScan：微信扫码支付（pc转手机微信扫码）
		// WechatApp：微信APP支付（手机端微信APP支付）
		// AlipayScan：支付宝扫码支付（pc转手机支付宝扫码，银联二维码支付）
		// AlipayApp：支付宝APP支付（手机端支付宝APP支付）
		// Transfer：银行转账支付

		if (hasAliScanPay()) {
			mView.showAliPay();
		} else {
			mView.hideAliPay();
		}

		if (hasWxScanPay()) {
			mView.showWxPay();
		} else {
			mView.hideWxPay();
		}

		if (hasBankPay()) {
			mView.showBankPay();
		} else {
			mView.hideBankPay();
		}
	}

	@Override
	public void onGetNetPayInfoFail(String errorStr) {
		if (mView != null) {
			mView.hideProgress();
			mView.showNetPayInfoFail(errorStr);
		}
	}

	@Override
	public void onGetBankInfoList(List<TBankEntity> bankList) {
		// Copies the entries into the list from parseIntent, replacing any earlier ones instead of
		// appending.
		this.bankList.clear();
		this.bankList.addAll(bankList);
		if (!Utils.isListEmpty(bankList)) {
			if (bankList.size() > 1) {
				// 多个银行
				mView.showMoreBankIcon();
			} else {
				mView.hideMoreBankIcon();
			}
			// Shows only the first entry whose code is "urcb"; if there is none, no bank details
			// are shown.
			for (int i = 0; i < bankList.size(); i++) {
				TBankEntity item = bankList.get(i);
				if (item.getBl_code().equals("urcb")) {
					mView.showBankInfo(item);
					// An empty icon URL falls back to the default icon.
					if (!TextUtils.isEmpty(item.getBl_icon())) {
						mView.showBankIcon(item.getBl_icon());
					} else {
						mView.showDefaultBankIcon();
					}
					break;
				}
			}
		}
	}

	private boolean hasWxScanPay() {
		return judgePayWay(WX_SCAN_PAY);
	}

	private boolean hasAliScanPay() {
		return judgePayWay(ALI_SCAN_PAY);
	}

	private boolean hasAliAppPay() {
		return judgePayWay(ALI_APP_PAY);
	}

	private boolean hasWxAppPay() {
		return judgePayWay(WX_APP_PAY);
	}

	private boolean hasBankPay() {
		return judgePayWay(BANK_PAY);
	}

	private boolean judgePayWay(String payWay) {
		// Substring test: "WechatScan" is found in "AlipayScan,WechatScan"; a null or empty string
		// matches nothing.
		return !TextUtils.isEmpty(payWayStr) && payWayStr.contains(payWay);
	}
}
