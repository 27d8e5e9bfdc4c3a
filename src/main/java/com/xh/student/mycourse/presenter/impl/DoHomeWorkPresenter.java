/*
 * Presents one homework session (one course lesson at one class time) and drives the screen
 * through its stages of sign-in, listening, in-class work, rest, out-of-class work, upload,
 * completion and listening again. parseIntentOrBundle reads the identifiers and then calls init,
 * which builds the DoHwContentManager that stores all session state. refreshData runs
 * LoadHomeWorkContentData, which builds the section list and the listen-again state off the main
 * thread and then calls initShowViews to pick the view for the current status. getOnLineProgress
 * and submitProgressData exchange progress with the server, and the model reports back through the
 * listener methods near the end.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.FilePathUtil;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.util.manager.MediaManager;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.OListenKeyBean;
import com.xh.student.mycourse.homework.HomeWorkConfig;
import com.xh.student.mycourse.homework.bean.CourseProgressBean;
import com.xh.student.mycourse.homework.bean.CourseProgressParse;
import com.xh.student.mycourse.homework.bean.DoHwSection;
import com.xh.student.mycourse.homework.bean.HWFeedBackBean;
import com.xh.student.mycourse.homework.bean.HWScoreBean;
import com.xh.student.mycourse.homework.bean.HWTranscript;
import com.xh.student.mycourse.homework.bean.HWTranscriptSummarize;
import com.xh.student.mycourse.homework.bean.HWorkBean;
import com.xh.student.mycourse.homework.bean.HWorkContentBean;
import com.xh.student.mycourse.homework.bean.NodeEntity;
import com.xh.student.mycourse.homework.bean.ProgressBean;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.dao.DaoFactory;
import com.xh.student.mycourse.homework.dao.NodeDao;
import com.xh.student.mycourse.homework.enumeration.DoHomeWorkStatus;
import com.xh.student.mycourse.homework.enumeration.ListenAgainType;
import com.xh.student.mycourse.homework.enumeration.SectionType;
import com.xh.student.mycourse.homework.enumeration.SignType;
import com.xh.student.mycourse.homework.event.DoHomeWorkInWorkEvent;
import com.xh.student.mycourse.homework.event.DoHomeWorkOutWorkEvent;
import com.xh.student.mycourse.homework.http.HomeWorkRequest;
import com.xh.student.mycourse.homework.i.impl.TNodeEntity;
import com.xh.student.mycourse.homework.manager.DoHwContentManager;
import com.xh.student.mycourse.homework.util.HomeWorkUtil;
import com.xh.student.mycourse.model.IDoHomeWorkModel;
import com.xh.student.mycourse.model.impl.DoHomeWorkModel;
import com.xh.student.mycourse.presenter.IDoHomeWorkPresenter;
import com.xh.student.mycourse.ui.IDoHomeWorkView;
import com.xh.student.mycourse.ui.impl.AskListActivity;
import com.xh.student.mycourse.ui.impl.CheckStuHomeworkActivity;
import com.xh.student.mycourse.ui.impl.DoHomeWorkActivity;
import com.xh.student.mycourse.ui.impl.DoHwContentActivity;
import com.xh.student.mycourse.ui.impl.ListenCommentActivity;
import com.xh.student.mycourse.ui.impl.OutHomeWorkScoreListActivity;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHFileUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHNetworkUtil;
import com.xh.xhcore.common.util.XHSPUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Keeps the session state in fields and writes each change through to mDoHwContentManager, so
 * getters can fall back to stored values when a field is still unset.
 */
public class DoHomeWorkPresenter extends XhBasePresenter<IDoHomeWorkView> implements IDoHomeWorkPresenter,
		IDoHomeWorkModel.IDoHomeWorkModelListener {

	public static final String TAG = "DoHomeWorkPresenter";

	/**
	 * Identifiers come from the launching Intent or from a restored Bundle, and init uses them to
	 * key every stored record and the node query.
	 */
	private int mMyCourseId;
	private int mCourseId;
	private int mSayId;
	private String mSayInfo;
	private int mLevel;
	private Date mSchoolTime;//上课时间
	private String mSchoolTimeStr;
	private boolean mIsTest;
	private boolean mIsFinishAll;
	private int mTestNodeId;
	private String mTitle;
	/**
	 * Read from the first course-detail row found in init, and stays 0 when no row exists.
	 */
	private int mCloseKey = 0;
	private boolean mIsReplay = false;//决定听课提交状态时章节游标是否增加
	private boolean mIsHistoryCourse;

	private DoHwContentManager mDoHwContentManager;
	/**
	 * Current stage of the session; its code is combined with mCurSection to form the single
	 * status number sent to the server.
	 */
	private DoHomeWorkStatus mDoHwStatus;
	private List<NodeEntity> mNodeEntities;
	/**
	 * One entry per course node, in node order; mCurSection is a 1-based index into this list.
	 */
	private List<DoHwSection> mHwSections;

	/**
	 * 当前章节
	 */
	private int mCurSection;
	/**
	 * 是否上课结束
	 */
	private Boolean mIsClassOver;
	private NodeDao mNodeDao;
	private IDoHomeWorkModel mDoHomeWorkModel;
	private LoadHomeWorkContentData mLoadHomeWorkContentData;
	private Date mRestStartDate;
	private SignType mSignType;
	private ListenAgainType mListenAgainType;
	private String mSummarizeUrl;
	private boolean isPlayAudio;

	/**
	 * Rows parsed by turnStringToArray from the key file that saveKeyFile reads.
	 */
	private String[][] keyCode;
	private int[] mKeyWork;
	/**
	 * Count of wrong key entries for the current node; it is stored on every change so it survives
	 * a restart.
	 */
	private int mKeyErrorNum;
	private List<OListenKeyBean> mListenKey;

	/**
	 * Passed in under "current_status" and only stored, saved to the bundle and returned by
	 * getStatus.
	 */
	private int status;
	private int userId = 0;

	/**
	 * These flags are only set and returned here, for the view to use.
	 */
	private boolean isDoSigning = false;
	private boolean isDoListening = false;
	private   boolean isDoInWork = false;
	private boolean isDoOutWork = false;
	private boolean isDoRest = false;

	public DoHomeWorkPresenter() {
		mDoHomeWorkModel = new DoHomeWorkModel();
	}

	/**
	 * Bundle values are read after Intent values, so on a restore they replace what the Intent
	 * supplied. init runs when the say id, my-course id and level are non-zero and the class time
	 * is present, and also whenever there is no view. Otherwise an error dialog opens, and
	 * choosing button 1 closes every activity.
	 */
	@Override
	public boolean parseIntentOrBundle(Intent intent, Bundle bundle) {
		if (intent != null) {
			mMyCourseId = intent.getIntExtra(HWConstant.MY_COURSE_ID, 0);
			mCourseId = intent.getIntExtra(HWConstant.COURSE_ID, 0);
			mSayId = intent.getIntExtra(HWConstant.SAY_ID, 0);
			mSayInfo = intent.getStringExtra(HWConstant.SAY_INFO);
			mLevel = intent.getIntExtra(HWConstant.LEVEL, 0);
			mIsTest = intent.getBooleanExtra(HWConstant.IS_TEST, false);
			mTestNodeId = intent.getIntExtra(HWConstant.TEST_NODE_ID, 0);
			mIsFinishAll = intent.getBooleanExtra(HWConstant.IS_FINISH_ALL, false);
			mTitle = intent.getStringExtra(HWConstant.TITLE);
			mSchoolTime = (Date) intent.getSerializableExtra(HWConstant.SCHOOL_TIME);
			mIsHistoryCourse = intent.getBooleanExtra(HWConstant.IS_HISTORY_COURSE, false);
			// The user id comes from shared preferences, not from the Intent.
			userId = XHSPUtil.getInt("us_id");
			status = intent.getIntExtra("current_status",0);

		}

		if (bundle != null) {
			XHLog.e(this.getClass().getSimpleName(), "DoHomeWorkActivity parseIntentOrBundle");
			mMyCourseId = bundle.getInt(HWConstant.MY_COURSE_ID, 0);
			mCourseId = bundle.getInt(HWConstant.COURSE_ID, 0);
			mSayId = bundle.getInt(HWConstant.SAY_ID, 0);
			mSayInfo = bundle.getString(HWConstant.SAY_INFO);
			mLevel = bundle.getInt(HWConstant.LEVEL, 0);
			mTitle = bundle.getString(HWConstant.TITLE);
			mSchoolTime = (Date) bundle.getSerializable(HWConstant.SCHOOL_TIME);
			mIsTest = bundle.getBoolean(HWConstant.IS_TEST);
			status = bundle.getInt("current_status",0);
		}

		if (mView != null) {
			mView.showTitle(mTitle);
		}
		XHLog.e(this.getClass().getSimpleName(), "DoHomeWorkActivity mSayId= " + mSayId + " mMyCourseId="
				+ " mSchoolTime=" + mSchoolTime);
		// With a null view init runs even when parameters are missing, because there is no
		// activity to show the dialog on.
		if ((mSayId != 0 && mMyCourseId != 0 && mSchoolTime != null && mLevel != 0) || mView == null) {
			init();
			return true;
		} else {
			TipUtils.showCallBackDialog((DoHomeWorkActivity) mView, "取参数错误： mSayId=" + mSayId + " mMyCourseId="
					+ mMyCourseId + " mSchoolTime=" + mSchoolTime + " mLevel=" + mLevel + "请退出应用! 重新进入",
					new TipUtils.CallBack() {
						@Override
						public void back(int pos, Object obj) {
							if (pos == 1) {
								BaseActivity.closeAllActivity();
							}
						}
					});
		}
		return false;
	}

	/**
	 * Writes exactly the keys that the bundle branch of parseIntentOrBundle reads back, so a
	 * recreated activity gets the same session.
	 */
	public void saveBundle(Bundle outState) {
		outState.putInt(HWConstant.MY_COURSE_ID, mMyCourseId);
		outState.putInt(HWConstant.COURSE_ID, mCourseId);
		outState.putInt(HWConstant.SAY_ID, mSayId);
		outState.putString(HWConstant.SAY_INFO, mSayInfo);
		outState.putInt(HWConstant.LEVEL, mLevel);
		outState.putString(HWConstant.TITLE, mTitle);
		outState.putSerializable(HWConstant.SCHOOL_TIME, mSchoolTime);
		outState.putBoolean(HWConstant.IS_TEST, mIsTest);
		outState.putInt("current_status",status);
	}

	/**
	 * Must run before any method that uses mDoHwContentManager or mNodeDao. The first time a
	 * session is opened, no HWorkBean is stored yet, so one is created with the course, student,
	 * say, difficulty, test flag, class time and instructor id and saved right away.
	 */
	private void init() {
		List<MyCourseDetailEntity> myCourseDetailEntities = DBUtil.getMyCourseDetailDao().queryByMyCourseAndSayId(
				mMyCourseId, mSayId);
		if (!Utils.isListEmpty(myCourseDetailEntities)) {
			MyCourseDetailEntity myCourseDetailEntity = myCourseDetailEntities.get(0);
			mCloseKey = myCourseDetailEntity.getMcd_say_close_key();
		}
		// The class time as a string is part of the key of every stored file and record, so it has
		// to be set before the manager is built.
		mSchoolTimeStr = TimeUtil.getYear2SecondFromDate(mSchoolTime);
		mDoHwContentManager = new DoHwContentManager(mMyCourseId, mSayId, mSchoolTimeStr);
		mKeyErrorNum = mDoHwContentManager.getKeyErrorNum();
		mNodeDao = DaoFactory.getNodeDao(mMyCourseId, mSayId);
		mCurSection = getCurSectionFromPage();
		HWorkBean hWorkBean = mDoHwContentManager.getHWorkBean();
		if (hWorkBean == null) {
			hWorkBean = new HWorkBean();
			hWorkBean.setiMyCourseId(mMyCourseId);
			hWorkBean.setiCourseId(mCourseId);
			userId = XHSPUtil.getInt("us_id");
			XHLog.e(TAG,"DoHomeWorkActivity  init() userId = "+userId);
			hWorkBean.setiStudentId(userId);
			hWorkBean.setiSayId(mSayId);
			hWorkBean.setiDifficultyId(mLevel);
			hWorkBean.setiTest(mIsTest ? 1 : 0);
			hWorkBean.settSchoolTime(mSchoolTimeStr);
			int teaUsId = XHSPUtil.getInt("tea_us_id");
			hWorkBean.setiInstructorId(teaUsId);
			mDoHwContentManager.saveHWorkBean(hWorkBean);
		}

	}

	/**
	 * With no network, or whether the upload succeeds or fails, the screen is always reloaded with
	 * refreshData; only the toast text differs.
	 */
	@Override
	public void submitProgressData() {
		if (!XHNetworkUtil.isNetworkAvailable(XhBaseApplication.mContext)) {
			refreshData();
			ToastUtils.showToast("没有网络，数据本地保存!");
			return;
		}
		mView.showProgress();
		HomeWorkRequest.submitProgressOnline(getCourseProgressBean(true), new HomeWorkRequest.IHomeWorkRequestCallBack() {
			@Override
			public void success(String parse) {
				// The callback can arrive after the view is detached, so nothing is touched once
				// mView is null.
				if (mView == null)
					return;
				refreshData();
				mView.hideProgress();
				ToastUtils.showToast("状态上报成功!" + parse);
			}

			@Override
			public void failed(String errorMsg) {
				if (mView == null)
					return;
				refreshData();
				mView.hideProgress();
				ToastUtils.showToast("状态本地保存!" + errorMsg);
			}
		});
	}

	/**
	 * Builds the server progress record. Once the status has reached REST or later, the current
	 * status is the combined value from getCurStateForNet and the class-over flag is sent as 0;
	 * before that the status is sent as 0. Progress entries and classroom answers are included
	 * only when isUploadData is true.
	 */
	@Override
	public CourseProgressBean getCourseProgressBean(boolean isUploadData) {
		HWorkBean hWorkBean = mDoHwContentManager.getHWorkBean();
		HWScoreBean hwScoreBean = hWorkBean.getoScore();
		List<ProgressBean> progressBeenList = getProgressBeanList();
		boolean isClassOver = mIsClassOver == null ? false : mIsClassOver;
		int iCurrentStatus = 0;
		if (mDoHwStatus.getCode() >= DoHomeWorkStatus.REST.getCode()) {
			iCurrentStatus = getCurStateForNet();
			isClassOver = false;
		}
		// Listen keys are loaded from storage if the field is still empty, so a restarted screen
		// still sends them.
		if (Utils.isListEmpty(mListenKey)) {
			mListenKey = mDoHwContentManager.getListenKey();
		}
		CourseProgressBean courseProgressBean = new CourseProgressBean(mNodeEntities.size(), (mIsTest ? 1 : 0),
				(isClassOver ? 1 : 0), mSchoolTimeStr, mMyCourseId, XHSPUtil.getInt("us_id"), mCourseId,
				XHSPUtil.getInt("tea_us_id"), mSayId, mLevel, iCurrentStatus, 1, hWorkBean.gettSignInTime(),
				isUploadData ? progressBeenList : null, isUploadData ? hWorkBean.getoClassroomAnswer() : null, mListenKey,
				hwScoreBean != null ? hwScoreBean.getiAttendScore() : null);
		return courseProgressBean;
	}

	/**
	 * Adds sections in order and stops right after the first one whose type code is below
	 * COMPLET_HW, so every finished section plus the one in progress is sent. For example, with
	 * sections done, done, in progress and not started, three entries are sent.
	 */
	private List<ProgressBean> getProgressBeanList() {
		List<ProgressBean> progressBeenList = new ArrayList<>();
		for (DoHwSection hwSection : mHwSections) {
			ProgressBean progressBean = new ProgressBean(hwSection.getSectionId(), hwSection.getSectionType().getCode(),
					(hwSection.isKeyEnterRight() ? 1 : 0));
			progressBeenList.add(progressBean);
			if (hwSection.getSectionType().getCode() < SectionType.COMPLET_HW.getCode()) {
				break;
			}
		}
		return progressBeenList;
	}

	/**
	 * Asks the server for its copy of the progress. The request carries zero counts and no
	 * progress, answers or keys, only the identifiers. On a usable reply the node list is built
	 * and compareData merges the data; in every other case the screen is reloaded from local data
	 * and the finished homework is requested.
	 */
	@Override
	public void getOnLineProgress() {
		if (!XHNetworkUtil.isNetworkAvailable(XhBaseApplication.mContext)) {
			ToastUtils.showToast("没有网络，数据本地保存!");
			refreshData();
			getNetHomeWorkFinishedData();
			return;
		}
		mView.showProgress();
		HWorkBean hWorkBean = mDoHwContentManager.getHWorkBean();
		HWScoreBean hwScoreBean = hWorkBean.getoScore();
		boolean isClassOver = mIsClassOver == null ? false : mIsClassOver;
		CourseProgressBean courseProgressBean = new CourseProgressBean(0, (mIsTest ? 1 : 0), (isClassOver ? 1 : 0),
				mSchoolTimeStr, mMyCourseId, XHSPUtil.getInt("us_id"), mCourseId,
				XHSPUtil.getInt("tea_us_id"), mSayId, mLevel, 0, 0, "", null, null, null,
				hwScoreBean != null ? hwScoreBean.getiAttendScore() : null);
		HomeWorkRequest.getProgressOnline(courseProgressBean, new HomeWorkRequest.IHomeWorkRequestCallBack() {
			@Override
			public void success(String parse) {
				// A null parse result or one without a progress bean takes the same path as a
				// failed request.
				CourseProgressParse courseProgressParse = new Gson().fromJson(parse, CourseProgressParse.class);
				if (courseProgressParse != null && courseProgressParse.getCourseProgressBean() != null) {
					CourseProgressBean courseProgressBean = courseProgressParse.getCourseProgressBean();
					initNodeList();
					compareData(courseProgressBean);
				} else {
					if (mView == null)
						return;
					mView.hideProgress();
					refreshData();
					getNetHomeWorkFinishedData();
				}
			}

			@Override
			public void failed(String errorMsg) {
				if (mView == null)
					return;
				mView.hideProgress();
				refreshData();
				getNetHomeWorkFinishedData();
			}
		});

	}

	/**
	 * Server data replaces local data only when the local status code is 0 or the local combined
	 * status is lower than the server's. For example, a local status of 5 against a server status
	 * of 9 adopts the server's data, while an equal or higher local value keeps the local data.
	 * Either way the view is then refreshed.
	 */
	private void compareData(CourseProgressBean courseProgressBean) {
		HWorkBean hWorkBean = mDoHwContentManager.getHWorkBean();
		if (mDoHwStatus.getCode() == 0 || getCurStateForNet() < courseProgressBean.getiCurrentStatus()) {
			List<OListenKeyBean> oListenKeyBeen = courseProgressBean.getoListenKey();
			// Server listen keys are used only when neither the field nor storage already holds
			// any, so keys issued locally are never replaced.
			if (Utils.isListEmpty(mListenKey) && Utils.isListEmpty(mDoHwContentManager.getListenKey())
					&& !Utils.isListEmpty(oListenKeyBeen)) {
				mListenKey = oListenKeyBeen;
				mDoHwContentManager.saveListenKey(mListenKey);
			}

			resetErrorNum();
			saveDoHomeWorkSignType(courseProgressBean.getiSignIn() == 1 ? SignType.TIMELY_SIGN : SignType.UN_SIGN);
			List<ProgressBean> progressBeenList = courseProgressBean.getoProgress();
			if (!Utils.isListEmpty(progressBeenList)) {
				// The number of progress entries becomes the section cursor, since the server's
				// list runs up to and includes the node in progress.
				saveCurSection(progressBeenList.size());
			} else {
				mCurSection = 0;
			}
			setSectionsState(progressBeenList);
			saveHomeWorkStatusFromNet(DoHomeWorkStatus.toDoHomeWorkStatus(courseProgressBean.getiCurrentStatus()
					- (mCurSection == 0 ? 0 : (mCurSection - 1) * 2)));
			ArrayList<ArrayList<HWorkContentBean>> arrayLists = courseProgressBean.getoClassroomAnswer();
			ArrayList<Float> floatScore = courseProgressBean.getiAttendScore();

			HWScoreBean hwScoreBean = hWorkBean.getoScore();
			// A score record created here starts with a sign-in score of 2.
			if (hwScoreBean == null) {
				hwScoreBean = new HWScoreBean();
				hWorkBean.setoScore(hwScoreBean);
				hwScoreBean.setiSignInScore(2);
			}
			hwScoreBean.setiAttendScore(floatScore);
			if (mNodeEntities != null) {
				hWorkBean.setiTotalNode(mNodeEntities.size());
			}
			hWorkBean.settSignInTime(courseProgressBean.gettSignInTime());
			hWorkBean.setoClassroomAnswer(arrayLists);
			mDoHwContentManager.saveHWorkBean(hWorkBean);
		}

		if (mView == null)
			return;
		mView.hideProgress();
		refreshData();
		getNetHomeWorkFinishedData();
	}

	/**
	 * An empty or null server list leaves the sections untouched. Otherwise every section is first
	 * reset to UN_LISTEN with its key not entered, then any section whose id matches a server
	 * entry takes that entry's status and key flag, so sections the server does not know about end
	 * up reset.
	 */
	private void setSectionsState(List<ProgressBean> progressBeenList) {
		if (Utils.isListEmpty(progressBeenList)) {
			return;
		}
		for (DoHwSection hwSection : mHwSections) {
			hwSection.setKeyEnterRight(false);
			hwSection.setSectionType(SectionType.UN_LISTEN);
			for (ProgressBean progressBean : progressBeenList) {
				if (hwSection.getSectionId() == progressBean.getiNodeId()) {
					hwSection.setSectionType(SectionType.toSectionType(progressBean.getiStatus()));
					hwSection.setKeyEnterRight(progressBean.getiKeyEnterRight() == 1);
				}
			}
		}
		mDoHwContentManager.saveDoHomeWorkCourseSection(mHwSections);
	}

	private void saveHomeWorkStatusFromNet(DoHomeWorkStatus status) {
		mDoHwStatus = status;
		mDoHwContentManager.saveHomeWorkStatus(status);
	}

	@Override
	public String getKeyFilePath() {
		String mPaperCacheDir = XHApplication.getPaperCacheDir();
		return HomeWorkConfig.getKeyFilePath(mPaperCacheDir, mMyCourseId, mSayId, mSchoolTimeStr);
	}

	@Override
	public String getPlayProgressFilePath() {
		String mPaperCacheDir = XHApplication.getPaperCacheDir();
		return HomeWorkConfig.getPlayProgressPath(mPaperCacheDir, mMyCourseId, mSayId, mSchoolTimeStr, mCurSection);
	}

	/**
	 * Reads the key file for this session; a read failure is only printed, and keyCode then
	 * becomes null through turnStringToArray.
	 */
	@Override
	public void saveKeyFile() {
		String keyFilePath = getKeyFilePath();
		String string = null;
		try {
			string = XHFileUtil.readFile2String(keyFilePath, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		keyCode = turnStringToArray(string);
		XHLog.d("key", "keyString: " + keyCode);
	}

	/**
	 * Reads the play-progress XML for the current section and takes the text of the root's first
	 * child as a boolean. A missing file, unexpected XML or any other exception yields false,
	 * meaning playback is not finished.
	 */
	private boolean isPlayOver() {
		boolean result = false;
		try {
			String filePath = getPlayProgressFilePath();
			// The stream is not closed in this method.
			FileInputStream in = new FileInputStream(filePath);
			// 创建一个解析xml的工厂对象
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// 解析xml
			DocumentBuilder db = dbFactory.newDocumentBuilder();
			// 创建一个Document树结构模型
			Document document = db.parse(in);
			// 获得根节点
			Element root = document.getDocumentElement();
			// 根元素第一个子元素的文本值即播放状态
			String playState = root.getChildNodes().item(0).getFirstChild().getNodeValue();
			result = Boolean.valueOf(playState);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Splits on commas into rows and each row on underscores. For example, "a_b,c_d_e" gives rows
	 * {a,b} and {c,d,e} with the third row left null. Empty input returns null. More than three
	 * comma parts runs past the three-row array, and the exception caught below makes the whole
	 * result null.
	 */
	@Override
	public String[][] turnStringToArray(String arrayString) {
		String[][] keyInfoArray = new String[3][4];
		if (TextUtils.isEmpty(arrayString)) {
			keyInfoArray = null;
		} else {
			try {
				String[] keyArray = arrayString.split(",");
				for (int i = 0; i < keyArray.length; i++) {
					keyInfoArray[i] = keyArray[i].split("_");
				}
			} catch (Exception e) {
				e.printStackTrace();
				keyInfoArray = null;
			}
		}
		return keyInfoArray;
	}

	/**
	 * Creates a new task on each call, because an AsyncTask instance can only be executed once.
	 */
	@Override
	public void refreshData() {
		mLoadHomeWorkContentData = new LoadHomeWorkContentData();
		mLoadHomeWorkContentData.execute();
	}

	/**
	 * Cancels only a load that is still running, so a cancelled task skips initShowViews in
	 * onPostExecute, and then detaches the view.
	 */
	@Override
	public void detach() {
		if (mLoadHomeWorkContentData != null && !mLoadHomeWorkContentData.isCancelled()
				&& mLoadHomeWorkContentData.getStatus() == AsyncTask.Status.RUNNING) {
			mLoadHomeWorkContentData.cancel(true);
		}
		super.detach();
	}

	/**
	 * Runs only with a view attached, for a session marked fully finished, and not in test mode;
	 * the model's answer arrives in onGetNetHWFinishDataSuccess or onGetNetHWFinishDataFailed.
	 */
	@Override
	public void getNetHomeWorkFinishedData() {
		if (mView == null || !mIsFinishAll || mIsTest) {
			return;
		}
		mView.showProgress();
		mDoHomeWorkModel.getNetHWFinishData(mMyCourseId, mCourseId, mSayId, mSchoolTimeStr, mSchoolTimeStr, this);
	}

	/**
	 * Called from the background task and from the online-progress callback. It restores status,
	 * sign type and class-over state, forces COMPLETE_WORK when the session is known to be fully
	 * finished, then builds the sections and checks whether listening just ended.
	 */
	public void initNodeList() {
		mDoHwStatus = getDoHomeWorkStatus();
		mSignType = getDoHomeWorkSignType();
		mIsClassOver = getIsClassOver();
		if (mIsFinishAll && mDoHwStatus.getCode() < DoHomeWorkStatus.COMPLETE_WORK.getCode()) {
			mDoHwStatus = DoHomeWorkStatus.COMPLETE_WORK;
		}
		mCurSection = getCurSectionFromPage();
		mHwSections = getDoHomeWorkCourseSection();
		setSections();
		judgeListenClassOver();
	}

	/**
	 * 判断听课是否完成
	 */
	private void judgeListenClassOver() {
		// Applies only in the listening stage of a real section and not during a replay. When
		// playback has finished, the stage moves to IN_WORK, the key file is loaded and the
		// current section becomes UN_DO_HW. This saveHomeWorkStatus call does not advance the
		// cursor, because only LISTEN does.
		if (mCurSection > 0 && mDoHwStatus == DoHomeWorkStatus.LISTEN && !mIsReplay) {
			boolean playOver = isPlayOver();
			if (playOver) {
				//听课完成，保存状态为做题中
				saveHomeWorkStatus(DoHomeWorkStatus.IN_WORK);
				saveKeyFile();

				for (int i = 0; i < mHwSections.size(); i++) {
					if (i == mCurSection - 1) {
						DoHwSection doHwSection = mHwSections.get(i);
						doHwSection.setSectionType(SectionType.UN_DO_HW);
						break;
					}
				}
				saveDoHomeWorkCourseSection(mHwSections);

			}
		} else if (mCurSection == 0) {
			resetErrorNum();
		}
	}

	/**
	 * When no nodes are found for a non-history course, the error dialog is posted to the UI
	 * thread because this can run on the background thread. With no stored sections, one section
	 * is built per node. Otherwise the nodes are attached again to the stored sections with the
	 * same id, since stored sections come back without their node objects. A fully finished
	 * session marks every section complete with its key entered.
	 */
	private void setSections() {
		mNodeEntities = queryNodeEntitiesByLevel();
		if (Utils.isListEmpty(mNodeEntities) && !mIsHistoryCourse) {
			CommonUtil.runOnUIThread(new Runnable() {
				@Override
				public void run() {
					TipUtils.showCallBackDialog((DoHomeWorkActivity) mView, "查询课件资源失败： mSayId=" + mSayId + " mMyCourseId="
							+ mMyCourseId + " index:" + mCurSection + " mLevel=" + mLevel, new TipUtils.CallBack() {
						@Override
						public void back(int pos, Object obj) {
							if (pos == 1) {
								BaseActivity.closeAllActivity();
							}
						}
					});
				}
			});
		} else if (mHwSections == null || mHwSections.size() == 0) {
			mHwSections = new ArrayList<>(mNodeEntities.size());
			for (NodeEntity item : mNodeEntities) {
				DoHwSection section = new DoHwSection(item);
				if (mIsFinishAll) {
					section.setSectionType(SectionType.COMPLET_HW);
					section.setKeyEnterRight(true);
				}
				mHwSections.add(section);
			}
		} else {
			for (NodeEntity item : mNodeEntities) {
				for (int i = 0; i < mHwSections.size(); i++) {
					DoHwSection doHwSection = mHwSections.get(i);
					if (item.getNodeEntity().getNodeId() == doHwSection.getSectionId()) {
						doHwSection.setNodeEntity(item);
						if (mIsFinishAll) {
							doHwSection.setSectionType(SectionType.COMPLET_HW);
							doHwSection.setKeyEnterRight(true);
						}
						break;
					}
				}
			}
		}
	}

	private Boolean getIsClassOver() {
		return mIsClassOver != null ? mIsClassOver : mDoHwContentManager.getIsClassOver();
	}

	/**
	 * Must run on the main thread because it drives the view; it is called from onPostExecute. The
	 * layout gets two columns per section plus four, so 5 sections give 14 columns.
	 */
	public void initShowViews() {
		initSummaryVoiceButton();
		if (mView != null) {
			mView.showDoHomeWorkViewPre();
			if (canShowAskBtn()) {
				mView.showAskButton();
			} else {
				mView.hideAskButton();
			}

			switch (mDoHwStatus) {
				case SIGN:
					mView.showDoHwSignView();
					break;
				case LISTEN:
					mView.showDoHwSectionListenView();
					break;
				case IN_WORK:
					mView.showDoHwSectionInWorkView();
					break;
				case REST:
					mView.showDoHwSectionRestView();
					break;
				case OUT_WORK:
					mView.showDoHwSectionOutWorkView();
					break;
				case UPLOAD_WORK:
					mView.showDoHwSectionUploadView();
					break;
				case COMPLETE_WORK:
					mView.showDoHwSectionCompleteView();
					break;
				case LISTEN_AGAIN:
					mView.showDoHwSectionListenAgainView();
					break;
			}
			mView.showLayoutManagerColumnsAndTotalScore(mHwSections.size() * 2 + 4, initTotalScore());
		}
	}

	/**
	 * The summary voice button shows only in the COMPLETE_WORK or LISTEN_AGAIN stage and only when
	 * the transcript has a summary with both a URL and a non-empty formatted duration. A summary
	 * status of 0 also shows the red dot, which onVoiceButtonClick clears.
	 */
	private void initSummaryVoiceButton() {
		if (mView != null) {
			if (isShowVoiceButton()) {
				HWTranscript transcript = getHwTranscript();
				if (transcript == null) {
					mView.hideSummaryVoiceButton();
				} else {
					HWTranscriptSummarize summarize = transcript.getSummarize();
					if (summarize == null) {
						mView.hideSummaryVoiceButton();
					} else {
						String during = TimeUtil.getFormatTimeLength(summarize.getsSummarizeDuration());
						if (TextUtils.isEmpty(summarize.getsSummarizeUrl()) || TextUtils.isEmpty(during)) {
							mView.hideSummaryVoiceButton();
						} else {
							mView.showSummaryVoiceButton(during);
							mSummarizeUrl = summarize.getsSummarizeUrl();
							if (summarize.getSummarizeStatus() == 0) {
								mView.showSummaryVoiceRedPointer();
							} else {
								mView.hideSummaryVoiceRedPointer();
							}
						}
					}
				}
			} else {
				mView.hideSummaryVoiceButton();
			}
		}
	}

	public boolean isShowVoiceButton() {
		return mDoHwStatus.getCode() == DoHomeWorkStatus.COMPLETE_WORK.getCode()
				|| mDoHwStatus.getCode() == DoHomeWorkStatus.LISTEN_AGAIN.getCode();
	}

	/**
	 * The ask button appears only for a normal, non-history course that has reached UPLOAD_WORK or
	 * a later stage.
	 */
	public boolean canShowAskBtn() {
		return !mIsTest && !mIsHistoryCourse && mDoHwStatus.getCode() >= DoHomeWorkStatus.UPLOAD_WORK.getCode();
	}

	/**
	 * The transcript total is used when present. Otherwise the total is the sign-in score plus the
	 * work score plus every attendance score. Both are rounded to one decimal, for example 12.345
	 * becomes round(123.45) / 10 = 12.3. With neither a transcript nor a work bean the result is
	 * null.
	 */
	private String initTotalScore() {
		float totalScore = 0;
		String scoreStr = null;
		HWorkBean workBean = getHWorkBean();
		HWTranscript transcript = getHwTranscript();
		if (transcript != null) {
			totalScore = NumberUtil.toFloat(transcript.getoScoreData().getiTotalScore());
			scoreStr = String.format(Locale.getDefault(), "%s分", Math.round(totalScore * 10) / 10f);
		} else if (workBean != null) {
			HWScoreBean item = workBean.getoScore();
			if (item != null) {
				totalScore = item.getiSignInScore() + item.getiWorkScore();
				if (!Utils.isListEmpty(item.getiAttendScore())) {
					for (int i = 0; i < item.getiAttendScore().size(); i++) {
						totalScore += item.getiAttendScore().get(i);
					}
				}
			}
			scoreStr = String.format(Locale.getDefault(), "%s分", Math.round(totalScore * 10) / 10f);
		}
		return scoreStr;
	}

	/**
	 * These getters prefer the in-memory field and read storage only when the field is unset (0,
	 * null or an empty list).
	 */
	private int getCurSectionFromPage() {
		return mCurSection != 0 ? mCurSection : mDoHwContentManager.getCurSection();
	}

	private DoHomeWorkStatus getDoHomeWorkStatus() {
		return mDoHwStatus != null ? mDoHwStatus : mDoHwContentManager.getDoHomeWorkStatus();
	}

	private SignType getDoHomeWorkSignType() {
		return mSignType != null ? mSignType : mDoHwContentManager.getDoHomeWorkSignType();
	}

	private List<DoHwSection> getDoHomeWorkCourseSection() {
		return !Utils.isListEmpty(mHwSections) ? mHwSections : mDoHwContentManager.getDoHomeWorkCourseSection();
	}

	public HWTranscript getHwTranscript() {
		return mDoHwContentManager.getTranscript();
	}

	/**
	 * History courses use placeholder nodes built from the transcript, test mode loads only the
	 * single test node, and a normal course reuses the loaded nodes or queries all nodes for the
	 * level.
	 */
	private List<NodeEntity> queryNodeEntitiesByLevel() {
		return mIsHistoryCourse ? queryNodeEntitiesByLevelWhenHistory() : (!mIsTest ? (!Utils.isListEmpty(mNodeEntities) ? mNodeEntities : mNodeDao
				.queryAll(mLevel)) : mNodeDao.queryByNodeId(mTestNodeId));
	}

	/**
	 * Builds one placeholder node per attendance score, with ids numbered from 1, so that history
	 * sections can line up with scores by position. With no transcript or score data the list is
	 * empty.
	 */
	private List<NodeEntity> queryNodeEntitiesByLevelWhenHistory() {
		List<NodeEntity> nodeEntities;
		HWTranscript transcript = getHwTranscript();
		if (transcript == null || transcript.getoScoreData() == null) {
			nodeEntities = new ArrayList<>();
		} else {
			int size = transcript.getoScoreData().getoAttendScore().size();
			nodeEntities = new ArrayList<NodeEntity>(size);
			for (int i = 0; i < size; i++) {
				TNodeEntity tnodeEntity = new TNodeEntity();
				tnodeEntity.setNodeId(i + 1);
				NodeEntity nodeEntity = new NodeEntity();
				nodeEntity.setNodeEntity(tnodeEntity);
				nodeEntities.add(nodeEntity);
			}
		}
		return nodeEntities;
	}

	/**
	 * Runs in the background task. A session already in LISTEN_AGAIN with a listen-again type
	 * other than NONE is kept as it is. A normal course that is complete and past the
	 * TimeUtil.isOutTwoHour check on the class time switches to listening again. Every other case
	 * clears the type to NONE.
	 */
	private void checkListenAgain() {
		if (mDoHwContentManager == null) {
			return;
		}
		mListenAgainType = mDoHwContentManager.getListenAgainType();
		if (mDoHwStatus == DoHomeWorkStatus.LISTEN_AGAIN && mListenAgainType != ListenAgainType.NONE) {
			// 已处于复听状态，保持不变
		} else if (!mIsTest && !mIsHistoryCourse && mDoHwStatus == DoHomeWorkStatus.COMPLETE_WORK
				&& TimeUtil.isOutTwoHour(mSchoolTime)) {
			change2ListenAgainState();
		} else {
			mListenAgainType = ListenAgainType.NONE;
		}
	}

	/**
	 * Saves the new type and status. When the session was not yet marked fully finished, it sets
	 * the flag first so that getNetHomeWorkFinishedData passes its guard, then posts that call to
	 * the UI thread because this can run from doInBackground.
	 */
	public void change2ListenAgainState() {
		mListenAgainType = ListenAgainType.CAN_LISTEN_AGAIN;
		mDoHwStatus = DoHomeWorkStatus.LISTEN_AGAIN;
		saveListenAgainType(mListenAgainType);
		saveHomeWorkStatus(mDoHwStatus);
		if (mIsFinishAll) {
			return;
		}
		mIsFinishAll = true;
		CommonUtil.runOnUIThread(new Runnable() {
			@Override
			public void run() {
				getNetHomeWorkFinishedData();
			}
		});
	}

	@Override
	public int getCurSection() {
		return mCurSection;
	}

	/**
	 * Returns the same 1-based cursor as getCurSection.
	 */
	@Override
	public int getINodeNo() {
		return mCurSection;
	}

	public void saveListenAgainType(ListenAgainType listenAgainType) {
		mListenAgainType = listenAgainType;
		mDoHwContentManager.saveListenAgainType(listenAgainType);
	}

	/**
	 * Entering LISTEN outside a replay starts the next section: the previous key file is deleted,
	 * the cursor goes up by one and is saved, and the error count is reset. For example, a cursor
	 * of 2 becomes 3. Other statuses only store the new value.
	 */
	@Override
	public void saveHomeWorkStatus(DoHomeWorkStatus status) {
		if (mDoHwContentManager == null)
			return;
		mDoHwStatus = status;
		mDoHwContentManager.saveHomeWorkStatus(status);
		if (status == DoHomeWorkStatus.LISTEN && !mIsReplay) {
			XHFileUtil.deleteFile(getKeyFilePath());
			mCurSection++;
			saveCurSection(mCurSection);
			resetErrorNum();
		}
	}

	/**
	 * Writes the in-memory status, cursor and sections back to storage together.
	 */
	public void saveHomeWorkData() {
		if (mDoHwContentManager == null)
			return;
		mDoHwContentManager.saveHomeWorkStatus(mDoHwStatus);
		mDoHwContentManager.saveCurSection(mCurSection);
		mDoHwContentManager.saveDoHomeWorkCourseSection(mHwSections);
	}

	@Override
	public void saveSignScore(int signScore, String curTime) {
		HWorkBean hWorkBean = mDoHwContentManager.getHWorkBean();
		HWScoreBean scoreBean = hWorkBean.getoScore();
		if (scoreBean == null) {
			scoreBean = new HWScoreBean();
			hWorkBean.setoScore(scoreBean);
		}
		scoreBean.setiSignInScore(signScore);
		hWorkBean.settSignInTime(curTime);
		if (mNodeEntities != null) {
			hWorkBean.setiTotalNode(mNodeEntities.size());
		}
		mDoHwContentManager.saveHWorkBean(hWorkBean);
	}

	/**
	 * A cursor beyond the list is clamped to the list size, and a cursor of 0 is reloaded from
	 * storage. If it is still 0, an empty placeholder section is returned instead of reading index
	 * -1. Sections are rebuilt first if the nodes are not loaded yet.
	 */
	@Override
	public DoHwSection getCurrentSection() {
		if (mCurSection > mHwSections.size()) {
			mCurSection = mHwSections.size();
		}
		if (mCurSection == 0) {
			mCurSection = mDoHwContentManager.getCurSection();
		}
		DoHwSection section;
		if (mCurSection == 0) {
			section = new DoHwSection();
		} else {
			if (Utils.isListEmpty(mNodeEntities)) {
				setSections();
			}
			section = mHwSections.get(mCurSection - 1);
		}
		return section;
	}

	/**
	 * Test and history sessions never count as over. For others the class is over once
	 * TimeUtil.getTwoHourIntervalTime on the class time returns 0 or less, and the result is
	 * stored.
	 */
	@Override
	public void judgeClassIsOver() {
		if (mIsTest || mIsHistoryCourse) {
			mIsClassOver = false;
		} else {
			mIsClassOver = TimeUtil.getTwoHourIntervalTime(getSchoolTime()) <= 0 ? true : false;
			mDoHwContentManager.saveIsClassOver(mIsClassOver);
		}
	}

	@Override
	public HWorkBean getHWorkBean() {
		return mDoHwContentManager == null ? null : mDoHwContentManager.getHWorkBean();
	}

	/**
	 * Encodes the section and stage as one number: (cursor - 1) * 2 + stage code, or just the
	 * stage code at cursor 0. For example, cursor 3 and code 5 give 9. compareData decodes it the
	 * other way.
	 */
	@Override
	public int getCurStateForNet() {
		int code = mDoHwStatus.getCode();
		return ((mCurSection == 0 ? 0 : (mCurSection - 1) * 2) + code);
	}

	/**
	 * Unboxes mIsClassOver, so it needs judgeClassIsOver or initNodeList to have set a value
	 * first.
	 */
	@Override
	public boolean isClassOver() {
		return mIsClassOver;
	}

	/**
	 * After this the manager is null; of the methods here, only saveHomeWorkStatus,
	 * saveHomeWorkData, saveHWorkBean, getHWorkBean and checkListenAgain check for that.
	 */
	@Override
	public void clearPageData() {
		mDoHwContentManager.destroy();
		mDoHwContentManager = null;
	}

	@Override
	public List<DoHwSection> getHwSections() {
		return !Utils.isListEmpty(mHwSections) ? mHwSections : mDoHwContentManager.getDoHomeWorkCourseSection();
	}

	@Override
	public void saveDoHomeWorkCourseSection(List<DoHwSection> hwSections) {
		mHwSections = hwSections;
		mDoHwContentManager.saveDoHomeWorkCourseSection(hwSections);
	}

	/**
	 * A new key also clears the error count, so each key starts with no recorded mistakes.
	 */
	@Override
	public int[] generateKeyWork() {
		mKeyWork = Utils.getIntKey();
		mDoHwContentManager.saveListenKey(mKeyWork);
		mKeyErrorNum = 0;
		mDoHwContentManager.saveKeyErrorNum(mKeyErrorNum);
		return mKeyWork;
	}

	@Override
	public String[][] getKeyWorkString() {
		return keyCode;
	}

	@Override
	public void setKeyCode(String[][] keyCode) {
		this.keyCode = keyCode;
	}

	@Override
	public void saveKeyCode(List<OListenKeyBean> oListenKey) {
		mListenKey = oListenKey;
		mDoHwContentManager.saveListenKey(oListenKey);
	}

	/**
	 * Returns the reveal rule of the current node's listen key split on commas. When no keys exist
	 * it returns a one-element array holding null. It reads index mCurSection - 1, so the cursor
	 * must be at least 1 when keys exist.
	 */
	@Override
	public String[] getKeyCode() {
		if (Utils.isListEmpty(mListenKey)) {
			mListenKey = mDoHwContentManager.getListenKey();
			if (Utils.isListEmpty(mListenKey)) {
				return new String[1];
			}
		}
		OListenKeyBean oListenKeyBean = mListenKey.get(mCurSection - 1);
		return oListenKeyBean.getSRevealRule().split(",");
	}

	@Override
	public void resetErrorNum() {
		mKeyErrorNum = 0;
		mDoHwContentManager.saveKeyErrorNum(mKeyErrorNum);
	}

	/**
	 * Goes through getCurrentSection, so the cursor clamping and reload there also apply here.
	 */
	@Override
	public void saveCurSectionToKeyEnterTrue() {
		getCurrentSection().setKeyEnterRight(true);
		mDoHwContentManager.saveDoHomeWorkCourseSection(mHwSections);
	}

	@Override
	public void keyEnterError() {
		mKeyErrorNum++;
		mDoHwContentManager.saveKeyErrorNum(mKeyErrorNum);
	}

	@Override
	public String getRemainErrorNumTip() {
		return String.format(Locale.getDefault(), "输错次数%d次", mKeyErrorNum);
	}

	@Override
	public void setReplay(boolean isReplay) {
		mIsReplay = isReplay;
	}

	@Override
	public int getKeyErrorNum() {
		return mKeyErrorNum;
	}

	/**
	 * Three or more wrong entries count as over the limit.
	 */
	@Override
	public boolean isKeyErrorNumOver() {
		return mKeyErrorNum >= 3;
	}

	/**
	 * Opens the in-class work screen with request code 100 for the section carried by the event,
	 * but only when the background check reports tag 1001.
	 */
	@Override
	public void doInHomeWork(DoHomeWorkInWorkEvent event) {
		if (event == null) {
			return;
		}
		HomeWorkUtil.checkActyFinishInBackgroud((DoHomeWorkActivity) mView, new HomeWorkUtil.HomeWorkCallBack() {
			@Override
			public void back(int tag, Object object) {
				if (1001 == tag) {
					Intent intent = new Intent();
					intent.putExtra(HWConstant.MY_COURSE_ID, mMyCourseId);
					intent.putExtra(HWConstant.COURSE_ID, mCourseId);
					intent.putExtra(HWConstant.SAY_ID, mSayId);
					intent.putExtra(HWConstant.SAY_INFO, mSayInfo);
					intent.putExtra(HWConstant.LEVEL, mLevel);
					intent.putExtra(HWConstant.SCHOOL_TIME_FOR_PAGE, mSchoolTimeStr);
					intent.putExtra(HWConstant.NODE_ID, event.getDoHwSection().getSectionId());
					intent.putExtra(HWConstant.IS_OUT_WORK, false);
					intent.putExtra(HWConstant.CUR_SECTION, mCurSection);
					intent.putExtra(HWConstant.IS_TEST, mIsTest);
					XHActivityUtil
							.startActivityForResult((DoHomeWorkActivity) mView, DoHwContentActivity.class, intent, 100);
				}
			}
		});
	}

	/**
	 * Same flow as doInHomeWork for out-of-class work: node id 0, the out-of-work flag set, and
	 * request code 101.
	 */
	@Override
	public void doOutHomeWork(DoHomeWorkOutWorkEvent event) {
		HomeWorkUtil.checkActyFinishInBackgroud((DoHomeWorkActivity) mView, new HomeWorkUtil.HomeWorkCallBack() {
			@Override
			public void back(int tag, Object object) {
				if (1001 == tag) {
					Intent intent = new Intent((DoHomeWorkActivity) mView, DoHwContentActivity.class);
					intent.putExtra(HWConstant.MY_COURSE_ID, mMyCourseId);
					intent.putExtra(HWConstant.COURSE_ID, mCourseId);
					intent.putExtra(HWConstant.SAY_ID, mSayId);
					intent.putExtra(HWConstant.SAY_INFO, mSayInfo);
					intent.putExtra(HWConstant.LEVEL, mLevel);
					intent.putExtra(HWConstant.SCHOOL_TIME_FOR_PAGE, mSchoolTimeStr);
					intent.putExtra(HWConstant.NODE_ID, 0);
					intent.putExtra(HWConstant.IS_OUT_WORK, true);
					intent.putExtra(HWConstant.IS_TEST, mIsTest);
					((DoHomeWorkActivity) mView).startActivityForResult(intent, 101);
				}
			}
		});
	}

	@Override
	public DoHomeWorkStatus getDoHwStatus() {
		return mDoHwStatus;
	}

	@Override
	public ListenAgainType getListenAgainType() {
		return mListenAgainType;
	}

	@Override
	public boolean getIsHistory() {
		return mIsHistoryCourse;
	}

	/**
	 * The in-memory value wins; storage is read only when it is null.
	 */
	@Override
	public Date getRestStartDate() {
		return mRestStartDate != null ? mRestStartDate : mDoHwContentManager.getRestStartDate();
	}

	@Override
	public void saveRestStartDate(Date restStartDate) {
		mRestStartDate = restStartDate;
		mDoHwContentManager.saveRestStartDate(restStartDate);
	}

	/**
	 * Replaces any earlier feedback on the work bean instead of merging with it.
	 */
	@Override
	public void saveDifficultyFeedback(int listenDifficulty, int workDifficulty) {
		HWorkBean hWorkBean = mDoHwContentManager.getHWorkBean();
		HWFeedBackBean feedBackBean = new HWFeedBackBean();
		feedBackBean.setiWorkDifficulty(workDifficulty);
		feedBackBean.setiHearDifficulty(listenDifficulty);
		hWorkBean.setoFeedback(feedBackBean);
		mDoHwContentManager.saveHWorkBean(hWorkBean);
	}

	@Override
	public void saveHWorkBean(HWorkBean hWorkBean) {
		if (mDoHwContentManager == null || hWorkBean == null)
			return;
		mDoHwContentManager.saveHWorkBean(hWorkBean);
	}

	@Override
	public HWTranscript getHWTranscript() {
		return mDoHwContentManager.getTranscript();
	}

	@Override
	public boolean isListenAgainOpen() {
		return mListenAgainType == ListenAgainType.ON_LISTEN_AGAIN;
	}

	/**
	 * Records the time listening again started; checkListenAgainCanEnd compares that time against
	 * TimeUtil.isOutTwoHour.
	 */
	@Override
	public void openListenAgain() {
		mListenAgainType = ListenAgainType.ON_LISTEN_AGAIN;
		saveListenAgainType(mListenAgainType);
		mDoHwContentManager.saveListenAgainDate();
	}

	/**
	 * Only a session that is listening again can end. A missing start time ends it at once.
	 * Otherwise it ends once TimeUtil.isOutTwoHour is true for that time, falling to TIMES_END
	 * when no re-listens remain. Returns true only when the type changed.
	 */
	@Override
	public boolean checkListenAgainCanEnd() {
		boolean result = false;
		if (mListenAgainType == ListenAgainType.ON_LISTEN_AGAIN) {
			Date listenAgainDate = mDoHwContentManager.getListenAgainDate();
			if (listenAgainDate == null) {
				mListenAgainType = ListenAgainType.CAN_LISTEN_AGAIN;
				saveListenAgainType(mListenAgainType);
				result = true;
			} else if (TimeUtil.isOutTwoHour(listenAgainDate)) {
				mListenAgainType = ListenAgainType.CAN_LISTEN_AGAIN;
				if (getRemainReListenNum() <= 0) {
					mListenAgainType = ListenAgainType.TIMES_END;
				}
				saveListenAgainType(mListenAgainType);
				result = true;
			}
		}
		return result;
	}

	/**
	 * With no transcript, 2 is returned as the remaining count.
	 */
	public int getRemainReListenNum() {
		HWTranscript transcript = getHwTranscript();
		return transcript != null ? transcript.getiRemainRelistenNum() : 2;
	}

	@Override
	public void saveCurSection(int curSection) {
		mCurSection = curSection;
		mDoHwContentManager.saveCurSection(curSection);
	}

	@Override
	public void onAskButtonClick() {
		Intent intent = new Intent();
		intent.putExtra(HWConstant.MY_COURSE_ID, mMyCourseId);
		intent.putExtra(HWConstant.COURSE_ID, mCourseId);
		intent.putExtra(HWConstant.SAY_ID, mSayId);
		XHActivityUtil.startActivity((DoHomeWorkActivity) mView, AskListActivity.class, intent);
	}

	/**
	 * Opening the summary marks it as heard (status 1) and saves that, which hides the red dot
	 * here and in later initSummaryVoiceButton calls.
	 */
	@Override
	public void onVoiceButtonClick() {
		if (mView == null) {
			return;
		}
		HWTranscript transcript = getHwTranscript();
		if (transcript == null) {
			mView.showPlayVoiceFailed("取不到成绩单数据!");
			return;
		}
		if (transcript.getSummarize().getSummarizeStatus() == 0) {
			transcript.getSummarize().setSummarizeStatus(1);
			mDoHwContentManager.saveTranscript(transcript);
			mView.hideSummaryVoiceRedPointer();
		}
		String url = transcript.getSummarize().getsSummarizeUrl();
		playServerVoice(Utils.getMd5FromPathUrl(url), url);
	}

	@Override
	public void stopVoice() {
		MediaManager.getInstance().stopPlay();
	}

	@Override
	public void onJumpToInHomeWorkClick(DoHomeWorkStatus doHWStatus, DoHwSection section) {
		if (doHWStatus == DoHomeWorkStatus.IN_WORK) {
			Intent intent = new Intent();
			intent.putExtra(HWConstant.MY_COURSE_ID, mMyCourseId);
			intent.putExtra(HWConstant.COURSE_ID, mCourseId);
			intent.putExtra(HWConstant.SAY_ID, mSayId);
			intent.putExtra(HWConstant.LEVEL, mLevel);
			intent.putExtra(HWConstant.SCHOOL_TIME_FOR_PAGE, mSchoolTimeStr);
			intent.putExtra(HWConstant.IS_TEST, mIsTest);
			intent.putExtra(HWConstant.NODE_ID, section.getSectionId());
			intent.putExtra(HWConstant.IS_OUT_WORK, false);
			XHActivityUtil.startActivity((DoHomeWorkActivity) mView, ListenCommentActivity.class, intent);
		}
	}

	/**
	 * Before COMPLETE_WORK on a non-history course it opens the comment screen. Otherwise it opens
	 * the homework check screen and also passes the class time string under SCHOOL_TIME.
	 */
	@Override
	public void onJumpToOutHomeWorkClick(DoHomeWorkStatus doHWStatus) {
		if (doHWStatus == DoHomeWorkStatus.OUT_WORK) {
			Intent intent = new Intent();
			intent.putExtra(HWConstant.MY_COURSE_ID, mMyCourseId);
			intent.putExtra(HWConstant.COURSE_ID, mCourseId);
			intent.putExtra(HWConstant.SAY_ID, mSayId);
			intent.putExtra(HWConstant.LEVEL, mLevel);
			intent.putExtra(HWConstant.SCHOOL_TIME_FOR_PAGE, mSchoolTimeStr);
			intent.putExtra(HWConstant.IS_TEST, mIsTest);
			intent.putExtra(HWConstant.NODE_ID, 0);
			intent.putExtra(HWConstant.IS_OUT_WORK, true);
			if (mDoHwStatus.getCode() < DoHomeWorkStatus.COMPLETE_WORK.getCode() && !mIsHistoryCourse) {
				XHActivityUtil.startActivity((DoHomeWorkActivity) mView, ListenCommentActivity.class, intent);
			} else {
				intent.putExtra(HWConstant.SCHOOL_TIME, mSchoolTimeStr);
				XHActivityUtil.startActivity((DoHomeWorkActivity) mView, CheckStuHomeworkActivity.class, intent);
			}
		}
	}

	@Override
	public void onJumpToOutHwScoreListClick() {
		Intent intent = new Intent();
		intent.putExtra(HWConstant.MY_COURSE_ID, mMyCourseId);
		intent.putExtra(HWConstant.COURSE_ID, mCourseId);
		intent.putExtra(HWConstant.SAY_ID, mSayId);
		intent.putExtra(HWConstant.LEVEL, mLevel);
		intent.putExtra(HWConstant.SCHOOL_TIME_FOR_PAGE, mSchoolTimeStr);
		intent.putExtra(HWConstant.IS_TEST, mIsTest);
		XHActivityUtil.startActivity((DoHomeWorkActivity) mView, OutHomeWorkScoreListActivity.class, intent);
	}

	/**
	 * Reads, increments and saves the bean, so the count persists across restarts.
	 */
	@Override
	public void addListenAgainNum() {
		HWorkBean hWorkBean = mDoHwContentManager.getHWorkBean();
		hWorkBean.setiListenAgainNumber(hWorkBean.getiListenAgainNumber() + 1);
		mDoHwContentManager.saveHWorkBean(hWorkBean);
	}

	/**
	 * 本地已有音频则直接播放，否则先下载
	 */
	private void playServerVoice(String md5, String url) {
		// Audio is cached under a path built from the MD5 of its URL, so each URL is downloaded at
		// most once while the file exists. The parent directory is created before downloading, and
		// the model calls back onDownLoadVoiceSuccess with the path.
		String voicePath = FilePathUtil.getVoicePathFromMd5(md5) + md5 + ".amr";
		final File voiceFile = new File(voicePath);
		if (!voiceFile.exists()) {
			if (!voiceFile.getParentFile().exists()) {
				voiceFile.getParentFile().mkdirs();
			}
			mDoHomeWorkModel.downLoadVoice(url, voicePath, this);
		} else {
			playServerVoiceIml(voiceFile);
		}
	}

	/**
	 * startPlayingOrStop toggles playback, and isPlayAudio follows it to switch the button
	 * animation on or off. The completion listener resets the flag and stops the animation. When
	 * playback cannot start, a dialog offers to delete the cached file so it is downloaded again
	 * next time.
	 */
	private void playServerVoiceIml(final File voiceFile) {
		boolean result = MediaManager.getInstance().startPlayingOrStop(voiceFile.getPath(),
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						if (mView == null) {
							return;
						}
						isPlayAudio = false;
						mView.stopVoiceButtonAnim();
					}
				});
		if (result) {

			if (isPlayAudio) {
				mView.stopVoiceButtonAnim();
			} else {
				mView.startVoiceButtonAnim();
			}
			isPlayAudio = !isPlayAudio;
		} else {
			TipUtils.showCallBackDialog((DoHomeWorkActivity) mView, "音频有误，是否删除该音频？", new TipUtils.CallBack() {
				@Override
				public void back(int pos, Object obj) {
					if (pos == 1) {
						voiceFile.delete();
					}
				}
			});
		}
	}

	@Override
	public SignType getSignType() {
		return mSignType;
	}

	@Override
	public String getSayIntro() {
		return mSayInfo;
	}

	@Override
	public boolean getIsTest() {
		return mIsTest;
	}

	@Override
	public boolean getIsDoSigning() {
		return isDoSigning;
	}

	@Override
	public void setIsDoSigning(boolean isDoSigning) {
		this.isDoSigning = isDoSigning;
	}

	@Override
	public boolean getIsDoListening() {
		return isDoListening;
	}

	@Override
	public void setIsDoListening(boolean isDoListening) {
		this.isDoListening = isDoListening;
	}

	@Override
	public boolean getIsDoInWork() {
		return isDoInWork;
	}

	@Override
	public void setIsDoInWork(boolean isDoInWork) {
		this.isDoInWork = isDoInWork;
	}

	@Override
	public boolean getIsDoOutWork() {
		return isDoOutWork;
	}

	@Override
	public void setIsDoOutWork(boolean isDoOutWork) {
		this.isDoOutWork = isDoOutWork;
	}

	@Override
	public boolean getIsDoRest() {
		return isDoRest;
	}

	@Override
	public void setIsDoRest(boolean isDoRest) {
		this.isDoRest = isDoRest;
	}

	@Override
	public boolean isHistoryCourse() {
		return mIsHistoryCourse;
	}

	@Override
	public Date getSchoolTime() {
		XHLog.d(TAG, "mSchoolTime = " + mSchoolTime);
		return mSchoolTime;
	}

	@Override
	public int getLevel() {
		return mLevel;
	}

	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public List<NodeEntity> getNodeEntities() {
		return mNodeEntities;
	}

	@Override
	public void saveDoHomeWorkSignType(SignType signType) {
		mSignType = signType;
		mDoHwContentManager.saveDoHomeWorkSignType(signType);
	}

	@Override
	public int getMyCourseId() {
		return mMyCourseId;
	}

	@Override
	public int getCourseId() {
		return mCourseId;
	}

	@Override
	public int getSayId() {
		return mSayId;
	}

	@Override
	public String getTimeStr() {
		return mSchoolTimeStr;
	}

	/**
	 * Assumes the node list is loaded; it is null until setSections has run.
	 */
	@Override
	public int getNodeSize() {
		return mNodeEntities.size();
	}

	@Override
	public int getCloseKey() {
		return mCloseKey;
	}

	/**
	 * A successful finished-homework fetch reloads the screen from the updated local data.
	 */
	@Override
	public void onGetNetHWFinishDataSuccess() {
		if (mView != null) {
			mView.hideProgress();
		}
		refreshData();
	}

	@Override
	public void onGetNetHWFinishDataFailed(String errorMsg) {
		if (mView == null) {
			return;
		}
		mView.hideProgress();
		mView.showNetHWFinishDataFailed(errorMsg);
	}

	@Override
	public void onDownLoadVoiceSuccess(String savePath) {
		if (mView == null)
			return;
		final File voiceFile = new File(savePath);
		playServerVoiceIml(voiceFile);
	}

	@Override
	public void onDownloadVoiceFailed(String errorMsg) {
		if (mView == null)
			return;
		mView.showPlayVoiceFailed(errorMsg);
	}

	/**
	 * Does the loading work off the main thread and updates views only in onPostExecute. The
	 * cancellation checks pair with detach, so a detached presenter does not touch views.
	 */
	private class LoadHomeWorkContentData extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			if (!isCancelled()) {
				initNodeList();
				checkListenAgain();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			if (isCancelled()) {
				return;
			}
			initShowViews();
		}
	}
}
