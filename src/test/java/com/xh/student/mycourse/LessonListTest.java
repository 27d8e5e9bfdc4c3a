/*
 * Drives the lesson list of student 0's course 7001 on an 800 by 1280 dp mdpi screen, covering how
 * the course is opened from the main list, how lesson archives are downloaded and what happens
 * when a lesson is tapped. Download progress is read from the download table, keyed by archive
 * URL; tests wait for status 12 before tapping and expect 0 after a reset or a failure. rowOf
 * polls the list's on-screen children for text, so a row must be laid out to be found, and
 * clickRow pauses before every tap.
 */
package com.xh.student.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.util.FilePathUtil;
import com.xh.student.R;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.mycourse.homework.bean.ProblemEntity;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.dao.DaoFactory;
import com.xh.student.mycourse.ui.impl.DoHomeWorkActivity;
import com.xh.student.mycourse.ui.impl.HaveClassCourseDetailActivity;
import com.xh.student.mycourse.ui.impl.SwitchSpeakDateActivity;
import com.xh.student.mycourse.ui.impl.WrongTopicActivity;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.testsupport.AppTestCase;
import com.xh.xhcore.common.util.XHFileUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

import server.State;

/**
 * J17: the lesson list of a paid, scheduled course; downloading a lesson's question bank and opening it.
 */
@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class LessonListTest extends AppTestCase {

    /**
     * Checks the schedule-change and wrong-topic shortcuts, downloads lesson 10602, then taps it
     * and expects the homework screen with its ids, a non-empty exam file and four after-class
     * problems holding the expected question text.
     */
    @Test
    public void downloadedLessonOpensTheLessonWithItsIds() throws Exception {
        HaveClassCourseDetailActivity detail = openCourse("四年级数学·计算与应用");
        waitForText(detail, "(余3次)");
        detail.findViewById(R.id.haveclass_detail_change_schedule_iv).performClick();
        assertEquals(SwitchSpeakDateActivity.class.getName(), waitForNextIntent().getComponent().getClassName());
        detail.findViewById(R.id.haveclass_detail_wrong_topics_iv).performClick();
        Intent wrong = waitForNextIntent();
        assertEquals(WrongTopicActivity.class.getName(), wrong.getComponent().getClassName());
        // The wrong-topic screen receives the whole course entity, and its id must be 7001.
        assertEquals(7001L, ((MyCourseItemEntity) wrong.getSerializableExtra("KEY_TO_MY_COURSE")).getId().longValue());

        View row = row(detail, "除法与余数");
        row.findViewById(R.id.lesson_download_ibtn).performClick();
        // The download record for the archive URL is awaited first; only then can the row's
        // redownload label appear.
        waitFor(() -> DBUtil.getTFileDownloadDao().getFileDownByKey(server.url() + "/files/lesson/say_10602.zip").getFd_status() == 12);
        waitFor(() -> row(detail, "除法与余数").findViewById(R.id.lesson_item_redownload_tv).getVisibility() == View.VISIBLE);

        clickRow(detail, "除法与余数");
        Intent intent = waitForNextIntent();
        assertEquals(DoHomeWorkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7001, intent.getIntExtra(HWConstant.MY_COURSE_ID, 0));
        assertEquals(106, intent.getIntExtra(HWConstant.COURSE_ID, 0));
        assertEquals(10602, intent.getIntExtra(HWConstant.SAY_ID, 0));
        assertEquals(2, intent.getIntExtra(HWConstant.LEVEL, 0));
        assertFalse(intent.getBooleanExtra(HWConstant.IS_TEST, true));
        assertTrue(intent.getSerializableExtra(HWConstant.SCHOOL_TIME) instanceof Date);

        assertTrue(new File(FilePathUtil.getFullExamPath(7001, 10602)).length() > 0);
        List<ProblemEntity> work = DaoFactory.getProblemDao(7001, 10602).queryAfterHomework();
        assertEquals(4, work.size());
        assertEquals("<p>小明每分钟走 60 米，走了 15 分钟，一共走了多少米？</p><p>A. 75 米　B. 600 米　C. 900 米　D. 960 米</p>",
                work.get(0).getProblemEntity().getHwContent());
    }

    /**
     * Sets the course's remaining adjustments to 0 and clears the fourth lesson's school time. It
     * then checks the refusals: schedule change by toast, a lesson by dialog, and a deleted and a
     * corrupt archive by dialogs that also reset their download records to 0.
     */
    @Test
    public void lessonsThatCannotOpenSayWhy() throws Exception {
        synchronized (server.state()) {
            for (State.MyCourse m : student(0).courses) {
                if (m.id == 7001) {
                    m.remainAdjust = 0;
                    m.lessons.get(3).schoolTime = null;
                }
            }
        }
        HaveClassCourseDetailActivity detail = openCourse("四年级数学·计算与应用");
        waitForText(detail, "(余0次)");
        detail.findViewById(R.id.haveclass_detail_change_schedule_iv).performClick();
        assertEquals("剩余调课次数为0，请联系辅导员!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // The returned row is unused; waiting for it ensures the list has rows before download-all
        // is pressed.
        rowOf(detail.findViewById(R.id.myclass_info_lv), "归一问题");
        detail.findViewById(R.id.haveclass_detail_download_all_iv).performClick();
        // Download-all covers lessons 10601 to 10604, and each archive's record is awaited in
        // turn.
        for (int sayId = 10601; sayId <= 10604; sayId++) {
            String url = archive(sayId);
            waitFor(() -> DBUtil.getTFileDownloadDao().getFileDownByKey(url).getFd_status() == 12);
        }

        clickRow(detail, "归一问题");
        // This lesson is refused with a schedule error even though its archive downloaded.
        confirm("本讲排课信息有误！请联系辅导员");

        // Deleting 10603's archive while its record still marks it downloaded makes the tap ask
        // for a new download and resets the record.
        XHFileUtil.deleteFile(FilePathUtil.getExamPathFromUrl(archive(10603)));
        clickRow(detail, "行程问题");
        confirm("下载的题库不存在，点击确定重新下载!");
        assertEquals(0, DBUtil.getTFileDownloadDao().getFileDownByKey(archive(10603)).getFd_status());

        // Non-zip bytes in 10602's archive make unpacking fail; the record resets and that row's
        // redownload label hides, while 归一问题's label stays visible.
        try (FileOutputStream out = new FileOutputStream(FilePathUtil.getExamPathFromUrl(archive(10602)))) {
            out.write("not a zip".getBytes("UTF-8"));
        }
        clickRow(detail, "除法与余数");
        confirm("解压题库失败!  文件：say_10602.zip");
        assertEquals(0, DBUtil.getTFileDownloadDao().getFileDownByKey(archive(10602)).getFd_status());
        waitFor(() -> row(detail, "除法与余数").findViewById(R.id.lesson_item_redownload_tv).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(detail, "归一问题").findViewById(R.id.lesson_item_redownload_tv).getVisibility());
    }

    @Test
    public void aDownloadThatFailsAfterThePageIsLeftCanStartAgain() {
        HaveClassCourseDetailActivity detail = openCourse("四年级数学·计算与应用");
        String url = archive(10603);
        View download = row(detail, "行程问题").findViewById(R.id.lesson_download_ibtn);
        // The backend answers only once the page is left, and then has no archive to give.
        synchronized (server.state()) {
            server.state().lessonBank = null;
            download.performClick();
            assertEquals(11, DBUtil.getTFileDownloadDao().getFileDownByKey(url).getFd_status());
            leave(detail);
        }
        waitFor(() -> DBUtil.getTFileDownloadDao().getFileDownByKey(url).getFd_status() == 0);
    }

    /**
     * Archive URL for a lesson, which is also the key of its download record.
     */
    private String archive(int sayId) {
        return server.url() + "/files/lesson/say_" + sayId + ".zip";
    }


    /**
     * Opens student 0's main screen, waits for the course title, then presses and releases the
     * row's swipe layout to reach the course detail.
     */
    private HaveClassCourseDetailActivity openCourse(String title) {
        launch(0);
        MainActivity main = next(MainActivity.class);
        waitForText(main, title);
        ListView list = main.findViewById(R.id.my_class_lv);
        pressAndRelease(rowOf(list, title).findViewById(R.id.item_my_class_swipe));
        return next(HaveClassCourseDetailActivity.class);
    }

    private View row(HaveClassCourseDetailActivity detail, String text) {
        return rowOf(detail.findViewById(R.id.myclass_info_lv), text);
    }

    /** Taps a lesson row, as a user would after a pause (the screen ignores taps within a second). */
    private void clickRow(HaveClassCourseDetailActivity detail, String text) throws Exception {
        pauseBetweenTaps();
        ListView list = detail.findViewById(R.id.myclass_info_lv);
        View row = row(detail, text);
        // The position is taken from the row's view, so it stays correct even when the list is
        // scrolled.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Returns the first on-screen child whose text contains the string, polling until one appears;
     * the one-element array lets the lambda pass the view out.
     */
    private View rowOf(ListView list, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
