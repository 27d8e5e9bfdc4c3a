/*
 * Drives the my-courses tab of MainActivity against the backend server, signing student 0 in and
 * waiting for the course list before each check. The tests read what the screens show and what the
 * server's `State` holds after each tap. Several tests edit `server.state()` before the tab opens,
 * so the app loads the changed data. Intents the app fires are taken from one queue in the order
 * they were started, so every `waitForNextIntent` or `next` must follow the click that fires its
 * Intent.
 */
package com.xh.student.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xh.student.R;
import com.xh.student.courseresource.ui.impl.CourseApplyActivity;
import com.xh.student.mycourse.ui.impl.CoursePayActivity;
import com.xh.student.mycourse.ui.impl.HaveClassCourseDetailActivity;
import com.xh.student.mycourse.ui.impl.MyClassInfoActivity;
import com.xh.student.mycourse.ui.impl.ScheduleClassActivity;
import com.xh.student.mycourse.ui.impl.ScoreDetailActivity;
import com.xh.student.mycourse.ui.impl.ScoreLevelSummaryActivity;
import com.xh.student.mycourse.ui.impl.SystemMessageActivity;
import com.xh.student.mycourse.ui.impl.TeacherResponseActivity;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.testsupport.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;

import server.State;

/**
 * The my-courses tab: course list, course info, system messages, head-teacher chat and scores.
 */
public class MyCoursesTest extends AppTestCase {
    /**
     * Title of the course row that carries a pay button; the pay check below ties it to order
     * DD107002.
     */
    private static final String UNPAID = "三年级英语·自然拼读";

    /**
     * `launch` opens the welcome screen, which must go on to MainActivity. Waiting for this title
     * means the course list has been filled before any row lookup runs.
     */
    private MainActivity openMyCourses() {
        launch(0);
        MainActivity main = next(MainActivity.class);
        waitForText(main, UNPAID);
        return main;
    }

    /** The row of the course list showing the title, null when none does. */
    private static View row(MainActivity main, String title) {
        // Only laid-out children are scanned, not every adapter item, so a row scrolled off screen
        // yields null. The match is `contains`, so the first row whose text includes the title
        // wins.
        ListView list = main.findViewById(R.id.my_class_lv);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Searches the server's copy of student 0's courses, so a null result proves a deletion
     * reached the server.
     */
    private State.MyCourse order(String orderNo) {
        for (State.MyCourse m : student(0).courses) {
            if (m.orderNo.equals(orderNo)) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void listShowsCoursesStatisticsAndTeacherOpensRowsAndDeletesAnUnpaidOne() {
        MainActivity main = openMyCourses();
        String screen = texts(main.getWindow().getDecorView());
        assertTrue(screen, screen.contains("四年级数学·计算与应用"));
        assertTrue(screen, screen.contains("李晓梅"));
        // Calendar numbers Sunday as 1, so subtracting 1 maps Sunday to 0 and Saturday to 6. For
        // example, Wednesday (4) selects the working times with week 3.
        for (State.WorkingTime w : server.state().teacher.workingTimes) {
            if (w.week == Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1) {
                assertTrue(screen, screen.contains("时间：" + w.time));
            }
        }

        // The toolbar badge must equal the number of messages the server holds for the student.
        assertEquals(String.valueOf(student(0).messages.size()), ((TextView) main.findViewById(R.id.toolbar_news_num)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_class_new_xy_remain).getVisibility());

        // The row's swipe layout reacts to touch events rather than `performClick`, so a real
        // press and release is dispatched.
        pressAndRelease(row(main, "四年级数学·计算与应用").findViewById(R.id.item_my_class_swipe));
        // The detail Intent is only checked, not started, so MainActivity stays current for the
        // next row lookups.
        assertEquals(HaveClassCourseDetailActivity.class.getName(), waitForNextIntent().getComponent().getClassName());
        row(main, UNPAID).findViewById(R.id.item_my_class_pay_btn).performClick();
        Intent pay = waitForNextIntent();
        assertEquals(CoursePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("DD107002", pay.getStringExtra("KEY_MYCLASS_ORDER_ID"));

        View row = row(main, UNPAID);
        ((SwipeLayout) row.findViewById(R.id.item_my_class_swipe)).open();
        row.findViewById(R.id.item_my_class_delete_tv).performClick();
        // The row vanishing is the signal the delete answer arrived; after it, the server order is
        // gone and the other course is still listed.
        waitFor(() -> row(main, UNPAID) == null);
        assertNull(order("DD107002"));
        assertTrue(texts(main.findViewById(R.id.my_class_lv)).contains("四年级数学·计算与应用"));
    }

    @Test
    public void courseInfoRenamesAGroupCourseClearsItsScheduleAndOpensACover() {
        // The unpaid order becomes a scheduled group course: a lesson of a second course, every lesson timed.
        State.MyCourse group = order("DD107002");
        // A lesson of course 107 is added to the order, which the cover check below later sees as
        // a second book.
        State.Lesson added = new State.Lesson();
        added.courseId = 107;
        added.sayId = 10701;
        group.lessons.add(added);
        for (State.Lesson l : group.lessons) {
            // Each lesson is placed `sayId % 10` days ahead. For example, sayId 10701 lands one
            // day from now, and status 1 is set on every lesson.
            l.schoolTime = State.format(new Date(System.currentTimeMillis() + 86400000L * (l.sayId % 10)));
            l.status = 1;
        }
        group.type = 3;
        group.allotStatus = 1;
        MainActivity main = openMyCourses();
        pressAndRelease(row(main, UNPAID).findViewById(R.id.item_my_class_swipe));
        MyClassInfoActivity info = next(MyClassInfoActivity.class);
        ViewGroup covers = info.findViewById(R.id.my_class_detail_book_iv_layout);
        // Two covers must be laid out before tapping the second one at the end of the test.
        waitFor(() -> covers.getChildCount() == 2);

        info.findViewById(R.id.class_info_change_title_ibtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText title = dialog.findViewById(R.id.dialog_change_title_et);
        // Re-entering the current title must only raise a toast, and no rename request may reach
        // the server.
        title.setText(UNPAID);
        dialog.findViewById(R.id.dialog_change_sure_btn).performClick();
        assertEquals("名称未改变,请修改!", latestToast());
        assertNull(server.lastRequest("/student/course/alter-course-order"));
        title.setText("英语组合课");
        dialog.findViewById(R.id.dialog_change_sure_btn).performClick();
        // The rename must show on the info screen and be stored in the server's order.
        waitFor(() -> "英语组合课".equals(((TextView) info.findViewById(R.id.class_info_title)).getText().toString()));
        assertEquals("英语组合课", group.title);

        // Confirming the arrange dialog must open scheduling, set the order's `allotStatus` back
        // to 0 and clear the first lesson's time on the server.
        info.findViewById(R.id.my_class_detail_arrange_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
        Intent schedule = waitForNextIntent();
        assertEquals(ScheduleClassActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals(0, group.allotStatus);
        assertNull(group.lessons.get(0).schoolTime);

        // The second cover leads to course apply with the order number and a book number of 2.
        covers.getChildAt(1).performClick();
        Intent apply = waitForNextIntent();
        assertEquals(CourseApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("DD107002", apply.getStringExtra("KEY_MYCLASS_ORDER_ID"));
        assertEquals(2, apply.getIntExtra("KEY_BOOK_NUMBER", 0));
    }

    @Test
    public void systemMessagesLoadNewestFirstAndClear() {
        MainActivity main = openMyCourses();
        main.findViewById(R.id.toolbar_news).performClick();
        SystemMessageActivity messages = next(SystemMessageActivity.class);
        // The newer notice must appear above the enrolment message, which the `indexOf` comparison
        // checks.
        waitForText(messages, "新学期选课开始啦，课程资源里有新上架的课程。");
        String shown = texts(messages.findViewById(R.id.system_message_lv));
        assertTrue(shown, shown.indexOf("新学期选课开始啦") < shown.indexOf("您已成功报名《四年级数学·计算与应用》"));

        // Clearing leaves the empty-list text and an adapter with no items.
        messages.findViewById(R.id.toolbar_action_1).performClick();
        waitForText(messages, messages.getString(R.string.system_message_empty));
        assertEquals(0, ((ListView) messages.findViewById(R.id.system_message_lv)).getCount());
    }

    @Test
    public void messageSentToTheHeadTeacherComesBackInTheThread() {
        MainActivity main = openMyCourses();
        main.findViewById(R.id.my_class_name).performClick();
        TeacherResponseActivity chat = next(TeacherResponseActivity.class);
        waitForText(chat, "第1讲作业批改完了，第二大题再检查一下计算。");

        EditText input = chat.findViewById(R.id.myclass_xy_input);
        input.setText("李老师，第二大题我改好了。");
        chat.findViewById(R.id.myclass_xy_send).performClick();
        // An emptied input shows that the send went through; the reply thread must then show the
        // sent line.
        waitFor(() -> input.getText().length() == 0);
        waitForText(chat, "李老师，第二大题我改好了。");
        // The newest server chat must carry the text and be addressed to the current head teacher.
        State.Chat sent = student(0).chats.get(student(0).chats.size() - 1);
        assertEquals("李老师，第二大题我改好了。", sent.content);
        assertEquals(server.state().teacher.id, sent.receiverId);
    }

    @Test
    public void aNewHeadTeachersEarlierMessagesAreFetched() {
        MainActivity main = openMyCourses();
        main.findViewById(R.id.my_class_name).performClick();
        waitForText(next(TeacherResponseActivity.class), "第1讲作业批改完了，第二大题再检查一下计算。");
        State.Chat earlier = new State.Chat();
        // The server reads its state from other threads, so the teacher switch and the added
        // message are made under its lock. The message is stamped with the time of the student's
        // first chat, so it is older than what the app has shown.
        synchronized (server.state()) {
            server.state().teacher.id = 502;
            earlier.id = "r9";
            earlier.senderId = 502;
            earlier.receiverId = student(0).id;
            earlier.content = "我是新来的班主任，上周已经看过你的作业了。";
            earlier.time = student(0).chats.get(0).time;
            student(0).chats.add(earlier);
        }

        // Reopening the tab must bring back the new teacher's earlier message even though it
        // predates the loaded thread.
        main = openMyCourses();
        main.findViewById(R.id.my_class_name).performClick();
        TeacherResponseActivity chat = next(TeacherResponseActivity.class);
        waitForText(chat, earlier.content);
    }

    @Test
    public void scoreListPagesAndExplainsTheLevels() {
        MainActivity main = openMyCourses();
        String total = ((TextView) main.findViewById(R.id.my_class_score)).getText().toString();
        assertFalse(total.isEmpty());
        main.findViewById(R.id.my_class_score_layout).performClick();
        ScoreDetailActivity scores = next(ScoreDetailActivity.class);
        waitForText(scores, total);
        PullToRefreshListView pull = scores.findViewById(R.id.pull_refresh_score_detail);
        ListView list = pull.getRefreshableView();
        // The first page holds 20 rows; one pull-up must load the rest, up to the server's full
        // count.
        waitFor(() -> list.getCount() == 20);
        assertTrue(pull.pullUpToRefresh());
        waitFor(() -> list.getCount() == student(0).scores.size() && !pull.isRefreshing());
        // A further pull-up must finish without adding rows.
        assertTrue(pull.pullUpToRefresh());
        waitFor(() -> !pull.isRefreshing());
        assertEquals(student(0).scores.size(), list.getCount());

        scores.findViewById(R.id.toolbar_action_3).performClick();
        ScoreLevelSummaryActivity summary = next(ScoreLevelSummaryActivity.class);
        waitForText(summary, summary.getString(R.string.score_level_summary_content));
    }

    @Test
    public void scoreListShowsTheLocalPageWhenTheSyncFails() {
        MainActivity main = openMyCourses();
        main.findViewById(R.id.my_class_score_layout).performClick();
        ScoreDetailActivity scores = next(ScoreDetailActivity.class);
        PullToRefreshListView pull = scores.findViewById(R.id.pull_refresh_score_detail);
        ListView list = pull.getRefreshableView();
        waitFor(() -> list.getCount() == 20);
        // With the server stopped, the pull-up must still end and the list must still hold every
        // score.
        server.stop();
        assertTrue(pull.pullUpToRefresh());
        waitFor(() -> !pull.isRefreshing());
        assertEquals(student(0).scores.size(), list.getCount());
    }
}
