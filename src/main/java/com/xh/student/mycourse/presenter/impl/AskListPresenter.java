/*
 * Lists the questions for one course session, grouped by homework item. parseIntent stores three
 * ids from the intent, each defaulting to 0. These ids are sent with the network request, while
 * the local load takes no ids. Both result callbacks store the list in mLists. A click on an entry
 * with a work id clears its unread count, saves it and opens AskInfoActivity with the three ids
 * plus that work id.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;

import com.xh.common.constants.Constants;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.dao.entity.AskListEntity;
import com.xh.student.mycourse.model.IAskListModel;
import com.xh.student.mycourse.model.impl.AskListModel;
import com.xh.student.mycourse.presenter.IAskListPresenter;
import com.xh.student.mycourse.ui.IAskListView;
import com.xh.student.mycourse.ui.impl.AskInfoActivity;
import com.xh.student.mycourse.ui.impl.AskListActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.util.List;

public class AskListPresenter extends XhBasePresenter<IAskListView> implements
		IAskListPresenter, IAskListModel.IAskListModelListener {
	
	private final IAskListModel mAskListModel;
	
	private List<AskListEntity> mLists;
	
	private int mMyCourseId;
	
	private int mCourseId;
	
	private int mSayId;
	
	public AskListPresenter() {
		// Built once here; every request passes this presenter as its listener.
		mAskListModel = new AskListModel(
		);
	}
	
	@Override
	public void parseIntent(Intent intent) {
		// Fails at once if the screen was started without an intent.
		if (intent == null) throw new NullPointerException("ASK_LIST intent can not be null!");
		mMyCourseId = intent.getIntExtra(HWConstant.MY_COURSE_ID, 0);
		mCourseId = intent.getIntExtra(HWConstant.COURSE_ID, 0);
		mSayId = intent.getIntExtra(HWConstant.SAY_ID, 0);

	}
	
	@Override
	public void getLocalAskListData() {
		mAskListModel.doGetLocalAskListData(this);
	}
	
	@Override
	public void getNetAskListData() {
		if (mView != null)
			mView.showProgress();
		// The request is sent even after the view detaches; only the progress indicator is
		// skipped.
		mAskListModel.doGetNetAskListData(mMyCourseId, mCourseId, mSayId, this);
	}
	
	@Override
	public void onItemClick(int position) {
		// Clicks are ignored until a list has arrived and while no view is attached.
		if (mLists != null && mView != null) {
			AskListEntity entity = mLists.get(position);
			
			// A work id of 0 means the entry has no linked question, so an error is shown instead
			// of opening the thread.
			if (entity.getAl_work_id() != 0) {
				
				/** 清除该作业的未读红点 **/
				if (entity.getAl_stu_un_read_num() != 0) {
					// The entity is changed in place inside mLists, then saved through the model,
					// and the view is redrawn so the unread marker goes away.
					entity.setAl_stu_un_read_num(0);
					mAskListModel.updateAskList(entity);
					mView.refreshAdapter();
				}
				
				Intent intent = new Intent();
				// Written under the Constants keys, which AskInfoPresenter.parseIntent reads. This
				// is unlike the HWConstant keys that parseIntent here reads.
				intent.putExtra(Constants.MY_COURSE_ID, mMyCourseId);
				intent.putExtra(Constants.COURSE_ID, mCourseId);
				intent.putExtra(Constants.SAY_ID, mSayId);
				intent.putExtra(Constants.WORK_ID, entity.getAl_work_id());
				XHActivityUtil.startActivity((AskListActivity) mView,
						AskInfoActivity.class, intent);
			}else{
				mView.showErrorAlertMsg("找不到题目!");
			}
		}
	}

	/**
	 * 获取本地数据成功回调
	 *
	 * @param askListEntities 问答集合
	 */
	@Override
	public void onGetLocalAskListData(List<AskListEntity> askListEntities) {
		mLists = askListEntities;
		if (mView != null)
			mView.showLocalAskListData(askListEntities);
	}
	
	/**
	 * 获取远程数据成功回调
	 *
	 * @param askListEntities 问答列表
	 */
	@Override
	public void onGetNetAskListDataSuccess(List<AskListEntity> askListEntities) {
		mLists = askListEntities;
		if (mView != null) {
			mView.hideProgress();
			mView.showNetAskListDataSuccess(askListEntities);
		}
	}
	
	/**
	 * 获取远程数据失败回调
	 *
	 * @param errorMsg 错误信息
	 */
	@Override
	public void onGetNetAskListDataFailed(String errorMsg) {
		if (mView != null) {
			mView.hideProgress();
			mView.showNetAskListDataFailed(errorMsg);
		}
	}
}
