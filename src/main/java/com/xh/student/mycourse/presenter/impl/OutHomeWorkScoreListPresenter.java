/*
 * Shows the scored result of a submitted after-class homework. parseIntent stores the course,
 * lesson and level ids from the launching Intent and must run first, because every later request
 * and the database path use them. getHWorkBean asks the model for the submitted work, and the
 * model's callback onGetHWorkBean derives the time used, the score text and the per-question right
 * or wrong marks, then pushes them to the view. When the server returns no work, a fresh HWorkBean
 * is built from the same ids and saved through DoHwContentManager.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;

import com.xh.common.util.FilePathUtil;
import com.xh.common.util.TimeUtil;
import com.xh.student.mycourse.homework.bean.HWScoreBean;
import com.xh.student.mycourse.homework.bean.HWorkBean;
import com.xh.student.mycourse.homework.bean.HWorkContentBean;
import com.xh.student.mycourse.homework.bean.HWorkDoTmpBean;
import com.xh.student.mycourse.homework.bean.ProblemEntity;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.dao.ProblemDao;
import com.xh.student.mycourse.homework.manager.DoHwContentManager;
import com.xh.student.mycourse.model.IOutHomeWorkScoreListModel;
import com.xh.student.mycourse.model.impl.OutHomeWorkScoreListModel;
import com.xh.student.mycourse.presenter.IOutHomeWorkScoreListPresenter;
import com.xh.student.mycourse.ui.IOutHomeWorkScoreListView;
import com.xh.student.mycourse.ui.impl.ListenCommentActivity;
import com.xh.student.mycourse.ui.impl.OutHomeWorkScoreListActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @describe 课外作业分数列表的方法实现 presenter
 */
public class OutHomeWorkScoreListPresenter extends XhBasePresenter<IOutHomeWorkScoreListView>
		implements IOutHomeWorkScoreListPresenter, IOutHomeWorkScoreListModel.IOutHomeWorkScoreListModelListener {
	// 变量 ------------------------------------------------------------
	private IOutHomeWorkScoreListModel outHomeWorkScoreListModel = new OutHomeWorkScoreListModel();
	private int myCoId;
	private int sayId;
	private int level;
	private int courseId;
	private String schoolTimeStr;
	private boolean isTest;
	private DoHwContentManager doHwContentManager;
	private ProblemDao problemDao;
	private List<ProblemEntity> problemList;// 本地做题记录列表
	private HWorkDoTmpBean hWorkDoTmpBean;
	private HWorkBean hWorkBean;// 做题，实体类
	private String useTimeStr;// 做题用时
	private float score;// 做题得分
	private ArrayList<HWorkContentBean> hWorkContentBeenList = new ArrayList<>();// 本次做题内容
	private HWScoreBean scoreBean;

	// 方法 --------------------------------------------------------------
	// 解析intent
	@Override
	public void parseIntent(Intent intent) {
		// Missing extras fall back to 0, or to false for isTest; the manager is built from these
		// ids, so they are read before it is constructed.
		myCoId = intent.getIntExtra(HWConstant.MY_COURSE_ID, 0);
		sayId = intent.getIntExtra(HWConstant.SAY_ID, 0);
		level = intent.getIntExtra(HWConstant.LEVEL, 0);
		courseId = intent.getIntExtra(HWConstant.COURSE_ID, 0);
		schoolTimeStr = intent.getStringExtra(HWConstant.SCHOOL_TIME_FOR_PAGE);
		isTest = intent.getBooleanExtra(HWConstant.IS_TEST, false);
		doHwContentManager = new DoHwContentManager(myCoId, sayId, schoolTimeStr);
		hWorkDoTmpBean = doHwContentManager.getHWorkTmpBean();// 获取存储的tmp
	}

	// 获取本地数据库缓存的本次做题列表
	@Override
	public void getLocalHomeWorkList() {
		// The view is cast to OutHomeWorkScoreListActivity to serve as the context, so any other
		// view implementation throws ClassCastException; the database path is derived from myCoId
		// and sayId.
		problemDao = new ProblemDao(((OutHomeWorkScoreListActivity) mView), getDBPath());
		problemList = problemDao.queryAfterHomework();
	}

	// 获取服务端返回的交的作业信息
	@Override
	public void getHWorkBean() {
		outHomeWorkScoreListModel.doGetHWorkBean(myCoId, sayId, schoolTimeStr, this);
	}

	// 点击听评
	@Override
	public void onListenCommentClick() {
		Intent intent = new Intent();
		intent.putExtra(HWConstant.MY_COURSE_ID, myCoId);
		intent.putExtra(HWConstant.SAY_ID, sayId);
		intent.putExtra(HWConstant.LEVEL, level);
		intent.putExtra(HWConstant.SCHOOL_TIME_FOR_PAGE, schoolTimeStr);
		intent.putExtra(HWConstant.COURSE_ID, courseId);
		intent.putExtra(HWConstant.NODE_ID, 0);
		intent.putExtra(HWConstant.IS_OUT_WORK, true);
		intent.putExtra(HWConstant.IS_TEST, isTest);
		XHActivityUtil.startActivity(((OutHomeWorkScoreListActivity) mView), ListenCommentActivity.class, intent);
	}

	// 数据请求回调
	@Override
	public void onGetHWorkBean(HWorkBean hWorkBean) {
		// When the view has already detached, the callback returns early and no field is updated.
		if (mView == null) {
			return;
		}
		int totalSecond = 0;// 做题使用的总时间
		int lastTopicId = 0;// 用于判断当前题是不是同一道题的题干还是选项
		if (hWorkBean != null) {
			this.hWorkBean = hWorkBean;
			hWorkContentBeenList = hWorkBean.getoAfterclassAnswer();// 获得本次做题的实体列表
			scoreBean = hWorkBean.getoScore();
			if (scoreBean == null) {
				score = 0;
			} else {
				score = scoreBean.getiWorkScore();
			}
			// 计算总做题时间
			if (hWorkContentBeenList != null) {
				for (HWorkContentBean bean : hWorkContentBeenList) {
					// Time is added only when the topic id differs from the previous entry, so
					// consecutive entries of one topic count once: topics 3,3,5 with times
					// 10,10,20 give 30 seconds. Because lastTopicId starts at 0, a leading entry
					// whose topic id is 0 adds nothing.
					if (bean.getiTopicId() != lastTopicId) {
						totalSecond += bean.getiDoWorkTime();
						lastTopicId = bean.getiTopicId();
					}
				}
				// 计算做题时间(单位为秒)
				useTimeStr = TimeUtil.getFormatTimeLength(totalSecond);
				// 计算结果行数，每行5个
				int pageCount = (int) (Math.ceil(hWorkContentBeenList.size() / 5.0));
				// 计算完成后，即可分行显示
				mView.showResult(pageCount);
				// 展示评判成绩
				String scoreStr = String.format(Locale.getDefault(), "获%s分", (Math.round(score * 10f)) / 10f);
				// The score is rounded to one decimal: 87.46 becomes 874.6, rounds to 875 and
				// shows as 87.5. The row count above is ceil(size / 5.0), so 12 entries give 3
				// rows and an empty list gives 0.
				mView.showTotalScore(scoreStr);
				// 展示用时
				String useTime = String.format(Locale.getDefault(), "%s%s", "用时：", useTimeStr);
				mView.showUseTime(useTime);
				for (int i = 0; i < hWorkContentBeenList.size(); i++) {
					HWorkContentBean bean = hWorkContentBeenList.get(i);
					mView.addResultView(bean, i);
					// Each result view is added at its list index before it is marked. Only an
					// iRight of 0 counts as wrong; any other value is shown as right.
					if (bean.getiRight() == 0) {
						mView.showWrongResult(i);
					} else {
						mView.showRightResult(i);
					}
				}
			} else {
				// With no answer list the time string is set, but nothing is sent to the view.
				useTimeStr = "0\'\'";
			}
		} else {
			// Without server data the score and time are reset, and unlike the answer-list branch
			// the view is not updated here.
			useTimeStr = "0\'\'";
			score = 0;

			// 服务端没有作业数据时，重新初始化作业实体
			HWorkBean newHWorkBean = new HWorkBean();
			newHWorkBean.setiMyCourseId(myCoId);
			newHWorkBean.setiCourseId(courseId);
			int stuId = XHSPUtil.getInt("us_id");
			newHWorkBean.setiStudentId(stuId);
			newHWorkBean.setiSayId(sayId);
			newHWorkBean.setiDifficultyId(level);
			newHWorkBean.setiTest(isTest ? 1 : 0);
			newHWorkBean.settSchoolTime(schoolTimeStr);
			int teaUsId = XHSPUtil.getInt("tea_us_id");
			newHWorkBean.setiInstructorId(teaUsId);
			// 初始化结束，再进行保存
			doHwContentManager.saveHWorkBean(newHWorkBean);
			this.hWorkBean = newHWorkBean;
		}
	}

	// 获取数据库路径
	private String getDBPath() {
		return FilePathUtil.getFullExamPathDir(myCoId, sayId);
	}

}
