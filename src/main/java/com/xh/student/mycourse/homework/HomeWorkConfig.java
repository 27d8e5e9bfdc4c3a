/*
 * Holds homework status codes, storage key names, and helpers that build storage paths. The
 * database path is relative under do_homework. Key files and play-progress records both sit under
 * filesDir/key_path/majerId/sayId, so getKeyDir returns their shared parent.
 */
package com.xh.student.mycourse.homework;

import java.io.File;

/**
 * 作业中的配置
 */
public class HomeWorkConfig {
    /**
     * 作业初始化
     */
    public static final int STATUS_SIGN = 0;

    /**
     * 作业本地类名
     */
    public static final String DO_HOMEWORK_BEAN = "DO_HOMEWORK_BEAN";
    /**
     * String keys, used beside DO_HOMEWORK_BEAN.
     */
    public static final String DO_HOMEWORK_TMP_BEAN = "DO_HOMEWORK_TMP_BEAN";
    public static final String DO_HOMEWORK_COURSE = "do_hw_course";
    public static final String DO_HOMEWORK_SIGN = "do_hw_sign";
    public static final String DO_HOMEWORK_REST = "do_hw_rest";
    public static final String DO_HOMEWORK_REPORT = "do_hw_report";
    public static final String DO_HOMEWORK_STATUS = "do_hw_status";
    public static final String DO_HOMEWORK_OUT = "do_hw_out";

    /**
     * db的后缀
     */
    public static final String DB_SUFFIX = "_db";

    /**
     * 作业存放key文件的目录
     */
    public static final String KEY_PATH = "key_path";

    /**
     * 数据库名
     */
    public static final String DB_NAME = "do_homework";

    /**
     * txt文件类型
     */
    public static final String KEY_FILE = ".txt";

    /**
     * 出去休息
     */
    public static final int STATUS_REST = 7;

    /**
     * 退出作业
     */
    public static final int STATUS_OUT_HOMEWORK = 8;


    /**
     * 下课状态
     */
    public static final String KEY_IS_CLASS_OVER = "KEY_IS_CLASS_OVER";

    /**
     * 再听一遍的标志位
     */
    public static final String KEY_LISTEN_AGAIN = "KEY_LISTEN_AGAIN";

    /**
     * 休息开始时间
     */
    public static final String KEY_REST_START_DATE = "KEY_REST_START_DATE";

    /**
     * 再听一遍的情况，是key有错，还是文件错
     */
    public static final String KEY_LISTEN_KEY = "KEY_LISTEN_KEY";

    /**
     * 再听一遍密钥错误的次数
     */
    public static final String KEY_LISTEN_KEY_ERROR_NUM = "KEY_LISTEN_KEY_ERROR_NUM";

    /**
     * 再听一遍的时间
     */
    public static final String KEY_LISTEN_AGAIN_DATE = "KEY_LISTEN_AGAIN_DATE";

    /**
     * 记录课堂转录日志
     */
    public static final String KEY_TRANSCRIPT = "KEY_TRANSCRIPT";

    /**
     * 当前小节
     */
    public static final String KEY_CUR_SECTION = "getCurSection";

    /**
     * 播放记录xml的地址
     */
    public static final String PLAY_PROGRESS_PATH = "play_progress_path";

    /**
     * 获取数据库名
     *
     * @param majerId   课程id
     * @param sayId     ID
     * @param startDate 开始时间
     * @return 返回数据库的路径 do_homework/majerId/sayId/startDate_db
     */
    public static String getDbName(int majerId, int sayId, String startDate) {
        // For example, majerId 3, sayId 12 and startDate "s" give "do_homework/3/12/s_db" when the
        // separator is '/'.
        return DB_NAME + File.separator + majerId + File.separator + sayId + File.separator + startDate + DB_SUFFIX;
    }

    /**
     * 获取每个讲解的key
     */
    public static String getKeyFilePath(String filesDir, int majerId, int sayId, String startDate) {
        // Using the same numbers, the result is filesDir/key_path/3/12/s.txt.
        return filesDir + File.separator + KEY_PATH + File.separator + majerId + File.separator + sayId +
               File.separator + startDate + KEY_FILE;
    }


    /**
     * 获取每个讲解，每道题的播放记录
     */
    public static String getPlayProgressPath(String filesDir, int majerId, int sayId, String startDate, int adId) {
        // With adId 5 the result is filesDir/key_path/3/12/s/5.xml. This is a folder named after
        // startDate, next to the key file s.txt.
        return filesDir + File.separator + KEY_PATH + File.separator + majerId + File.separator + sayId +
               File.separator + startDate + File.separator + adId + ".xml";
    }

    /**
     * 获取key的目录，存放key的目录，和每个录音的播放记录xml
     */
    public static String getKeyDir(String filesDir, int majerId, int sayId, String startDate) {
        // Stops at the sayId level, for example filesDir/key_path/3/12. This directory holds the
        // key files and progress folders for every start date of that sayId.
        return filesDir + File.separator + KEY_PATH + File.separator + majerId + File.separator + sayId;
    }
}
