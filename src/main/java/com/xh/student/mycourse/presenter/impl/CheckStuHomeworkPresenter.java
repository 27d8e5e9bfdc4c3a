/*
 * Loads one course session's checked homework and turns it into a list of topic beans for the
 * view, merging in the student's and the teacher's handwriting data when the server supplies file
 * URLs for them. parseIntent must run first, because it stores the ids that the say-name lookup
 * and getNetHomeworkData read. The model answers through the listener callbacks below, which set
 * studentUrl and teacherUrl. If either URL is set, the matching JSON files must exist in a
 * per-course local folder, and any that are missing are batch-downloaded behind a progress dialog.
 * processData then rebuilds mWrongTopicBeanLists, which is what the view receives.
 */
package com.xh.student.mycourse.presenter.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.common.util.FilePathUtil;
import com.xh.common.util.Utils;
import com.xh.logutils.LogManager;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.WrongTopicAnswerData;
import com.xh.student.bean.parsebean.WrongTopicAssistAnswer;
import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.student.mycourse.homework.bean.StudentStrokePackage;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.dao.entity.TLastTopicEntity;
import com.xh.student.mycourse.homework.http.BatchDownLoad;
import com.xh.student.mycourse.homework.http.BatchDownLoadListener;
import com.xh.student.mycourse.homework.util.ProblemUtil;
import com.xh.student.mycourse.model.ICheckStuHomeworkModel;
import com.xh.student.mycourse.model.impl.CheckStuHomeworkModel;
import com.xh.student.mycourse.presenter.ICheckStuHomeworkPresenter;
import com.xh.student.mycourse.ui.ICheckStuHomeworkView;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckStuHomeworkPresenter extends XhBasePresenter<ICheckStuHomeworkView> implements ICheckStuHomeworkPresenter,
        ICheckStuHomeworkModel.ICheckStuHomeworkModelListener {
    /**
     * These ids come from the launching intent, and each defaults to 0 when its extra is missing.
     */
    private int mMyCourseId;
    private int mCourseId;
    private int mSayId;
    private String mSchoolTimeStr;
    
    private ProgressDialog mProgressDialog;
    private final ICheckStuHomeworkModel mCheckStuHomeworkModel;
    /**
     * Replaced as a whole on every processData call, and empty when the model returns no topics.
     */
    private List<WrongTopicBean> mWrongTopicBeanLists;
    /**
     * Maps a say id to its name, built once in initSayName.
     */
    private SparseArray<String> mSayNameSparseArray;
    /**
     * Stays empty unless the server returns a value starting with "http", so an empty string means
     * there is no student stroke file.
     */
    private String studentUrl = new String();
    private String teacherUrl = new String();
    
    public CheckStuHomeworkPresenter() {
        mCheckStuHomeworkModel = new CheckStuHomeworkModel();
    }
    
    @Override
    public void parseIntent(Intent intent) {
        // A null intent fails at once instead of leaving every id at 0.
        if (intent == null) {
            throw new NullPointerException("CHECK_STU_HOME_WORK intent can not be null!");
        }
        mMyCourseId = intent.getIntExtra(HWConstant.MY_COURSE_ID, 0);
        mCourseId = intent.getIntExtra(HWConstant.COURSE_ID, 0);
        mSayId = intent.getIntExtra(HWConstant.SAY_ID, 0);
        mSchoolTimeStr = intent.getStringExtra(HWConstant.SCHOOL_TIME);
        // Must come after the assignments above, because the query uses mMyCourseId.
        initSayName();
    }
    
    private void initSayName() {
        mSayNameSparseArray = new SparseArray<>();
        List<MyCourseDetailEntity> myCourseList = mCheckStuHomeworkModel.queryByMyCourseId(mMyCourseId);
        for (MyCourseDetailEntity item : myCourseList) {
            // A say id that appears more than once keeps the name of its last entry.
            mSayNameSparseArray.put(item.getMcd_say_id(), item.getMcd_say_name());
        }
    }
    
    @Override
    public SparseArray<String> getSayNameList() {
        return mSayNameSparseArray;
    }
    
    @Override
    public void getNetHomeworkData() {
        if (mView != null) {
            mView.showProgress();
        }
        // The result comes back through onGetNetOutHomeworkTopicListSuccess or
        // onGetNetOutHomeworkTopicListFailed on this presenter.
        mCheckStuHomeworkModel.doGetNetOutHomeworkTopicList(mMyCourseId, mCourseId, mSayId, mSchoolTimeStr, 1, this);
        
    }
    
    @Override
    public void onExplainFileClick(String explainFileUrl, int sayId, int hoId) {
        if (mView != null) {
            // A hoId of 0 counts as an invalid explanation, so the view gets a failure message
            // instead of playback.
            if (hoId == 0) {
                mView.showNetOutHomeworkTopicListFailed("题目讲评有误!");
            } else {
                mView.playExplainFile(explainFileUrl, mMyCourseId, sayId, hoId);
            }
        }
    }
    
    /**
     * A null localPath skips all stroke matching, so topics get only their own answer data. A null
     * or empty topic list gives an empty result without reading any files.
     */
    private void processData(List<TLastTopicEntity> lists, String localPath) {
        if (lists == null || lists.size() == 0) {
            mWrongTopicBeanLists = new ArrayList<>();
            return;
        }
        List<StudentStrokePackage> strokePackageList = new ArrayList<>();
        List<StudentStrokePackage> teacherStrokePackageList = new ArrayList<>();
        // processJsonFile returns null when the cached file is absent or empty, and the
        // isListEmpty checks below treat that the same as no strokes.
        if (!TextUtils.isEmpty(localPath)) {
            if (!TextUtils.isEmpty(studentUrl)) {
                strokePackageList = processJsonFile(studentUrl, localPath);
            }
            if (!TextUtils.isEmpty(teacherUrl)) {
                teacherStrokePackageList = processJsonFile(teacherUrl, localPath);
            }
        }
        mWrongTopicBeanLists = new ArrayList<>(lists.size());
        int index = 0;
        for (TLastTopicEntity item : lists) {
            // Only top-level topics (parent id 0) advance the number, so sub-topics share their
            // parent's number. For example, parent, child, child, parent are numbered 1, 1, 1, 2.
            if (item.getLt_parent_id() == 0) {
                index++;
            }
            WrongTopicBean bean = returnMainTypeLastTopic(item, index);
            Gson gson = new Gson();
            // For choice problems, the assist answer JSON is rewritten into the Answers/OptionNum
            // form by getAnswerContent and stored as the problem's content.
            if (ProblemUtil.isProblemChoose(bean.getProblem().getType())) {
                WrongTopicAssistAnswer assistAnswer = gson.fromJson(item.getLt_assist_answer(), WrongTopicAssistAnswer.class);
                if (assistAnswer != null && assistAnswer.getAnswers() != null) {
                    String answerContent = getAnswerContent(assistAnswer);
                    bean.getProblem().setDaoContent(answerContent);
                }
            }
            // Gson returns null for a null or empty JSON string, so answerDataList can be null
            // from here on, including when it is set on the bean.
            List<WrongTopicAnswerData> answerDataList = gson.fromJson(item.getLt_answer_data(), new TypeToken<List<WrongTopicAnswerData>>
                    () {}.getType());
            if (!Utils.isListEmpty(answerDataList)) {
                for (WrongTopicAnswerData lastTopicAnswerData : answerDataList) {
                    // A sub-topic is keyed as (parent id, own work id), and a top-level topic as
                    // (own work id). The stroke matching below relies on these ids.
                    if (item.getLt_parent_id() != 0) {
                        lastTopicAnswerData.setITopicId(item.getLt_parent_id());
                        lastTopicAnswerData.setISonTopicId(item.getLt_work_id());
                    } else {
                        lastTopicAnswerData.setITopicId(item.getLt_work_id());
                    }
                }
            }
            if (!TextUtils.isEmpty(localPath)) {
                if (!Utils.isListEmpty(answerDataList)) {
                    for (WrongTopicAnswerData wrongTopicAnswerData : answerDataList) {
                        if (!Utils.isListEmpty(strokePackageList)) {
                            // A package with a non-zero son topic id matches on son topic id plus
                            // assist id. Otherwise it matches on topic id plus assist id. Every
                            // match overwrites the last one, so the last matching package wins.
                            for (StudentStrokePackage studentStrokePackage : strokePackageList) {
                                if (studentStrokePackage.getiSonTopicId() != 0) {
                                    if (wrongTopicAnswerData.getISonTopicId() == studentStrokePackage.getiSonTopicId()
                                            && wrongTopicAnswerData.getIAssistTopicId() == studentStrokePackage.getCa_assist_id()) {
                                        wrongTopicAnswerData.setStuAnswerString(studentStrokePackage.getStudentAnswerStr());
                                    }
                                } else {
                                    if (wrongTopicAnswerData.getITopicId() == studentStrokePackage.getCa_topic_id()
                                            && wrongTopicAnswerData.getIAssistTopicId() == studentStrokePackage.getCa_assist_id()) {
                                        wrongTopicAnswerData.setStuAnswerString(studentStrokePackage.getStudentAnswerStr());
                                    }
                                }
                            }
                        }
                        // Same matching rule as the student list, but it fills in the teacher's
                        // correction string.
                        if (!Utils.isListEmpty(teacherStrokePackageList)) {
                            for (StudentStrokePackage studentStrokePackage : teacherStrokePackageList) {
                                if (studentStrokePackage.getiSonTopicId() != 0) {
                                    if (wrongTopicAnswerData.getISonTopicId() == studentStrokePackage.getiSonTopicId()
                                            && wrongTopicAnswerData.getIAssistTopicId() == studentStrokePackage.getCa_assist_id()) {
                                        wrongTopicAnswerData.setTeaCorrectString(studentStrokePackage.getTeacherStrokeStr());
                                    }
                                } else {
                                    if (wrongTopicAnswerData.getITopicId() == studentStrokePackage.getCa_topic_id()
                                            && wrongTopicAnswerData.getIAssistTopicId() == studentStrokePackage.getCa_assist_id()) {
                                        wrongTopicAnswerData.setTeaCorrectString(studentStrokePackage.getTeacherStrokeStr());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            bean.setAnswerDatas(answerDataList);
            mWrongTopicBeanLists.add(bean);
        }
        
    }
    
    
    /**
     * 得到一个新的主题数据源
     */
    private WrongTopicBean returnMainTypeLastTopic(TLastTopicEntity tLastTopic, int no) {
        // Type is always 0, and the sub-problem flag is true exactly when the entity has a parent.
        WrongTopicBean topicBean = new WrongTopicBean(tLastTopic);
        topicBean.setType(0);
        topicBean.setSubProblem(tLastTopic.getLt_parent_id() != 0);
        topicBean.setNo(no);
        return topicBean;
    }
    
    /**
     * For example, answers ["A","C"] with optionNum "4" give
     * {"Answers":["A","C"],"OptionNum":"4"}. On a JSONException the error is logged and uploaded,
     * and whatever was put so far is returned.
     */
    private String getAnswerContent(WrongTopicAssistAnswer assistAnswer) {
        String[] answers = assistAnswer.getAnswers();
        String optionNum = assistAnswer.getOptionNum();
        JSONArray jsonArray = new JSONArray(Arrays.asList(answers));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Answers", jsonArray);
            jsonObject.put("OptionNum", optionNum);
        } catch (JSONException e) {
            e.printStackTrace();
            LogManager.getInstance().uploadLog(e.getMessage());
        }
        return jsonObject.toString();
    }
    
    private void setProgress(int percent) {
        // Does nothing when no dialog is showing.
        if (!Utils.isProgressEmpty(mProgressDialog)) {
            mProgressDialog.setProgress(percent);
        }
    }
    
    private void dismissDialog() {
        if (!Utils.isProgressEmpty(mProgressDialog)) {
            try {
                mProgressDialog.dismiss();
                // Clearing the field lets the next processStrokeAndData call create a fresh
                // dialog. Exceptions thrown by dismiss are only printed.
                mProgressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Each file is cached under a name derived from its URL. A URL is queued only when its file is
     * missing or has length 0, so an empty result means both files are already cached.
     */
    private List<String> getDownUrlList(String localPath) {
        List<String> downLoadUrlList = new ArrayList<>();
        if (!TextUtils.isEmpty(studentUrl)) {
            String fileName = Utils.getMd5FromPathUrlWithHw(studentUrl);
            File file = new File(localPath, fileName);
            if (!file.exists() || file.length() <= 0) {
                downLoadUrlList.add(studentUrl);
            }
        }
        if (!TextUtils.isEmpty(teacherUrl)) {
            String fileName = Utils.getMd5FromPathUrlWithHw(teacherUrl);
            File file = new File(localPath, fileName);
            if (!file.exists() || file.length() <= 0) {
                downLoadUrlList.add(teacherUrl);
            }
        }
        return downLoadUrlList;
    }
    
    private void processStrokeAndData(final List<TLastTopicEntity> lists, final String localPath, List<String> downLoadUrlList) {
        // Creates the dialog only when a view is attached and no dialog is open. The cast requires
        // the view to be an Activity.
        if (mView != null && mProgressDialog == null) {
            mProgressDialog = Utils.initAndShowProgressDialog((Activity) mView, "正在下载并解压学生和老师批改笔记...");
            setProgress(0);
        }
        BatchDownLoadListener downLoadListener = new BatchDownLoadListener() {
            @Override
            public void onSuccess() {
                // Runs only after the download, so processJsonFile can now find the cached files.
                processData(lists, localPath);
                dismissDialog();
                if (mView != null) {
                    mView.hideProgress();
                    mView.showLocalHomeworkData(mWrongTopicBeanLists);
                }
            }
            
            @Override
            public void onProgress(double progress) {
                // The double progress value is truncated to a whole percent.
                setProgress((int) progress);
            }
            
            @Override
            public void onFailed(int errorCode, String errorStr) {
                // The topic list is not rebuilt on failure, so mWrongTopicBeanLists keeps its
                // previous value.
                if (mView != null) {
                    dismissDialog();
                    mView.hideProgress();
                    mView.showDownLoadFailedDialog(errorStr);
                }
            }
        };
        // Downloads every queued URL into localPath through one batch endpoint and reports through
        // the listener above.
        BatchDownLoad.getInstance().batchDownLoad("http://files.example/XHFileServer/file/batch/download/CA102002",
                downLoadUrlList, localPath, null, downLoadListener);
    }
    
    private List<StudentStrokePackage> processJsonFile(String url, String localPath) {
        // Returns null when the file is absent or empty. Otherwise it returns the Gson parse of
        // the file's JSON array.
        List<StudentStrokePackage> strokePackageList = null;
        String md5FromPathUrl = Utils.getMd5FromPathUrlWithHw(url);
        File file = new File(localPath, md5FromPathUrl);
        if (file.exists() && file.length() > 0) {
            String json = XHFileUtil.readFile2String(file, null);
            strokePackageList = new Gson().fromJson(json, new TypeToken<List<StudentStrokePackage>>() {}.getType());
        }
        return strokePackageList;
    }
    
    @Override
    public void onGetNetOutHomeworkTopicListSuccess(List<TLastTopicEntity> lists, String studentMinute, String teacherMinute) {
        if (!TextUtils.isEmpty(studentMinute) && studentMinute.startsWith("http")) {
            studentUrl = studentMinute;
        }
        if (!TextUtils.isEmpty(teacherMinute) && teacherMinute.startsWith("http")) {
            teacherUrl = teacherMinute;
        }
        String localPath = FilePathUtil.getStudentAndTeaCorrectStr(mMyCourseId);
        // The spinner started in getNetHomeworkData is hidden before a download dialog may take
        // its place.
        if (mView != null) {
            mView.hideProgress();
        }
        if (TextUtils.isEmpty(studentUrl) && TextUtils.isEmpty(teacherUrl)) {
            processData(lists, null);
            if (mView != null) {
                mView.showLocalHomeworkData(mWrongTopicBeanLists);
            }
        } else {
            List<String> downUrlList = getDownUrlList(localPath);
            if (Utils.isListEmpty(downUrlList)) {
                processData(lists, localPath);
                if (mView != null) {
                    mView.showLocalHomeworkData(mWrongTopicBeanLists);
                }
            } else {
                processStrokeAndData(lists, localPath, downUrlList);
            }
        }
    }
    
    @Override
    public void onGetNetOutHomeworkTopicListFailed(String errorStr) {
        if (mView != null) {
            mView.hideProgress();
            mView.showNetOutHomeworkTopicListFailed(errorStr);
        }
    }
}
