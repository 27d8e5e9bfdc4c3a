/*
 * Holds shared constants for the homework screens: extra keys passed between components, request
 * and tag codes, the ids that mark each score source, evaluation levels, and the parameter keys
 * read by the courseware player and the courseware maker. Every key is a plain string, so two
 * constants with the same text address the same entry in whatever map or bundle they are used
 * with.
 */
package com.xh.student.mycourse.homework.constant;

public class HWConstant {

	/**
	 * 听力请求码
	 */
	public static final int LISTEN_REQUEST = 1;

	/**
	 * 听力--继续作答
	 */
	public final static String IS_COMPLETE_WORK = "IS_COMPLETE_WORK";

	/*
	* parcelable传递标识
	*/
	public static String MY_COURSE_ID = "MY_COURSE_ID";
	public static String COURSE_ID = "COURSE_ID";
	public static String SAY_ID = "SAY_ID";
	public static String WORK_ID = "WORK_ID";
	public static String SAY_INFO = "SAY_INFO";
	public static String LEVEL = "LEVEL";
	public static String IS_TEST = "IS_TEST";
	public static String TEST_NODE_ID = "TEST_NODE_ID";
	public static String IS_FINISH_ALL = "IS_FINISH_ALL";
	public static String NODE_ID = "NODE_ID";
	public static String TITLE = "TITLE";
	public static String SCHOOL_TIME = "SCHOOL_TIME";
	public static String SCHOOL_TIME_STR = "SCHOOL_TIME_STR";
	public static String SCHOOL_TIME_FOR_PAGE = "SCHOOL_TIME_FOR_PAGE";
	public static String IS_OUT_WORK = "IS_OUT_WORK";
	/**
	 * The out-of-class and in-class tags, 101 and 100, must stay distinct so that code comparing
	 * against them can tell the two homework kinds apart.
	 */
	public static final int DO_OUT_HOMEWORK_TAG = 101;
	public static final int DO_IN_HOMEWORK_TAG = 100;
	public static String CUR_SECTION = "CUR_SECTION";
	public static String IS_HISTORY_COURSE = "IS_HISTORY_COURSE";

	/**
	 * 课外作业对应的标识id
	 */
	public static final int SCORE_OUT_HW = 5;
	/**
	 * 课内作业（练习）对应的标识id
	 */
	public static final int SCORE_IN_HW = 3;

	/**
	 * 签到对应的标识id
	 */
	public static final int SCORE_SIGN = 2;
	/**
	 * 优秀
	 */
	public final static int EVALUATE_EXCELLENT = 1;
	/**
	 * 良好
	 */
	public final static int EVALUATE_WELL = 2;

	/**
	 * 满意 普通
	 */
	public final static int EVALUATE_NORMAL = 3;
	/**
	 * 当前状态
	 */
	public final static String CURRENT_STATUS = "current_status";

	// CourseWarePlayer的参数

	public static final String CWP_PARAMETER_KEY = "parameter";
	public static final String CWP_ID_KEY = "id";
	public static final String CWP_TYPE_KEY = "type";
	public static final String CWP_PATH_KEY = "path";
	/**
	 * CWP_URL_KEY and MAKER_URL share the text "url", so one bundle filled with both holds only
	 * the value written last.
	 */
	public static final String CWP_URL_KEY = "url";
	public static final String CWP_RANDOM_KEY = "keys";
	public static final String CWP_IS_PALYING = "playerIsPalying";// 播放器是否初始化标识
	public static final String CWP_NODE_NUM = "nodeNum";// 播放器课件所在节点位置
	public static final String MAKER_SECTION_NAME = "section_name";//课件名称
	/* 课件播放器 */
	public static final String CWP_NET_URL = "neturl";
	public static final String CWP_KEY_FILE_PATH = "keyFilePath";
	/**
	 * The player's user id and uid keys have the same text as MAKER_US_ID and MAKER_US_UID, while
	 * the session keys differ: "us_session_id" here against "us_session" for the maker.
	 */
	public static final String CWP_US_ID_KEY = "us_id";
	public static final String CWP_US_SESSION_ID_KEY = "us_session_id";
	public static final String CWP_US_UID_KEY = "us_uid";
	public static final String CWP_AUTH_CODE = "authcode";

	// 课件制作参数
	public static final String MAKER_PACKAGENAME = "package_name";//课件包名
	public static final String MAKER_BACK_IMG = "backgroud_image";//背景图
	public static final String MAKER_HO_ID = "hoid";//作业id
	public static final String MAKER_SOURCE_TR_ID = "source_trid";//作业源商点
	public static final String MAKER_TR_ID = "trid";//商户id
	public static final String MAKER_URL = "url";//url
	public static final String MAKER_US_ID = "us_id";//用户id, 即学生id
	/**
	 * Because this differs from CWP_US_SESSION_ID_KEY, player and maker parameters cannot share
	 * one session entry.
	 */
	public static final String MAKER_US_SESSION = "us_session";
	public static final String MAKER_US_UID = "us_uid";
	public static final String MAKER_TIMEOUT = "timeout";
	//上传结果通知广播action
	public static final String MAKER_UPLOAD_BroadcastReceiver = "upload_broadcast_receiver";
}
