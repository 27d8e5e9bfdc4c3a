/*
 * Tests the calendar screens on a tall mdpi screen: the class timetable, scheduling of the
 * unscheduled course 7002, and moving a lesson of course 7001. Day cells are found by walking the
 * view tree for `DayWrapView`s, and a cell's second child is read as its remark text. Expected
 * lessons are computed from the server's `State` and compared with the remarks and the day's list.
 * Background loading is detected by polling the app's database DAOs, and each tap is followed by a
 * looper run so the views lay out. After scheduling or moving, the result is checked both on a
 * calendar screen and in the server's state.
 */
package com.xh.student.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.prolificinteractive.materialcalendarview.view.DayWrapView;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.widget.wheelview.WheelView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.mycourse.ui.impl.ClassScheduleActivity;
import com.xh.student.mycourse.ui.impl.HaveClassCourseDetailActivity;
import com.xh.student.mycourse.ui.impl.MyClassInfoActivity;
import com.xh.student.mycourse.ui.impl.ScheduleClassActivity;
import com.xh.student.mycourse.ui.impl.SwitchSpeakDateActivity;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.testsupport.AppTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import server.State;

@Config(qualifiers = "w800dp-h1280dp-mdpi")
public class TimetableTest extends AppTestCase {

    @Test
    public void calendarMarksTheLessonDaysAndADayTapListsThatDaysLessons() {
        launch(0);
        MainActivity main = next(MainActivity.class);
        // The timetable reads the course items stored in the database, so course 7001 must be
        // saved before it opens.
        waitFor(() -> DBUtil.getMyCourseItemDao().queryByMcId(7001) != null);
        main.findViewById(R.id.my_class_schedule).performClick();
        ClassScheduleActivity schedule = next(ClassScheduleActivity.class);
        Map<CalendarDay, List<String>> lessons = lessonTimes(student(0));
        // The day of course 0's second lesson; its remark appearing shows the calendar has loaded
        // its marks.
        CalendarDay soon = CalendarDay.from(new Date(State.millis(student(0).courses.get(0).lessons.get(1).schoolTime)));
        waitFor(() -> !remark(schedule, soon).isEmpty());

        ListView list = schedule.findViewById(R.id.class_schedule_lv);
        for (DayWrapView cell : dayCells(schedule)) {
            // Cells whose remark view is hidden are skipped, and `dayCell` treats such a cell as
            // not belonging to the shown month.
            if (cell.getChildAt(1).getVisibility() != View.VISIBLE) {
                continue;
            }
            List<String> times = lessons.get(cell.getDate());
            String remark = remark(schedule, cell.getDate());
            // A day carries a remark exactly when the student has a lesson on it.
            assertEquals(cell.getDate().toString(), times != null, !remark.isEmpty());
            cell.performClick();
            shadowIdle();
            assertEquals(times == null ? 0 : times.size(), list.getAdapter().getCount());
            if (times != null) {
                for (String time : times) {
                    // Each lesson's time, without its lesson number, must appear after the subject
                    // in the remark; `time` has the form "19:00 2".
                    assertTrue(remark, remark.contains("数学 " + time.split(" ")[0]));
                }
                // The day's first list row shows the course title, the first lesson's number and
                // the total of 4.
                assertTrue(texts(list).contains("四年级数学·计算与应用\n第" + times.get(0).split(" ")[1] + "讲\n共4讲"));
            }
        }

        dayCell(schedule, soon).performClick();
        shadowIdle();
        // Tapping the row must open course 7001's detail with the course item as its extra.
        list.performItemClick(list.getChildAt(0), 0, 0);
        HaveClassCourseDetailActivity detail = next(HaveClassCourseDetailActivity.class);
        assertEquals(7001, ((MyCourseItemEntity) detail.getIntent().getSerializableExtra("KEY_TO_MY_COURSE")).getId().intValue());
    }

    @Test
    public void submittedScheduleIsWhatTheTimetableThenHolds() {
        State.Lesson third = new State.Lesson();
        third.courseId = 103;
        third.sayId = 10303;
        // The server serves requests from other threads, so a third lesson is added to course 1
        // under its lock.
        synchronized (server.state()) {
            student(0).courses.get(1).lessons.add(third);
        }
        ScheduleClassActivity scheduling = openScheduling();
        CalendarDay first = dayFromToday(1);
        CalendarDay second = dayFromToday(3);
        // Each pick fills the next unscheduled lesson, so the screen then names lesson 2. The
        // third pick reuses the first day at another time.
        schedule(scheduling, first, "19:00");
        waitForText(scheduling, "第2讲 辅音组合");
        schedule(scheduling, second, "10:00");
        waitForText(scheduling, "第3讲 长元音");
        schedule(scheduling, first, "10:00");
        waitForText(scheduling, "全部排完");
        Button button = scheduling.findViewById(R.id.my_class_schedule_class_btn_sure);
        // Once every lesson has a time, the button switches from its scheduling label to submit.
        assertEquals("提交", button.getText().toString());
        button.performClick();
        dialogWith("提交成功！").findViewById(R.id.dialog_sure_btn).performClick();
        // The screen finishes after the success dialog is confirmed.
        waitFor(scheduling::isFinishing);

        ClassScheduleActivity calendar = start(ClassScheduleActivity.class, new Intent(app, ClassScheduleActivity.class));
        waitFor(() -> remark(calendar, first).contains("英语 19:00"));
        assertTrue(remark(calendar, second).contains("英语 10:00"));
        // The picks are stored in order on the server: lessons 0 and 1 on the first and second
        // days, and the added third lesson on the first day at 10:00.
        assertEquals(1, student(0).courses.get(1).allotStatus);
        List<State.Lesson> lessons = student(0).courses.get(1).lessons;
        assertEquals(first, CalendarDay.from(new Date(State.millis(lessons.get(0).schoolTime))));
        assertTrue(lessons.get(0).schoolTime.endsWith(" 19:00:00"));
        assertEquals(second, CalendarDay.from(new Date(State.millis(lessons.get(1).schoolTime))));
        assertTrue(lessons.get(1).schoolTime.endsWith(" 10:00:00"));
        assertEquals(first, CalendarDay.from(new Date(State.millis(third.schoolTime))));
        assertTrue(third.schoolTime.endsWith(" 10:00:00"));
    }

    @Test
    public void aLessonLeftUnscheduledCannotBeSubmitted() {
        ScheduleClassActivity scheduling = openScheduling();
        // One pick leaves at least one lesson unscheduled, so the button keeps its scheduling
        // label.
        schedule(scheduling, dayFromToday(1), "19:00");
        waitForText(scheduling, "第2讲 辅音组合");
        Button button = scheduling.findViewById(R.id.my_class_schedule_class_btn_sure);
        assertEquals("排课", button.getText().toString());
        button.performClick();
        dialogWith("请选择日期与时间");
        // The prompt must appear and no save request may reach the server.
        assertNull(server.lastRequest("/student/course/save-allot"));
    }

    @Test
    public void aMovedLessonShowsOnItsNewDay() {
        HaveClassCourseDetailActivity detail = openCourseDetail(7001);
        // The detail's lessons must be stored before moving them.
        waitFor(() -> !DBUtil.getMyCourseDetailDao().queryByMyCourseId(7001).isEmpty());
        detail.findViewById(R.id.haveclass_detail_change_schedule_iv).performClick();
        SwitchSpeakDateActivity moving = next(SwitchSpeakDateActivity.class);
        CalendarDay from = dayFromToday(2);
        CalendarDay to = dayFromToday(5);
        waitFor(() -> remark(moving, from).contains("数学 19:00"));

        dayCell(moving, from).performClick();
        shadowIdle();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        LinearLayout lessons = popup.findViewById(R.id.dialog_course_object_layout);
        // The popup lists the lessons of the tapped day; the only one is at 19:00.
        assertEquals("19:00 第3讲 行程问题", ((TextView) lessons.getChildAt(0)).getText().toString());
        lessons.getChildAt(0).performClick();
        Calendar c = to.getCalendar();
        ((WheelView) popup.findViewById(R.id.wheel_year)).setCurrentItem(c.get(Calendar.YEAR) - 1990);
        ((WheelView) popup.findViewById(R.id.wheel_month)).setCurrentItem(c.get(Calendar.MONTH));
        ((WheelView) popup.findViewById(R.id.wheel_day)).setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        ((WheelView) popup.findViewById(R.id.wheel_hour)).setCurrentItem(14);
        ((WheelView) popup.findViewById(R.id.wheel_min)).setCurrentItem(30);
        popup.findViewById(R.id.dialog_btn_sure).performClick();
        dialogWith("成功！").findViewById(R.id.dialog_sure_btn).performClick();

        // The lesson must leave the old day's remark empty, and the server's `remainAdjust` for
        // the course must then read 2.
        waitFor(() -> remark(moving, to).contains("数学 14:30"));
        assertEquals("", remark(moving, from));
        assertEquals(2, student(0).courses.get(0).remainAdjust);
    }

    /** Student 0 opens the unscheduled course 7002 and its scheduling screen, once the timetable has loaded. */
    private ScheduleClassActivity openScheduling() {
        launch(0);
        next(MainActivity.class);
        // The info screen takes course 7002's stored item as its extra, so the wait covers that
        // item being saved.
        waitFor(() -> DBUtil.getMyCourseItemDao().queryByMcId(7002) != null);
        Intent intent = new Intent(app, MyClassInfoActivity.class);
        intent.putExtra("KEY_TO_MY_COURSE", DBUtil.getMyCourseItemDao().queryByMcId(7002));
        MyClassInfoActivity info = start(MyClassInfoActivity.class, intent);
        // Waiting until every server lesson (including any added by the test) is stored makes
        // scheduling see all of them.
        waitFor(() -> DBUtil.getMyCourseDetailDao().queryByMyCourseId(7002).size() == student(0).courses.get(1).lessons.size());
        info.findViewById(R.id.my_class_detail_arrange_iv).performClick();
        ScheduleClassActivity scheduling = next(ScheduleClassActivity.class);
        // The timetable table must be filled before any time slot can be offered; the looper run
        // then lays the slots out.
        waitFor(() -> !DBUtil.getTimeTableDao().queryAll().isEmpty());
        shadowIdle();
        return scheduling;
    }

    /** Taps the day, its time slot and the schedule button. */
    private static void schedule(ScheduleClassActivity scheduling, CalendarDay day, String time) {
        dayCell(scheduling, day).performClick();
        shadowIdle();
        LinearLayout slots = scheduling.findViewById(R.id.my_class_schedule_class_layout_select_time);
        for (int i = 0; i < slots.getChildCount(); i++) {
            View slot = slots.getChildAt(i);
            // Only a slot whose text equals the time exactly is tapped.
            if (slot instanceof TextView && time.contentEquals(((TextView) slot).getText())) {
                slot.performClick();
            }
        }
        scheduling.findViewById(R.id.my_class_schedule_class_btn_sure).performClick();
        shadowIdle();
    }

    private Dialog dialogWith(String text) {
        // Waits until the newest dialog is showing and its window contains the text, anywhere
        // among its views.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    private static CalendarDay dayFromToday(int days) {
        Calendar c = Calendar.getInstance();
        // `Calendar.add` rolls into the next month or year, so the result is always a real day.
        c.add(Calendar.DATE, days);
        return CalendarDay.from(c);
    }

    /** The student's scheduled lessons by day: "HH:mm n" (time and lesson number), in time order. */
    private static Map<CalendarDay, List<String>> lessonTimes(State.Student s) {
        // Keys are the full time strings, whose fixed "date time" layout makes the TreeMap's
        // string order the time order. Two lessons at the same instant share one key, so only the
        // later one is kept.
        Map<String, String> sorted = new TreeMap<>();
        for (State.MyCourse m : s.courses) {
            // A history course stops the loop at once, so its lessons are never counted.
            for (int k = 0; !m.history && k < m.lessons.size(); k++) {
                State.Lesson l = m.lessons.get(k);
                if (l.schoolTime != null) {
                    // Characters 11 to 16 hold the clock time, and a leading zero is dropped, so
                    // "09:30" becomes "9:30". The lesson number is appended, counting from 1.
                    sorted.put(l.schoolTime, l.schoolTime.substring(11, 16).replaceFirst("^0", "") + " " + (k + 1));
                }
            }
        }
        Map<CalendarDay, List<String>> byDay = new HashMap<>();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            CalendarDay day = CalendarDay.from(new Date(State.millis(e.getKey())));
            byDay.computeIfAbsent(day, d -> new ArrayList<>()).add(e.getValue());
        }
        return byDay;
    }

    /** Runs the main looper past the next frame, so lists lay out their rows. */
    private static void shadowIdle() {
        // Advancing the looper clock by 100 ms lets posted layout and frame work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String remark(Activity activity, CalendarDay day) {
        // An empty string means the day has no mark.
        return ((TextView) dayCell(activity, day).getChildAt(1)).getText().toString().trim();
    }

    /** The day's cell in its own month, shown with the calendar's month buttons when needed. */
    private static DayWrapView dayCell(Activity activity, CalendarDay day) {
        // Up to three month turns are tried before failing.
        for (int tries = 0; tries < 3; tries++) {
            for (DayWrapView cell : dayCells(activity)) {
                if (cell.getDate().equals(day) && cell.getChildAt(1).getVisibility() == View.VISIBLE) {
                    return cell;
                }
            }
            // The eleventh cell serves as the reference date: a later day pages forward, and any
            // other day pages back.
            String button = day.isAfter(dayCells(activity).get(10).getDate()) ? ">" : "<";
            findText(activity.getWindow().getDecorView(), button).performClick();
        }
        throw new AssertionError("no cell for " + day);
    }

    private static View findText(View view, String text) {
        // A depth-first search returns the first TextView whose text equals the given text, or
        // null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<DayWrapView> dayCells(Activity activity) {
        List<DayWrapView> cells = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), cells);
        return cells;
    }

    private static void collect(View view, List<DayWrapView> cells) {
        // Collection stops at a `DayWrapView`, so no cells nested inside it are gathered.
        if (view instanceof DayWrapView) {
            cells.add((DayWrapView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }
}
