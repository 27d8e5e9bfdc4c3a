/*
 * Turns one payment-order response into a PayInfoEntity plus a list of bank account entries. The
 * constructor reads the order's flat fields and converts the creation and payment times through
 * TimeUtil. It then hands the "oBankData" array to parseBankArray and only after that builds the
 * PayInfoEntity. The bank list is kept apart from the order entity: callers get it from
 * getBankLists and the order from getPayInfo.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;
import com.xh.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

public class GetPayInfoParser {
	// pay info

	private static final String PI_STUDENT_ID = "iStudentId";
	private static final String PI_ORDER_NO = "iOrderNo";
	private static final String PI_ORDER_NAME = "sOrderName";
	private static final String PI_CREATE_TIME = "tCreateTime";
	private static final String PI_TYPE = "iType";
	private static final String PI_DELETE_FLAG = "bDelete";
	private static final String PI_TOTAL_PRICE = "iPrice";
	private static final String PI_PAY_PRICE = "iPayPrice";
	private static final String PI_STATUS = "iStatus";
	private static final String PI_ACCOUNT_NAME = "sAccountName";
	private static final String PI_SPEAK_NUMBER = "sCountSay";
	private static final String PI_PAY_WAY = "oPayWay";
	private static final String PI_PAY_NOTES = "sNotes";
	private static final String PI_PAY_TIME = "tPayTime";
	private static final String PI_BANK_LIST = "oBankData";
	private static final String PI_BANK_CODE = "bankCode";
	private static final String PI_BANK_ICON = "bankIco";
	private static final String PI_BANK_NAME = "bankName";
	private static final String PI_BANK_OPEN = "bankOpen";
	private static final String PI_BANK_CARD_NO = "bankCardNo";
	private static final String PI_BANK_RECEIVER = "bankPayeeName";

	private PayInfoEntity payInfo;
	private ArrayList<TBankEntity> bankLists;

	public GetPayInfoParser(ObjectParse objectJson) {

		// Created before any parsing, so getBankLists returns an empty list, not null, when
		// "oBankData" is absent.
		bankLists = new ArrayList<TBankEntity>();

		String orderNo = objectJson.optString(PI_ORDER_NO);
		String orderName = objectJson.optString(PI_ORDER_NAME);
		String createTimeStr = objectJson.optString(PI_CREATE_TIME);
		// Both timestamps go through TimeUtil.getDaySecondFromStr without an empty check.
		Date createTime = TimeUtil.getDaySecondFromStr(createTimeStr);
		// Type, delete flag and status are read as ints, while both prices and the sCountSay value
		// are kept as strings.
		int payType = objectJson.optInt(PI_TYPE);
		int deleteFlag = objectJson.optInt(PI_DELETE_FLAG);
		String totalPrice = objectJson.optString(PI_TOTAL_PRICE);
		String payPrice = objectJson.optString(PI_PAY_PRICE);
		String speakNum = objectJson.optString(PI_SPEAK_NUMBER);
		int payStatus = objectJson.optInt(PI_STATUS);
		int studentId = objectJson.optInt(PI_STUDENT_ID);
		String accountName = objectJson.optString(PI_ACCOUNT_NAME);
		String payWay = objectJson.optString(PI_PAY_WAY);
		String payNotes = objectJson.optString(PI_PAY_NOTES);
		String payTimeStr = objectJson.optString(PI_PAY_TIME);
		Date payTime = TimeUtil.getDaySecondFromStr(payTimeStr);

		ArrayParse bankArray = objectJson.optJSONArray(PI_BANK_LIST);

		parseBankArray(bankArray, bankLists);

		// Arguments follow the constructor's order, not the read order: studentId comes second and
		// speakNum sits after accountName, and null fills the first slot.
		payInfo = new PayInfoEntity(null, studentId, orderNo, orderName,
				createTime, payType, deleteFlag, totalPrice, payPrice,
				payStatus, accountName, speakNum, payWay, payNotes, payTime);

	}

	/**
	 * Appends to the list passed in; it returns early and leaves that list empty when the array is
	 * missing.
	 */
	private void parseBankArray(ArrayParse bankArray,
			ArrayList<TBankEntity> bankLists) {

		if (bankArray == null) {
			return;
		}

		for (int i = 0; i < bankArray.length(); i++) {

			ObjectParse objectJson = bankArray.optJSONObject(i);

			String bankCode = objectJson.optString(PI_BANK_CODE);
			String bankIco = objectJson.optString(PI_BANK_ICON);
			String bankName = objectJson.optString(PI_BANK_NAME);
			String bankOpen = objectJson.optString(PI_BANK_OPEN);
			String bankCardNo = objectJson.optString(PI_BANK_CARD_NO);
			String bankReceiver = objectJson.optString(PI_BANK_RECEIVER);

			// Each element becomes a TBankEntity filled through setters and added in array order.
			TBankEntity bankItem = new TBankEntity();

			bankItem.setBl_code(bankCode);
			bankItem.setBl_icon(bankIco);
			bankItem.setBl_name(bankName);
			bankItem.setBl_open(bankOpen);
			bankItem.setBl_card_no(bankCardNo);
			bankItem.setBl_receiver(bankReceiver);

			bankLists.add(bankItem);
		}
	}

	public PayInfoEntity getPayInfo() {
		return payInfo;
	}

	public ArrayList<TBankEntity> getBankLists() {
		return bankLists;
	}

}
