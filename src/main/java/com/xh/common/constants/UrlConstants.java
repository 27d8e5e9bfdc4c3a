/*
 * Builds the server addresses for three environments from private base roots and lists the
 * relative API paths appended to them. XHApplication.initRootUrlMap picks the course and
 * open-course roots for the active environment and stores them under the service ids from
 * Constants. The paths in RootUrlConstant do not depend on the environment. The file download and
 * upload URLs are absolute and are the same in every environment.
 */
package com.xh.common.constants;

/**
 * URI常量
 */

public class UrlConstants {

    //开发环境
    private static final String DEVELOP_BASE_ROOT_URL = "http://dev-host.example:84/apps";

    //测试环境
    private static final String TEST_BASE_ROOT_URL = "http://test-host.example";

    //生产环境
    private static final String PRODUCTION_BASE_ROOT_URL = "http://prod-host.example";

    /**
     * None of the roots ends with "/", and every path in RootUrlConstant begins with one, so plain
     * concatenation gives a single separator, for example a course root followed by
     * "/student/course/list".
     */
    public static final String DEVELOP_BASE_COURSE_ROOT_URL = DEVELOP_BASE_ROOT_URL + "/course";//开发环境 课程相关
    public static final String TEST_BASE_COURSE_ROOT_URL = TEST_BASE_ROOT_URL + "/course";//测试环境 课程相关
    public static final String PRODUCTION_BASE_COURSE_ROOT_URL = PRODUCTION_BASE_ROOT_URL + "/course";//正式环境 课程相关

    /**
     * Open-course roots differ by environment: development appends "/overt" to its base, while
     * test and production append "/course/common". In those two environments the open-course root
     * therefore sits under the course root.
     */
    public static final String DEVELOP_ROOT_OVERT_URL= DEVELOP_BASE_ROOT_URL + "/overt";//开发环境 公开课相关
    public static final String TEST_ROOT_OVERT_URL = TEST_BASE_ROOT_URL + "/course/common";//测试环境 公开课相关
    public static final String PRODUCTION_ROOT_OVERT_URL = PRODUCTION_BASE_ROOT_URL + "/course/common";//正式环境 公开课相关



    /**
     * Interface fields are implicitly public static final. Only relative paths live here, so the
     * same path can be joined to any of the roots above.
     */
    public static interface RootUrlConstant {
        /**
         * 获取老师 学生账号
         */
        String BASIC_PERSONAL_INFO = "/main/get-user-info";

        /**
         * 我的
         */
        String MY_CENTER_FEED_BACK_URL = "/main/feedback";//反馈界面
        String MY_CENTER_STUDY_REALIZE_URL = "/student/person/send-study-exp";//学习心得

        String MY_CENTER_CHANGE_GUARDIAN_PHONE_URL = "/main/update-user-info";//修改监护人手机号
        String MY_CENTER_INTENTION_COURSE_URL = "/student/person/set-purpose-course";//提交意向课程
        String MY_CENTER_GET_INTENTION_COURSE_URL = "/student/person/get-purpose-course";//获取意向课程


        String COURSE_RESOURCE_URL = "/student/course/list";//课程资源
        String COURSE_CLASSIFY_URL = "/student/course/classify";//筛选条件
        String COURSE_RESOURCE_COURSE_SAY_URL = "/student/course/say";//老师信息
        String COURSE_RESOURCE_COURSE_SUBMIT_ORDER_URL = "/student/course/submit-order";//提交订单
        String RESERVE_COURSE_URL = "/student/course/reserve-course";


        String GET_PAY_INFO_URL = "/student/pay/pay-order-info";//获取支付信息
        String ALI_PAY_URL = "/student/pay/alipay-scan";//支付宝支付
        String WECHAT_PAY_URL = "/student/pay/wechat-scan";//微信支付
        String CHECK_PAY_STATE_URL = "/student/pay/check-order-pay";//校验支付明细

        /***
         * 我的课程
         */
        String MY_COURSE_LIST_URL = "/student/course/my-course";//我的课程列表
        String GET_MY_COURSE_DETAIL_URL = "/student/course/attend-details";//课程详情
        String GET_TIME_TABLE_URL = "/student/course/timetable";//排课日历
        String BASE_INFO_URL = "/student/course/basice-info";//基本信息
        String SUBMIT_SCHEDULE_CLASS_URL = "/student/course/save-allot";//提交排课信息
        String TEST_COURSE = "/student/course/test-course";



        String WRONG_TOP_IC_LIST="/student/homework/error-gather-list";//错题集列表
        String HOMEWORK_ASK_INFO_URL = "/student/homework/ask-info";
        String HOMEWORK_ASK_LIST_URL = "/student/homework/course-ask-list";
        String HOMEWORK_OPEN_HEARING_URL = "/student/homework/open-hearing";
        String HOMEWORK_SUBMIT_WORK_URL = "/student/homework/submit-work";
        String HOMEWORK_WORK_VIEW_URL = "/student/homework/work-view";
        String HOMEWORK_LISTEN_TOPIC_URL = "/student/homework/listen-topic-explain";
        String HOMEWORK_FINISHED_URL = "/student/homework/view-finish";

        String ADJUST_ALLOT_URL = "/student/course/adjust-allot";
        String HOMEWORK_MONITOR_URL = "/student/homework/online-monitoring"; //在线监控
        String PROGRESS_MONITORING = "/student/homework/progress-monitoring";
        String GET_PROGRESS_MONITORING = "/student/homework/get-progress-monitoring";//获取成绩跟踪值
        String MY_CENTER_HISTORY_COURSE_DETAIL_URL = "/student/course/history-course";//历史课程

        String DELETE_OR_RENAME_URL="/student/course/alter-course-order";//删除 课程 或者重命名


        String SCORE_DETAIL_URL = "/student/course/score-detail";

        String GET_SYSTEM_MESSAGE_URL = "/student/course/sysmsg";//获取系统消息
        String SEND_RESPONSE_MESSAGE_URL = "/student/response/send-response";//发送消息给班级
        String GET_RESPONSE_MESSAGE_URL = "/student/response/read-response";//获取消息班级回执消息

        String GET_CLASS_INFO_URL = "/relation/get-class-by-student";
    }

    /**
     * The file server URLs are full addresses, not paths, and mEnvironment does not switch them,
     * so every environment uses this one file server.
     */
    public static final String ROOT_DOWNLAOD_URL = "http://files-host.example/XHFileServer/file/batch/download/CA102002";//文件下载


    //文件系统
    public static final String rootUploadFileSystemUrl = "http://files-host.example/XHFileServer/file/upload/CA102002"; //生产环境

    /**
     * Batch upload sends files packed as a zip archive to a separate endpoint from single uploads.
     */
    public static final String batchUploadRootUrl = "http://files-host.example/XHFileServer/file/zip/upload/CA102002";// 批量文件打包上传

}
