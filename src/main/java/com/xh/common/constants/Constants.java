/*
 * Holds the shared constants of the student app: numeric status and type codes compared against
 * server values, string keys for Intent extras, stored values and request parameters, service ids
 * used to pick a root URL, and display labels for dates and weekdays. Nothing is computed here.
 * Each value only has meaning where the matching code reads or sends it, so a value may be changed
 * only together with the server or reader that expects it. Several names share values across
 * separate groups.
 */
package com.xh.common.constants;

import com.xh.aoscstu.R;

/**
 * 一些 常量
 */
public class Constants {

    /**
     * Codes from different groups reuse the same numbers: 0 means unpaid, waiting to be scheduled,
     * not scheduled and not downloaded. A code must therefore be checked only against constants of
     * its own group.
     */
    public static final int STATUS_UN_PAY = 0;//未支付
    public static final int STATUS_PAYED = 1;//已支付

    public static final int STATUS_WATING_PLAN = 0;//等待安排
    public static final int STATUS_WATING_HAVE_CLASS = 1;//等待上课
    public static final int STATUS_HAVING_CLASS = 2;//正在上课
    public static final int STATUS_HAVED_CLASS = 3;//已经上完
    public static final int STATUS_WATING_ADJUST_CLASS = 4;//等待调课

    public static final int STATUS_CLASS_SCHEDULE_YES = 1;//课程已经排课
    public static final int STATUS_CLASS_SCHEDULE_NO = 0;//课程未排课

    //作业的状态
    public static final int STATUS_UN_DOWNLOAD = 0;//未下载
    /**
     * Download states jump from 0 to 11 and 12, so they do not overlap the class states 1 to 4
     * above.
     */
    public static final int STATUS_DOWNLOADING = 11;//下载中
    public static final int STATUS_DOWNLOADED = 12;//已下载

    //课程分类
    public static final int TYPE_GRADE = 1;//年级
    public static final int TYPE_DISCIPLINE = 2;//科目
    public static final int TYPE_PERIOD = 3;//学期


    /**
     * These keys are plain static fields, not final. They can be reassigned at run time and, since
     * they are not compile-time constants, cannot serve as switch case labels.
     */
    public static String MY_COURSE_ID = "MY_COURSE_ID";
    public static String COURSE_ID = "COURSE_ID";
    public static String SAY_ID = "SAY_ID";
    public static String WORK_ID = "WORK_ID";
    public static String SAY_INTRO = "SAY_INTRO";
    public static final String KEY_ASK_ID = "KEY_ASK_ID";
    public static final String KEY_SAYS_IDS = "KEY_SAYS_IDS";
    public static final String KEY_IS_NEW_ASK = "KEY_IS_NEW_ASK";
    public static final String KEY_ASK_LAST_TIME = "KEY_ASK_LAST_TIME";
    public static final String KEY_TO_COURSE_ITEM = "KEY_TO_COURSE_ITEM";
    /****
     * updateInfoOk
     * 修改信息 成功
     */
    public static final String UPDATE_INFO_OK = "updateInfoOk";


    /***
     * 我的课程- 重要的一些 数据
     */
    public static final String SCHOOL_TIME = "SCHOOL_TIME";//上课日期

    //跳转的时候过渡的数据
    public static final String KEY_TO_MY_COURSE = "KEY_TO_MY_COURSE";//我的课程
    public static final String KEY_TO_HISTORY_COURSE = "KEY_TO_HISTORY_COURSE";//历史课程
    public static final String KEY_TO_DETAIL_MY_COURSE = "KEY_TO_DETAIL_MY_COURSE";//我的课程详情
    public static final String KEY_TO_HISTORY_COURSE_DETAIL = "KEY_TO_HISTORY_COURSE_DETAIL";//历史课程详情
    public static final String KEY_BOOK_NUMBER = "KEY_BOOK_NUMBER";//教材套数
    public static final String KEY_MYCLASS_ORDER_ID = "KEY_MYCLASS_ORDER_ID";

    /**
     * 课程的相关id链接著作业的id
     */
    public static final String SUBMIT_COURSE_ID = "iCourseId";
    public static final String SUBMIT_SAY_ID = "iSayId";//指定老师的id
    /**
     * SAVE_ALLOT_COURSE_ID and SAVE_ALLOT_SAY_ID hold the same strings as SUBMIT_COURSE_ID and
     * SUBMIT_SAY_ID, so both pairs name the same request parameters.
     */
    public static final String SAVE_ALLOT_COURSE_ID = "iCourseId";
    public static final String SAVE_ALLOT_SAY_ID = "iSayId";//指定老师的id
    public static final String SAVE_ALLOT_SCHOOL_TIME = "tSchoolTime";//排课的时间


    //默认5个头像、
    public static final int[] defaultAvator = {R.drawable.ic_avator1, R.drawable.ic_avator2, R.drawable.ic_avator3, R.drawable.ic_avator4, R.drawable.ic_avator5};

    /**
     * activity 分享 到 Fragment 的key
     */
    public static final String FLAG_SIMILAR_COURSE = "flag_similar_course";
    /**
     * Like the keys above, these pay and bank keys are not final.
     */
    public static String KEY_PAY_MODE = "PAY_MODE";
    public static String KEY_PAY_PRICE = "PAY_PRICE";
    public static String KEY_PAY_COURSE_NAME = "KEY_PAY_COURSE_NAME";
    public static String KEY_PAY_SPEAK_NUM = "KEY_PAY_SPEAK_NUM";
    public static String KEY_PAY_RECEIVER_NAME = "KEY_PAY_RECEIVER_NAME";
    public static String KEY_PAY_TIME = "KEY_PAY_TIME";
    public static String KEY_BANK_LIST = "KEY_BANK_LIST";
    public static String KEY_BANK = "KEY_BANK";
    /**
     * 请求标签
     */
    public static final String APP_SERVICE_ID = "SA102002";//APP应用中心
    /**
     * APP_SERVICE_ID and PUBLICK_SERVICE_ID are the keys of XHApplication's root URL map;
     * FILE_SERVICE_ID is not placed in that map.
     */
    public static final String PUBLICK_SERVICE_ID = "SA102004";//公开课专用ID
    public static final String FILE_SERVICE_ID = "SB103003";

    public static String TYPE_WEB_VIEW = "TYPE_WEB_VIEW";

    /**
     * 文件上传成功
     */
    public static final int FILE_UPLOAD_SUCCESS = 1000;
    public static final String ORDER_NO = "OrderNum";//订单流水单号

    /***
     * 支付方式
     */
    public static final int PAY_ALI = 1;//支付宝
    public static final int PAY_WEIXIN = 2;//微信

    /***
     * 服务器返回成功
     */
    public static final int HTTP_SUCCESS_R = 200;
    /**
     * HTTP_SUCCESS_R equals the standard HTTP OK status 200; NETWORK_SUCCESS is a different
     * number, so the two are not interchangeable.
     */
    public static final int NETWORK_SUCCESS = 107000000;

    /**
     * 课程相关的参数key
     */
    public static final String COURSE_NAME = "usname";
    public static final String COURSE_USID = "usid";//usid
    public static final String COURSE_USUID = "usuid";//usuid
    public static final String COURSE_SESSIONID = "ussessionid";//ussessionid
    /**
     * COURSE_SCHOOL_ID has the same text as AppConfig.KEY_SCHOOL_ID, "school_id", though the two
     * are declared separately.
     */
    public static final String COURSE_SCHOOL_ID = "school_id";//学校id
    public static final String COURSE_USERTYPE = "usertype";//用户类型

    /**
     * Sign-up modes are bytes: 0 for the whole course and 1 for a single session, matching the
     * values the IS_SINGLE_COVER comment lists.
     */
    public static final byte SINGUP_ALL = 0;//整课报名
    public static final byte SINGUP_SINGLE = 1;//单次报名
    public static final String IS_SINGLE_COVER = "is_single_cover";//报名方式 0整课，1单次

    public static final int ALREADY_SIGN_UP = 1;//已报名
    public static final int DID_NOTSIGN_UP = 0;//未报名

    public static final String ACTION_TYPE_RENAME = "rename";//重命名
    public static final String ACTION_TYPE_DELETE = "delete";//删除
    public static final String ACTION_TYPE_CLEARALLOT = "clearAllot";//清除所有关联排课

    /***
     * 课程分类
     */
    public static final int TYPE_CO_TOTAL = 1;//整课
    /**
     * Course kinds 1 to 3 (whole, part, combined) share their values with TYPE_GRADE to
     * TYPE_PERIOD and with the pay modes, so they only make sense on a course-type field.
     */
    public static final int TYPE_CO_PART = 2;//部分
    public static final int TYPE_CO_COM = 3;//组合

    //银行列表
    public static final String BANK_ABCHINA = "abchina";//中国农业银行
    public static final String BANK_ICBC = "icbc";//中国工商银行
    public static final String BANK_URCB = "urcb";//农村信用社

    /****
     * 推送的数据类型
     */
    public static final int TO_CHARGING_STANARD = 1;//收费细则
    /**
     * Push target codes skip from 3 to 10, so no target here matches 4 to 9.
     */
    public static final int TO_ABOUT_US = 2;//关于云学辉
    public static final int TO_COMMEN_QUESTION = 3;//常见问题
    public static final int TO_CHOOSE_BANK = 10;//选择银行
    public static final int TO_PAY_CODE = 11;//付款码

    /**
     * 调课自动访问常量
     */
    public static final int NET_SUCCESS = 1;//服务器返回成功
    /**
     * NET_SUCCESS/NET_FAILURE (1, 2) and SUCCESS/FAILURE (0, 1) are two separate codings. Because
     * 1 means success in the first and failure in the second, each value must be checked against
     * its own pair.
     */
    public static final int NET_FAILURE = 2;//服务器返回失败
    public static final int SUCCESS = 0;//服务器返回结果的success
    public static final int FAILURE = 1;//服务器返回结果的failure

    /**
     * 排课的日期
     */
    public static final String TODAY = "今天";
    /**
     * Relative-day and weekday labels are kept as literal Chinese text: today, tomorrow, the day
     * after, yesterday and the day before, then Monday to Sunday below.
     */
    public static final String TOMORROW = "明天";
    public static final String AFTER_TOMORROW = "后天";
    public static final String YESTERDAY = "昨天";
    public static final String BEFORE_YESTERDAY = "前天";

    public static final String MONDAY = "周一";
    public static final String TUESDAY = "周二";
    public static final String WEDNESDAY = "周三";
    public static final String THURSDAY = "周四";
    public static final String FRIDAY = "周五";
    public static final String SATURDAY = "周六";
    public static final String SUNDAY = "周日";


    public static final String TOTAL_SCORE = "totalScore";//评分传参用的key
    public static final String OTHER_PHONE = "other_phone";//其他联系电话
    public static final String FATHER_PHONE = "fatherPhone";//父亲电话
    public static final String MOTHER_POHONE = "motherPhone";//母亲电话


    public static final String TAB_ID = "TAB_ID";


    public static final int IS_CHANGE = 101;//学生是否更改过排课的时间
    public static final int IS_SUBMIT_ALLOT = 102;//提交排课的时候是否要显示 确认排课按钮

    public static final String KEY_AVATAR_RES_PATH = "KEY_AVATAR_RES_PATH";
    public static final String KEY_AVATAR_KEY = "KEY_AVATAR_KEY";

    /**
     * 第一次做进步测试
     */
    public static final String KEY_FIRST_TEST = "KEY_FIRST_TEST";

    /**
     * 标记是否关闭
     */
    public static final int KEY_CLOSE = 1;
    /**
     * KEY_CLOSE is 1 and KEY_OPEN is 0, so a flag of 1 means closed.
     */
    public static final int KEY_OPEN = 0;

//###################################我的课程的详情界面 Fragment以及Activity##################################
    public static final int FLAG_HISTORY_INFO_DETAIL = 0;//历史课程详情
    public static final int FLAG_MY_CLASS_INFO_DETAIL = 1;//我的课程详情



}
