/*
 * Binds each WrongTopicBean to a list row: a header with the question number, a source name looked
 * up by sayId, and an explain-file button, plus a QTQuestionView filled with a QTQuestion built
 * from the bean's problem and answer data. Each bound question view is cached by list position, so
 * setShowOrHideAnswer can switch standard answers on rows that are already on screen without
 * rebinding them. Student and teacher answer content is delivered through callbacks. These write
 * into the result entities and call notifyDataSetChanged when the callback code is 2. The
 * source-name map and the click listener are read while rows bind, so they should be set before
 * the list is shown.
 */
package com.xh.student.mycourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.common.util.CallBack;
import com.xh.common.util.Utils;
import com.xh.logutils.LogManager;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.student.R;
import com.xh.student.bean.parsebean.WrongTopicAnswerData;
import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.student.mycourse.homework.bean.ZuotiProblem;
import com.xh.student.mycourse.homework.util.ProblemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 错题本adapter
 *
 */
public class WrongTopicAdapter extends QuickAdapter<WrongTopicBean> {

    /**
     * Copied into each newly built question in setQTQuestion, and pushed into cached views by
     * setShowOrHideAnswer.
     */
    private boolean mIsShowAnswer;
    private SparseArray<String> mSayNameList;
    /**
     * Keyed by adapter position and filled in convert. Rows are recycled, so one view can be
     * stored under several positions, and toggling then updates it more than once.
     */
    private SparseArray<QTQuestionView> mQuestionViewSparseArray;
    private View.OnClickListener mOnExplainFileClickListener;

    public WrongTopicAdapter(Context context) {
        super(context, R.layout.list_item_wrong_topic);
        mQuestionViewSparseArray = new SparseArray<>();
    }

    /**
     * Reuses each cached view's current question, changes its standard-answer flag and sets it
     * again so the view redraws. Rows bound later take the flag from mIsShowAnswer instead.
     */
    public void setShowOrHideAnswer(boolean is) {
        mIsShowAnswer = is;
        if (mQuestionViewSparseArray == null || mQuestionViewSparseArray.size() == 0) {
            return;
        }
        for (int i = 0; i < mQuestionViewSparseArray.size(); i++) {
            int position = mQuestionViewSparseArray.keyAt(i);
            QTQuestionView tempQTQuestionView = mQuestionViewSparseArray.get(position);
            if (tempQTQuestionView != null) {
                QTQuestion tempQTQuestion = tempQTQuestionView.getQuestion();
                if (tempQTQuestion != null) {
                    tempQTQuestion.setShowStandardAnswer(mIsShowAnswer);
                    tempQTQuestionView.setQuestion(tempQTQuestion);
                }
            }
        }
    }

    /**
     * Maps sayId to a source name for the row header. If it is null, every row shows "来源：无".
     */
    public void setSayNameList(SparseArray<String> sayNameList) {
        mSayNameList = sayNameList;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, WrongTopicBean item) {
        showHeadLayout(helper, item);
        QTQuestionView qtQuestionView = helper.getView(R.id.qt_question_view);
        // setQuestion may receive null when the bean has no problem. Any exception is printed and
        // uploaded instead of failing the bind, and the view is then not cached for this position.
        try {
            qtQuestionView.setQuestion(setQTQuestion(item));
            int position = helper.getPosition();
            mQuestionViewSparseArray.put(position, qtQuestionView);
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.getInstance().uploadLog("WrongTopicAdapter" + e.getMessage());
        }
    }

    /**
     * Returns a default question if item is null, and null if item has no problem. Otherwise the
     * result array is keyed 0..n-1 in answer order. A problem type matched by none of the branches
     * gets an empty array.
     */
    protected QTQuestion setQTQuestion(WrongTopicBean item) {
        // 答题结果
        QTQuestion qtQuestion = new QTQuestion();
        qtQuestion.setShowStandardAnswer(mIsShowAnswer);
        if (item != null) {
            ZuotiProblem problem = item.getProblem();
            if (problem == null) {
                qtQuestion = null;
            } else {
                qtQuestion.setSceneType(5);
                // 设置在线学习
                qtQuestion.setAppClientType(0);
                // 题目
                final List<WrongTopicAnswerData> answerDatas = item.getAnswerDatas();
                List<WrongTopicAnswerData> answerDataList;
                // A null or empty answer list becomes an empty list, so the loops below run zero
                // times.
                if (Utils.isListEmpty(answerDatas)) {
                    answerDataList = new ArrayList<>();
                } else {
                    answerDataList = answerDatas;
                }
                // 题目
                QTQuestionEntity qtQuestionEntity = new QTQuestionEntity(problem.getHoId(), problem.getHoParentId(), problem
                        .getContent(), problem.getDaoContent(), problem.getType(), problem.getZyInputMode(), problem
                        .getAdId(), problem.getTrId(), problem.getCourseWareFile(), problem.getLevel(), problem.getAnswerImage());
                qtQuestion.setQuestionEntity(qtQuestionEntity);
                // 老师评语
                QTResultEntity teacherQTResultEntity = new QTResultEntity();
                teacherQTResultEntity.setTeacherWriting(item.getProblem().getTopicComment());
                qtQuestion.setTopicWriting(teacherQTResultEntity);
                // 答题结果
                final SparseArray<QTResultEntity> mResultEntityArray = new SparseArray<QTResultEntity>();

                QTResultEntity qtResultEntity;
                // Choice and auto-proofread completion types take the student reply directly from
                // the text result.
                if (ProblemUtil.isProblemChoose(item.getProblem().getType()) || ProblemUtil.isProblemCompletionAutoProofread(item
                        .getProblem().getType())) {
                    // 选择题
                    for (int i = 0; i < answerDataList.size(); i++) {
                        qtResultEntity = new QTResultEntity();
                        qtResultEntity.setStuReply(answerDataList.get(i).getSResult());
                        // An IRight value of 1 maps to result 1, and any other value maps to 2.
                        qtResultEntity.setResult(answerDataList.get(i).getIRight() == 1 ? (byte) 1 : (byte) 2);
                        // 获得老师批改说话
                        getTeacherCorrectString(qtResultEntity, answerDataList.get(i));
                        mResultEntityArray.put(i, qtResultEntity);
                    }
                } else if (ProblemUtil.isProblemCompletionStuProofread(item.getProblem().getType()) && item.getProblem()
                        .getZyInputMode() == 1) {
                    // 学生自批（输入方式：语音）
                    for (int i = 0; i < answerDataList.size(); i++) {
                        // Student self-check with input mode 1 uses the text reply if there is one
                        // and otherwise loads it through getStudentAnswer.
                        qtResultEntity = new QTResultEntity();
                        // 有答案则直接显示
                        if (!TextUtils.isEmpty(answerDataList.get(i).getSResult())) {
                            qtResultEntity.setStuReply(answerDataList.get(i).getSResult());
                        } else {
                            getStudentAnswer(qtResultEntity, answerDataList.get(i));
                        }

                        qtResultEntity.setResult(answerDataList.get(i).getIRight() == 1 ? (byte) 1 : (byte) 2);
                        // 获得老师批改说话
                        getTeacherCorrectString(qtResultEntity, answerDataList.get(i));
                        mResultEntityArray.put(i, qtResultEntity);
                    }
                } else if (ProblemUtil.isProblemSubject(item.getProblem().getType()) || ProblemUtil.isProblemReading(item.getProblem()
                        .getType()) || ProblemUtil.isProblemCompletionStuProofread(item.getProblem().getType()) && item.getProblem()
                        .getZyInputMode() == 2) {
                    // && binds tighter than ||, so the input-mode-2 test applies only to the
                    // self-check type. Subject and reading questions reach this branch for any
                    // input mode, and their replies always come from getStudentAnswer.
                    for (int i = 0; i < answerDataList.size(); i++) {
                        qtResultEntity = new QTResultEntity();
                        // 获取学生回答结果并返回
                        getStudentAnswer(qtResultEntity, answerDataList.get(i));
                        qtResultEntity.setResult(answerDataList.get(i).getIRight() == 1 ? (byte) 1 : (byte) 2);
                        // 获得老师批改说话
                        getTeacherCorrectString(qtResultEntity, answerDataList.get(i));
                        mResultEntityArray.put(i, qtResultEntity);
                    }
                }
                // Set even when empty, so the view never keeps results from a previous binding.
                qtQuestion.setResultArray(mResultEntityArray);
            }
        }
        return qtQuestion;
    }

    /**
     * 获得学生回答结果并返回
     *
     * @param qtResultEntity
     * @param wrongTopicAnswerData
     */
    private void getStudentAnswer(final QTResultEntity qtResultEntity, final WrongTopicAnswerData wrongTopicAnswerData) {
        // The reply is cleared first so nothing stale shows before the callback. The callback then
        // copies getStuAnswerString. Only code 2 triggers notifyDataSetChanged, which rebinds the
        // rows.
        qtResultEntity.setStuReply(null);
        wrongTopicAnswerData.setStuAnswerBitmap(new CallBack() {
            @Override
            public void back(int is, Object obj) {
                qtResultEntity.setStuReply(wrongTopicAnswerData.getStuAnswerString());
                if (is == 2) {
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获得老师批改说话
     *
     * @param qtResultEntity
     * @param wrongTopicAnswerData
     */
    private void getTeacherCorrectString(final QTResultEntity qtResultEntity, final WrongTopicAnswerData wrongTopicAnswerData) {
        // Same pattern as getStudentAnswer, but for the teacher's correction: cleared first, then
        // filled from getTeaCorrectString in the callback.
        qtResultEntity.setTeacherWriting(null);
        wrongTopicAnswerData.setTeaAnswerBitmap(new CallBack() {
            @Override
            public void back(int is, Object obj) {
                qtResultEntity.setTeacherWriting(wrongTopicAnswerData.getTeaCorrectString());
                if (is == 2) {
                    notifyDataSetChanged();
                }
            }
        });
    }

    private void showHeadLayout(BaseAdapterHelper helper, WrongTopicBean item) {
        if (item == null) {
            return;
        }
        // Sub-problems hide the head view. For example, item.getNo() of 3 shows "第3题".
        if (item.isSubProblem()) {
            helper.setVisible(R.id.wrong_topic_head_view, false);
        } else {
            helper.setVisible(R.id.wrong_topic_head_view, true);
        }
        helper.setText(R.id.wrong_topic_number, String.format(Locale.getDefault(), "第%d题", item.getNo()));
        // A missing map or an unknown sayId falls back to "来源：无".
        if (mSayNameList == null || mSayNameList.get(item.getSayId()) == null) {
            helper.setText(R.id.wrong_topic_source, "来源：无");
        } else {
            helper.setText(R.id.wrong_topic_source, String.format(Locale.getDefault(), "来源：%s", mSayNameList.get(item.getSayId())));
        }
        View frmVoiceParentView = helper.getView(R.id.wrong_topic_cwp);
        showExplainFile(frmVoiceParentView, item, item.getSayId());
    }

    /**
     * 显示老师讲解录音
     *
     * @param cwpView 文件button
     * @param bean    数据
     * @param sayId   sayId
     */
    private void showExplainFile(View cwpView, WrongTopicBean bean, int sayId) {
        // An empty path or the literal text "null" counts as no file. INVISIBLE keeps the button's
        // space in the row.
        if (TextUtils.isEmpty(bean.getExplainFilePath()) || "null".equals(bean.getExplainFilePath())) {
            cwpView.setVisibility(View.INVISIBLE);
        } else {
            cwpView.setVisibility(View.VISIBLE);
            // The click listener reads these tags: the file path, the problem's hoId (or 0 without
            // a problem), and the sayId.
            cwpView.setTag(R.id.tag_first, bean.getExplainFilePath());
            ZuotiProblem problem = bean.getProblem();
            if (problem != null) {
                cwpView.setTag(R.id.tag_second, problem.getHoId());
            } else {
                cwpView.setTag(R.id.tag_second, 0);
            }
            cwpView.setTag(R.id.tag_third, sayId);
            cwpView.setOnClickListener(mOnExplainFileClickListener);
        }
    }

    /**
     * Attached only to rows that have an explain file, and only when they bind, so rows bound
     * earlier keep the previous listener.
     */
    public void setOnExplainFileClickListener(View.OnClickListener onExplainFileClickListener) {
        mOnExplainFileClickListener = onExplainFileClickListener;
    }
}
