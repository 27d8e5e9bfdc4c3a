/*
 * Drives a screen for finding a course of the same subject to add in place of an existing one.
 * parseIntent must run first: it stores the existing course item, an id set and a cover flag from
 * the launching intent, and shows a subject title. Searches go through the model with this
 * presenter as listener. Every success callback stores its list in mLists, which onListItemClick
 * indexes to open CourseApplyActivity with the chosen course and the same carried extras. If no
 * course item was passed, network search does nothing.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.courseresource.ui.impl.CourseApplyActivity;
import com.xh.student.mycourse.model.IAddSimilarCourseModel;
import com.xh.student.mycourse.model.impl.AddSimilarCourseModel;
import com.xh.student.mycourse.presenter.IAddSimilarCoursePresenter;
import com.xh.student.mycourse.ui.IAddSimilarCourseView;
import com.xh.student.mycourse.ui.impl.AddSimilarCourseActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : 添加同类课程Presenter类
 * </pre>
 */
public class AddSimilarCoursePresenter extends
		XhBasePresenter<IAddSimilarCourseView> implements
		IAddSimilarCoursePresenter, IAddSimilarCourseModel.IAddSimilarCourseModelListener {
	
	/**
	 * Built once in the constructor; every request passes this presenter back as the callback
	 * target.
	 */
	private final IAddSimilarCourseModel mAddSimilarCourseModel;
	
	/**
	 * Holds the most recent list from either the local or the network callback. It is null before
	 * the first result and after detach, and clicks are ignored while it is null.
	 */
	private List<CourseItemEntity> mLists;
	
	private MyCourseItemEntity mSimilarMyCourseItem;
	
	/**
	 * Never read here; it is only forwarded unchanged to the next screen.
	 */
	private Serializable mSayIds;
	
	private boolean mIsSingleCover;
	
	public AddSimilarCoursePresenter() {
		mAddSimilarCourseModel = new AddSimilarCourseModel();
	}
	
	@Override
	public void parseIntent(Intent intent) {
		// Fails at once rather than later on the first getSerializableExtra call.
		if (intent == null) throw new NullPointerException("KEY_ADD_SIMILAR_COURSE can not be null");
		mSimilarMyCourseItem = (MyCourseItemEntity) intent.getSerializableExtra("KEY_TO_MY_COURSE");
		mSayIds = intent.getSerializableExtra("KEY_SAYS_IDS");
		mIsSingleCover = intent.getBooleanExtra("is_single_cover", false);
		if (mSimilarMyCourseItem != null) {
			String title = "";
			// Discipline ids 1 to 4 map to subject names. Any other id, for example 5, leaves the
			// title as the empty string.
			switch (mSimilarMyCourseItem.getMc_discipline_id()) {
				case 1:
					title = "语文";
					break;
				case 2:
					title = "数学";
					break;
				case 3:
					title = "英语";
					break;
				case 4:
					title = "科学";
					break;
			}
			mView.onShowSimilarCourseTitle(title);
		}
	}
	
	@Override
	public void getLocalSearchSimilarCourse() {
		mAddSimilarCourseModel.doGetLocalSearchSimilarCourse(this);
	}
	
	@Override
	public void getNetSearchSimilarCourse(String inputStr) {
		// Without the existing course item there is no discipline to search by, so neither the
		// progress indicator nor the request is started.
		if (mSimilarMyCourseItem != null) {
			mView.showProgress();
			// The discipline id goes as text, so id 2 is sent as "2".
			mAddSimilarCourseModel.doSearchSimilarCourse(getOutCourseIds(), inputStr, String.valueOf(mSimilarMyCourseItem.getMc_discipline_id()), this);
		}
	}
	
	@Override
	public void onListItemClick(int position) {
		if (mLists != null) {
			// Position must index the list the view is showing, which is the one last stored in
			// mLists.
			CourseItemEntity courseItemEntity = mLists.get(position);
			Intent intent = new Intent();
			intent.putExtra("KEY_TO_COURSE_ITEM", courseItemEntity);
			intent.putExtra("KEY_SAYS_IDS", mSayIds);
			if (mSimilarMyCourseItem != null)
				intent.putExtra("KEY_TO_MY_COURSE", mSimilarMyCourseItem);
			intent.putExtra("flag_similar_course", true);
			intent.putExtra("is_single_cover", mIsSingleCover);
			// The cast requires the attached view to be an AddSimilarCourseActivity.
			XHActivityUtil.startActivity((AddSimilarCourseActivity) mView,
					CourseApplyActivity.class, intent);
		}
	}
	
	/**
	 * 获取替换对外课程id集合
	 */
	private String getOutCourseIds() {
		String outCourseIds;
		if (mSimilarMyCourseItem != null) {
			outCourseIds = mSimilarMyCourseItem.getMc_co_signed_ids();
			// Drops the first and last character, so "[3,5]" becomes "3,5". A null or empty value
			// is returned as it is.
			if (!TextUtils.isEmpty(outCourseIds))
				outCourseIds = outCourseIds.substring(1, outCourseIds.length() - 1);
		} else outCourseIds = "";
		return outCourseIds;
	}
	
	@Override
	public void detach() {
		super.detach();
		// mSayIds and mIsSingleCover are left as they are; only the list and the course item are
		// released.
		mLists = null;
		mSimilarMyCourseItem = null;
	}
	
	/**
	 * 获取本地数据成功回调
	 *
	 * @param courseItemEntities 课程集合
	 */
	@Override
	public void onGetLocalSearchSimilarCourse(List<CourseItemEntity> courseItemEntities) {
		mLists = courseItemEntities;
		// The callback can arrive after the view has detached, so the view is updated only while
		// it is attached.
		if (mView != null)
			mView.showLocalSearchSimilarCourse(courseItemEntities);
	}
	
	/**
	 * 获取网络数据成功回调
	 *
	 * @param courseItemEntities 课程集合
	 */
	@Override
	public void onSearchSimilarCourseSuccess(List<CourseItemEntity> courseItemEntities) {
		mLists = courseItemEntities;
		if (mView != null) {
			mView.hideProgress();
			mView.showSearchSimilarCourseSuccess(courseItemEntities);
		}
	}
	
	/**
	 * 获取网络数据失败回调
	 *
	 * @param errorMsg 错误信息
	 */
	@Override
	public void onSearchSimilarCourseFailed(String errorMsg) {
		if (mView != null) {
			mView.hideProgress();
			mView.showSearchSimilarCourseFailed(errorMsg);
		}
	}
}
