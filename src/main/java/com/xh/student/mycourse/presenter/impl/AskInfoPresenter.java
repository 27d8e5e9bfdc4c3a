/*
 * Runs one question-and-answer thread for a homework item. parseIntent reads the student name from
 * the cached personal info and the course, say and work ids from the intent; those ids feed every
 * model request. Local history is loaded by work id, and messages are sent with all four ids.
 * Callbacks store the returned thread in mLists, refresh the list and scroll it, and after a
 * successful send they clear the input.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.xh.common.base.AppConfig;
import com.xh.common.constants.Constants;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.AskInfoEntity;
import com.xh.student.bean.parsebean.PersonalInfoParser;
import com.xh.student.mycourse.model.IAskInfoModel;
import com.xh.student.mycourse.model.impl.AskInfoModel;
import com.xh.student.mycourse.presenter.IAskInfoPresenter;
import com.xh.student.mycourse.ui.IAskInfoView;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.List;

public class AskInfoPresenter extends XhBasePresenter<IAskInfoView> implements
		IAskInfoPresenter,IAskInfoModel.IAskInfoModelListener{

	private List<AskInfoEntity> mLists;
	private IAskInfoModel askInfoModel;
	private String studentName;	//学生名称
	private int instructorId;
	private int myCourseId;
	private int courseId;
	private int sayId;
	private int workId;
	private int studentId;

	public AskInfoPresenter() {
		askInfoModel = new AskInfoModel();
	}

	@Override
	public void parseIntent(Intent intent) {
		// If no personal info is cached under this key, the cast gives null and getsUserName
		// throws a NullPointerException.
		PersonalInfoParser parser = (PersonalInfoParser) AppConfig.get("MYCENTER_PERSONAL_INFO");
		studentName = parser.getsUserName();
		
		mView.setStuName(studentName);
		// A missing extra defaults to 0. The keys are the Constants ones that AskListPresenter
		// writes when it opens this screen.
		myCourseId = intent.getIntExtra(Constants.MY_COURSE_ID, 0);
		courseId = intent.getIntExtra(Constants.COURSE_ID, 0);
		sayId = intent.getIntExtra(Constants.SAY_ID, 0);
		workId = intent.getIntExtra(Constants.WORK_ID, 0);
		
		instructorId = XHSPUtil.getInt("tea_us_id");
	}
	
	@Override
	public void getLocalAskInfoList() {
		askInfoModel.doGetLocalAskInfo(workId,this);
	}

	@Override
	public void createGetNetMsg() {
		// If the view has detached, the request is still sent, but with an empty message and no
		// progress shown.
		String msgText = "";
		if (mView != null) {
			mView.showProgress();
			msgText = mView.getEditTextString();
		}
		askInfoModel.doSendGetNetAskInfo(myCourseId, courseId, sayId, workId, msgText, this);
	}
	
	@Override
	public void onSendClick(String msgTxt) {
		String msgText = "";
		// Text is checked for emptiness before emoji; only text that passes both checks reaches
		// the model. No progress indicator is shown on this path.
		if (TextUtils.isEmpty(msgTxt)) {
			ToastUtils.showInfoToast("请输入文字！");
		}else if (Utils.containsEmoji(msgTxt)) {
			ToastUtils.showErrorToast("暂不支持输入Emoji表情!");
		}else{
			msgText = msgTxt;
			askInfoModel.doSendGetNetAskInfo(myCourseId, courseId, sayId, workId, msgText, this);
		}
	}
	
	@Override
	public void onGetLocalAskInfoListener(List<AskInfoEntity> askInfoEntities) {
		mLists = askInfoEntities;
		if (mView != null) {
			mView.refreshListView(askInfoEntities);
			// The list scrolls only when there is at least one entry.
			if (askInfoEntities.size()>0) {
				mView.setListViewSelection();
			}
		}
	}

	@Override
	public void onSendGetNetAskInfoSuccessListener(List<AskInfoEntity> askInfoEntities) {
		mLists = askInfoEntities;
		if (mView != null) {
			mView.hideProgress();
			mView.refreshListView(askInfoEntities);
			if (askInfoEntities.size()>0) {
				mView.setListViewSelection();
			}
			// The input is cleared only on success, so after a failed send the typed text stays in
			// place.
			mView.clearText();
		}
	}

	@Override
	public void onSendGetNetAskInfoFailedListener(String errorMsg) {
		if (mView != null) {
			mView.hideProgress();
			mView.showGetAskFail(errorMsg);
		}
	}

}
