/*
 * Drives the listening-test course screen: it loads test courses from the local database and then
 * the server, pairs each with its download record, and starts a test when the view asks for one.
 * Starting a test is a chain: `startTestCourse` downloads the question bank if its record is not
 * marked downloaded, then `onStartTestCheckExam` runs `CheckTestCourseTask` off the main thread to
 * check or prepare the files, and its callback decides whether to ask about a retest before
 * `jumpDoHomeWorkActivity` opens the homework screen. `mCourseTestBeanList` and `mProgressDialog`
 * are shared across these steps and replaced on each load or step, while `detach` closes any
 * dialog still showing.
 */
package com.xh.student.mycourse.presenter.impl;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.xh.common.base.AppConfig;
import com.xh.common.util.CallBack;
import com.xh.common.util.FilePathUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.util.manager.TestCourseDownloadManager;
import com.xh.student.bean.parsebean.CourseTestBean;
import com.xh.student.bean.parsebean.CourseTestEntity;
import com.xh.student.bean.parsebean.PersonalInfoParser;
import com.xh.student.bean.parsebean.TFileDownloadEntity;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.enumeration.DoHomeWorkStatus;
import com.xh.student.mycourse.homework.manager.DoHwContentManager;
import com.xh.student.mycourse.model.IListeningTestModel;
import com.xh.student.mycourse.model.impl.ListeningTestModel;
import com.xh.student.mycourse.presenter.IListeningTestPresenter;
import com.xh.student.mycourse.ui.IListeningTestView;
import com.xh.student.mycourse.ui.impl.DoHomeWorkActivity;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHFileUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;
import com.velrotro.unpack.Cs1;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * ListeningTestPresenter
 *
 * @description: 听力测试presenter
 */
@SuppressWarnings("unused")
public class ListeningTestPresenter extends XhBasePresenter<IListeningTestView>
        implements IListeningTestPresenter {


    /**
     * Course id of the pre-class instruction test; only this id can bring up the retest prompt in
     * `onStartTestCheckExam`.
     */
    private static final int BOOK_HAVE_CLASS_INSTRUCTION = 100;             //课前说明

    /**
     * Ids 1 to 4 and 100 are compared with `getCt_my_course_id`, not with positions in the list.
     */
    private static final int BOOK_CHINESE = 1;
    private static final int BOOK_MATH = 2;
    private static final int BOOK_ENGLISH = 3;
    private static final int BOOK_SCIENCE = 4;

    /**
     * Values stored in a download record's status field; only `STATUS_DOWNLOADED` (12) lets
     * `startTestCourse` skip the download.
     */
    public static final int STATUS_UN_DOWNLOAD = 10;
    public static final int STATUS_DOWNLOADING = 11;
    public static final int STATUS_DOWNLOADED = 12;

    private IListeningTestModel mIListeningTestModel;
    private PersonalInfoParser mPersonalInfoParser;

    private Dialog mFirstDialog;

    private boolean mIsFinishTest;
    private boolean mIsFirstTest;

    private ProgressDialog mProgressDialog;

    /**
     * Rebuilt on every load, first from the database and then from the server result, so lookups
     * see whichever load finished last; null until `getTestCourseList` runs.
     */
    private List<CourseTestBean> mCourseTestBeanList;

    /**
     * Used as the context for the check-result dialogs, whereas other dialogs and activity starts
     * cast `mView` to `Context`.
     */
    private Activity mActivity;

    public ListeningTestPresenter() {
        mIListeningTestModel = new ListeningTestModel();

    }

    @Override
    public void getSuperIntent(Intent intent, Activity activity) {
        // Defaults to false when the extra is absent, which turns off the redirect in
        // `judgeCompleteTestCourse`.
        mIsFirstTest = intent.getBooleanExtra("KEY_FIRST_TEST", false);
        mActivity = activity;
    }

    @Override
    public String getUserName() {
        // The profile is read again on every call, so a name stored after this presenter was
        // created is still picked up.
        mPersonalInfoParser = (PersonalInfoParser) AppConfig.get("MYCENTER_PERSONAL_INFO");
        String user_name;
        if (mPersonalInfoParser == null) {
            // The same placeholder is used when there is no profile and when the profile has an
            // empty name.
            user_name = "某某";
        } else {
            user_name = mPersonalInfoParser.getsUserName();
            if (TextUtils.isEmpty(user_name)) {
                user_name = "某某";
            }
        }
        return user_name;
    }

    @Override
    public void showFirstDialog() {
        // The dialog is built around the instruction course, so `getTestCourseList` must have
        // filled the list first, or `getBookInstruction` returns null.
        mFirstDialog = TipUtils.returnNewDialog((Context) mView, getBookInstruction(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a click whose view carries a `CourseTestBean` tag closes the dialog; other
                // clicks in it do nothing.
                if (v.getTag() instanceof CourseTestBean) {
                    if (mFirstDialog != null) {
                        mFirstDialog.dismiss();
                        mFirstDialog = null;
                        mView.showStartImage();
                    }
                }
            }
        });

        // Dismissing the dialog in any way, including from `detach`, also shows the start image
        // while a view is still attached.
        mFirstDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mView != null) {
                    mView.showStartImage();
                }
            }
        });
    }

    @Override
    public void getTestCourseList() {
        // The progress indicator stays up through the cached refresh and is hidden only when the
        // server call returns.
        mView.showProgress();
        // The cached database list is shown first with `refreshView(false)`, so the screen has
        // data before the network answers; if the server call fails, the cached list stays in
        // place.
        List<CourseTestEntity> testCourseFromDB = mIListeningTestModel.getTestCourseFromDB();

        // Sorting relies on the natural ordering of `CourseTestEntity`, and both the cached and
        // the server lists are sorted the same way.
        Collections.sort(testCourseFromDB);
        mCourseTestBeanList = getCourseTestBeanList(testCourseFromDB);
        mView.refreshView(false);
        mIListeningTestModel.getTestCourseList(new IListeningTestModel.GetTestCourseCallBack() {
            @Override
            public void getTestCourseSuccess(List<CourseTestEntity> testEntityList) {
                Collections.sort(testEntityList);
                mCourseTestBeanList = getCourseTestBeanList(testEntityList);
                // The callback can arrive after the view has detached, so the view is checked
                // before use.
                if (mView != null) {
                    mView.hideProgress();
                    mView.refreshView(true);
                }
            }

            @Override
            public void getTestCourseFailed(String errorStr) {
                if (mView != null) {
                    mView.hideProgress();
                    ToastUtils.showErrorToast(errorStr);
                }
            }
        });
    }

    /**
     * Pairs each course with the download record whose key is its download URL, giving one bean
     * per entity in the same order; an empty input gives an empty list.
     */
    private List<CourseTestBean> getCourseTestBeanList(List<CourseTestEntity> entityList) {

        List<CourseTestBean> courseTestBeanList = new ArrayList<>();
        for (CourseTestEntity courseTestEntity : entityList
                ) {
            CourseTestBean bean = new CourseTestBean();
            bean.setCourseTestEntity(courseTestEntity);
            bean.setTFileDownloadEntity(mIListeningTestModel.getFileDownByKey(courseTestEntity.getCt_down_url()));
            courseTestBeanList.add(bean);
        }
        return courseTestBeanList;

    }

    /**
     * 是否第一次测试
     *
     * @return true is first <br> false is not first
     */
    @Override
    public boolean isFirstTest() {
        return mIsFirstTest;
    }

    /**
     * Despite the parameter name, this matches the course id and not a list position:
     * `getBookMath` passes 2 and gets the first bean whose `ct_my_course_id` is 2, wherever it
     * sits in the list. It returns null if the list is empty or unset or nothing matches.
     */
    @Override
    public CourseTestBean getCourseTestByIndex(int index) {
        if (!Utils.isListEmpty(mCourseTestBeanList)) {
            for (CourseTestBean bean : mCourseTestBeanList
                    ) {
                if (bean.getCourseTestEntity().getCt_my_course_id() == index) {
                    return bean;
                }
            }
        }
        return null;
    }

    public CourseTestBean getBookChinese() {
        return getCourseTestByIndex(BOOK_CHINESE);
    }

    public CourseTestBean getBookMath() {
        return getCourseTestByIndex(BOOK_MATH);
    }

    public CourseTestBean getBookEnglish() {
        return getCourseTestByIndex(BOOK_ENGLISH);
    }

    public CourseTestBean getBookScience() {
        return getCourseTestByIndex(BOOK_SCIENCE);
    }

    public CourseTestBean getBookInstruction() {
        return getCourseTestByIndex(BOOK_HAVE_CLASS_INSTRUCTION);
    }

    /**
     * 判定是否做完了课前说明
     */
    @Override
    public void judgeCompleteTestCourse() {

        // The redirect is only considered on a first test. A stored `complete_test` flag other
        // than 0 then sends the user straight to `MainActivity`.
        if (mIsFirstTest) {
            int completeTest = XHSPUtil.getInt("complete_test");
            if (completeTest != 0) {
                XHActivityUtil.startActivity((Context) mView, MainActivity.class, true);
            }
        }
    }


    /**
     * Marking the record and writing it back makes the next `startTestCourse` skip the download.
     */
    @Override
    public void updateFileDownloadStatus2Success(TFileDownloadEntity fileDownload) {
        if (fileDownload != null) {
            fileDownload.setFd_status(STATUS_DOWNLOADED);
            mIListeningTestModel.insertFileDownload(fileDownload);
        }
    }

    /**
     * Resetting the status to 10 makes the next `startTestCourse` download the bank again.
     */
    @Override
    public void updateFileDownloadStatus2No(TFileDownloadEntity fileDownload) {
        if (fileDownload != null) {
            fileDownload.setFd_status(STATUS_UN_DOWNLOAD);
            mIListeningTestModel.insertFileDownload(fileDownload);
        }
    }


    /**
     * 进入测试界面
     */
    @Override
    public void startTestCourse(final CourseTestBean courseTestBean) {
        // The bean must carry a download record, because its status is read without a null check.
        CourseTestEntity courseTestEntity = courseTestBean.getCourseTestEntity();

        TFileDownloadEntity fileDownloadEntity = courseTestBean.getTFileDownloadEntity();
        //如果题库未下载

        if (fileDownloadEntity.getFd_status() != STATUS_DOWNLOADED) {
            // The archive is saved at a path derived from the download URL; `CheckTestCourseTask`
            // later derives the same path from the same URL to find it.
            final String localPath = FilePathUtil.getExamPathFromUrl(courseTestEntity.getCt_down_url());

            TestCourseDownloadManager downloadManager = TestCourseDownloadManager.getInstance();
            mProgressDialog = TipUtils.showHorizontalPd((Context) mView, "正在下载", 100);
            mProgressDialog.show();
            // The download manager is handed the horizontal dialog, with a maximum of 100, so it
            // can report progress into it.
            downloadManager.setHorizontalDialog(mProgressDialog);
            downloadManager.downloadByCurlHttpDownload(courseTestEntity.getCt_down_url(), localPath, new CallBack() {
                @Override
                public void back(int tag, Object obj) {
                    // Tag 2 from the download callback counts as success and any other tag as
                    // failure. On success the record is marked downloaded before the check starts.
                    // On failure the partial file is deleted, so the next attempt starts clean.
                    if (tag == 2) {
                        updateFileDownloadStatus2Success(courseTestBean.getTFileDownloadEntity());
                        mProgressDialog.dismiss();
                        onStartTestCheckExam(courseTestBean);
                    } else {
                        mProgressDialog.dismiss();
                        XHFileUtil.deleteFile(localPath);
                        if (null != mView) {
                            mView.showDownLoadFailed();
                        }
                    }

                }
            });
        } else {
            onStartTestCheckExam(courseTestBean);
        }
    }

    /**
     * Does nothing when the view has already detached, so no dialog or task is started for a
     * closed screen.
     */
    private void onStartTestCheckExam(final CourseTestBean courseTestBean) {
        //异步检查题库
        if (null != mView) {
            mProgressDialog = TipUtils.showSpinnerPd((Context) mView, "正在检查题库...");
            mProgressDialog.show();

            final CourseTestEntity courseTestEntity = courseTestBean.getCourseTestEntity();
            // The task gets copies of the ids and URL, plus the bean, which is handed back
            // unchanged as the callback object.
            CheckTestCourseTask checkTestCourseTask = new CheckTestCourseTask(mProgressDialog, courseTestEntity.getCt_my_course_id(),courseTestEntity.getCt_say_id(),courseTestEntity.getCt_down_url(),courseTestBean, new CallBack() {
                @Override
                public void back(int tag, Object obj) {
                    final CourseTestBean item = (CourseTestBean) obj;
                    // Status code 2 here means the archive was missing or the folder could not be
                    // created. Choosing option 1 in the dialog resets the record to not
                    // downloaded, so the next tap downloads the bank again.
                    if (tag == CheckTestCourseTask.RESULT_FAILURE_CHECK_ENCRY_FILE) {  //下载题库不存在
                        TipUtils.showCallBackDialog(mActivity, "下载题库不存在，需重新下载！", new TipUtils.CallBack() {
                            @Override
                            public void back(int pos, Object obj) {
                                if (pos == 1) {
                                    updateFileDownloadStatus2No(item.getTFileDownloadEntity());
                                }
                            }
                        });
                    } else if (tag == CheckTestCourseTask.RESULT_FAILURE_UNZIP_FILE) {//解压失败
                        TipUtils.showNoCallBackDialog(mActivity, "解压失败！");
                    } else {
                        CourseTestEntity detail = item.getCourseTestEntity();
                        // The course's school time is parsed and reformatted. This string,
                        // together with the course id and say id, keys the saved homework
                        // progress.
                        Date schoolTime = TimeUtil.getDaySecondFromStr(detail.getCt_school_time());
                        String schoolTimeForPage = TimeUtil.getYear2SecondFromDate(schoolTime);
                        int completeTest = XHSPUtil.getInt("complete_test");
                        //判断课程是否做完了
                        if (testCourseIsFinish(detail.getCt_my_course_id(), detail.getCt_say_id(), schoolTimeForPage) && completeTest == 1 && BOOK_HAVE_CLASS_INSTRUCTION==detail.getCt_my_course_id()) {
                            TipUtils.showCustomBtnNameDialog(mActivity, "该课程已经测试过，进入查看内容还是重新测试？",
                                    "", "重测", "确定", new TipUtils.CallBack() {
                                        @Override
                                        public void back(int pos, Object obj) {
                                            // Only option 2 (retest) clears the saved answers
                                            // first; any option then opens the homework screen.
                                            if (pos == 2) {
                                                deleteDoHomeData(detail.getCt_my_course_id(), detail.getCt_say_id(), schoolTimeForPage);
                                            }
                                            jumpDoHomeWorkActivity(detail, schoolTime);
                                        }
                                    });
                        } else {

                            DoHwContentManager doHwContentManager = new DoHwContentManager(detail.getCt_my_course_id(), detail.getCt_say_id(), schoolTimeForPage);
                            DoHomeWorkStatus status = doHwContentManager.getDoHomeWorkStatus();
                            // In the no-prompt path, progress that has reached `COMPLETE_WORK` or
                            // beyond is wiped before the screen opens, so a finished course starts
                            // fresh. Unfinished progress is kept so the user can resume.
                            if (status.getCode() >= DoHomeWorkStatus.COMPLETE_WORK.getCode()) {
                                doHwContentManager.destroy();
                            }
                            jumpDoHomeWorkActivity(detail, schoolTime);
                        }
                    }
                }
            });

            checkTestCourseTask.execute();
        }
    }

    /**
     * 跳转做作业界面
     *
     * @param detail     courseTestEntity
     * @param schoolTime schooltime
     */
    private void jumpDoHomeWorkActivity(CourseTestEntity detail, Date schoolTime) {
        Intent intent = new Intent();
        // Every extra the homework screen reads is set here. `IS_TEST` is true and `IS_FINISH_ALL`
        // is false on every test launch, and `SAY_INFO` is a fixed label.
        intent.putExtra(HWConstant.MY_COURSE_ID, detail.getCt_my_course_id());
        intent.putExtra(HWConstant.COURSE_ID, detail.getCt_course_id());
        intent.putExtra(HWConstant.SAY_ID, detail.getCt_say_id());
        intent.putExtra(HWConstant.SAY_INFO, "样例课程");
        intent.putExtra(HWConstant.LEVEL, detail.getCt_difficulty_id());
        intent.putExtra(HWConstant.IS_TEST, true);
        intent.putExtra(HWConstant.TEST_NODE_ID, detail.getCt_node_id());
        intent.putExtra(HWConstant.IS_FINISH_ALL, false);
        intent.putExtra(HWConstant.TITLE, detail.getCt_say_name());
        intent.putExtra(HWConstant.SCHOOL_TIME, schoolTime);
        XHActivityUtil.startActivity((Context) mView, DoHomeWorkActivity.class, intent);
    }


    /**
     * 检查是否完成了
     */
    public boolean testCourseIsFinish(int myCourseId, int sayId, String schoolTimeForPage) {
        // A status at or beyond `COMPLETE_WORK` counts as finished, so any later state in that
        // enumeration also returns true.
        DoHwContentManager doHwContentManager = new DoHwContentManager(myCourseId, sayId, schoolTimeForPage);
        DoHomeWorkStatus status = doHwContentManager.getDoHomeWorkStatus();
        return status.getCode() >= DoHomeWorkStatus.COMPLETE_WORK.getCode();
    }


    public void deleteDoHomeData(int myCourseId, int sayId, String schoolTimeForPage) {
        DoHwContentManager doHwContentManager = new DoHwContentManager(myCourseId, sayId, schoolTimeForPage);
        doHwContentManager.destroy();
    }

    @Override
    public void detach() {
        // Dialogs still showing are closed before the view is released, so no dialog window
        // outlives the screen that owns it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mFirstDialog != null && mFirstDialog.isShowing()) {
            mFirstDialog.dismiss();
        }
        super.detach();
    }

    /**
     * 检查题库完整性
     */
    @SuppressWarnings("WeakerAccess")
    private static class CheckTestCourseTask extends AsyncTask<Void, Void, Void> {

        private static final int RESULT_DEFAULT =0;
        private static final int RESULT_FAILURE_CHECK_ENCRY_FILE = 2;
        private static final int RESULT_FAILURE_UNZIP_FILE = 3;
        private static final int RESULT_SUCCESS = 10;
        /**
         * Written in the background and read in `onPostExecute`, which `AsyncTask` runs on the
         * main thread after `doInBackground` returns.
         */
        private int resultCode;     //结果code
        private ProgressDialog dialog;
        private int myCourseId;
        private int sayId;
        private String downUrl;
        private Object bean;
        private CallBack successCallback;   //回调函数


        /**
         * 异步检查题库任务
         *
         * @param dialog          ProgressDialog
         * @param bean            回调参数
         * @param successCallback 回调函数
         */
        public CheckTestCourseTask(ProgressDialog dialog,int myCourseId,int sayId,String downUrl, Object bean, CallBack successCallback) {
            this.dialog = dialog;
            this.bean = bean;
            this.successCallback = successCallback;
            this.myCourseId=myCourseId;
            this.sayId=sayId;
            this.downUrl=downUrl;
        }

        @Override
        protected void onPreExecute() {
            // The code is reset so that each run starts from 0. The caller usually shows the
            // dialog already, which makes the show here a no-op.
            resultCode = RESULT_DEFAULT;
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The dialog is closed before the callback runs, so a dialog opened by the callback is
            // not hidden by this one.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            if (successCallback != null) {
                successCallback.back(resultCode, bean);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Fast path: if the prepared exam file for this course and say id already exists, no
            // archive work is done.
            String dbPath = FilePathUtil.getFullExamPath(myCourseId, sayId);
            XHLog.d("ListeningTestPresenter","dbPath = "+dbPath);
            File testCourseFile = new File(dbPath);
            if (testCourseFile.exists()) {
                resultCode = RESULT_SUCCESS;
                return null;
            } else {
                //检查压缩文件是否存在
                String local = FilePathUtil.getExamPathFromUrl(downUrl);
                XHLog.d("ListeningTestPresenter","local = "+local);
                File testCourseFile1 = new File(local);
                // 去重建文件夹
                testCourseFile1.getParentFile().mkdirs();
                // A missing archive yields code 2, which the presenter answers with a prompt to
                // download again.
                if (!testCourseFile1.exists()) {
                    resultCode = RESULT_FAILURE_CHECK_ENCRY_FILE;
                    return null;
                } else {
                    //解压文件
                    String pathDir = FilePathUtil.getFullExamPathDir(myCourseId, sayId);
                    XHLog.d("ListeningTestPresenter","pathDir = "+pathDir);
                    File testCourseFile2 = new File(pathDir);
                    testCourseFile2.mkdirs();
                    // The folder is created once more only if the first `mkdirs` left it missing;
                    // a second failure is reported with the same code 2 as a missing archive.
                    if (!testCourseFile2.exists()) {
                        boolean mkdirs2 = testCourseFile2.mkdirs();
                        if(!mkdirs2){
                            resultCode = RESULT_FAILURE_CHECK_ENCRY_FILE;
                            return null;
                        }
                    }

                    // The archive path and target folder are passed to `Cs1.unzRepath`. A return
                    // of 0 means success, and any other value means failure.
                    int result = Cs1.unzRepath(local, pathDir, null);
                    if (result != 0) {
                        // On failure the target folder, the archive and the exam path are all
                        // removed, so the next attempt cannot find leftovers and falls back to a
                        // fresh download.
                        XHFileUtil.deleteDir(pathDir);
                        XHFileUtil.deleteDir(local);
                        XHFileUtil.deleteDir(dbPath);
                        resultCode = RESULT_FAILURE_UNZIP_FILE;
                        return null;
                    } else {
                        resultCode = RESULT_SUCCESS;
                    }
                }
            }
            return null;
        }
    }

}
