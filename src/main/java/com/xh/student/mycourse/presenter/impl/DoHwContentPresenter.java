/*
 * Runs the screen where a student answers homework problems, checks them against the answers, and
 * reviews the results. getIntentParam must run first: it reads the course keys from the Intent,
 * creates the DoHwContentManager, and restores the in-progress HWorkDoTmpBean. getProblemList then
 * loads problems from a per-course database and replaces each type-5 parent problem with its
 * sub-problems. The view moves through that list by a 1-based index, and setQTQuestion turns the
 * problem at that index into QTQuestion objects for display. Answers and check results are saved
 * into the temp bean, and on hand-in buildHWorkBean copies them into the HWorkBean and computes
 * the score.
 */
package com.xh.student.mycourse.presenter.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.Constants;
import com.xh.common.util.FilePathUtil;
import com.xh.common.util.FileUtil;
import com.xh.common.util.HwUtils;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.SessionMD5;
import com.xh.common.util.StringUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.student.R;
import com.xh.student.mycourse.homework.bean.HWScoreBean;
import com.xh.student.mycourse.homework.bean.HWorkBean;
import com.xh.student.mycourse.homework.bean.HWorkContentBean;
import com.xh.student.mycourse.homework.bean.HWorkDoTmpBean;
import com.xh.student.mycourse.homework.bean.InnerState;
import com.xh.student.mycourse.homework.bean.ProblemEntity;
import com.xh.student.mycourse.homework.bean.ZuotiProblem;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.dao.ProblemDao;
import com.xh.student.mycourse.homework.i.impl.TProblemEntity;
import com.xh.student.mycourse.homework.manager.DoHwContentManager;
import com.xh.student.mycourse.homework.util.ProblemUtil;
import com.xh.student.mycourse.presenter.IDoHwContentPresenter;
import com.xh.student.mycourse.ui.IDoHwContentView;
import com.xh.student.mycourse.ui.impl.AskInfoActivity;
import com.xh.student.mycourse.ui.impl.DoHwContentActivity;
import com.xh.student.mycourse.ui.impl.OutHomeWorkScoreListActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/* 做题界面的逻辑：
 * 课后做题：作答->保存已做的题->（重新进入时）恢复上次退出时的状态->做完题（校对或提交）
 * 课堂做题：作答->保存已做的题->提交后统计本环节分数
 * */
public class DoHwContentPresenter extends XhBasePresenter<IDoHwContentView> implements IDoHwContentPresenter {
    private static final String TAG = "DoHwContentPresenter";

    /**
     * Created in getIntentParam and used for every load and save of the temp bean and the
     * HWorkBean, so no other method may run before getIntentParam succeeds.
     */
    private DoHwContentManager doHwContentManager;
    //所有题目
    private List<ProblemEntity> problemList;
    //阅读题大题结构缓存,key是大题id
    private SparseArray<QTQuestionEntity> readTopic = new SparseArray<>();
    //我的课程id
    private int myCourseId;
    //课程id
    private int coId;
    /**
     * Must be non-zero for getIntentParam to succeed; it is passed on to the manager, the database
     * path, and the ask and score screens.
     */
    private int sayId;
    //当前题目id
    private int topicNo;
    //当前在做的是第几题（下标从1开始）
    private int curProblemIndex = 1;
    //当前显示的题目类型.作答-1；校对-2；看结果-6
    private int currentState = 1;
    //错题数量
    private int mQtErrorNum = 0;
    //题目类型
    private int questionTypes = 0;
    //输入类型
    private int inputType = 0;
    //当前题目
    private QTQuestion qtQuestion = null;
    //子题
    private QTQuestion childQTQuestion = null;
    /**
     * In-progress answers keyed by problem hoId, together with the saved screen state (1 or 2),
     * per-problem timing and the node score; replaced by an empty bean once buildHWorkBean has
     * written the answers out.
     */
    private HWorkDoTmpBean hWorkDoTmpBean;
    //是否是课后做题 true="课后作业" false="堂上作答"
    private boolean isOutHomeWork;
    //课后作答的等级
    private int level;
    //堂上作答的环节
    private int nodeId;
    //课后作答是否为测验
    private boolean isTest;
    //堂上作答对应第几节课
    private int curSection;
    //每个题目的作答状态 key:题目id V:作答状态（包括作答用时）
    private SparseArray<InnerState> doBaseTopicFinishState;
    //上一个阅读题的大题
    private QTQuestion lastReadTopicQTQuestion;
    //当前题和上一个题是否是同一个大题 true=是，false=否
    private boolean isSameReadTopic = false;
    //是否允许提交未完成的作业（浏览到最后一题后为true）
    private boolean canSubmitUnFinishedHW;
    //上课时间
    private String mSchoolTimeForPage;
    //当前题开始作答的时间
    private long curTopicTime;
    //未完成题目的提示内容
    private String unFinishedMsg;
    /**
     * 1-based problem positions rebuilt on each getUnFinishedNum call; a position is added once
     * for every empty answer slot, so it can repeat.
     */
    private List<Integer> mUnFinishList;
    //未校对题目的提示内容
    private String unProofreadMsg;
    /**
     * Filled by getUnProofreadNum in the same way, with one entry for every unchecked answer slot.
     */
    private List<Integer> mUnProofreadList;
    //答对的数量
    private float rightNum = 0.0F;

    @Override
    public boolean getIntentParam(Intent intent) {
        // Stays true unless the parameter check fails while a view is attached; without a view the
        // method carries on and builds the manager anyway.
        boolean flag = true;
        coId = intent.getIntExtra(HWConstant.COURSE_ID, 0);
        myCourseId = intent.getIntExtra(HWConstant.MY_COURSE_ID, 0);
        sayId = intent.getIntExtra(HWConstant.SAY_ID, 0);
        isOutHomeWork = intent.getBooleanExtra(HWConstant.IS_OUT_WORK, false);
        level = intent.getIntExtra(HWConstant.LEVEL, 0);
        nodeId = intent.getIntExtra(HWConstant.NODE_ID, 0);
        isTest = intent.getBooleanExtra(HWConstant.IS_TEST, false);
        curSection = intent.getIntExtra(HWConstant.CUR_SECTION, 0);
        mSchoolTimeForPage = intent.getStringExtra(HWConstant.SCHOOL_TIME_FOR_PAGE);
        // After-class work (isOutHomeWork true) ignores curSection and nodeId, while classroom
        // work needs both to be non-zero; for example, classroom work with nodeId 0 fails even
        // when every other value is set.
        if (myCourseId == 0 || sayId == 0 || TextUtils.isEmpty(mSchoolTimeForPage) || level == 0 ||
                (!isOutHomeWork && curSection == 0) || (!isOutHomeWork && nodeId == 0)) {
            if (mView != null) {
                // The dialog callback closes every activity only when tag is 1; other tags just
                // dismiss the dialog.
                TipUtils.showCallBackDialog((DoHwContentActivity) mView,
                        "取参数错误： mSayId=" + sayId + " mMyCourseId="
                                + myCourseId + " mSchoolTime=" + mSchoolTimeForPage + " mLevel=" + level +
                                " nodeId=" + nodeId + "请退出应用! 重新进入", new TipUtils.CallBack() {
                            @Override
                            public void back(int tag, Object data) {
                                if (tag == 1) {
                                    BaseActivity.closeAllActivity();
                                }
                            }
                        });
                flag = false;
                return flag;
            }
        }

        // The manager's stored records are keyed by course, sayId and school time, so reopening
        // with the same three values reads the same saved answers.
        doHwContentManager = new DoHwContentManager(myCourseId, sayId, mSchoolTimeForPage);
        hWorkDoTmpBean = doHwContentManager.getHWorkTmpBean();
        // A saved bean with no answers counts as a fresh start. State is restored only for
        // after-class work, so classroom work always starts in answer state 1 even if the saved
        // state was 2.
        if (hWorkDoTmpBean == null || hWorkDoTmpBean.getmQuestionSparseArray().size() == 0) {
            //第一次做该题或上次进入后没有做过题目则从头开始重新作答,没有恢复的则new一下
            hWorkDoTmpBean = new HWorkDoTmpBean();
            hWorkDoTmpBean.setCurState(1);
        } else if (isOutHomeWork) {
            //课后做题才有恢复功能，恢复上一次退出时的状态
            currentState = hWorkDoTmpBean.getCurState();
        }
        //每个题详细步骤完成状态
        doBaseTopicFinishState = hWorkDoTmpBean.getInnerStateSparseArray();
        // The restored bean may hold no state array; an empty one keeps the get and put calls in
        // saveStuAnswer and buildHWorkBean from failing on null.
        if (doBaseTopicFinishState == null) {
            doBaseTopicFinishState = new SparseArray<>();
        }
        return flag;
    }

    /**
     * 查题并展示第一题；没有题目时，校对状态下直接计算成绩并提交，作答状态下提示退出应用
     **/
    @Override
    public void getTopic() {
        // Starts the timer for the first problem; saveStuAnswer subtracts this value to get the
        // time spent.
        curTopicTime = System.currentTimeMillis();
        //查题
        getProblemList();
        // An empty list in state 2 means no problem needs checking, so the score is worked out
        // straight from the stored after-class rows. An empty list in state 1 means the query
        // failed. In any other state the code falls through and setQTQuestion shows an empty
        // question.
        if (Utils.isListEmpty(problemList)) {
            if (currentState == 2) {
                //没有需要校对的题目，直接计算成绩并提交
                float rightNumOutWork = 0;
                // Counts rows marked iRight 1; for example, 8 right rows out of 10 give 8 / 10 * 5
                // = 4.0 in calculateScore.
                HWorkBean hWorkBean = doHwContentManager.getHWorkBean();
                ArrayList<HWorkContentBean> afterClassAnswer = hWorkBean.getoAfterclassAnswer();
                for (HWorkContentBean hWorkContentBean : afterClassAnswer) {
                    if (hWorkContentBean.getiRight() == 1) {
                        rightNumOutWork++;
                    }
                }
                float totalNum = (float) afterClassAnswer.size();
                calculateScore(hWorkBean, rightNumOutWork, totalNum);
                doHwContentManager.saveHWorkBean(hWorkBean);
                mView.submitProofread();
                return;
            } else if (currentState == 1) {
                //查询题目失败，提示退出应用
                TipUtils.showCallBackDialog((DoHwContentActivity) mView, "查询题目失败！mLeve:" + level + "  myCourseId: " + myCourseId + " mSayId:" + sayId + " currentState: " + currentState + "请退出应用! 重新进入", new TipUtils.CallBack() {
                    @Override
                    public void back(int tag, Object data) {
                        if (tag == 1) {
                            BaseActivity.closeAllActivity();
                        }
                    }
                });
                return;
            }
        }
        setQTQuestion();
        mView.showTopic(qtQuestion, childQTQuestion);
        // false is passed at a bound of the list and true away from it. With one problem both
        // arrows get false; otherwise only "last" does, because the index starts at 1.
        if (problemList.size() == 1) {
            mView.disableNextTopic(false);
            mView.disableLastTopic(false);
            mView.disableWriteOrRubber(true);
        } else {
            mView.disableLastTopic(false);
            mView.disableWriteOrRubber(true);
        }
    }

    //下一题
    @Override
    public void getNextTopic() {
        // Resets the timer so time already spent is not charged to the next problem.
        curTopicTime = System.currentTimeMillis();
        mView.disableWriteOrRubber(true);
        curProblemIndex++;
        mView.setLineType();
        // The index moves forward and is clamped to the list size; with 5 problems at index 5, a
        // further call gives 6, which is clamped back to 5 with "next" turned off.
        if (curProblemIndex >= problemList.size()) {
            curProblemIndex = problemList.size();
            mView.disableNextTopic(false);
            mView.disableLastTopic(true);
        } else {
            mView.disableLastTopic(true);
            mView.disableNextTopic(true);
        }
        setQTQuestion();
        mView.showTopic(qtQuestion, childQTQuestion);
    }

    //获取当前的index方便切换后更新悬浮层
    @Override
    public int getCurProblemIndex() {
        return curProblemIndex;
    }

    //上一题
    @Override
    public void getLastTopic() {
        // The timer is reset before the index changes, so saveStuAnswer only charges time spent on
        // the problem now shown.
        curTopicTime = System.currentTimeMillis();
        mView.disableWriteOrRubber(true);
        curProblemIndex--;
        mView.setLineType();
        // The index moves back and is clamped at 1, the first problem, where "last" is turned off
        // and "next" stays on.
        if (curProblemIndex <= 1) {
            curProblemIndex = 1;
            mView.disableLastTopic(false);
            mView.disableNextTopic(true);
        } else {
            mView.disableNextTopic(true);
            mView.disableLastTopic(true);
        }
        setQTQuestion();
        mView.showTopic(qtQuestion, childQTQuestion);
    }

    /**
     * Jumps to a 1-based position, such as one taken from mUnFinishList or mUnProofreadList.
     * Positions past the end are clamped to the last problem, and position 1 turns off "last".
     */
    @Override
    public void getFirstUnFinishOrUnProofreadTopic(int index) {
        curTopicTime = System.currentTimeMillis();
        //按钮是否高亮
        mView.disableWriteOrRubber(true);
        //赋给当前题
        curProblemIndex = index;
        mView.setLineType();
        if (curProblemIndex >= problemList.size()) {
            curProblemIndex = problemList.size();
            mView.disableNextTopic(false);
            mView.disableLastTopic(true);
        } else {
            mView.disableLastTopic(true);
            mView.disableNextTopic(true);
        }
        // Runs after the bound check, because position 1 falls in the else branch above, which
        // turns "last" back on.
        if (curProblemIndex == 1) {
            mView.disableLastTopic(false);
        }
        setQTQuestion();
        mView.showTopic(qtQuestion, childQTQuestion);
    }

    //保存学生作答数据到临时bean
    @Override
    public void saveStuAnswer(QTQuestion qtQuestion) {
        // Stores the whole question under its hoId, replacing any earlier answer, and sets the
        // saved state back to answering.
        if (null != qtQuestion && null != qtQuestion.getQuestionEntity()) {
            SparseArray<QTQuestion> questionSparseArray = hWorkDoTmpBean.getmQuestionSparseArray();
            questionSparseArray.put(qtQuestion.getQuestionEntity().getHoId(), qtQuestion);
            hWorkDoTmpBean.setCurState(1);
            //大题（type 5）不计做题时间
            if (qtQuestion.getQuestionEntity().getType() != 5) {
                InnerState innerState = doBaseTopicFinishState.get(topicNo);
                if (innerState == null) {
                    innerState = new InnerState();
                    doBaseTopicFinishState.put(topicNo, innerState);
                }
                long lastTopicTimeConsume = System.currentTimeMillis() - curTopicTime;
                // If the clock moved backwards, a negative time would lower the stored total, so
                // it is clamped to 0.
                if (lastTopicTimeConsume < 0) {
                    lastTopicTimeConsume = 0;
                }
                lastTopicTimeConsume += innerState.getTime();
                innerState.setTime(lastTopicTimeConsume);
            }
            // The temp bean is written on every answer, so leaving the screen at any point keeps
            // what was entered.
            hWorkDoTmpBean.setInnerStateSparseArray(doBaseTopicFinishState);
            doHwContentManager.saveHWorkTmpBean(hWorkDoTmpBean);
        }
    }

    @Override
    public boolean getIsOutHomeWork() {
        return isOutHomeWork;
    }

    /**
     * 点击提交时检测是否所有题目都已作答
     */
    @Override
    public void checkDoFinish() {
        // getUnFinishedNum also rebuilds unFinishedMsg and mUnFinishList, which the dialog below
        // reads, so it must run before them.
        if (null != mView) {
            int unfinished = getUnFinishedNum();

            if (unfinished > 0) {
                // canSubmitUnFinishedHW turns true only in getTopicNo, once the last problem has
                // been shown. If problems are unfinished and no message was built, the click does
                // nothing.
                if (!canSubmitUnFinishedHW) {
                    //还没浏览到最后一题，不允许提交
                    mView.showCannotSubmitDialog();
                } else if (!StringUtil.stringIsNull(unFinishedMsg)) {
                    //提示哪些题目未完成
                    ((IDoHwContentView) mView).showUnFinishedDialog(unFinishedMsg, mUnFinishList);
                }
            } else {
                //全部作答完成，确认交卷
                mView.confirmToHandIn();
            }
        }
    }

    /**
     * 确认交卷：统计分数、显示成绩并保存作答数据
     */
    @Override
    public void confirmDoFinish() {
        // statisticsScore must run first because it sets mQtErrorNum, which showScores displays.
        statisticsScore();
        mView.showScores(mQtErrorNum);
        //作答数据写到bean中
        buildHWorkBean();
    }

    /**
     * 把作答结果写入HWorkBean，并清空临时bean
     * */
    private void buildHWorkBean() {
        // With no HWorkBean, nothing is written and the temp bean is left as it is.
        HWorkBean hWorkBean = doHwContentManager.getHWorkBean();
        if (null != hWorkBean) {
            ArrayList<HWorkContentBean> workContentBeenList;
            //课堂作答：每个环节一组作答结果
            if (!isOutHomeWork) {
                // Classroom answers are held as one group of rows for each node.
                ArrayList<ArrayList<HWorkContentBean>> arrayListArrayList = hWorkBean.getoClassroomAnswer();
                if (null == arrayListArrayList) {
                    arrayListArrayList = new ArrayList<>();
                    hWorkBean.setoClassroomAnswer(arrayListArrayList);
                }
                //同一环节重新作答时去掉上一次的结果
                if (arrayListArrayList.size() > 0) {
                    // Only the last group is checked, by the node of its last row. With groups for
                    // nodes 3 and 4, redoing node 4 replaces the last group, while redoing node 3
                    // adds a new one.
                    ArrayList<HWorkContentBean> lastArray = arrayListArrayList.get(arrayListArrayList.size() - 1);
                    if (lastArray.size() > 0) {
                        int lastNodeId = lastArray.get(lastArray.size() - 1).getiNodeId();
                        if (lastNodeId == nodeId) {
                            //去重复
                            arrayListArrayList.remove(arrayListArrayList.size() - 1);
                        }
                    }
                }
                workContentBeenList = new ArrayList<>();
                arrayListArrayList.add(workContentBeenList);
            } else {
                // After-class answers use one list, which is cleared and refilled in place so the
                // bean keeps the same list object.
                workContentBeenList = hWorkBean.getoAfterclassAnswer();
                if (workContentBeenList == null) {
                    workContentBeenList = new ArrayList<>();
                    hWorkBean.setoAfterclassAnswer(workContentBeenList);
                } else {
                    workContentBeenList.clear();
                }
            }

            // Rows are first collected here so that totalNum counts only this run's rows before
            // they are merged into the bean's list.
            ArrayList<HWorkContentBean> tmpContentBenList = new ArrayList<>();
            //之前记录的已做过的
            SparseArray<QTQuestion> sparseArrayQuestions = hWorkDoTmpBean.getmQuestionSparseArray();
            //按照老师布置的顺序放置
            for (int i = 0; i < problemList.size(); i++) {
                ProblemEntity entity = problemList.get(i);
                InnerState innerState = doBaseTopicFinishState.get(entity.getProblemEntity().getHwId());
                //没有作答记录时用时为0
                if (innerState == null) {
                    innerState = new InnerState();
                    innerState.setTime(0);
                }
                // Adds to the rightNum field, which holds the count of right slots returned by
                // buildHWorkContentBean.
                rightNum += buildHWorkContentBean(tmpContentBenList, sparseArrayQuestions, entity.getProblemEntity(), innerState);
            }
            // totalNum counts answer slots, not problems; for example, three problems with 2, 1
            // and 1 slots give 4.
            float totalNum = (float) tmpContentBenList.size();

            workContentBeenList.addAll(tmpContentBenList);
            // Only classroom work is scored here; after-class work is scored after checking, in
            // submitProofread, proofread or getTopic.
            if (!isOutHomeWork) {
                calculateScore(hWorkBean, rightNum, totalNum);
            }
            //保存小题作答记录
            doHwContentManager.saveHWorkBean(hWorkBean);
            //作答结束清空临时bean
            doHwContentManager.saveHWorkTmpBean(new HWorkDoTmpBean());
        }
    }

    //计算得分
    private void calculateScore(HWorkBean hWorkBean, float rightNum, float totalNum) {

        // A classroom score is a share of 3 points stored per section; an after-class score is out
        // of 5.
        HWScoreBean scoreBean = hWorkBean.getoScore();
        // A record without a score yet gets a new score bean, attached so that the score is saved
        // with the record.
        if (scoreBean == null) {
            scoreBean = new HWScoreBean();
            hWorkBean.setoScore(scoreBean);
        }
        if (!isOutHomeWork) {
            ArrayList<Float> scoreList = scoreBean.getiAttendScore();
            if (null == scoreList) {
                scoreList = new ArrayList<>();
                scoreBean.setiAttendScore(scoreList);
            }
            // The slot for this section, curSection - 1, is removed before adding, and the new
            // score is inserted back at that position.
            if (scoreList.size() > curSection - 1) {
                scoreList.remove(curSection - 1);
            }
            //全对才得分
            float score = 0;
            // The node's points are given only when every slot is right. For example, iTotalNode 4
            // gives 3 / 4 = 0.75, and any wrong slot gives 0.
            if (rightNum == totalNum) {
                score = 3f / hWorkBean.getiTotalNode();
            }
            if (scoreList.size() >= curSection - 1) {
                scoreList.add(curSection - 1, score);
            } else {
                scoreList.add(score);
            }
        } else {
            // For example, 7 right out of 9 gives 3.888..., then Math.round(388.88) = 389, and 389
            // / 100 = 3.89.
            float score = rightNum / totalNum * 5;
            //满分5分，保留两位小数
            score = Math.round(score * 100) / 100f;
            scoreBean.setiWorkScore(score);
        }
    }

    /**
     * 组装HWorkContentBean对象
     * 对已做过的题标记批改结果和是否收入错题本
     * subjectResults--用户已做过的题
     */
    private int buildHWorkContentBean(ArrayList<HWorkContentBean> list, SparseArray<QTQuestion> subjectResults, TProblemEntity tProblemEntity, InnerState innerState) {
        // Throws when there is no map of saved answers; otherwise it adds one row for each saved
        // result slot of the matching problem.
        if (subjectResults == null) {
            throw new NullPointerException("subjectResults is not null");
        }
        // Counts only slots whose result is 1; the caller adds this to rightNum.
        int num = 0;
        for (int i = 0; i < subjectResults.size(); i++) {
            int keyAt1 = subjectResults.keyAt(i);
            //当前题目
            if (keyAt1 == tProblemEntity.getHwId()) {
                QTQuestion qtQuestion = subjectResults.get(keyAt1);
                SparseArray<QTResultEntity> resultArray = qtQuestion.getResultArray();
                if (resultArray != null) {
                    for (int k = 0; k < resultArray.size(); k++) {
                        HWorkContentBean contentBean = new HWorkContentBean();
                        //把已做过的题题目id子题id等信息插入到contentBean
                        if (tProblemEntity.getHwParentId() != 0) {
                            contentBean.setiTopicId(tProblemEntity.getHwParentId());
                            contentBean.setiSonTopicId((String.valueOf(tProblemEntity.getHwId())));
                        } else {
                            contentBean.setiTopicId(tProblemEntity.getHwId());
                        }
                        contentBean.setiNodeId(tProblemEntity.getHwNodeId());
                        contentBean.setiType(tProblemEntity.getHwType());
                        // The slot number is the position plus 1. saveProofread instead matches it
                        // against the result key plus 1, so the two agree only while the result
                        // keys run 0, 1, 2 and so on.
                        contentBean.setiAssistTopicId(k + 1);
                        int keyAt = resultArray.keyAt(k);
                        QTResultEntity qtResultEntity = resultArray.get(keyAt);
                        // Handwritten replies (subjective types, and checked fill-ins with input
                        // mode 2) are saved as a file path from writePostil2File; every other type
                        // stores the reply text.
                        if (ProblemUtil.isProblemSubject(tProblemEntity.getHwType())) {
                            contentBean.setsLocalPostil(writePostil2File(qtResultEntity.getStuReply()));
                        } else if (ProblemUtil.isProblemCompletionStuProofread(tProblemEntity.getHwType()) && tProblemEntity.getInputModel() == 2) {
                            contentBean.setsLocalPostil(writePostil2File(qtResultEntity.getStuReply()));
                        } else if (ProblemUtil.isProblemCompletionAutoProofread(tProblemEntity.getHwType())) {
                            contentBean.setsResult(qtResultEntity.getStuReply());
                        } else {
                            contentBean.setsResult(qtResultEntity.getStuReply());
                        }
                        //判断做题情况
                        if (qtResultEntity.getResult() == 1) {
                            //如果是对的话
                            num++;
                            contentBean.setiRight(1);
                            //错题集标记--不加入错题集
                            contentBean.setiJoinErrorGather(0);
                        } else if (qtResultEntity.getResult() == 2) {
                            //判断错的时候
                            contentBean.setiRight(0);
                            //错题集标记--加入错题集
                            contentBean.setiJoinErrorGather(1);
                        }
                        //无论做题情况如何，只要做了就记录
                        contentBean.setInputMode(tProblemEntity.getInputModel());
                        // Milliseconds are rounded to seconds, so 42500 gives 43. Every slot of a
                        // problem gets that problem's whole time.
                        contentBean.setiDoWorkTime(Math.round(innerState.getTime() / 1000f));
                        list.add(contentBean);
                    }
                }
            }
        }
        return num;
    }

    /**
     * 保存未完成题目的信息
     */
    private void saveUnFinishedTopicInfo(HWorkBean hWorkBean) {
        // getUnFinishedNum here also overwrites unFinishedMsg and mUnFinishList as a side effect.
        if (getUnFinishedNum() == 0 || hWorkBean == null || Utils.isListEmpty(problemList)) {
            return;
        }
        ArrayList<HWorkContentBean> tempUnFinishedList = new ArrayList<>();
        //把没做的数据填充
        for (int i = curProblemIndex; i < problemList.size(); i++) {
            ProblemEntity problemEntity = problemList.get(curProblemIndex);
            if (problemEntity != null) {
                HWorkContentBean hWorkContentBean = new HWorkContentBean();
                TProblemEntity tProblemEntity = problemEntity.getProblemEntity();
                if (tProblemEntity != null) {
                    if (tProblemEntity.getHwParentId() != 0) {
                        hWorkContentBean.setiTopicId(tProblemEntity.getHwParentId());
                        hWorkContentBean.setiSonTopicId(String.valueOf(tProblemEntity.getHwId()));
                    } else {
                        hWorkContentBean.setiTopicId(tProblemEntity.getHwId());
                    }
                    hWorkContentBean.setiNodeId(tProblemEntity.getHwNodeId());
                    hWorkContentBean.setiType(tProblemEntity.getHwType());
                    hWorkContentBean.setiAssistTopicId(1);
                }
            }
        }
        // Classroom rows are added to the first group whose first row belongs to the current node;
        // after-class rows go onto the single list, and the bean is saved afterwards.
        if (!isOutHomeWork) {
            ArrayList<ArrayList<HWorkContentBean>> classroomAnswerList = hWorkBean.getoClassroomAnswer();
            if (!Utils.isListEmpty(classroomAnswerList)) {
                for (int i = 0; i < classroomAnswerList.size(); i++) {
                    ArrayList<HWorkContentBean> hWorkContentBeanList = classroomAnswerList.get(i);
                    if (hWorkContentBeanList.size() > 0 && hWorkContentBeanList.get(0).getiNodeId() == nodeId) {
                        hWorkContentBeanList.addAll(tempUnFinishedList);
                        break;
                    }
                }
            }
        } else {
            ArrayList<HWorkContentBean> afterClassAnswerList = hWorkBean.getoAfterclassAnswer();
            if (null != afterClassAnswerList) {
                afterClassAnswerList.addAll(tempUnFinishedList);
            }
        }
        if (doHwContentManager != null) {
            doHwContentManager.saveHWorkBean(hWorkBean);
        }
    }

    /**
     * The file name comes from the MD5 of the reply, so the same reply always maps to the same
     * path. An empty reply gives an empty path and writes no file.
     */
    private String writePostil2File(String mDrawingBitmapName) {
        String s;
        if (TextUtils.isEmpty(mDrawingBitmapName)) {
            s = "";
        } else {
            String md5 = SessionMD5.getMD5Str(mDrawingBitmapName);
            s = FilePathUtil.getHandWritePath(md5);
            File file = new File(s);
            FileUtil.write2SD(file, mDrawingBitmapName.getBytes());
        }
        return s;
    }

    /**
     * 题目结果写入日志文件，便于问题追溯
     */
    private void writeQuestionResultArray2File(String content) {
        // Writes to questionresult.log under the app's root file path; empty content is skipped,
        // so no empty entries are written.
        if (!TextUtils.isEmpty(content)) {
            File file = new File(FilePathUtil.getRootFilePath() + "questionresult.log");
            XHFileUtil.createOrExistsFile(file);
            FileUtil.write2SD(file, content.getBytes());
        }
    }

    /**
     * 统计未完成的题目数，并生成提示内容
     */
    private int getUnFinishedNum() {
        // A problem counts as unfinished if it has no saved answer, no result slots, or an empty
        // reply in some slot. Each empty slot adds one to the count, but the problem's label
        // appears only once in the message.
        int unfinished = 0;
        mUnFinishList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; problemList != null && i < problemList.size(); i++) {
            ZuotiProblem zuotiProblem = problemList.get(i).getZuotiProblem();
            int hoId = zuotiProblem.getHoId();
            SparseArray<QTQuestion> sparseArray = hWorkDoTmpBean.getmQuestionSparseArray();
            QTQuestion qtQuestion = sparseArray.get(hoId);
            // The label text is read from resources and placed before each 1-based number in the
            // message.
            String messageCName = XHApplication.getXHApplication().getString(R.string.topic_cname);
            //没有作答记录
            if (qtQuestion == null) {
                unfinished++;
                mUnFinishList.add(i + 1);
                stringBuilder.append(messageCName).append(i + 1).append("、");
                continue;
            }
            SparseArray<QTResultEntity> itemArray = qtQuestion.getResultArray();
            //没有作答结果
            if (null == itemArray || itemArray.size() == 0) {
                unfinished++;
                mUnFinishList.add(i + 1);
                stringBuilder.append(messageCName).append(i + 1).append("、");
                continue;
            }
            //判断每个答案是否为空
            for (int j = 0; j < itemArray.size(); j++) {
                QTResultEntity itemEntity = itemArray.valueAt(j);
                if (StringUtil.stringIsNull(itemEntity.getStuReply())) {
                    unfinished++;
                    mUnFinishList.add(i + 1);
                    String string = messageCName.concat(String.valueOf(i + 1));

                    // The label and number are added only if that text is not already in the
                    // message, which keeps a problem with several empty slots from being listed
                    // twice.
                    if (!stringBuilder.toString().contains(string)) {
                        stringBuilder.append(string).append("、");
                    }
                }
            }
        }
        if (!StringUtil.stringIsNull(stringBuilder.toString())) {
            // The trailing separator is cut off; for example, problems 1 and 3 give the label and
            // 1, a separator, then the label and 3. The message is left unchanged when nothing is
            // missing, so callers read it only when the count is positive.
            unFinishedMsg = StringUtil.format(XHApplication.getXHApplication().getString(R.string.unable_to_submit), stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        return unfinished;
    }

    //统计未校对的题目数，并生成提示内容
    private int getUnProofreadNum() {
        // Follows the same rules as getUnFinishedNum, but skips types 1, 2 and 5 and treats a slot
        // with result 0 as not yet checked.
        int unfinished = 0;
        mUnProofreadList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; problemList != null && i < problemList.size(); i++) {
            ZuotiProblem zuotiProblem = problemList.get(i).getZuotiProblem();
            int hoId = zuotiProblem.getHoId();
            SparseArray<QTQuestion> sparseArray = hWorkDoTmpBean.getmQuestionSparseArray();
            QTQuestion qtQuestion = sparseArray.get(hoId);
            String messageCName = XHApplication.getXHApplication().getString(R.string.topic_cname);
            //没有作答记录
            if (qtQuestion == null) {
                unfinished++;
                mUnProofreadList.add(i + 1);
                stringBuilder.append(messageCName).append(i + 1).append("、");
                continue;
            }
            //类型1、2、5不需要校对
            if (qtQuestion.getQuestionEntity().getType() == 1 || qtQuestion.getQuestionEntity().getType() == 2 || qtQuestion.getQuestionEntity().getType() == 5) {
                continue;
            }
            SparseArray<QTResultEntity> itemArray = qtQuestion.getResultArray();
            //没有作答结果
            if (null == itemArray || itemArray.size() == 0) {
                unfinished++;
                mUnProofreadList.add(i + 1);
                stringBuilder.append(messageCName).append(i + 1).append("、");
                continue;
            }
            //判断每个答案是否已校对
            for (int j = 0; j < itemArray.size(); j++) {
                QTResultEntity itemEntity = itemArray.valueAt(j);
                if (itemEntity.getResult() == 0) {
                    unfinished++;
                    mUnProofreadList.add(i + 1);
                    String string = messageCName.concat(String.valueOf(i + 1));
                    if (!stringBuilder.toString().contains(string)) {
                        stringBuilder.append(string).append("、");
                    }
                }
            }
        }
        if (!StringUtil.stringIsNull(stringBuilder.toString())) {
            unProofreadMsg = StringUtil.format(XHApplication.getXHApplication().getString(R.string.not_proofread), stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        return unfinished;
    }

    @Override
    public int getCurrentState() {
        return currentState;
    }

    @Override
    public void saveProofread(QTQuestion newQuestion) {
        // Nothing is saved unless there are check results and an earlier saved answer for the same
        // hoId.
        if (newQuestion != null && newQuestion.getQuestionEntity() != null) {
            QTQuestionEntity mQuestionEntity = newQuestion.getQuestionEntity();
            SparseArray<QTResultEntity> proofreadArray = newQuestion.getResultArray();
            SparseArray<QTQuestion> questionSparseArray = hWorkDoTmpBean.getmQuestionSparseArray();
            QTQuestion selfQuestion = questionSparseArray.get(mQuestionEntity.getHoId());
            if (proofreadArray == null || proofreadArray.size() == 0 || selfQuestion == null) {
                return;
            }
            //校对数组
            selfQuestion.setResultArray(proofreadArray);
            questionSparseArray.put(mQuestionEntity.getHoId(), selfQuestion);
            hWorkDoTmpBean.setCurState(2);
            hWorkDoTmpBean.setmQuestionSparseArray(questionSparseArray);
            //保存校对结果到 HWorkDoTmpBean 中
            doHwContentManager.saveHWorkTmpBean(hWorkDoTmpBean);

            HWorkBean hWorkBean = doHwContentManager.getHWorkBean();
            ArrayList<HWorkContentBean> afterClassAnswer = hWorkBean.getoAfterclassAnswer();
            for (int k = 0; k < proofreadArray.size(); k++) {
                for (HWorkContentBean hWorkContentBean : afterClassAnswer) {
                    // A row with a son-topic id is matched by that id; any other row is matched by
                    // its topic id; both are compared against the question's hoId.
                    if (!TextUtils.isEmpty(hWorkContentBean.getiSonTopicId()) ? NumberUtil.toInt(hWorkContentBean.getiSonTopicId()) != mQuestionEntity.getHoId() : hWorkContentBean.getiTopicId() != mQuestionEntity.getHoId()) {
                        continue;
                    }
                    int keyAt = proofreadArray.keyAt(k);
                    // Pairs a row with a checked slot when the row's slot number equals the result
                    // key plus 1, then copies right or wrong onto the row.
                    if (hWorkContentBean.getiAssistTopicId() == keyAt + 1) {
                        QTResultEntity qtResultEntity = proofreadArray.get(keyAt);
                        if (qtResultEntity.getResult() == 1) {
                            hWorkContentBean.setiRight(1);
                            //错题集标记--不加入错题集
                            hWorkContentBean.setiJoinErrorGather(0);
                        } else if (qtResultEntity.getResult() == 2) {
                            hWorkContentBean.setiRight(0);
                            //错题集标记--加入错题集
                            hWorkContentBean.setiJoinErrorGather(1);
                        }
                    }
                }
            }
            doHwContentManager.saveHWorkBean(hWorkBean);
        }
    }

    @Override
    public int getQuestionTypes() {
        // Set by each setQTQuestion call to the type of the problem now shown.
        return questionTypes;
    }

    @Override
    public int getInputType() {
        // Set alongside questionTypes from the shown problem's input mode.
        return inputType;
    }


    /**
     * 跳转到提问界面
     */
    @Override
    public void onJumpAskClick() {
        // The ask screen gets its keys from Constants, not HWConstant, and receives topicNo, the
        // problem now shown, as the work id.
        Intent intent = new Intent();
        intent.putExtra(Constants.MY_COURSE_ID, myCourseId);
        intent.putExtra(Constants.COURSE_ID, coId);
        intent.putExtra(Constants.SAY_ID, sayId);
        intent.putExtra(Constants.WORK_ID, topicNo);
        XHActivityUtil.startActivity((DoHwContentActivity) mView, AskInfoActivity.class, intent);
    }

    /**
     * 点击提交订正
     */
    @Override
    public void submitProofread() {
        // The score is worked out and saved before the unchecked check, so it is stored even when
        // the dialog below blocks the submit.
        float rightNumOutWork = 0;
        HWorkBean hWorkBean = doHwContentManager.getHWorkBean();
        ArrayList<HWorkContentBean> afterClassAnswer = hWorkBean.getoAfterclassAnswer();
        for (HWorkContentBean hWorkContentBean : afterClassAnswer) {
            if (hWorkContentBean.getiRight() == 1) {
                rightNumOutWork++;
            }
        }
        float totalNum = (float) afterClassAnswer.size();
        calculateScore(hWorkBean, rightNumOutWork, totalNum);
        doHwContentManager.saveHWorkBean(hWorkBean);
        if (null != mView) {
            int unProofreadNum = getUnProofreadNum();
            if (unProofreadNum > 0 && !TextUtils.isEmpty(unProofreadMsg)) {
                //提示哪些题目未校对
                ((IDoHwContentView) mView).showProofreadDialog(unProofreadMsg, mUnProofreadList);
            } else {
                mView.submitProofread();
            }
        }
    }

    /**
     * 跳转到成绩列表界面
     */
    @Override
    public void jumpToScoreActivity() {
        // Hands the score list the same course, level and test flag this screen was opened with.
        Intent intent = new Intent();
        intent.putExtra(HWConstant.MY_COURSE_ID, myCourseId);
        intent.putExtra(HWConstant.COURSE_ID, coId);
        intent.putExtra(HWConstant.SAY_ID, sayId);
        intent.putExtra(HWConstant.LEVEL, level);
        intent.putExtra(HWConstant.SCHOOL_TIME_FOR_PAGE, mSchoolTimeForPage);
        intent.putExtra(HWConstant.IS_TEST, isTest);
        XHActivityUtil.startActivity((DoHwContentActivity) mView, OutHomeWorkScoreListActivity.class, intent, true);
    }

    //查看作答结果
    @Override
    public void returnSeeTopic() {
        // Switches to results view (state 6) from the first problem, using the list already loaded
        // without querying it again.
        curProblemIndex = 1;
        currentState = 6;
        if (problemList.size() == 1) {
            mView.disableLastTopic(false);
            mView.disableNextTopic(false);
        } else {
            mView.disableLastTopic(false);
            mView.disableNextTopic(true);
        }
        setQTQuestion();
        mView.showTopic(qtQuestion, childQTQuestion);
    }

    //进入校对
    @Override
    public void proofread() {
        //进入校对状态
        currentState = 2;
        //把作答内容写到 HWorkBean 中
        buildHWorkBean();
        // buildHWorkBean must run before this line, while problemList still holds every answered
        // problem; running it afterwards would write rows only for the subjective problems.
        getProblemList();
        // If nothing needs checking, this follows the same scoring path as getTopic and submits
        // right away.
        if (StringUtil.listIsNull(problemList)) {
            //没有需要校对的题目，直接计算成绩并提交
            float rightNumOutWork = 0;
            HWorkBean hWorkBean = doHwContentManager.getHWorkBean();
            ArrayList<HWorkContentBean> afterClassAnswer = hWorkBean.getoAfterclassAnswer();
            for (HWorkContentBean hWorkContentBean : afterClassAnswer) {
                if (hWorkContentBean.getiRight() == 1) {
                    rightNumOutWork++;
                }
            }
            float totalNum = (float) afterClassAnswer.size();
            calculateScore(hWorkBean, rightNumOutWork, totalNum);
            doHwContentManager.saveHWorkBean(hWorkBean);
            mView.submitProofread();
        } else {
            // Checking restarts at the first problem of the new list.
            curProblemIndex = 1;
            if (problemList.size() == 1) {
                mView.disableLastTopic(false);
                mView.disableNextTopic(false);
            } else {
                mView.disableLastTopic(false);
                mView.disableNextTopic(true);
            }
            setQTQuestion();
            mView.showTopic(qtQuestion, childQTQuestion);
        }
    }

    private void getProblemList() {
        // The database sits in a directory for this course and sayId, and the query used depends
        // on the mode and state.
        ProblemDao problemDao = new ProblemDao((DoHwContentActivity) mView, getDBPath());
        if (isOutHomeWork) {
            // The check list keeps each type-5 parent in readTopic and appends its sub-problems
            // that are not type 1 or 2, then removes the parent. For example, [A, R(r1 type 1, r2
            // type 3), B] becomes [A, B, r2]. The size is read before the loop, so the appended
            // entries are not scanned again.
            if (currentState == 2) {
                //获取主观题
                problemList = problemDao.querySubjectivity(nodeId, level);
                List<ProblemEntity> list = new ArrayList<>();
                int size = problemList.size();
                for (int i = 0; i < size; i++) {
                    ProblemEntity problemEntity = problemList.get(i);
                    ZuotiProblem zuotiProblem = problemEntity.getZuotiProblem();
                    List<TProblemEntity> subProblems = problemEntity.getSubProblems();
                    //大题拆成子题，类型1、2的子题不需要校对
                    if (zuotiProblem.getType() == 5) {
                        QTQuestionEntity qtQuestionEntity = new QTQuestionEntity(zuotiProblem.getHoId(), zuotiProblem.getHoParentId(), zuotiProblem.getContent(), zuotiProblem.getDaoContent(), zuotiProblem.getType(), zuotiProblem.getZyInputMode(), zuotiProblem.getAdId(), zuotiProblem.getTrId(), zuotiProblem.getCourseWareFile(), zuotiProblem.getLevel(), zuotiProblem.getAnswerImage());
                        readTopic.put(qtQuestionEntity.getHoId(), qtQuestionEntity);
                        for (int j = 0; j < subProblems.size(); j++) {
                            ProblemEntity tmpProblemEntity = new ProblemEntity();
                            TProblemEntity tProblemEntity = subProblems.get(j);
                            if (tProblemEntity.getHwType() != 1 && tProblemEntity.getHwType() != 2) {
                                tmpProblemEntity.setProblemEntity(tProblemEntity);
                                problemList.add(tmpProblemEntity);
                            }
                        }
                        list.add(problemEntity);
                    }
                }
                problemList.removeAll(list);
                list.clear();
            } else {
                // The answer list appends every sub-problem of a type-5 parent and removes the
                // parent. The loop rereads the size, so appended entries are scanned as well.
                problemList = problemDao.queryOutHomeWork(level);
                if (Utils.isListEmpty(problemList)) {
                    // The toast only reports an empty result; the caller still gets the empty list
                    // and decides what to do.
                    ToastUtils.showErrorToast("查询题目失败！" + " level：" + level);
                }
                List<ProblemEntity> tmpList = new ArrayList<>();
                for (int i = 0; i < problemList.size(); i++) {
                    ProblemEntity problemEntity = problemList.get(i);
                    ZuotiProblem zuotiProblem = problemEntity.getZuotiProblem();
                    if (zuotiProblem.getType() == 5) {
                        QTQuestionEntity qtQuestionEntity = new QTQuestionEntity(zuotiProblem.getHoId(), zuotiProblem.getHoParentId(), zuotiProblem.getContent(), zuotiProblem.getDaoContent(), zuotiProblem.getType(), zuotiProblem.getZyInputMode(), zuotiProblem.getAdId(), zuotiProblem.getTrId(), zuotiProblem.getCourseWareFile(), zuotiProblem.getLevel(), zuotiProblem.getAnswerImage());
                        readTopic.put(qtQuestionEntity.getHoId(), qtQuestionEntity);
                        List<TProblemEntity> subProblems = problemEntity.getSubProblems();
                        for (int j = 0; j < subProblems.size(); j++) {
                            ProblemEntity tmpProblemEntity = new ProblemEntity();
                            TProblemEntity tProblemEntity = subProblems.get(j);
                            tmpProblemEntity.setProblemEntity(tProblemEntity);
                            problemList.add(tmpProblemEntity);
                        }
                        tmpList.add(problemEntity);
                    }
                }
                problemList.removeAll(tmpList);
            }
        } else {
            // Classroom problems come from a node query without expansion, so readTopic is not
            // filled for them.
            problemList = problemDao.querySeatwork(nodeId);
        }
    }

    private String getDBPath() {
        return FilePathUtil.getFullExamPathDir(myCourseId, sayId);
    }

    /**
     * True when the problem shown is a sub-problem with the same parent as the sub-problem shown
     * just before it.
     */
    public boolean isSameReadTopic() {
        return isSameReadTopic;
    }

    /**
     * Builds a new qtQuestion on each call from the problem at curProblemIndex - 1. For a
     * sub-problem, qtQuestion holds the parent from readTopic and childQTQuestion holds the child.
     * Saved writing and results are then copied back in from the temp bean.
     */
    private void setQTQuestion() {
        qtQuestion = new QTQuestion();
        if (StringUtil.listIsNull(problemList)) {
            return;
        }
        ProblemEntity problemEntity = problemList.get(curProblemIndex - 1);
        if (problemEntity != null) {
            ZuotiProblem zuotiProblem = problemEntity.getZuotiProblem();
            topicNo = zuotiProblem.getHoId();
            //是子题：大题显示在上，子题单独作答
            if (zuotiProblem.getHoParentId() != 0) {
                // The parent comes from the readTopic cache, which getProblemList fills, so that
                // method must run first.
                QTQuestionEntity qtQuestionEntity = readTopic.get(zuotiProblem.getHoParentId());
                qtQuestion.setQuestionEntity(qtQuestionEntity);
                questionTypes = zuotiProblem.getType();
                inputType = zuotiProblem.getZyInputMode();
                childQTQuestion = new QTQuestion();
                // The scene type mirrors currentState; any state other than 1, 2 or 6 leaves it
                // unset.
                switch (currentState) {
                    case 1:
                        qtQuestion.setSceneType(1);
                        childQTQuestion.setSceneType(1);
                        break;
                    case 2:
                        qtQuestion.setSceneType(2);
                        childQTQuestion.setSceneType(2);
                        break;
                    case 6:
                        qtQuestion.setSceneType(6);
                        childQTQuestion.setSceneType(6);
                        break;
                    default:
                        break;
                }
                qtQuestion.setAppClientType(0);
                childQTQuestion.setAppClientType(0);
                QTQuestionEntity childQuestionEntity = new QTQuestionEntity(zuotiProblem.getHoId(), zuotiProblem.getHoParentId(), zuotiProblem.getContent(), zuotiProblem.getDaoContent(), zuotiProblem.getType(), zuotiProblem.getZyInputMode(), zuotiProblem.getAdId(), zuotiProblem.getTrId(), zuotiProblem.getCourseWareFile(), zuotiProblem.getLevel(), zuotiProblem.getAnswerImage());
                childQTQuestion.setQuestionEntity(childQuestionEntity);
                // For the first sub-problem after a standalone problem, the previous value is
                // kept, and the standalone branch had already set it to false.
                if (lastReadTopicQTQuestion != null) {
                    if (lastReadTopicQTQuestion.getQuestionEntity().getHoId() == qtQuestion.getQuestionEntity().getHoId()) {
                        isSameReadTopic = true;
                    } else {
                        isSameReadTopic = false;
                    }
                }
                lastReadTopicQTQuestion = qtQuestion;
            } else {
                // A standalone problem breaks any run of sub-problems, so the next sub-problem
                // will not count as the same parent.
                isSameReadTopic = false;
                lastReadTopicQTQuestion = null;
                //是大题
                childQTQuestion = null;
                questionTypes = zuotiProblem.getType();
                inputType = zuotiProblem.getZyInputMode();
                switch (currentState) {
                    case 1:
                        qtQuestion.setSceneType(1);
                        break;
                    case 2:
                        qtQuestion.setSceneType(2);
                        break;
                    case 6:
                        qtQuestion.setSceneType(6);
                        break;
                    default:
                        break;
                }
                qtQuestion.setAppClientType(0);
                QTQuestionEntity qtQuestionEntity = new QTQuestionEntity(zuotiProblem.getHoId(), zuotiProblem.getHoParentId(), zuotiProblem.getContent(), zuotiProblem.getDaoContent(), zuotiProblem.getType(), zuotiProblem.getZyInputMode(), zuotiProblem.getAdId(), zuotiProblem.getTrId(), zuotiProblem.getCourseWareFile(), zuotiProblem.getLevel(), zuotiProblem.getAnswerImage());
                qtQuestion.setQuestionEntity(qtQuestionEntity);
            }
            // Restores what was drawn and answered under topicNo onto whichever object the student
            // answers in: qtQuestion for a standalone problem, or childQTQuestion for a
            // sub-problem.
            if (hWorkDoTmpBean.getmQuestionSparseArray() != null) {
                SparseArray<QTQuestion> sparseArray = hWorkDoTmpBean.getmQuestionSparseArray();
                QTQuestion selfQTQuestion = sparseArray.get(topicNo);
                Gson gson = new Gson();
                if (selfQTQuestion != null) {
                    if (zuotiProblem.getHoParentId() == 0) {
                        qtQuestion.setTopicWriting(selfQTQuestion.getTopicWriting());
                        qtQuestion.setResultArray(selfQTQuestion.getResultArray());
                    } else {
                        childQTQuestion.setTopicWriting(selfQTQuestion.getTopicWriting());
                        childQTQuestion.setResultArray(selfQTQuestion.getResultArray());
                    }
                    // Each restore is logged as timestamped JSON to help trace saved answers.
                    writeQuestionResultArray2File("\n" + TimeUtil.getYear2SecondFromDate(new Date()) + "  " + gson.toJson(selfQTQuestion.getTopicWriting()));
                    writeQuestionResultArray2File("\n" + TimeUtil.getYear2SecondFromDate(new Date()) + "  " + gson.toJson(selfQTQuestion.getResultArray()));
                }
                // A sub-problem also gets back the writing saved on its parent problem, shown on
                // the parent's part of the screen.
                if (zuotiProblem.getHoParentId() != 0) {
                    QTQuestion parentQTQuestion = sparseArray.get(zuotiProblem.getHoParentId());
                    if (parentQTQuestion != null) {
                        qtQuestion.setTopicWriting(parentQTQuestion.getTopicWriting());
                        writeQuestionResultArray2File("\n" + TimeUtil.getYear2SecondFromDate(new Date()) + "  " + gson.toJson(parentQTQuestion.getTopicWriting()));
                    }
                }
            }
        }
    }

    //右上角题目进度
    @SuppressLint("PrivateResource")
    public SpannableStringBuilder getTopicNo() {
        // Showing the last problem once allows unfinished submission for the rest of this
        // presenter's life; the flag is never reset.
        if (!canSubmitUnFinishedHW && curProblemIndex == problemList.size()) {
            canSubmitUnFinishedHW = true;
        }
        String txt = String.format(Locale.getDefault(), "%d/%d", curProblemIndex,
                StringUtil.listIsNull(problemList) ? 0 : problemList.size());
        // Builds text such as 3/10 and colours its first characters with the app's primary colour
        // through HwUtils.
        SpannableStringBuilder spannableStringBuilder = HwUtils.getSpannableStringBuilder(XHApplication.getXHApplication(), R.color.app_primary, true, true, txt, 0, String.valueOf(curProblemIndex + 1).length());
        return spannableStringBuilder;
    }

    /**
     * 统计分数
     */
    private void statisticsScore() {
        // Counts one error for each slot whose result is not 1, and one for each problem that has
        // no saved answer or no result slots. For example, a problem with three slots and one
        // wrong slot adds 1.
        mQtErrorNum = 0;
        for (int i = 0; problemList != null && i < problemList.size(); i++) {
            ZuotiProblem zuotiProblem = problemList.get(i).getZuotiProblem();
            int hoId = zuotiProblem.getHoId();
            SparseArray<QTQuestion> sparseArray = hWorkDoTmpBean.getmQuestionSparseArray();
            QTQuestion qtQuestion = sparseArray.get(hoId);
            //没有作答记录的算错题
            if (qtQuestion != null) {
                SparseArray<QTResultEntity> resultArray = qtQuestion.getResultArray();
                if (null == resultArray || resultArray.size() == 0) {
                    // An answered question with an empty result array counts as one error.
                    mQtErrorNum++;
                    continue;
                }
                for (int j = 0; j < resultArray.size(); j++) {
                    QTResultEntity qtResultEntity = resultArray.valueAt(j);
                    if (qtResultEntity.getResult() != 1) {
                        mQtErrorNum++;
                    }
                }
            } else {
                mQtErrorNum++;
            }
        }
        SparseArray<Float> scoreSparseArray = new SparseArray<>();
        //没有错题时得该环节分数，否则0分
        float score = 3f / (doHwContentManager.getHWorkBean().getiTotalNode());
        scoreSparseArray.put(nodeId, mQtErrorNum == 0 ? score : 0);
        hWorkDoTmpBean.setmSubjectScoreSparseArray(scoreSparseArray);
        doHwContentManager.saveHWorkTmpBean(hWorkDoTmpBean);
    }

    @Override
    public float allCorrectScore() {
        // Reads the node score that statisticsScore saved, through the manager's current temp
        // bean.
        return doHwContentManager.getHWorkTmpBean().getmSubjectScoreSparseArray().get(nodeId);
    }

    /**
     * 校对状态下退出时保存当前状态
     */
    @Override
    public void detach() {
        // Only checking state is saved here, because saveStuAnswer already saves state 1 with each
        // answer; the state must be saved before super.detach.
        if (currentState == 2) {
            hWorkDoTmpBean.setCurState(currentState);
            doHwContentManager.saveHWorkTmpBean(hWorkDoTmpBean);
        }
        super.detach();
    }
}
