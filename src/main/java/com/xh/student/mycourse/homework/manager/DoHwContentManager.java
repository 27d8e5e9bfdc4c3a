/*
 * Stores and restores one homework session's progress in a Paper key-value book, opened per course
 * id, say id and school time string. The constructor makes sure the book's folder exists, opens
 * the book and works out the key directory. Every save and get pair then goes through that one
 * book under a fixed string key, and most getters pass a default for when nothing is saved yet.
 * Both the book and the key directory are static, so each new manager repoints them for every
 * instance. destroy() wipes the book and deletes the key directory.
 */
package com.xh.student.mycourse.homework.manager;

import com.xh.common.base.XHApplication;
import com.xh.student.bean.parsebean.OListenKeyBean;
import com.xh.student.mycourse.homework.HomeWorkConfig;
import com.xh.student.mycourse.homework.bean.DoHwSection;
import com.xh.student.mycourse.homework.bean.HWTranscript;
import com.xh.student.mycourse.homework.bean.HWorkBean;
import com.xh.student.mycourse.homework.bean.HWorkDoTmpBean;
import com.xh.student.mycourse.homework.enumeration.DoHomeWorkStatus;
import com.xh.student.mycourse.homework.enumeration.ListenAgainType;
import com.xh.student.mycourse.homework.enumeration.SignType;
import com.xh.xhcore.common.util.XHFileUtil;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DoHwContentManager {
    private final String TAG = "DoHwContentManager";

    private String schoolTimeStr;
    private int myCourseId;
    private int sayId;

    /**
     * Static, so a manager built later replaces it. Any older instance then reads and writes the
     * newest session's directory and book.
     */
    private static String mKeyDir;
    public static Book mBook;

    private DoHwContentManager() {

    }

    /**
     * All three arguments feed both the book name and the key directory, so the same triple
     * reopens the same saved session.
     */
    public DoHwContentManager(int myCourseId, int sayId, String schoolTimeStr) {
        this.myCourseId = myCourseId;
        this.sayId = sayId;
        this.schoolTimeStr = schoolTimeStr;

        String paperCacheDir = XHApplication.getPaperCacheDir();
        String dbName = HomeWorkConfig.getDbName(myCourseId, sayId, schoolTimeStr);
        File paperFile = new File(paperCacheDir + File.separator + dbName);
        // The folder cacheDir/dbName is created up front so the book has an existing location
        // before Paper opens it.
        if (!paperFile.exists())
            paperFile.mkdirs();
        mBook = Paper.bookOn(paperCacheDir, dbName);
        mKeyDir = HomeWorkConfig.getKeyDir(paperCacheDir, myCourseId, sayId, schoolTimeStr);

    }

    /**
     * A single fixed key holds the bean, so each save overwrites the previous one.
     */
    public void saveHWorkBean(HWorkBean hWZork) {
        String statusKey = "DO_HOMEWORK_BEAN";
        mBook.write(statusKey, hWZork);
    }

    /**
     * No default is passed, so Paper returns null until saveHWorkBean has run.
     */
    public HWorkBean getHWorkBean() {
        String statusKey = "DO_HOMEWORK_BEAN";
        return mBook.read(statusKey);
    }

    public HWorkDoTmpBean getHWorkTmpBean() {
        String statusKey = "DO_HOMEWORK_TMP_BEAN";
        return mBook.read(statusKey);
    }

    public void saveHWorkTmpBean(HWorkDoTmpBean hWZork) {
        String statusKey = "DO_HOMEWORK_TMP_BEAN";
        mBook.write(statusKey, hWZork);
    }

    /**
     * Returns an empty list, not null, when no sections were saved.
     */
    public ArrayList<DoHwSection> getDoHomeWorkCourseSection() {
        String statusKey = "do_hw_course";
        return mBook.read(statusKey, new ArrayList<DoHwSection>());
    }

    public void saveDoHomeWorkCourseSection(List<DoHwSection> courseSection) {
        mBook.write("do_hw_course", courseSection);
        return;
    }

    public DoHomeWorkStatus getDoHomeWorkStatus() {
        String statusKey = "do_hw_status";
        DoHomeWorkStatus status = null;
        boolean isContain = mBook.contains(statusKey);
        if (!isContain) {
            status = DoHomeWorkStatus.toDoHomeWorkStatus(DoHomeWorkStatus.SIGN.getCode());
        } else {
            Integer statusCode = mBook.read(statusKey, -1);
            if (statusCode == null || statusCode == -1) {
                statusCode = 0;
            }
            status = DoHomeWorkStatus.toDoHomeWorkStatus(statusCode);
        }
        return status;
    }

    public SignType getDoHomeWorkSignType() {
        String statusKey = "do_hw_sign";
        return mBook.read(statusKey, SignType.UN_SIGN);
    }

    public void saveDoHomeWorkSignType(SignType signType) {
        mBook.write("do_hw_sign", signType);
    }

    public void saveListenAgainType(ListenAgainType listenAgainType) {
        mBook.write("KEY_LISTEN_AGAIN", listenAgainType);
    }

    public ListenAgainType getListenAgainType() {
        String statusKey = "KEY_LISTEN_AGAIN";
        return mBook.read(statusKey, ListenAgainType.NONE);
    }

    /**
     * Records the current time at the moment of the call. No date is passed in.
     */
    public void saveListenAgainDate() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        mBook.write("KEY_LISTEN_AGAIN_DATE", date);
    }

    public Date getListenAgainDate() {
        String statusKey = "KEY_LISTEN_AGAIN_DATE";
        return mBook.read(statusKey, null);
    }

    /**
     * Only the enum's int code is written, which is why getDoHomeWorkStatus has to decode it.
     */
    public void saveHomeWorkStatus(DoHomeWorkStatus doHomeWorkStatus) {
        mBook.write("do_hw_status", doHomeWorkStatus.getCode());
    }

    /**
     * The key string "getCurSection" must match exactly in the read and the write. The default
     * section is 0.
     */
    public int getCurSection() {
        return mBook.read("getCurSection", 0);
    }

    public void saveCurSection(int curSection) {
        mBook.write("getCurSection", curSection);
    }

    public void saveListenKey(int[] keys) {

    }

    public void saveListenKey(List<OListenKeyBean> listenKey) {
        mBook.write("KEY_LISTEN_KEY", listenKey);
    }

    /**
     * Null until saveListenKey(List) has been called.
     */
    public List<OListenKeyBean> getListenKey() {
        List<OListenKeyBean> listenKey = mBook.read("KEY_LISTEN_KEY", null);
        return listenKey;
    }

    public void saveKeyErrorNum(int num) {
        mBook.write("KEY_LISTEN_KEY_ERROR_NUM", num);
    }

    public int getKeyErrorNum() {
        return mBook.read("KEY_LISTEN_KEY_ERROR_NUM", 0);
    }

    public void saveTranscript(HWTranscript transcript) {
        mBook.write("KEY_TRANSCRIPT", transcript);
    }

    public HWTranscript getTranscript() {
        return mBook.read("KEY_TRANSCRIPT", null);
    }

    public Date getRestStartDate() {
        Date date = mBook.read("KEY_REST_START_DATE", null);
        return date;
    }

    public void saveRestStartDate(Date date) {
        mBook.write("KEY_REST_START_DATE", date);
    }

    /**
     * Reads false when nothing has been saved.
     */
    public Boolean getIsClassOver() {
        Boolean isClassOver = mBook.read("KEY_IS_CLASS_OVER", false);
        return isClassOver;
    }

    public void saveIsClassOver(Boolean isClassOver) {
        mBook.write("KEY_IS_CLASS_OVER", isClassOver);
    }

    /**
     * The book is destroyed first. Any failure while deleting the key directory is only printed
     * and is not rethrown, so callers never see it.
     */
    public void destroy() {
        mBook.destroy();
        try {
            XHFileUtil.deleteDir(mKeyDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
