/*
 * Keeps app-wide settings: string keys for stored values, the current user and school ids, screen
 * size fields, and a thin wrapper over a Paper key-value store. Every get, put, delete and exist
 * call opens the book through book(), whose folder comes from XHApplication.getPaperCacheDir(), so
 * the store in use follows the school and user ids read there. Paper must be initialised, through
 * init or XHApplication.onCreate, before any of these calls. setUsSchoolId keeps the ids in static
 * fields and also writes them through put.
 */
package com.xh.common.base;

import android.content.Context;

import io.paperdb.Book;
import io.paperdb.Paper;

public class AppConfig {

    //云桌面登录
    public static final String KEY_US_ID = "us_id";
    public static final String KEY_SCHOOL_ID = "school_id";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_PWD = "pwd";
    /**
     * TEST_KEY_1 to TEST_KEY_4 are built from KEY_SCHOOL_ID, so they read "school_id_1" through
     * "school_id_4"; changing KEY_SCHOOL_ID renames all four.
     */
    public static final String TEST_KEY_1 = KEY_SCHOOL_ID + "_1";
    public static final String TEST_KEY_2 = KEY_SCHOOL_ID + "_2";
    public static final String TEST_KEY_3 = KEY_SCHOOL_ID + "_3";
    public static final String TEST_KEY_4 = KEY_SCHOOL_ID + "_4";

    public static final String KEY_NEW_XY_MSG = "new_xy_msg";//是否有新的小雅消息
    public static final String KEY_UN_READ_SYSTEM_MSG = "un_read_system_msg";//是否有新的学辉消息


    public static final String KEY_TEA_US_ID = "tea_us_id";
    public static final String KEY_TEA_US_NAME = "tea_us_name";
    public static final String KEY_TEA_PORTRAIT = "tea_portrait";
    public static final String KEY_TEA_US_SEX = "tea_us_sex";
    public static final String KEY_WORK_TIME = "oWorkingTime"; //上课时间
    public static final String KEY_TOTAL_SCORE = "total_score"; //跟踪评语
    public static final String KEY_TEA_PHONE = "tea_phone"; //老师的手机号码
    public static final String KEY_TR_ID = "tr_id"; //老师ID
    public static final String KEY_CO_ID= "co_id"; //课程ID

    public static final String KEY_PURPOSE_COURSE="KEY_PURPOSE_COURSE";//意向课程是否已提交

    public static final String KEY_SESSION="KEY_SESSION";
    public static final String KEY_SELF_ASSESS = "KEY_SELF_ASSESS";//首页自评是否显示
    public static final String KEY_TEACHER_PHONE="sPhone";//老师的手机号码

    public static final String KEY_COMPLETE_TEST="complete_test";
    public static final String PAY_STANDARD="pay_standard";//付款标准
    public static final String MYCENTER_PERSONAL_INFO="MYCENTER_PERSONAL_INFO";//我的首页的个人信息


    public static int currentScreebWidth;
    public static int currentScreebHeight;

    private static int us_id;
    private static int school_id;

    /**
     * 设置用户id和学校 id
     */
    public static void setUsSchoolId(final int us_id, final int school_id) {
        AppConfig.us_id = us_id;
        AppConfig.school_id = school_id;
        //内存中存一份，也写入paper db
        put(KEY_US_ID, us_id);
        put(KEY_SCHOOL_ID, school_id);
    }

    /**
     * 获得用户id
     */
    public static int getUsId() {
        // Returns only the static copy and never reads the Paper value back, so in a new process
        // it stays 0 until setUsSchoolId runs again.
        return AppConfig.us_id;
    }

    /**
     * 获得学校id
     */
    public static int getSchoolId() {
        return AppConfig.school_id;
    }

    //////////////////////////BookDB///////////////////////////////

    public static final String DB_NAME = "zalnerex.db";

    public @interface DbName {
    }

    public static void init(Context content) {
        Paper.init(content);
    }

    public static Book book() {
        // A new book handle is built on each call and the folder path is recomputed each time, so
        // a change to the stored ids moves later reads and writes to another store.
        return book(XHApplication.getPaperCacheDir(), DB_NAME);
    }

    private static Book book(String location, @DbName String name) {
        return Paper.bookOn(location, name);
    }

    public void destroy() {
        try {
            book().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads are not wrapped in try/catch like put, delete and exist, so errors from Paper reach
     * the caller; a missing key yields null.
     */
    public static <T> T get(String key) {
        return book().read(key);
    }

    /**
     * Paper returns defaultValue when the key is absent; T is inferred from the caller, so a
     * stored value of another type can fail with ClassCastException at the caller's assignment.
     */
    public static <T> T get(String key, T defaultValue) {
        return book().read(key, defaultValue);
    }

    /**
     * Write failures are printed and swallowed, so the caller gets no signal that nothing was
     * stored.
     */
    public static <T> void put(String key, T value) {
        try {
            book().write(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void delete(String key) {
        try {
            book().delete(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false both when the key is missing and when Paper throws, so false does not tell the
     * two apart.
     */
    public static boolean exist(String key) {
        boolean result = false;
        try {
            result = book().contains(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 共用的book实例，首次使用时才初始化
     */
    public static class BookHolder {
        private static Book sBook = Paper.bookOn(XHApplication.getPaperCacheDir(), DB_NAME);
    }


}
