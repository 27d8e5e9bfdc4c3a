/*
 * Backs a screen that lists practice questions with the student's saved answers, for review.
 * parseIntent must run first: it reads the course, say, node and level ids and the flags from the
 * intent, creates the DoHwContentManager that the other methods use, and sets up the model's
 * problem DAO. Local data is built by ApiSimulator on a background thread. It reads the saved work
 * record, takes the answer rows of the current practice, loads the matching problems from the
 * model, expands cloze problems into their sub-questions and produces WrongTopicBean rows for the
 * view. Network data exists only for after-class practice: the model calls back into this
 * presenter, and DataTask converts the returned entities into the same bean type. Toggling "add to
 * wrong topics" and playing an explanation file both write the changed work record back through
 * DoHwContentManager.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.common.constants.Constants;
import com.xh.common.util.CallBack;
import com.xh.common.util.Utils;
import com.xh.logutils.LogManager;
import com.xh.student.bean.parsebean.WrongTopicAnswerData;
import com.xh.student.bean.parsebean.WrongTopicAssistAnswer;
import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.student.mycourse.homework.bean.HWorkBean;
import com.xh.student.mycourse.homework.bean.HWorkContentBean;
import com.xh.student.mycourse.homework.bean.ProblemEntity;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.dao.entity.TLastTopicEntity;
import com.xh.student.mycourse.homework.i.impl.TProblemEntity;
import com.xh.student.mycourse.homework.manager.DoHwContentManager;
import com.xh.student.mycourse.homework.util.ProblemUtil;
import com.xh.student.mycourse.model.IListenCommentModel;
import com.xh.student.mycourse.model.impl.ListenCommentModel;
import com.xh.student.mycourse.presenter.IListenCommentPresenter;
import com.xh.student.mycourse.ui.IListenCommentView;
import com.xh.student.mycourse.ui.impl.AskInfoActivity;
import com.xh.student.mycourse.ui.impl.ListenCommentActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHFileUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 听评presenter
 */
public class ListenCommentPresenter extends XhBasePresenter<IListenCommentView> implements IListenCommentPresenter, IListenCommentModel.IListenCommentModelListener {
    /**
     * JSON keys used by getAnswerContent to rebuild a choice question's option content from its
     * assist answer.
     */
    private static final String ANSWER = "Answers";
    private static final String OPTION_NUM = "OptionNum";
    private int mMyCourseId;
    private int mCourseId;
    private int mSayId;
    private int mLevel;
    private int mNodeId;
    private boolean mIsOutHomeWork;
    /**
     * Only initialised here and passed to the view's adapter in parseIntent.
     */
    private boolean mIsCompleteWork = false;
    private String mSchoolTimeStr;
    private boolean mIsTest;
    /**
     * Row count after cloze sub-questions are expanded. ApiSimulator sets it on its background
     * thread and reads it in onPostExecute. It keeps its previous value, 0 at first, when there
     * are no saved answers.
     */
    private int mTotalTopicNum;

    private IListenCommentModel mListenCommentModel;
    /**
     * Null until parseIntent runs, so saveHWBean, savePlayExplainCount and the local load all
     * require parseIntent first.
     */
    private DoHwContentManager mDoHwContentManager;

    public ListenCommentPresenter() {
        // Only the model is created here; its problem DAO needs the course and say ids, so it is
        // initialised later in parseIntent.
        mListenCommentModel = new ListenCommentModel();
    }

    @Override
    public void parseIntent(Intent intent) {
        // A null intent fails fast instead of leaving every id at its default.
        if (intent == null) {
            throw new NullPointerException("LISTEN_COMMENT intent can not be null!");
        }
        // Missing extras fall back to 0 or false; a missing school time string stays null and is
        // still passed to DoHwContentManager.
        mMyCourseId = intent.getIntExtra(HWConstant.MY_COURSE_ID, 0);
        mCourseId = intent.getIntExtra(HWConstant.COURSE_ID, 0);
        mSayId = intent.getIntExtra(HWConstant.SAY_ID, 0);
        mLevel = intent.getIntExtra(HWConstant.LEVEL, 0);
        mSchoolTimeStr = intent.getStringExtra(HWConstant.SCHOOL_TIME_FOR_PAGE);
        mIsTest = intent.getBooleanExtra(HWConstant.IS_TEST, false);
        mNodeId = intent.getIntExtra(HWConstant.NODE_ID, 0);
        mIsOutHomeWork = intent.getBooleanExtra(HWConstant.IS_OUT_WORK, false);
        mDoHwContentManager = new DoHwContentManager(mMyCourseId, mSayId, mSchoolTimeStr);
        mListenCommentModel.initProblemDao(mMyCourseId, mSayId);
        // The title and adapter depend on the out-of-class flag read above, so this step has to
        // follow the extras.
        if (mView != null) {
            if (mIsOutHomeWork) {
                mView.showTitle("课后练习");
            } else {
                mView.showTitle("课间练习");
            }
            mView.initAdapter(mSayId, mIsOutHomeWork, mIsTest, mIsCompleteWork);
        }
    }

    @Override
    public void getLocalListCommentData() {
        // Loads from the saved work record and the local problem DAO, not from the network; the
        // result reaches the view on the main thread through ApiSimulator.onPostExecute.
        new ApiSimulator().execute();
    }

    @Override
    public void getNetListCommentData() {
        //只有课后练习从网络获取
        if (mIsOutHomeWork && mView != null) {
            mView.showProgress();
            mListenCommentModel.doGetNetOutHomeworkTopicList(mMyCourseId, mCourseId, mSayId, mSchoolTimeStr, 1, this);
        }
    }

    @Override
    public void onExplainFileClick(String explainFileUrl, int hoId, int sayId) {
        if (mView != null) {
            // A question id of 0 counts as a broken explanation entry, and the player is not
            // opened.
            if (hoId == 0) {
                mView.showErrorMsg("题目讲评有误!");
                return;
            }
            mView.showPlayExplainFile(explainFileUrl, mMyCourseId, sayId, hoId);
        }
    }

    @Override
    public void onAskTopicClick(int workId) {
        Intent intent = new Intent();
        intent.putExtra(Constants.MY_COURSE_ID, mMyCourseId);
        intent.putExtra(Constants.COURSE_ID, mCourseId);
        intent.putExtra(Constants.SAY_ID, mSayId);
        intent.putExtra(Constants.WORK_ID, workId);
        // The view is cast to ListenCommentActivity, so this only works when the attached view is
        // that activity.
        XHActivityUtil.startActivity(((ListenCommentActivity) mView), AskInfoActivity.class, intent);
    }

    @Override
    public void onAddWringTopicClick(WrongTopicBean wrongTopicBean) {
        if (wrongTopicBean != null) {
            int addWrongTopicState = wrongTopicBean.getAddWrongFlag();
            // Toggles the flag: 1 becomes 0, and any other value, including 0, becomes 1.
            if (addWrongTopicState == 1) {
                wrongTopicBean.setAddWrongFlag(0);
            } else {
                wrongTopicBean.setAddWrongFlag(1);
            }
            // The problem's hoId is used as the work id; saveHWBean matches it against each row's
            // son topic id, or topic id when there is none.
            saveHWBean(wrongTopicBean.getProblem().getHoId(), wrongTopicBean.getAddWrongFlag());
            if (mView != null) {
                mView.refreshAdapter();
            }
        }
    }

    /**
     * Sets the join-error state on every answer row of the current practice whose question id
     * (son topic id for sub-questions) matches, then writes the whole work record back.
     */
    public void saveHWBean(int workId, int state) {
        HWorkBean workBean = mDoHwContentManager.getHWorkBean();
        ArrayList<HWorkContentBean> stuAnswers = currentAnswers(workBean);
        if (stuAnswers != null) {
            for (HWorkContentBean item : stuAnswers) {
                // Sub-question rows are identified by their son topic id, which must be numeric or
                // parseInt throws NumberFormatException.
                int itemId = TextUtils.isEmpty(item.getiSonTopicId())
                        ? item.getiTopicId() : Integer.parseInt(item.getiSonTopicId());
                // Every matching row is updated, so a question whose answer spans several rows
                // (such as several blanks) gets the flag on all of them.
                if (itemId == workId) {
                    item.setiJoinErrorGather(state);
                }
            }
        }
        // The after-class list is set back on the bean before saving. The whole record is written
        // even when no row matched.
        if (mIsOutHomeWork) {
            workBean.setoAfterclassAnswer(stuAnswers);
        }
        mDoHwContentManager.saveHWorkBean(workBean);
    }

    /**
     * The answer rows of the current practice: the after-class list, or the classroom group of
     * the current node; null when there is none.
     */
    private ArrayList<HWorkContentBean> currentAnswers(HWorkBean hWorkBean) {
        ArrayList<HWorkContentBean> stuAnswers = null;
        if (mIsOutHomeWork) {
            //课后练习
            stuAnswers = hWorkBean.getoAfterclassAnswer();
        } else {
            //课间练
            ArrayList<ArrayList<HWorkContentBean>> arrayLists = hWorkBean.getoClassroomAnswer();
            if (arrayLists != null) {
                // Groups are matched by the node id of their first row, which is why empty groups
                // are skipped. If several groups share the node id, the last one wins.
                for (int i = 0; i < arrayLists.size(); i++) {
                    ArrayList<HWorkContentBean> tmpHwContentBeen = hWorkBean.getoClassroomAnswer().get(i);
                    if (Utils.listIsEmpty(tmpHwContentBeen)) {
                        continue;
                    }
                    int tmpNodeId = tmpHwContentBeen.get(0).getiNodeId();
                    if (mNodeId == tmpNodeId) {
                        stuAnswers = tmpHwContentBeen;
                    }
                }
            }
        }
        return stuAnswers;
    }

    /**
     * 记录收听讲评文件的次数
     *
     * @param myCourseId 课程id
     * @param sayId      讲堂id
     * @param hoId       题目id
     */
    public void savePlayExplainCount(int myCourseId, int sayId, int hoId) {
        HWorkBean hWorkBean = mDoHwContentManager.getHWorkBean();
        // Classroom practice keeps no listen count: the record is saved unchanged and the method
        // returns.
        if (!mIsOutHomeWork) {
            mDoHwContentManager.saveHWorkBean(hWorkBean);
            return;
        }
        ArrayList<HWorkContentBean> hWorkContentBeanArrayList = hWorkBean.getoAfterclassAnswer();
        if (hWorkContentBeanArrayList != null && hWorkContentBeanArrayList.size() != 0) {
            for (HWorkContentBean hWorkContentBean : hWorkContentBeanArrayList) {
                // Rows are matched by topic id only, and only the first matching row is
                // incremented before the loop stops.
                if (hWorkContentBean.getiTopicId() != hoId) {
                    continue;
                }
                int listenCommentNum = hWorkContentBean.getiListenCommentNum();
                hWorkContentBean.setiListenCommentNum(++listenCommentNum);
                hWorkBean.setoAfterclassAnswer(hWorkContentBeanArrayList);
                break;
            }
        }
        mDoHwContentManager.saveHWorkBean(hWorkBean);
    }

    @Override
    public void onGetNetOutHomeworkTopicListSuccess(List<TLastTopicEntity> lists) {
        if (mView != null) {
            mView.hideProgress();
        }
        // A new task is created for each response because an AsyncTask instance can be executed
        // only once.
        DataTask dataTask = new DataTask();
        dataTask.setLists(lists);
        dataTask.execute();
    }

    @Override
    public void onGetNetOutHomeworkTopicListFailed(String errorStr) {
        if (mView != null) {
            mView.hideProgress();
            mView.showErrorMsg(errorStr);
        }
    }

    /**
     * 课后作业的网络获取处理
     */
    private class DataTask extends AsyncTask<String, Void, List<WrongTopicBean>> {
        private List<TLastTopicEntity> lists;

        private CallBack callBack;

        /**
         * Parses the JSON strings stored on each entity: the assist answer for choice questions
         * and the answer data list.
         */
        private Gson mGson = new Gson();

        public DataTask setCallBack(CallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public void setLists(List<TLastTopicEntity> lists) {
            this.lists = lists;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<WrongTopicBean> doInBackground(String... params) {
            // The number increases only on top-level entities (parent id 0), so sub-entities share
            // the number of the preceding parent. For example, parent ids 0, 7, 7, 0 give numbers
            // 1, 1, 1, 2. A list that starts with a sub-entity numbers it 0.
            ArrayList<WrongTopicBean> wrongTopicBeanList = new ArrayList<>(lists.size());
            int index = 0;
            for (TLastTopicEntity wrongTopicEntity : lists) {
                if (wrongTopicEntity.getLt_parent_id() == 0) {
                    index++;
                }
                WrongTopicBean bean = returnMainTypeWrongTopic(wrongTopicEntity, index);
                //选择题处理选项格式
                if (ProblemUtil.isProblemChoose(bean.getProblem().getType())) {
                    // Gson returns null for a null JSON string, hence the null checks before the
                    // options are rewritten into the JSON form built by getAnswerContent.
                    WrongTopicAssistAnswer assistAnswer = mGson.fromJson(wrongTopicEntity.
                            getLt_assist_answer(), WrongTopicAssistAnswer.class);
                    if (assistAnswer != null && assistAnswer.getAnswers() != null) {
                        String answerContent = getAnswerContent(assistAnswer);
                        bean.getProblem().setDaoContent(answerContent);
                    }
                }
                // The answer data may be null when the stored JSON is null; it is set on the bean
                // as is.
                List<WrongTopicAnswerData> answerDataList = mGson.fromJson(wrongTopicEntity.getLt_answer_data(),
                        new TypeToken<List<WrongTopicAnswerData>>() {
                        }.getType());
                bean.setAnswerDatas(answerDataList);
                wrongTopicBeanList.add(bean);
            }
            return wrongTopicBeanList;
        }

        private WrongTopicBean returnMainTypeWrongTopic(TLastTopicEntity tWrongTopic, int no) {
            WrongTopicBean wrongTopicBean = new WrongTopicBean(tWrongTopic);
            wrongTopicBean.setType(0);
            // Every network row gets type 0; only the sub-problem flag tells parents and children
            // apart.
            wrongTopicBean.setSubProblem(tWrongTopic.getLt_parent_id() != 0);
            wrongTopicBean.setNo(no);
            return wrongTopicBean;
        }

        @Override
        protected void onPostExecute(List<WrongTopicBean> wrongTopicBeen) {
            if (mView != null) {
                mView.hideProgress();
                // The count shown is the raw entity count, sub-entities included.
                mView.showListenCommentList(lists.size(), wrongTopicBeen);
            }
        }

    }

    private class ApiSimulator extends AsyncTask<String, Void, List<WrongTopicBean>> {

        @Override
        protected List<WrongTopicBean> doInBackground(@NonNull String... argc) {
            //数据模拟
            HWorkBean hWorkBean = mDoHwContentManager.getHWorkBean();
            // Runs on the background thread but reads the same work record and node or after-class
            // selection as saveHWBean.
            ArrayList<HWorkContentBean> stuAnswers = currentAnswers(hWorkBean);//作业答案列表

            List<WrongTopicBean> wrongTopicBeenList;
            if (stuAnswers == null) {
                wrongTopicBeenList = new ArrayList<>();

            } else {
                //保存的题目答案
                SparseArray<ArrayList<WrongTopicAnswerData>> hwContentSparseIntArray = new SparseArray<>();
                //保存的加入错题状态
                SparseArray<Integer> addWrongTopicSparseArray = new SparseArray<>();

                for (HWorkContentBean bean : stuAnswers) {
                    ArrayList<WrongTopicAnswerData> listTmp;
                    if (TextUtils.isEmpty(bean.getiSonTopicId())) {
                        //儿子主题为空说明是主题，取主问题hoId
                        listTmp = hwContentSparseIntArray.get(bean.getiTopicId());
                    } else {
                        //儿子主题不为空说明是取儿子主题hoId
                        listTmp = hwContentSparseIntArray.get(Integer.valueOf(bean.getiSonTopicId()));
                    }
                    if (listTmp == null) {
                        listTmp = new ArrayList<>();
                        if (TextUtils.isEmpty(bean.getiSonTopicId())) {
                            //儿子主题为空说明是主题，存入主问题hoId
                            hwContentSparseIntArray.put(bean.getiTopicId(), listTmp);
                        } else {
                            //儿子主题不为空说明是存入儿子主题hoId
                            hwContentSparseIntArray.put(Integer.valueOf(bean.getiSonTopicId()), listTmp);
                        }
                    }
                    listTmp.add(convertWrongTopicAnswerData(bean));
                    // When several rows share a key, the join-error flag of the last row wins.
                    if (TextUtils.isEmpty(bean.getiSonTopicId())) {
                        //儿子主题为空说明是主题
                        addWrongTopicSparseArray.put(bean.getiTopicId(), bean.getiJoinErrorGather());
                    } else {
                        int sonTopicId = Integer.parseInt(bean.getiSonTopicId());
                        addWrongTopicSparseArray.put(sonTopicId, bean.getiJoinErrorGather());
                    }
                }

                List<ProblemEntity> problemEntities;
                // Classroom practice shows the current node's problems; after-class practice shows
                // the problems of the level taken from the intent.
                if (!mIsOutHomeWork) {
                    //课间练，取当前节点的题目
                    problemEntities = mListenCommentModel.queryCurrentNodeProblems(mNodeId);

                } else {
                    //课后
                    problemEntities = mListenCommentModel.queryOutHomeWork(mLevel);
                }

                List<ProblemEntity> problemEntitiesFromDB = new ArrayList<>();
                //把完形的子题放到集合中和完形主题一同展示
                for (int i = 0; i < problemEntities.size(); i++) {
                    ProblemEntity problemEntity = problemEntities.get(i);
                    //5：完形题
                    if (problemEntity.getProblemEntity().getHwType() == 5) {
                        String problemContent = problemEntity.getProblemEntity().getHwContent();
                        //保存完形主题
                        problemEntitiesFromDB.add(problemEntity);
                        if (problemEntity.getSubProblems() != null) {
                            for (int j = 0; j < problemEntity.getSubProblems().size(); j++) {
                                TProblemEntity curTProblemEntity = (TProblemEntity) problemEntity.getSubProblems().get(j);
                                //子题保存自己的id作为sonwork
                                curTProblemEntity.setHwSonWork(String.valueOf(curTProblemEntity.getHwId()));
                                ProblemEntity curProblemEntity = new ProblemEntity();
                                //保存主题content
                                curProblemEntity.setProblemContent(problemContent);
                                //保存父节点
                                curProblemEntity.setParentProblemEntity(problemEntity);
                                //保存本体
                                curProblemEntity.setProblemEntity(curTProblemEntity);
                                curProblemEntity.setProblemDifficultyEntity(problemEntity.getProblemDifficultyEntity());
                                //子题没有子节点
                                curProblemEntity.setSubProblems(null);
                                //保存完形子题
                                problemEntitiesFromDB.add(curProblemEntity);
                            }
                        }
                    } else {
                        problemEntitiesFromDB.add(problemEntity);
                    }
                }
                // This list is empty only when the query returned nothing, and then the original
                // list is kept.
                if (problemEntitiesFromDB.size() > 0) {
                    problemEntities = problemEntitiesFromDB;
                }
                mTotalTopicNum = problemEntities.size();
                wrongTopicBeenList = new ArrayList<>(problemEntities.size());
                // Only cloze parents and ordinary questions are numbered; cloze subs carry no
                // number. For example, an ordinary question, a cloze with 2 subs and another
                // ordinary question give 1, 2, none, none, 3.
                int no = 0;
                for (int j = 0; j < problemEntities.size(); j++) {
                    ProblemEntity problemEntity = problemEntities.get(j);
                    WrongTopicBean bean = new WrongTopicBean(problemEntity);
                    //完形填空主问题
                    if (problemEntity.getProblemEntity().getHwType() == 5) {
                        bean.setCurProblemEntity(problemEntity);
                        bean.setType(0);
                        bean.setNo(++no);
                        wrongTopicBeenList.add(bean);
                        //完形填空子题
                    } else if (problemEntity.getParentProblemEntity() != null) {
                        bean.setCurProblemEntity(problemEntity);
                        // The saved flag is found by the problem's hoId, so it only shows when
                        // hoId equals the key the rows were stored under above.
                        Integer wrongFlag = addWrongTopicSparseArray.get(bean.getProblem().getHoId());
                        if (wrongFlag != null) {
                            bean.setAddWrongFlag(wrongFlag);
                        }
                        bean.setType(1);
                        //选择题处理选项格式
                        if (ProblemUtil.isProblemChoose(bean.getProblem().getType())) {
                            bean.setChoiceAnswer(bean.getProblem().getDaoContent());
                        }

                        int hoId = bean.getProblem().getHoId();

                        ArrayList<WrongTopicAnswerData> answerDataList = hwContentSparseIntArray.get(hoId);
                        if (answerDataList != null) {
                            // A sub-question with saved rows is right only when none of its rows
                            // has IRight 0. Without saved rows it is added with no answers and no
                            // right flag set here.
                            bean.setRight(true);
                            for (WrongTopicAnswerData wrongTopicAnswerData : answerDataList) {
                                if (wrongTopicAnswerData.getIRight() == 0) {
                                    bean.setRight(false);
                                }
                            }
                            int index = j - 1;
                            bean.setAnswerDatas(answerDataList);
                            wrongTopicBeenList.add(bean);
                        } else {
                            //hoId不在已做的题中
                            wrongTopicBeenList.add(bean);
                        }
                    } else {//普通主问题
                        bean.setCurProblemEntity(problemEntity);
                        //是否添加到错题集
                        Integer addWrongFlag = addWrongTopicSparseArray.get(bean.getProblem().getHoId());
                        if (addWrongFlag != null) {
                            bean.setAddWrongFlag(addWrongFlag);
                        }
                        bean.setType(0);
                        bean.setNo(++no);
                        //选择题处理选项格式
                        if (ProblemUtil.isProblemChoose(bean.getProblem().getType())) {
                            bean.setChoiceAnswer(bean.getProblem().getDaoContent());
                        }
                        ArrayList<WrongTopicAnswerData> answerDataList = hwContentSparseIntArray.get(bean.getProblem().getHoId());
                        // A null or empty answer list means the question was not answered; it is
                        // added without answers or a right flag.
                        if (Utils.listIsEmpty(answerDataList)) {
                            wrongTopicBeenList.add(bean);
                        } else {
                            // One wrong row marks the whole question wrong, so the scan stops at
                            // the first IRight of 0.
                            boolean topicRight = true;
                            for (WrongTopicAnswerData data : answerDataList) {
                                if (data.getIRight() == 0) {
                                    topicRight = false;
                                    break;
                                }
                            }
                            bean.setRight(topicRight);
                            if (ProblemUtil.isProblemChoose(bean.getProblem().getType())) {
                                bean.setAnswerDatas(answerDataList);
                                // For choice questions, the student's reply is taken from the
                                // first row's result only.
                                bean.setChoiceReply(answerDataList.get(0).getSResult());
                                wrongTopicBeenList.add(bean);
                            } else if (ProblemUtil.isProblemCompletion(bean.getProblem().getType())) {
                                //填空题
                                bean.setAnswerDatas(answerDataList);
                                wrongTopicBeenList.add(bean);
                            } else {
                                bean.setAnswerDatas(answerDataList);
                                wrongTopicBeenList.add(bean);
                            }
                        }
                    }
                }

            }
            return wrongTopicBeenList;
        }

        /**
         * Copies one saved row into the display type. The student's answer text is read from the
         * file at the local annotation path, with null passed as the second argument.
         */
        private WrongTopicAnswerData convertWrongTopicAnswerData(HWorkContentBean bean) {
            WrongTopicAnswerData wrongTopicAnswerData = new WrongTopicAnswerData();
            wrongTopicAnswerData.setITopicId(bean.getiTopicId());
            wrongTopicAnswerData.setIAssistTopicId(bean.getiAssistTopicId());
            wrongTopicAnswerData.setIRight(bean.getiRight());
            wrongTopicAnswerData.setSResult(bean.getsResult());
            wrongTopicAnswerData.setSLocalPostil(bean.getsLocalPostil());
            //本地答案
            wrongTopicAnswerData.setStuAnswerString(XHFileUtil.readFile2String(bean.getsLocalPostil(), null));
            return wrongTopicAnswerData;
        }

        @Override
        protected void onPostExecute(@NonNull List<WrongTopicBean> result) {
            if (mView != null) {
                // The total comes from mTotalTopicNum, which counts expanded cloze sub-questions,
                // not from the result size.
                mView.showListenCommentList(mTotalTopicNum, result);
            }
        }
    }

    /**
     * Builds {"Answers": [...], "OptionNum": ...} from the assist answer. For example, answers A
     * and C with option count "4" give {"Answers":["A","C"],"OptionNum":"4"}. Arrays.asList needs
     * a non-null array, which the caller checks. A JSONException is printed and uploaded to the
     * log, and whatever was built so far is returned.
     */
    private String getAnswerContent(WrongTopicAssistAnswer assistAnswer) {
        String[] answers = assistAnswer.getAnswers();
        String optionNum = assistAnswer.getOptionNum();
        JSONArray jsonArray = new JSONArray(Arrays.asList(answers));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ANSWER, jsonArray);
            jsonObject.put(OPTION_NUM, optionNum);
        } catch (JSONException e) {
            e.printStackTrace();
            LogManager.getInstance().uploadLog(e.getMessage());
        }
        return jsonObject.toString();
    }
}
