/*
 * Wraps student-side HTTP calls: each method builds a request bean, often filling the student id
 * from XHSPUtil key us_id, and sends it through HttpBaseReq.requestWithXHKZ with a service code
 * and path. Each method except getReserveCourseUrl installs its own callback that logs the result
 * and forwards it to an optional CommonReqCallBack, which may be null. getBasicInfo and
 * getClassInfoByStudent also parse the response and store fields in XHSPUtil and AppConfig.
 * getClassInfoByStudent writes tea_us_id, which getBasicInfo and createOrGetAskInfo read as the
 * instructor id, so it should finish first.
 */
package com.xh.common.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.xh.common.base.AppConfig;
import com.xh.common.http.parsebean.BasicStudentInfoParser;
import com.xh.common.http.parsebean.GetClassByStudentParser;
import com.xh.common.http.requestbean.BaseStudentReqBean;
import com.xh.common.http.requestbean.DeleteOrRenameReqBean;
import com.xh.common.http.requestbean.MyCourseDetailReqBean;
import com.xh.common.http.requestbean.ReserveCourseReqBean;
import com.xh.common.parse.JsonObject;
import com.xh.logutils.LogManager;
import com.xh.student.bean.requestbean.CourseReqBean;
import com.xh.student.bean.requestbean.MyCourseListReqBean;
import com.xh.student.bean.requestbean.PayInfoReqBean;
import com.xh.student.mycourse.homework.http.requestbean.AskInfoRequestBean;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

/**
 * <pre>
 *      desc   : 网络请求工具类
 * </pre>
 */

public class CommonReqUtils {

    /**
     * Log tag for every XHLog call in this class.
     */
    public static final String TAG = "CommonReqUtils";

    /**
     * Callback the wrappers forward to; success receives the raw response text, and failed
     * receives either the transport error or code -1 for a parse failure.
     */
    public interface CommonReqCallBack {

        void success(String parse);

        void failed(int errorCode, String errorStr);
    }

    /**
     * 获取个人信息
     *
     * @param callBack
     */
    public static void getBasicInfo(final CommonReqCallBack callBack) {
        BaseStudentReqBean baseStudentReqBean = new BaseStudentReqBean();
        // Both ids are read as ints from XHSPUtil and sent as strings; the instructor id is
        // whatever getClassInfoByStudent stored last.
        baseStudentReqBean.setiStudentId(String.valueOf(XHSPUtil.getInt("us_id")));
        baseStudentReqBean.setiInstructorId(String.valueOf(XHSPUtil.getInt("tea_us_id")));
        HttpBaseReq<BaseStudentReqBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/basice-info", baseStudentReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                // The full response is logged at info level before parsing.
                XHLog.i(TAG, "parse = [" + parse + "]");
                try {
                    // Parsing and all stores sit in one try block, so the caller's success is
                    // reported only after every value has been written.
                    BasicStudentInfoParser basicStudentInfoParser = new BasicStudentInfoParser(new JsonObject(parse));
                    // Values are split between two stores: the unread count and the test state go
                    // to XHSPUtil and the rest to AppConfig, so readers must use the matching
                    // store.
                    XHSPUtil.put("un_read_system_msg", basicStudentInfoParser.getUnReadSystemMsg());
                    AppConfig.put("total_score", basicStudentInfoParser.getTotalScore());
                    XHSPUtil.put("complete_test", basicStudentInfoParser.getCompleteTest());
                    AppConfig.put("new_xy_msg", basicStudentInfoParser.getXyNewMsg());
                    AppConfig.put("sPhone", basicStudentInfoParser.getsPhone());
                    AppConfig.put("oWorkingTime", basicStudentInfoParser.getWorkingTimeList());
                    // A null callback is allowed; the response is still parsed and stored.
                    if (null != callBack) {
                        callBack.success(parse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse or store failure, the request bean as JSON and the raw response
                    // are uploaded together and the caller then gets -1; values stored before the
                    // failure stay written.
                    LogManager.getInstance().uploadLog(" 数据解析异常信息 ： url: /student/course/basice-info 入参: " + new Gson().toJson(baseStudentReqBean) + " 出参： " + parse);
                    if (null != callBack) {
                        // Here -1 marks a local parse failure rather than a code from the
                        // transport.
                        callBack.failed(-1, "数据解析错误！");
                    }
                }

            }

            @Override
            public void failed(int errorCode, String errorStr) {
                // Transport failures are passed through with their original code and text, without
                // parsing.
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (null != callBack) {
                    callBack.failed(errorCode, errorStr);
                }
            }
        });
    }

    /**
     * 获取老师情况
     *
     * @param callBack
     */
    public static void getClassInfoByStudent(final CommonReqCallBack callBack) {
        // No fields are set on this request bean.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpBaseReq<BaseRequestBean> httpBaseReq = new HttpBaseReq<>();
        // This call uses service code SA102004, while every other request here uses SA102002.
        httpBaseReq.requestWithXHKZ("SA102004", "/relation/get-class-by-student", baseRequestBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                try {
                    GetClassByStudentParser getClassByStudentParser = new GetClassByStudentParser(new JsonObject(parse));
                    // The teacher id goes to both stores; the XHSPUtil copy is the one the other
                    // requests in this class read.
                    AppConfig.put("tea_us_id", getClassByStudentParser.getTeaUsId());
                    XHSPUtil.put("tea_us_id", getClassByStudentParser.getTeaUsId());
                    AppConfig.put("tea_us_name", getClassByStudentParser.getTeaUsName());
                    AppConfig.put("tea_us_sex", getClassByStudentParser.getTeaUsSex());
                    AppConfig.put("tea_portrait", getClassByStudentParser.getTeaPortrait());
                    AppConfig.put("tea_phone", getClassByStudentParser.getTeaPhone());
                    if (null != callBack) {
                        callBack.success(parse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Same failure path as getBasicInfo: the empty request bean and the raw
                    // response are uploaded, and -1 goes to the caller.
                    LogManager.getInstance().uploadLog(" 数据解析异常信息 ： url: /relation/get-class-by-student 入参: " + new Gson().toJson(baseRequestBean) + " 出参： " + parse);
                    if (null != callBack) {
                        callBack.failed(-1, "数据解析错误！");
                    }
                }


            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (null != callBack) {
                    callBack.failed(errorCode, errorStr);
                }
            }
        });
    }

    /**
     * 删除或者重命名课程
     * @param orderId
     * @param actionType
     * @param newTitle
     * @param callBack
     */
    public static void deleteOrRenameMyCourse(String orderId, String actionType, String newTitle, final CommonReqCallBack callBack) {
        // The int id becomes a string and is parsed back two lines down, so that parse cannot
        // fail.
        String us_id = String.valueOf(XHSPUtil.getInt("us_id"));

        DeleteOrRenameReqBean deleteOrRenameReqBean = new DeleteOrRenameReqBean();
        deleteOrRenameReqBean.setiStudentId(Integer.parseInt(us_id));
        deleteOrRenameReqBean.setiOrderNo(orderId);
        // actionType and newTitle are always set as given, so the title is sent whatever the
        // action.
        deleteOrRenameReqBean.setiAction(actionType);
        deleteOrRenameReqBean.setsCourseTitle(newTitle);
        HttpBaseReq<DeleteOrRenameReqBean> httpBaseReq = new HttpBaseReq<>();
        // Unlike getBasicInfo, the response here is forwarded without parsing or storing.
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/alter-course-order", deleteOrRenameReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                if (null != callBack) {
                    callBack.success(parse);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if (null != callBack) {
                    callBack.failed(errorCode, errorStr);
                }
            }
        });
    }





    /**
     *获取时间表
     * @param callBack
     */
    public static void getTimeTable(final CommonReqCallBack callBack) {
        String us_id = String.valueOf(XHSPUtil.getInt("us_id"));
        // The request carries only the student id, passed to the bean's constructor.
        MyCourseListReqBean myCourseListReqBean = new MyCourseListReqBean(us_id);
        HttpBaseReq<MyCourseListReqBean> httpBaseReq = new HttpBaseReq<>();
        // The response is the raw timetable text; nothing in this class parses it.
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/timetable", myCourseListReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                if(null != callBack) {
                    callBack.success(parse);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(null != callBack) {
                    callBack.failed(errorCode, errorStr);
                }
            }
        });
    }


    /**
     * 获取我的课程详情
     * @param iMyCourseId
     */
    public static void getMyCourseDetail(String iMyCourseId, int requestFlag,final CommonReqCallBack callBack) {
        String us_id = String.valueOf(XHSPUtil.getInt("us_id"));
        MyCourseDetailReqBean myCourseDetailReqBean = new MyCourseDetailReqBean();
        myCourseDetailReqBean.setiStudentId(us_id);
        // A null or empty course id throws before any request is made, and the exception is a
        // NullPointerException even for an empty string.
        if (TextUtils.isEmpty(iMyCourseId)) {
            throw new NullPointerException("iMyCourseId can not be null");
        }
        myCourseDetailReqBean.setiMyCourseId(iMyCourseId);
        HttpBaseReq<MyCourseDetailReqBean> httpBaseReq = new HttpBaseReq<>();
        // The bean carries only the student id and the course id.
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/attend-details", myCourseDetailReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG, "parse = [" + parse + "]");
                if(null != callBack) {
                    callBack.success(parse);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG, "errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(null != callBack) {
                    callBack.failed(errorCode, errorStr);
                }
            }
        });
    }

    /**
     * 获取搜索列表
     * @param outCourseId
     * @param keyword
     * @param disciplineId
     * @param gradeId
     * @param semesterId
     * @param iPage
     * @param callBack
     */
    public static void getCourseListBySearchPage(String outCourseId, String keyword, String disciplineId, String gradeId, String semesterId,int iPage, final CommonReqCallBack callBack) {
        CourseReqBean courseReqBean = new CourseReqBean();
        // Filter arguments are set on the bean unchanged; this method does no checks on null or
        // empty values.
        String studentId = String.valueOf(XHSPUtil.getInt("us_id"));
        courseReqBean.setiStudentId(studentId);
        courseReqBean.setDisciplineId(disciplineId);
        courseReqBean.setGradeId(gradeId);
        courseReqBean.setsOutCourseId(outCourseId);
        courseReqBean.setKeyword(keyword);
        courseReqBean.setSemesterId(semesterId);
        // Pages start at 1: 0 or -3 become 1, while 2 stays 2.
        courseReqBean.setPage(iPage < 1
                ? 1 : iPage);
        HttpBaseReq<CourseReqBean> courseReqBeanHttpBaseReq = new HttpBaseReq<>();
        // Success and failure are logged and forwarded like the other plain wrappers.
        courseReqBeanHttpBaseReq.requestWithXHKZ("SA102002", "/student/course/list", courseReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG,"parse = [" + parse + "]");
                if(null != callBack){
                    callBack.success(parse);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG,"errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(null != callBack){
                    callBack.failed(errorCode,errorStr);
                }
            }
        });
    }


    /**
     * 获取支付信息
     * @param orderId
     */
    public static void getPayInfoByOrderId(String orderId,  final CommonReqCallBack callBack) {
        // Only the order id goes into the request; no student id is added here.
        PayInfoReqBean payInfoReqBean = new PayInfoReqBean(orderId);
        HttpBaseReq<PayInfoReqBean> payInfoReqBeanHttpBaseReq = new HttpBaseReq<>();
        payInfoReqBeanHttpBaseReq.requestWithXHKZ("SA102002", "/student/pay/pay-order-info", payInfoReqBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG,"parse = [" + parse + "]");
                if(null != callBack){
                    callBack.success(parse);
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG,"errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(null != callBack){
                    callBack.failed(errorCode,errorStr);
                }
            }
        });
    }


    public static void createOrGetAskInfo(int iMyCourseId,int iCourseId,int iSayId,int iWorkId,String sText,String sScrawl,String fLastTime,final CommonReqCallBack callBack) {
        // Both ids come from XHSPUtil as ints, while the numeric arguments are sent as given.
        int iInstructorId = XHSPUtil.getInt("tea_us_id");
        int iStudentId = XHSPUtil.getInt("us_id");
        AskInfoRequestBean askInfoRequestBean = new AskInfoRequestBean();
        askInfoRequestBean.setiMyCourseId(iMyCourseId);
        askInfoRequestBean.setiCourseId(iCourseId);
        askInfoRequestBean.setiSayId(iSayId);
        askInfoRequestBean.setiWorkId(iWorkId);
        askInfoRequestBean.setiStudentId(iStudentId);
        askInfoRequestBean.setiInstructorId(iInstructorId);
        // A null or empty string leaves the matching bean field unset instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(sText)) {
            askInfoRequestBean.setsText(sText);
        }
        if (!TextUtils.isEmpty(sScrawl)) {
            askInfoRequestBean.setsScrawl(sScrawl);
        }
        if (!TextUtils.isEmpty(fLastTime)) {
            askInfoRequestBean.setfLastTime(fLastTime);
        }
        HttpBaseReq<AskInfoRequestBean> askInfoRequestBeanHttpBaseReq = new HttpBaseReq<>();
        askInfoRequestBeanHttpBaseReq.requestWithXHKZ("SA102002", "/student/homework/ask-info", askInfoRequestBean, new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String parse) {
                XHLog.i(TAG,"parse = [" + parse + "]");
                if(null != callBack){
                    callBack.success(parse);
                }
            }
            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.i(TAG,"errorCode = [" + errorCode + "], errorStr = [" + errorStr + "]");
                if(null != callBack){
                    callBack.failed(errorCode,errorStr);
                }
            }
        });
    }



    /**
     * The caller's callback goes straight to the request, so this method neither logs nor checks
     * it for null.
     */
    public static void getReserveCourseUrl(RequestCallBack.XHHttpBaseCallBack xhHttpBaseCallBack,String type){
        // type is only handed to the bean's constructor and is not checked here.
        ReserveCourseReqBean baseRequestBean = new ReserveCourseReqBean(type);
        HttpBaseReq<BaseRequestBean> httpBaseReq = new HttpBaseReq<>();
        httpBaseReq.requestWithXHKZ("SA102002", "/student/course/reserve-course", baseRequestBean, xhHttpBaseCallBack);
    }

}
