/*
 * Binds each WrongTopicBean into a listen-comment row: convert first fills the header through
 * showHeadLayout, then hands a QTQuestion built by setQTQuestion to the row's QTQuestionView. The
 * header shows the question number, an add-to-wrong-topic button, an ask-teacher button and a
 * teacher-explanation button, each tagged and wired to a listener set from outside. Flags, sayId
 * and listeners are read at bind time, so rows bound before a setter call keep the old values
 * until they are rebound. Some student answers load later through a callback that refreshes the
 * whole list.
 */
package com.xh.student.mycourse.homework.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.common.util.CallBack;
import com.xh.common.util.Utils;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.student.R;
import com.xh.student.bean.parsebean.WrongTopicAnswerData;
import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.student.mycourse.homework.bean.ProblemEntity;
import com.xh.student.mycourse.homework.bean.ZuotiProblem;
import com.xh.student.mycourse.homework.i.impl.TProblemEntity;
import com.xh.student.mycourse.homework.util.HwUtils;
import com.xh.student.mycourse.homework.util.ProblemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 听课点评
 */
public class ListenCommentAdapter extends QuickAdapter<WrongTopicBean> {

	private final Context mContext;
	/**
	 * Holds only the view of the row bound most recently; each convert call overwrites it.
	 */
	private QTQuestionView mQtQuestionView;
	private String mSonWorkId;

	@SuppressWarnings("unused")
	private boolean mIsShowAnswer;
	@SuppressWarnings("unused")
	private boolean mIsCompleteWork;
	private OnClickListener jumpAskTopicClickListener;
	private OnClickListener onAddWrongTopicClickListener;
	protected OnClickListener onExplainFileClickListener;
	private boolean isTest;
	private boolean isOutHomeWork;
	/**
	 * The value from setTotalSize is replaced in showHeadLayout whenever the adapter's data list
	 * is non-null.
	 */
	private int totalSize;
	/**
	 * Passed to showExplainFile and stored on the explanation view under tag_third for its click
	 * listener.
	 */
	private int sayId;

	public ListenCommentAdapter(Context context) {
		super(context, R.layout.item_out_listen_comment);
		this.mContext = context;
	}

	public void setSayId(int sayId) {
		this.sayId = sayId;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public void setIsTest(boolean isTest) {
		this.isTest = isTest;
	}

	public void setIsOutHomwWork(boolean isOutHomeWork) {
		this.isOutHomeWork = isOutHomeWork;
	}

	public void setOnExplainFileClickListener(OnClickListener onExplainFileClickListener) {
		this.onExplainFileClickListener = onExplainFileClickListener;
	}

	public ListenCommentAdapter setJumpAskTopicClickListener(OnClickListener jumpAskTopicClickListener) {
		this.jumpAskTopicClickListener = jumpAskTopicClickListener;
		return this;
	}

	public ListenCommentAdapter setOnAddWrongTopicClickListener(OnClickListener onAddWrongTopicClickListener) {
		this.onAddWrongTopicClickListener = onAddWrongTopicClickListener;
		return this;
	}

	@Override
	protected void convert(final BaseAdapterHelper helper, WrongTopicBean item) {

		showHeadLayout(helper, item);

		//设置每一题
		mQtQuestionView = helper.getView(R.id.qt_question_view);
		// setQTQuestion returns null when the bean has no problem, and that null is passed on to
		// the view.
		mQtQuestionView.setQuestion(setQTQuestion(item));
	}

	private QTQuestion setQTQuestion(WrongTopicBean item) {
		QTQuestion qtQuestion = new QTQuestion();
		// Set before the null checks, so a null item yields a question that carries only this
		// flag.
		qtQuestion.setShowStandardAnswer(true);//客观题-是否显示标准答案
		if (item != null) {
			ZuotiProblem zuotiProblem = item.getProblem();
			if (zuotiProblem == null) {
				qtQuestion = null;
			} else {
				qtQuestion.setSceneType(5);
				qtQuestion.setAppClientType(0);
				List<WrongTopicAnswerData> answerDatas = item.getAnswerDatas();
				// When Utils.isListEmpty reports the list empty, a fresh list is used, so the
				// loops below run zero times and the result array stays empty.
				if (Utils.isListEmpty(answerDatas)) {
					answerDatas = new ArrayList<>();
				}
				QTQuestionEntity qtQuestionEntity = new QTQuestionEntity(
						zuotiProblem.getHoId(),
						zuotiProblem.getHoParentId(),
						zuotiProblem.getContent(),
						zuotiProblem.getDaoContent(),
						zuotiProblem.getType(),
						zuotiProblem.getZyInputMode(),
						zuotiProblem.getAdId(),
						zuotiProblem.getTrId(),
						zuotiProblem.getCourseWareFile(),
						zuotiProblem.getLevel(),
						zuotiProblem.getAnswerImage()
				);
				qtQuestion.setQuestionEntity(qtQuestionEntity);

				//教师点评
				QTResultEntity teacherQTResultEntity = new QTResultEntity();
				teacherQTResultEntity.setTeacherWriting(item.getProblem().getTopicComment());
				qtQuestion.setTopicWriting(teacherQTResultEntity);

				//设置学生作答情况
				SparseArray<QTResultEntity> mResultEntityArray = new SparseArray<>();
				// The branches are tested in this order; a problem type that matches none of the
				// three leaves the array empty.
				if (ProblemUtil.isProblemChoose(item.getProblem().getType())
						|| ProblemUtil.isProblemCompletionAutoProofread(item.getProblem().getType())) {//选择题、填空题自动批阅
					for (int i = 0; i < answerDatas.size(); i++) {
						final QTResultEntity resultEntity = new QTResultEntity();
						resultEntity.setStuReply(answerDatas.get(i).getSResult());
						//1为正确
						resultEntity.setResult(answerDatas.get(i).getIRight() == 1 ?
								(byte) 1 : (byte) 2);
						mResultEntityArray.put(i, resultEntity);
					}
				} else if (ProblemUtil.isProblemCompletionStuProofread(item.getProblem().getType())
						&& item.getProblem().getZyInputMode() == 1) {//填空题(输入模式1)，学生自己批阅
					for (int i = 0; i < answerDatas.size(); i++) {
						QTResultEntity resultEntity = new QTResultEntity();
						// Typed text is used directly when present; only an empty reply falls back
						// to the callback-based loading in getStudentAnswer.
						if (!TextUtils.isEmpty(answerDatas.get(i).getSResult())) {
							resultEntity.setStuReply(answerDatas.get(i).getSResult());
						} else {
							getStudentAnswer(resultEntity, answerDatas.get(i));
						}
						//1为正确
						resultEntity.setResult(answerDatas.get(i).getIRight() == 1 ?
								(byte) 1 : (byte) 2);
						mResultEntityArray.put(i, resultEntity);
					}
				} else if (ProblemUtil.isProblemSubject(item.getProblem().getType())
						|| ProblemUtil.isProblemReading(item.getProblem().getType())
						|| (ProblemUtil.isProblemCompletionStuProofread(item.getProblem().getType())
						&& item.getProblem().getZyInputMode() == 2)) {//主观题、阅读、填空题(输入模式2)，学生自己批阅
					// These types always go through getStudentAnswer, even if text exists, since
					// their answer string comes from the bean's own loading step.
					for (int i = 0; i < answerDatas.size(); i++) {
						QTResultEntity qtResultEntity = new QTResultEntity();
						getStudentAnswer(qtResultEntity, answerDatas.get(i));
						//1为正确
						qtResultEntity.setResult(answerDatas.get(i).getIRight() == 1 ?
								(byte) 1 : (byte) 2);
						mResultEntityArray.put(i, qtResultEntity);
					}
				}
				qtQuestion.setResultArray(mResultEntityArray);
			}
		}
		return qtQuestion;
	}

	/**
	 * Clears the reply first, so the view shows none until the bean calls back; the callback then
	 * copies getStuAnswerString into the same entity, and on tag 2 refreshes the list so the row
	 * redraws with it.
	 */
	private void getStudentAnswer(final QTResultEntity qtResultEntity, final WrongTopicAnswerData wrongTopicAnswerData) {
		qtResultEntity.setStuReply(null);
		wrongTopicAnswerData.setStuAnswerBitmap(new CallBack() {
			@Override
			public void back(int tag, Object obj) {
				qtResultEntity.setStuReply(wrongTopicAnswerData.getStuAnswerString());
				if (tag == 2) {
					notifyDataSetChanged();
				}
			}
		});
	}

	protected void showHeadLayout(BaseAdapterHelper helper, WrongTopicBean item) {
		//统计题目总数（不含复合题子题）
		if (data != null) {
			// Counts rows whose number is nonzero and that have either no problem entity or a
			// top-level one. E.g. rows numbered 1 (top-level), 2 (child of a compound) and 0 give
			// a total of 1. The count is redone on every row bind.
			totalSize = 0;
			for (int i = 0; i < data.size(); i++) {
				ProblemEntity problemEntity = data.get(i).getCurProblemEntity();
				if (problemEntity == null && data.get(i).getNo() != 0) {
					totalSize++;
				} else if (problemEntity != null && problemEntity.getParentProblemEntity() == null && data.get(i).getNo() != 0) {
					totalSize++;
				}
			}
		}

		// With no current problem entity the header views are left untouched, so a recycled row
		// keeps its previous header state.
		if (item.getCurProblemEntity() != null) {
			// Checked before the compound-child case, so a type-5 child still shows its own number
			// over totalSize. Both buttons are hidden here, but the explanation button is still
			// handled.
			if (item.getCurProblemEntity() != null && item.getCurProblemEntity().getProblemEntity().getHwType() == 5) {
				//设置题号
				String string = String.format(Locale.getDefault(), "%d/%d", item.getNo(), totalSize);
				// The span runs from 0 to the slash, so only the numerator gets the app_primary
				// styling, e.g. "3" in "3/12".
				SpannableStringBuilder ssb = HwUtils.getSpannableStringBuilder(context, R.color.app_primary, true, true, string, 0, string.indexOf("/"));
				TextView textView = helper.getView(R.id.listen_comment_number);
				textView.setText(ssb);
				//隐藏添加错题，询问老师
				ImageButton addWrongTopicImgBtn = helper.getView(R.id.listen_comment_add_wrong_topic);
				addWrongTopicImgBtn.setVisibility(View.INVISIBLE);
				ImageButton askView = helper.getView(R.id.listen_comment_ask);
				askView.setVisibility(View.INVISIBLE);
				//教师讲解
				View cwpView = helper.getView(R.id.listen_comment_cwp);
				showExplainFile(cwpView, item, sayId);
			} else if (item.getCurProblemEntity() != null && item.getCurProblemEntity().getParentProblemEntity() != null) {
				//复合题子题
				//设置题号
				for (int i = 0; i < item.getCurProblemEntity().getParentProblemEntity().getSubProblems().size(); i++) {
					if (((TProblemEntity) item.getCurProblemEntity().getParentProblemEntity().getSubProblems().get(i)).getHwId() == item.getCurProblemEntity().getProblemEntity().getHwId()) {
						String string = String.format(Locale.getDefault(), "%d/%d", i + 1, item.getCurProblemEntity().getParentProblemEntity().getSubProblems().size());
						SpannableStringBuilder ssb = HwUtils.getSpannableStringBuilder(context, R.color.app_primary, true, true, string, 0, string.indexOf("/"));
						TextView textView = helper.getView(R.id.listen_comment_number);
						textView.setText(ssb);
					}
				}

				//添加错题
				ImageButton addWrongTopicImgBtn = helper.getView(R.id.listen_comment_add_wrong_topic);
				// Shown only when isRight() is true; the bean is the tag, so the shared listener
				// knows which row was tapped, and the selected state shows whether it is already
				// in the wrong-topic list.
				if (item.isRight()) {
					addWrongTopicImgBtn.setVisibility(View.VISIBLE);
					addWrongTopicImgBtn.setTag(item);
					addWrongTopicImgBtn.setOnClickListener(onAddWrongTopicClickListener);
					if (item.getAddWrongFlag() == 1) {//已经是错题了
						addWrongTopicImgBtn.setSelected(true);
					} else {
						addWrongTopicImgBtn.setSelected(false);
					}
				} else {
					addWrongTopicImgBtn.setVisibility(View.INVISIBLE);
				}

				//询问老师
				ImageButton askView = helper.getView(R.id.listen_comment_ask);
				ImageButton addWrongTopicView = helper.getView(R.id.listen_comment_add_wrong_topic);
				//测验试题不能询问老师，不能添加到错题本
				if (!isTest && isOutHomeWork) {
					askView.setVisibility(View.VISIBLE);
					// The ask listener reads the homework id from tag_work_id. Without a problem
					// it falls back to 0, as in showExplainFile.
					helper.setTag(R.id.listen_comment_ask, R.id.tag_work_id, item.getProblem() != null ? item.getProblem().getHoId() : 0);
					helper.setOnClickListener(R.id.listen_comment_ask, jumpAskTopicClickListener);
				} else {
					askView.setVisibility(View.INVISIBLE);
					addWrongTopicView.setVisibility(View.INVISIBLE);
				}

				//教师讲解
				View cwpView = helper.getView(R.id.listen_comment_cwp);
				showExplainFile(cwpView, item, sayId);
			} else {
				//设置题号
				String string = String.format(Locale.getDefault(), "%d/%d", item.getNo(), totalSize);
				SpannableStringBuilder ssb = HwUtils.getSpannableStringBuilder(context, R.color.app_primary, true, true, string, 0, string.indexOf("/"));
				TextView textView = helper.getView(R.id.listen_comment_number);
				textView.setText(ssb);

				//添加错题
				ImageButton addWrongTopicImgBtn = helper.getView(R.id.listen_comment_add_wrong_topic);
				if (item.isRight()) {
					addWrongTopicImgBtn.setVisibility(View.VISIBLE);
					addWrongTopicImgBtn.setTag(item);
					addWrongTopicImgBtn.setOnClickListener(onAddWrongTopicClickListener);
					if (item.getAddWrongFlag() == 1) {//已经是错题了
						addWrongTopicImgBtn.setSelected(true);
					} else {
						addWrongTopicImgBtn.setSelected(false);
					}
				} else {
					addWrongTopicImgBtn.setVisibility(View.INVISIBLE);
				}

				//询问老师
				ImageButton askView = helper.getView(R.id.listen_comment_ask);
				ImageButton addWrongTopicView = helper.getView(R.id.listen_comment_add_wrong_topic);
				//测验试题不能询问老师，不能添加到错题本
				if (!isTest && isOutHomeWork) {
					askView.setVisibility(View.VISIBLE);
					helper.setTag(R.id.listen_comment_ask, R.id.tag_work_id, item.getProblem() != null ? item.getProblem().getHoId() : 0);
					helper.setOnClickListener(R.id.listen_comment_ask, jumpAskTopicClickListener);
				} else {
					askView.setVisibility(View.INVISIBLE);
					addWrongTopicView.setVisibility(View.INVISIBLE);
				}

				//教师讲解
				View cwpView = helper.getView(R.id.listen_comment_cwp);
				showExplainFile(cwpView, item, sayId);
			}
		}
	}

	/**
	 * 显示讲解（教师讲解）
	 */
	protected void showExplainFile(View cwpView, WrongTopicBean bean, int sayId) {
		// A path must be non-empty and not the literal text "null" before the button is shown.
		if (!TextUtils.isEmpty(bean.getExplainFilePath()) && !"null".equals(bean.getExplainFilePath())) {
			cwpView.setVisibility(View.VISIBLE);
			cwpView.setTag(R.id.tag_first, bean.getExplainFilePath());//讲解文件
			ZuotiProblem problem = bean.getProblem();
			if (problem != null) {
				// The listener reads the path from tag_first, the homework id (or 0) from
				// tag_second and sayId from tag_third.
				cwpView.setTag(R.id.tag_second, problem.getHoId());//作业ID
			} else {
				cwpView.setTag(R.id.tag_second, 0);//作业ID
			}
			cwpView.setTag(R.id.tag_third, sayId);
			cwpView.setOnClickListener(onExplainFileClickListener);
		} else {
			// INVISIBLE keeps the button's space in the row, so the layout does not shift between
			// rows.
			cwpView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 是否已完成作业
	 *
	 * @param isCompleteWork
	 */
	public void setCompleteWork(boolean isCompleteWork) {
		mIsCompleteWork = isCompleteWork;
	}
}
