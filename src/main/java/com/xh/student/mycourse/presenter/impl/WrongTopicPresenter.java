/*
 * Loads a course's wrong-answer topics from the model, gets the student and teacher handwriting
 * (stroke) files those topics point to, and merges everything into view beans off the main thread.
 * getSuperIntent must run first, because it stores the course entity that getMyCoId and every
 * later step read. getWrongHomeWorkList asks the model for topics and collects http URLs from the
 * returned minute beans. It then downloads only the files not already cached in a per-course
 * folder, and starts an AsyncTask that parses the cached JSON, numbers the topics, attaches choice
 * answers and strokes, and hands the beans to the view. The URL lists and the progress dialog are
 * fields shared by the download callbacks and the background task.
 */
package com.xh.student.mycourse.presenter.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.common.util.CallBack;
import com.xh.common.util.FilePathUtil;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.logutils.LogManager;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.bean.parsebean.WrongTopicAnswerData;
import com.xh.student.bean.parsebean.WrongTopicAssistAnswer;
import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.student.bean.parsebean.WrongTopicEntity;
import com.xh.student.bean.parsebean.WrongTopicMinuteBean;
import com.xh.student.mycourse.homework.bean.StudentStrokePackage;
import com.xh.student.mycourse.homework.http.BatchDownLoad;
import com.xh.student.mycourse.homework.http.BatchDownLoadListener;
import com.xh.student.mycourse.homework.util.ProblemUtil;
import com.xh.student.mycourse.model.IWrongTopicModel;
import com.xh.student.mycourse.model.impl.WrongTopicModel;
import com.xh.student.mycourse.presenter.IWrongTopicPresenter;
import com.xh.student.mycourse.ui.IWrongTopicView;
import com.xh.student.mycourse.ui.impl.WrongTopicActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *    func:  弱点作业的Presenter
 */
public class WrongTopicPresenter extends XhBasePresenter<IWrongTopicView> implements IWrongTopicPresenter {

  /**
   * Supplies the lesson rows and the wrong-topic list; each presenter creates its own instance.
   */
  private IWrongTopicModel mIWrongTopicModel = new WrongTopicModel();
  /**
   * Key names used by getAnswerContent in the JSON it builds.
   */
  private static final String ANSWER = "Answers";
  private static final String OPTION_NUM = "OptionNum";

  /**
   * Set only in getSuperIntent; getMyCoId dereferences it, so calling it earlier throws
   * NullPointerException.
   */
  private MyCourseItemEntity mMyCourseItemEntity;
  /**
   * Topics from the last successful load; a null result becomes an empty list so the background
   * loop can still run.
   */
  private List<WrongTopicEntity> mWrongTopicEntities;
  /**
   * Assigned in onPostExecute just before the callback that passes it to refreshView.
   */
  private List<WrongTopicBean> wrongTopicBeanArrayList;
  /**
   * Download dialog; null means none is showing, and dismissDialog resets it to null so the next
   * download can create a new one.
   */
  private ProgressDialog mProgressDialog;
  private Gson mGson = new Gson();
  /**
   * Lesson id to lesson name, filled from the model's rows for this course.
   */
  private SparseArray<String> mSayNameSparseArray;
  private ProgressDialog progressBar;
  /**
   * http URLs of the stroke files, taken from the minute beans; the background task reads these
   * lists to find cached files.
   */
  private List<String> studentUrlList = new ArrayList<String>();
  private List<String> teacherUrlList = new ArrayList<String>();
  /**
   * The subset of the lists above that has no non-empty file in the cache folder yet.
   */
  private List<String> studentUrlNeedDownList = new ArrayList<String>();
  private List<String> teacherUrlNeedDownList = new ArrayList<String>();

  @Override
  public void getSuperIntent(Intent intent) {
    // A missing extra leaves the field null; an extra of another type makes the cast throw.
    this.mMyCourseItemEntity = (MyCourseItemEntity)
        intent.getSerializableExtra("KEY_TO_MY_COURSE");
    // initSayName calls getMyCoId, so the entity must be stored before this line.
    initSayName();
  }

  private void initSayName() {
    mSayNameSparseArray = new SparseArray<>();
    List<MyCourseDetailEntity> myCourseList =
        mIWrongTopicModel.queryByMyCourseId(getMyCoId());
    for (MyCourseDetailEntity item : myCourseList) {
      // SparseArray.put replaces an existing key, so if two rows share a lesson id, the later
      // row's name is kept.
      mSayNameSparseArray.put(item.getMcd_say_id(), item.getMcd_say_name());
    }
  }

  @Override
  public int getMyCoId() {
    return mMyCourseItemEntity.getId().intValue();
  }

  @Override
  public SparseArray<String> getSayNameList() {
    return mSayNameSparseArray;
  }

  @Override
  public void playExplainFile(String explainFileUrl, int myCoId, int sayId, int hoId) {
    // The callback dismisses whichever dialog the field holds, which is the one returned by this
    // call.
    progressBar = Utils.playExplainFile((WrongTopicActivity) mView, explainFileUrl,
        myCoId, sayId, hoId, true, new CallBack() {
          @Override
          public void back(int tag, Object result) {
            Utils.dismissDialog(progressBar);
          }
        });
  }

  @Override
  public void getWrongHomeWorkList() {
    // With no course entity, nothing is requested and no progress is shown.
    if (this.mMyCourseItemEntity != null) {
      int myCourseId = mMyCourseItemEntity.getId().intValue();
      mView.showProgress();
      mIWrongTopicModel.getWrongTopicList(myCourseId,
          new IWrongTopicModel.GetWrongTopicListCallBack() {
            @Override
            public void getSuccess(List<WrongTopicEntity> wrongTopics
                , List<WrongTopicMinuteBean> topicMinuteBeanList) {
              if (Utils.isListEmpty(wrongTopics)) {
                mWrongTopicEntities = new ArrayList<>();
              } else {
                mWrongTopicEntities = wrongTopics;
              }
              /**
               * 从服务器获取到的错题列表
               */
              if (mView != null) {
                // Skipped when the view has detached, so no files are downloaded for a closed
                // screen.
                getWrongTopicBeanList(topicMinuteBeanList);
              }
            }

            @Override
            public void getFailed(String error) {
              // On failure, the progress is hidden and the error is shown only while a view is
              // attached.
              if (mView != null) {
                mView.hideProgress();
                ToastUtils.showErrorToast(error);
              }
            }
          });
    }
  }

  private void getWrongTopicBeanList(List<WrongTopicMinuteBean> topicMinuteBeanList) {
    // The URL lists must be filled first; both branches below and the background task read them.
    getUrlList(topicMinuteBeanList);
    if (mView != null) {
      mView.hideProgress();
    }
    // Per-course cache folder; download targets and parsing both use this same path.
    String localPath = FilePathUtil.getStudentAndTeaCorrectStr(getMyCoId());

    /**
     * 在线笔论为空
     */
    if (Utils.isListEmpty(studentUrlList) && Utils.isListEmpty(teacherUrlList)) {
      // A null path makes the task skip stroke parsing, so the beans carry no student or teacher
      // strokes.
      executeData(null);
    } else {
      /** 获取需要下载的url list **/
      getDownUrlList(localPath);
      /** 待下载list为空 **/
      if (Utils.isListEmpty(studentUrlNeedDownList)
          && Utils.isListEmpty(teacherUrlNeedDownList)) {
        // Everything is already cached, so the files are parsed without any download.
        executeData(localPath);
      } else {
        /** 需要下载 **/
        List<String> allNeedDownUrlList = new ArrayList<>();
        // Student URLs come first, then teacher URLs; both go in one batch request.
        allNeedDownUrlList.addAll(studentUrlNeedDownList);
        allNeedDownUrlList.addAll(teacherUrlNeedDownList);
        /** 处理笔论数据 **/
        processStrokeAndData(localPath, allNeedDownUrlList);
      }
    }
  }

  private void getUrlList(List<WrongTopicMinuteBean> topicMinuteBeanList) {
    if (!Utils.isListEmpty(topicMinuteBeanList)) {
      for (WrongTopicMinuteBean bean : topicMinuteBeanList) {
        // Only values starting with "http" are kept; an empty value or a non-http path is ignored,
        // and a repeated URL is added again.
        if (!TextUtils.isEmpty(bean.getsStudentMinute())
            && bean.getsStudentMinute().startsWith("http")) {
          studentUrlList.add(bean.getsStudentMinute());
        }
        if (!TextUtils.isEmpty(bean.getsTeacherMinute())
            && bean.getsTeacherMinute().startsWith("http")) {
          teacherUrlList.add(bean.getsTeacherMinute());
        }
      }
    }
  }

  /**
   * 处理笔论的模块， 加载dialog，下载去解析
   */

  private void processStrokeAndData(final String localPath,
                                    List<String> allNeedDownUrlList) {
    // A dialog is created only when a view is attached and none is already open, so repeated
    // downloads reuse it.
    if (mView != null && mProgressDialog == null) {
      mProgressDialog = Utils.initAndShowProgressDialog((Activity) mView
          , "正在下载并解压学生和老师批改笔记...");
      setProgress(0);
    }
    // Files land in localPath, where the background task expects them. On failure the dialog
    // closes and a failure dialog appears, and executeData is not called, so the list is not
    // refreshed.
    BatchDownLoad.getInstance().batchDownLoad(
        "http://files.example/XHFileServer/file/batch/download/CA102002",
        allNeedDownUrlList, localPath, null, new BatchDownLoadListener() {

          @Override
          public void onSuccess() {
            executeData(localPath);
          }

          @Override
          public void onProgress(double progress) {
            // The double is truncated, e.g. 42.9 becomes 42.
            setProgress((int) progress);
          }

          @Override
          public void onFailed(int code, String failedStr) {
            if (mView != null) {
              dismissDialog();
              mView.showDownLoadFailedDialog(failedStr);
            }
          }
        });
  }

  private void executeData(String localPath) {
    // A new task is built on each call, because an AsyncTask instance can be executed only once.
    ApiSimulator apiSimulator = new ApiSimulator();
    apiSimulator.setLocalPath(localPath).setCallBack(new CallBack() {
      @Override
      public void back(int tag, Object result) {
        if (mView != null) {
          mView.hideProgress();
          dismissDialog();
          // The list read here was assigned in onPostExecute just before this callback ran.
          mView.refreshView(wrongTopicBeanArrayList);
        }
      }
    });
    // No execute parameters are passed; the path reaches the task through setLocalPath instead.
    apiSimulator.execute();
  }

  private void getDownUrlList(String localPath) {
    if (!Utils.isListEmpty(studentUrlList)) {
      for (String url : studentUrlList) {
        // The cache name is derived from the URL by the same helper that processJsonFile uses, so
        // the two always look up the same file.
        String fileName = Utils.getMd5FromPathUrlWithHw(url);
        File file = new File(localPath, fileName);
        // A zero-length file counts as missing, so an empty download is fetched again.
        if (file.exists() && file.length() > 0) {
          continue;
        }
        studentUrlNeedDownList.add(url);
      }
    }
    if (!Utils.isListEmpty(teacherUrlList)) {
      for (String url : teacherUrlList) {
        String fileName = Utils.getMd5FromPathUrlWithHw(url);
        File file = new File(localPath, fileName);
        if (file.exists() && file.length() > 0) {
          continue;
        }
        teacherUrlNeedDownList.add(url);
      }
    }
  }

  /**
   * 读取本地笔迹文件并解析为List<StudentStrokePackage>
   */
  private List<StudentStrokePackage> processJsonFile(String fileUrl, String localPath) {
    // Stays null when the file is missing or empty; callers check the result with isListEmpty
    // before using it.
    List<StudentStrokePackage> studentStrokes = null;
    String md5FromPathUrl = Utils.getMd5FromPathUrlWithHw(fileUrl);
    File targetFile = new File(localPath, md5FromPathUrl);
    /**
     * 对下载到的文件进行校验
     */
    if (targetFile.exists() && targetFile.length() > 0) {
      String jsonStr = XHFileUtil.readFile2String(targetFile, null);
      studentStrokes = new Gson().fromJson(jsonStr,
          new TypeToken<List<StudentStrokePackage>>() {
          }.getType());
    }
    return studentStrokes;
  }

  /**
   * 将选择题答案拼成JSON字符串
   */
  private String getAnswerContent(WrongTopicAssistAnswer wrongTopicAssistAnswer) {

    // For answers ["A","C"] and optionNum "4", this produces
    // {"Answers":["A","C"],"OptionNum":"4"}.
    JSONObject json = new JSONObject();

    String[] answers = wrongTopicAssistAnswer.getAnswers();
    String optionNum = wrongTopicAssistAnswer.getOptionNum();
    // Assumes answers is non-null; the only caller checks this before calling.
    JSONArray jsonarray = new JSONArray(Arrays.asList(answers));

    try {
      json.put(ANSWER, jsonarray);
      json.put(OPTION_NUM, optionNum);
    } catch (JSONException e) {
      e.printStackTrace();
      LogManager.getInstance().uploadLog(e.getMessage());
    }

    return json.toString();
  }

  private void setProgress(int progress) {
    if (!Utils.isProgressEmpty(mProgressDialog)) {
      mProgressDialog.setProgress(progress);
    }
  }

  private void dismissDialog() {
    if (!Utils.isProgressEmpty(mProgressDialog)) {
      try {
        mProgressDialog.dismiss();
        // Nulling the field lets the next download create a fresh dialog.
        mProgressDialog = null;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 异步加载数据
   */
  private class ApiSimulator extends AsyncTask<String, Void, List<WrongTopicBean>> {
    /**
     * Called once on the main thread from onPostExecute; it must be set before execute, or
     * onPostExecute throws.
     */
    private CallBack callBack;
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected List<WrongTopicBean> doInBackground(String... params) {
      // Strokes from all cached files are pooled into one list per side and matched to answers
      // below.
      List<StudentStrokePackage> studentStrokeListAll = new ArrayList<>();
      List<StudentStrokePackage> teacherStrokeListAll = new ArrayList<>();
      /** 1.处理笔论文件为List<StudentStrokePackage> **/
      if (!TextUtils.isEmpty(localPath)) {
        if (!Utils.isListEmpty(studentUrlList)) {
          for (String url : studentUrlList) {
            List<StudentStrokePackage> strokePackageList
                = processJsonFile(url, localPath);
            if (!Utils.isListEmpty(strokePackageList)) {
              studentStrokeListAll.addAll(strokePackageList);
            }
          }
        }
        if (!Utils.isListEmpty(teacherUrlList)) {
          for (String url : teacherUrlList) {
            List<StudentStrokePackage> strokePackageList = processJsonFile(url, localPath);
            if (!Utils.isListEmpty(strokePackageList)) {
              teacherStrokeListAll.addAll(strokePackageList);
            }
          }
        }
      }

      List<WrongTopicBean> wrongTopicBeenList = new ArrayList<>
          (mWrongTopicEntities.size());
      // Each top-level topic (parent id 0) raises the number, and sub-topics reuse it; parent ids
      // 0, 5, 5, 0 give numbers 1, 1, 1, 2. A sub-topic before any parent gets 0.
      int i = 0;

      for (WrongTopicEntity wrongTopicEntity : mWrongTopicEntities) {
        if (wrongTopicEntity.getWt_parent_id() == 0) {
          i++;
        }
        WrongTopicBean wrongTopicBean = returnMainTypeWrongTopic(wrongTopicEntity, i);
        // Only choice problems get the answer JSON, built from the topic's assist-answer JSON.
        if (ProblemUtil.isProblemChoose(wrongTopicBean.getProblem().getType())) {
          WrongTopicAssistAnswer assistAnswers =
              mGson.fromJson(wrongTopicEntity.getWt_assist_answer(),
                  WrongTopicAssistAnswer.class);
          if (assistAnswers != null && assistAnswers.getAnswers() != null) {
            String daoContent = getAnswerContent(assistAnswers);
            wrongTopicBean.getProblem().setDaoContent(daoContent);
          }
        }

        // Gson returns null for null JSON, and that null is then stored as the bean's answer data.
        List<WrongTopicAnswerData> wrongTopicAnswerDataList =
            mGson.fromJson(wrongTopicEntity.getWt_answer_data(), new TypeToken<List<WrongTopicAnswerData>>() {
            }.getType());

        /** 批内SonTopicId和LastTopicId的更新问题 **/
        if (!Utils.isListEmpty(wrongTopicAnswerDataList)) {
          for (WrongTopicAnswerData lastTopicAnswerData : wrongTopicAnswerDataList) {
            // A sub-topic's answers take the parent as topic id and its own work id as son id; a
            // top-level topic's answers take its own work id as topic id, and the son id is left
            // as parsed.
            if (wrongTopicEntity.getWt_parent_id() != 0) {
              lastTopicAnswerData.setITopicId(wrongTopicEntity.getWt_parent_id());
              lastTopicAnswerData.setISonTopicId(wrongTopicEntity.getWt_work_id());
            } else {
              lastTopicAnswerData.setITopicId(wrongTopicEntity.getWt_work_id());
            }
          }
        }

        // Stroke matching needs the cache path; without it the answers keep no stroke strings.
        if (!Utils.isListEmpty(wrongTopicAnswerDataList) && !TextUtils.isEmpty(localPath)) {
          for (WrongTopicAnswerData wrongTopicAnswerData : wrongTopicAnswerDataList) {

            if (!Utils.isListEmpty(studentStrokeListAll)) {
              for (StudentStrokePackage studentStrokePackage : studentStrokeListAll) {
                // A package with a non-zero son id is matched on son id and assist id, otherwise
                // on topic id and assist id. Each match overwrites the last, so the final matching
                // package wins.
                if (studentStrokePackage.getiSonTopicId() != 0) {
                  /** 批内 **/
                  if (wrongTopicAnswerData.getISonTopicId()
                      == studentStrokePackage.getiSonTopicId()
                      && wrongTopicAnswerData.getIAssistTopicId()
                      == studentStrokePackage.getCa_assist_id()
                      ) {
                    wrongTopicAnswerData.setStuAnswerString
                        (studentStrokePackage.getStudentAnswerStr());
                  }
                } else {
                  /** 批外 **/
                  if (wrongTopicAnswerData.getITopicId()
                      == studentStrokePackage.getCa_topic_id() && wrongTopicAnswerData.getIAssistTopicId() == studentStrokePackage.getCa_assist_id()
                      ) {
                    wrongTopicAnswerData.setStuAnswerString
                        (studentStrokePackage.getStudentAnswerStr());
                  }
                }
              }
            }

            // Same matching as above against the teacher files, filling the teacher correction
            // string instead of the student answer.
            if (!Utils.isListEmpty(teacherStrokeListAll)) {
              for (StudentStrokePackage studentStrokePackage : teacherStrokeListAll) {
                if (studentStrokePackage.getiSonTopicId() != 0) {
                  /** 批内 **/
                  if (wrongTopicAnswerData.getISonTopicId()
                      == studentStrokePackage.getiSonTopicId()
                      && wrongTopicAnswerData.getIAssistTopicId()
                      == studentStrokePackage.getCa_assist_id()
                      ) {
                    wrongTopicAnswerData.setTeaCorrectString
                        (studentStrokePackage.getTeacherStrokeStr());
                  }
                } else {
                  /** 批外 **/
                  if (wrongTopicAnswerData.getITopicId()
                      == studentStrokePackage.getCa_topic_id() && wrongTopicAnswerData.getIAssistTopicId() == studentStrokePackage.getCa_assist_id()
                      ) {
                    wrongTopicAnswerData.setTeaCorrectString
                        (studentStrokePackage.getTeacherStrokeStr());
                  }
                }

              }
            }
          }
        }
        wrongTopicBean.setAnswerDatas(wrongTopicAnswerDataList);
        wrongTopicBeenList.add(wrongTopicBean);
      }
      return wrongTopicBeenList;
    }

    private WrongTopicBean returnMainTypeWrongTopic(WrongTopicEntity wrongTopicEntity
        , int i) {
      // Every bean gets type 0; it is flagged as a sub-problem whenever it has a parent id.
      WrongTopicBean wrongTopicBean = new WrongTopicBean(wrongTopicEntity);
      wrongTopicBean.setType(0);
      wrongTopicBean.setSubProblem(wrongTopicEntity.getWt_parent_id() != 0);
      wrongTopicBean.setNo(i);
      return wrongTopicBean;
    }

    @Override
    protected void onPostExecute(List<WrongTopicBean> wrongTopicBeen) {
      // Runs on the main thread, so the field is set before the callback refreshes the view.
      wrongTopicBeanArrayList = wrongTopicBeen;
      callBack.back(0, null);
    }

    public ApiSimulator setCallBack(CallBack callBack) {
      this.callBack = callBack;
      return this;
    }

    /**
     * Null when executeData was called without any online stroke files.
     */
    private String localPath;

    public ApiSimulator setLocalPath(String localPath) {
      this.localPath = localPath;
      return this;
    }
  }
}
