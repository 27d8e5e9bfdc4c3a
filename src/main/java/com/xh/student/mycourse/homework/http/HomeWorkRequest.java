/*
 * Sends a student's homework requests: reading and writing progress, review state, viewing
 * finished work, submitting, opening relisten and counting explain listens. Each of these is
 * posted through HttpBaseReq.requestWithXHKZ under SA102002, and most of them hand only the error
 * text to the callback on failure. The student id comes from the XHSPUtil key us_id. The
 * view-finish, submit-work and open-hearing responses are stored in an HWTranscript kept through
 * DoHwContentManager before the callback runs. uploadStrokes gathers handwritten answers into one
 * JSON file named by its MD5, uploads that file and stores the server reply in the HWorkBean.
 */
package com.xh.student.mycourse.homework.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.xh.common.http.HttpBaseReq;
import com.xh.common.http.RequestCallBack;
import com.xh.common.util.FilePathUtil;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.Utils;
import com.xh.logutils.LogManager;
import com.xh.student.mycourse.homework.bean.CourseProgressBean;
import com.xh.student.mycourse.homework.bean.HWTranscript;
import com.xh.student.mycourse.homework.bean.HWorkBean;
import com.xh.student.mycourse.homework.bean.HWorkContentBean;
import com.xh.student.mycourse.homework.bean.StudentStrokePackage;
import com.xh.student.mycourse.homework.bean.UploadWorkBean;
import com.xh.student.mycourse.homework.http.requestbean.HWFinishedRequestBean;
import com.xh.student.mycourse.homework.http.requestbean.ListenExplainRequestBean;
import com.xh.student.mycourse.homework.http.requestbean.SubmitStateRequestBean;
import com.xh.student.mycourse.homework.http.requestbean.UploadHomeWorkRequestBean;
import com.xh.student.mycourse.homework.http.responsebean.HWListenAgainResult;
import com.xh.student.mycourse.homework.manager.DoHwContentManager;
import com.xh.student.mycourse.homework.util.ProblemUtil;
import com.xh.xhcore.common.http.XHHttpBaseUpload;
import com.xh.xhcore.common.http.XHRequestCallBack;
import com.xh.xhcore.common.util.XHFileUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;
import com.velrotro.util.SessionMD5;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作业模块网络请求类
 */
public class HomeWorkRequest {


    /**
     * Posts bean to the get-progress endpoint and hands the raw response string to the callback;
     * the error code is dropped.
     */
    public static void getProgressOnline(CourseProgressBean bean, final IHomeWorkRequestCallBack callBack) {
        HttpBaseReq<CourseProgressBean> req = new HttpBaseReq<>();
        req.requestWithXHKZ("SA102002", "/student/homework/get-progress-monitoring", bean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String data) {
                if (callBack != null) {
                    callBack.success(data);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (callBack != null) {
                    callBack.failed(errorStr);
                }
            }
        });
    }

    /**
     * Works like getProgressOnline but posts to the progress-monitoring write endpoint.
     */
    public static void submitProgressOnline(CourseProgressBean bean, final IHomeWorkRequestCallBack callBack) {
        HttpBaseReq<CourseProgressBean> req = new HttpBaseReq<>();
        req.requestWithXHKZ("SA102002", "/student/homework/progress-monitoring", bean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String data) {
                if (callBack != null) {
                    callBack.success(data);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (callBack != null) {
                    callBack.failed(errorStr);
                }
            }
        });
    }

    /**
     * 上传复习的学生完成信息
     *
     */
    public static void submitStateOnline(int iDifficultyId, int mcId, int coId, int sayId,
                                         String schoolTime, String signTime,
                                         int currentState, int errorTopicNum, int totalTopicNum,
                                         float score, int isTest, int iTotalNode,
                                         boolean isClassOver, final IHomeWorkRequestCallBack callBack) {
        // The stored int id is turned into a string, since the request bean takes the id as text.
        String us_id = XHSPUtil.getInt("us_id") + "";
        SubmitStateRequestBean submitStateRequestBean = new SubmitStateRequestBean();
        submitStateRequestBean.setiStudentId(us_id);
        submitStateRequestBean.setiMyCourseId(mcId);
        submitStateRequestBean.setiCourseId(coId);
        submitStateRequestBean.setiSayId(sayId);
        submitStateRequestBean.settSchoolTime(schoolTime);
        submitStateRequestBean.setiCurrentStatus(currentState);
        submitStateRequestBean.setiTest(isTest);
        submitStateRequestBean.setiTotalNode(iTotalNode);
        submitStateRequestBean.setiClearData(isClassOver ? 1 : 0);

        // State 0 adds the sign-in fields, and states 3, 5 and 7 add the error count, topic total
        // and score. Any other state sends only the common fields. For example, currentState 5
        // with 2 errors in 10 topics sends iErrorNumber 2 and iTotalTopic 10, but no sign time.
        if (currentState == 0) {
            submitStateRequestBean.setiSignIn(1);
            submitStateRequestBean.settSignTime(signTime);
            submitStateRequestBean.setiDifficultyId(iDifficultyId);
        } else if (currentState == 3 ||
                currentState == 5 ||
                currentState == 7) {
            submitStateRequestBean.setiErrorNumber(errorTopicNum);
            submitStateRequestBean.setiTotalTopic(totalTopicNum);
            submitStateRequestBean.setiScore(score);
        }
        HttpBaseReq<SubmitStateRequestBean> req = new HttpBaseReq<>();
        req.requestWithXHKZ("SA102002", "/student/homework/online-monitoring", submitStateRequestBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                if (callBack != null) {
                    callBack.success(parse);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (callBack != null) {
                    callBack.failed(errorStr);
                }
            }
        });
    }

    /**
     * 请求查看完成的作业，并将后台返回的结果缓存到本地
     */
    public static void getHWFinishData(final int myCourseId, final int courseId, final int sayId, String
            schoolTimeStr, final String schoolTimeForPage,
                                       final IHomeWorkRequestCallBack callBack) {
        String us_id = XHSPUtil.getInt("us_id") + "";
        HWFinishedRequestBean hwFinishedRequestBean = new HWFinishedRequestBean();
        hwFinishedRequestBean.setiStudentId(us_id);
        hwFinishedRequestBean.setiMyCourseId(myCourseId);
        hwFinishedRequestBean.setiCourseId(courseId);
        hwFinishedRequestBean.setiSayId(sayId);
        hwFinishedRequestBean.settSchoolTime(schoolTimeStr);

        HttpBaseReq<HWFinishedRequestBean> req = new HttpBaseReq<>();
        req.requestWithXHKZ("SA102002", "/student/homework/view-finish", hwFinishedRequestBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {

                String s = parse;
                Gson gson = new Gson();
                // The response body is parsed as the transcript here and also passed raw to the
                // callback.
                HWTranscript transcript = gson.fromJson(s, HWTranscript.class);
                // Keyed by schoolTimeForPage rather than the schoolTimeStr that was sent, so the
                // local cache uses the page's form of the time.
                DoHwContentManager doHwContentManager = new DoHwContentManager(myCourseId, sayId, schoolTimeForPage);
                // 设置重听状态
                HWTranscript oldTranscript = doHwContentManager.getTranscript();
                // The cached relisten status is kept only when the MD5 taken from the summarize
                // URL is unchanged; a new summary resets it to 0. With no cached transcript, the
                // status stays as parsed.
                if (null != oldTranscript) {
                    String oldMd5 = Utils.getMd5FromPathUrl(oldTranscript.getSummarize().getsSummarizeUrl());
                    String newMd5 = Utils.getMd5FromPathUrl(transcript.getSummarize().getsSummarizeUrl());
                    if (oldMd5.equals(newMd5)) {
                        transcript.getSummarize().setSummarizeStatus(oldTranscript.getSummarize().getSummarizeStatus());
                    } else {
                        transcript.getSummarize().setSummarizeStatus(0);
                    }
                }
                // Saved before the callback, so the transcript can already be read inside success.
                doHwContentManager.saveTranscript(transcript);
                if (callBack != null) {
                    callBack.success(parse);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (callBack != null) {
                    callBack.failed(errorStr);
                }
            }
        });
    }

    /**
     * Static, so these are shared by every uploadStrokes call and reset at the start of each one.
     */
    private static int uploadNum = 0, totalNum = 0;
    private static boolean isUploadFailed = false;

    /**
     * 上传手写数据
     */
    public static void uploadStrokes(final HWorkBean uploadBean, final IHomeWorkUploadCallBack callBack) {
        uploadNum = 0;
        totalNum = 0;
        isUploadFailed = false;
        /*
         * 1. 整合对应数据
		 * 1.1 获取课堂上的数据
		 * 1.2 获取课前课后的数据
		 * 2. 生成学生作业包对象
		 * 3. 将学生作业包对象转成json，并且写入文件
		 * 4. 上传学生作业包文件
		 */
        ArrayList<HWorkContentBean> waitUploadBean = new ArrayList<>();
        // From the classroom answers, only subjective problem types that have a local handwriting
        // file path are queued.
        if (uploadBean.getoClassroomAnswer() != null) {
            for (ArrayList<HWorkContentBean> beans : uploadBean.getoClassroomAnswer()) {
                if (beans == null) {
                    continue;
                }
                for (HWorkContentBean tmpBean : beans) {
                    // 根据类型来判断
                    if (ProblemUtil.isProblemSubject(tmpBean.getiType())) {
                        if (!TextUtils.isEmpty(tmpBean.getsLocalPostil())) {
                            waitUploadBean.add(tmpBean);
                        }
                    }
                }
            }
        }

        // Unlike the classroom answers, the after-class list also queues student-proofread
        // completion items.
        if (uploadBean.getoAfterclassAnswer() != null) {
            for (HWorkContentBean tmpBean : uploadBean.getoAfterclassAnswer()) {
                // 根据类型来判断，输入方式 2 为手写
                if (ProblemUtil.isProblemSubject(tmpBean.getiType()) ||
                        (ProblemUtil.isProblemCompletionStuProofread(tmpBean.getiType())
                                && tmpBean.getInputMode() == 2)) {
                    if (!TextUtils.isEmpty(tmpBean.getsLocalPostil())) {
                        waitUploadBean.add(tmpBean);
                    }
                }
            }
        }

        // Having nothing to upload still counts as success, with a null bean, so callbacks must
        // handle null.
        if (Utils.isListEmpty(waitUploadBean)) {
            if (null != callBack) {
                callBack.callBackSuccess(null);
            }
            return;
        }

        List<StudentStrokePackage> strokePackageList = new ArrayList<>(waitUploadBean.size());
        for (HWorkContentBean hWorkContentBean : waitUploadBean) {
            int studentId = XHSPUtil.getInt("us_id");
            // The stroke file's text goes into the package, and the son topic id is converted with
            // NumberUtil.toInt.
            String studentStrokeStr = XHFileUtil.readFile2String(hWorkContentBean.getsLocalPostil(), null);
            StudentStrokePackage studentStrokePackage = new StudentStrokePackage(uploadBean.getiSayId(),
                    studentId, hWorkContentBean.getiTopicId(), NumberUtil.toInt(hWorkContentBean.getiSonTopicId()),
                    hWorkContentBean.getiAssistTopicId(), hWorkContentBean.getiType(), studentStrokeStr, "", true);
            strokePackageList.add(studentStrokePackage);
        }

        Gson gson = new Gson();
        // All packages are written as one JSON array.
        String studentStrokeString = gson.toJson(strokePackageList);
        // The file is named by the MD5 of the JSON, so identical content maps to the same path.
        String studentStrokeStrPath = FilePathUtil.getStudentStrokeStrPath(SessionMD5.getMD5Str(studentStrokeString));// 路径
        // 写入json文件
        if (XHFileUtil.writeFileFromString(studentStrokeStrPath, studentStrokeString, false)) {
            // Uploads the single package file with the 60 second timeout parameter.
            XHHttpBaseUpload.httpUpload("http://files.example/XHFileServer/file/upload/CA102002", studentStrokeStrPath, getNetJsonParam(), new XHRequestCallBack.UploadCallBack() {
                @Override
                public void success(int eventId, String responseStr) {
                    if (null != callBack) {
                        // The server's response string is stored on the bean as sStudentMinute
                        // before the bean is returned. Without a callback, the bean is left
                        // unchanged.
                        uploadBean.setsStudentMinute(responseStr); // 设置路径
                        callBack.callBackSuccess(uploadBean);
                    }
                }

                @Override
                public void failed(int errorId, String singleMsg) {
                    if (null != callBack) {
                        // Only the message is reported; the error id is dropped.
                        callBack.failed(" code: " + singleMsg);
                    }
                }
            });
        } else {
            // When the write fails, the failure is reported and no network request is made.
            if (callBack != null) {
                callBack.failed("写入学生作业包失败！");
            }
        }
    }

    /**
     * 构建json参数
     */
    public static String getNetJsonParam() {
        // Builds {"timeout":60}, the same text BatchDownLoad.getNetJsonParam returns.
        JSONObject root = new JSONObject();
        try {
            root.put("timeout", 60);// 超时60s
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root.toString();
    }


    /**
     * 提交作业
     */
    public static void uploadHomeWork(HWorkBean hWorkBean, final int mCourseId, final int sayId, final String schoolTimeForPage, final IHomeWorkRequestCallBack callBack) {

        Gson gson = new Gson();
        UploadWorkBean uploadWorkBean = new UploadWorkBean(hWorkBean);
        // The whole homework goes out as one JSON string in the data field. The string is final so
        // the failure handler can log it.
        final String data = gson.toJson(uploadWorkBean);
        XHLog.e("homeWork", "data: " + data);
        UploadHomeWorkRequestBean requestBean = new UploadHomeWorkRequestBean();
        requestBean.setData(data);

        HttpBaseReq<UploadHomeWorkRequestBean> req = new HttpBaseReq<>();
        req.requestWithXHKZ("SA102002", "/student/homework/submit-work", requestBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                String s = parse;
                XHLog.d("HomeWorkRequest", s);
                Gson gson = new Gson();
                HWTranscript transcript = gson.fromJson(s, HWTranscript.class);
                DoHwContentManager doHwContentManager = new DoHwContentManager(mCourseId, sayId, schoolTimeForPage);
                // The submit response replaces the cached transcript directly, without the
                // relisten-status merge done in getHWFinishData.
                doHwContentManager.saveTranscript(transcript);
                if (callBack != null) {
                    callBack.success(parse);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                // A failed submission is sent to the log service together with the full request
                // data.
                LogManager.getInstance().uploadLog("url:  /student/homework/submit-work  入参： " + data + "  errorStr： " + errorStr);
                if (callBack != null) {
                    // Unlike the other requests here, this message includes the error code.
                    callBack.failed(" code: " + errorCode + " " + errorStr);
                }
            }
        });
    }

    /**
     * 打开重听功能
     *
     */
    public static void openHearing(final int myCourseId, final int courseId, final int sayId,
                                   String schoolTime,
                                   final IHomeWorkRequestCallBack callBack) {
        String us_id = XHSPUtil.getInt("us_id") + "";
        HWFinishedRequestBean requestBean = new HWFinishedRequestBean();
        requestBean.setiStudentId(us_id);
        requestBean.setiMyCourseId(myCourseId);
        requestBean.setiCourseId(courseId);
        requestBean.setiSayId(sayId);
        requestBean.settSchoolTime(schoolTime);

        HttpBaseReq<HWFinishedRequestBean> req = new HttpBaseReq<>();
        req.requestWithXHKZ("SA102002", "/student/homework/open-hearing", requestBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                String s = parse;
                Gson gson = new Gson();
                HWListenAgainResult listenAgainResult = gson.fromJson(s, HWListenAgainResult.class);
                // The cache is keyed by schoolTime, the same value that was sent to the server.
                DoHwContentManager doHwContentManager = new DoHwContentManager(myCourseId, sayId, schoolTime);
                // Only the remaining and used relisten counts from the response are written into
                // the cached transcript, so a cached transcript must already exist.
                HWTranscript transcript = doHwContentManager.getTranscript();
                //将当前允许重听的最新数据进行保存
                transcript.setiRemainRelistenNum(listenAgainResult.getiRemainRelistenNum());
                transcript.setiAlreadyRelistenNum(listenAgainResult.getiAlreadyRelistenNum());
                doHwContentManager.saveTranscript(transcript);
                if (null != callBack) {
                    callBack.success(parse);
                }

            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (callBack != null) {
                    callBack.failed(errorStr);
                }
            }
        });
    }

    /**
     * 重听讲解
     *
     */
    public static void addListenExplainCount(int myCourseId, int sayId, int topicId, final
    IHomeWorkRequestCallBack callBack) {
        // The student id is sent as an int here, while the other requests send it as a string.
        int studentId = XHSPUtil.getInt("us_id");

        ListenExplainRequestBean requestBean = new ListenExplainRequestBean();
        requestBean.setiStudentId(studentId);
        requestBean.setiMyCourseId(myCourseId);
        requestBean.setiSayId(sayId);
        requestBean.setiTopicId(topicId);

        HttpBaseReq<ListenExplainRequestBean> req = new HttpBaseReq<>();
        req.requestWithXHKZ("SA102002", "/student/homework/listen-topic-explain", requestBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                if (null != callBack) {
                    callBack.success(parse);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (null != callBack) {
                    callBack.failed(errorStr);
                }
            }
        });
    }

    /**
     * @class describe 提交作业相关回调
     */
    public interface IHomeWorkRequestCallBack {
        /**
         * Receives the raw response body.
         */
        void success(String data);

        void failed(String errorStr);
    }

    /**
     * @class describe 上传手写文件回调
     */
    public interface IHomeWorkUploadCallBack {
        /**
         * Gets null when there were no strokes to upload; otherwise gets the bean with
         * sStudentMinute set.
         */
        void callBackSuccess(HWorkBean bean);

        void failed(String errorStr);
    }
}
