/*
 * Drives the student app's Mine tab end to end under Robolectric, checking both what each screen
 * shows and what the backend records afterwards. Each test reaches its screen through openRow,
 * which opens the tab once through openMineTab, keeps MainActivity in mMain, clicks a row and
 * takes the next started activity. Backend checks read student(0) or server.lastRequest, so they
 * only hold once the screen has sent its request; waitFor and waitForFinish provide that order.
 * Small helpers fill fields, send touches and sum up the checked boxes as one comma-separated
 * string.
 */
package com.xh.student.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xh.student.R;
import com.xh.student.mine.ui.impl.AboutUsActivity;
import com.xh.student.mine.ui.impl.ChangeGuardianPhoneActivity;
import com.xh.student.mine.ui.impl.ChargeStandardActivity;
import com.xh.student.mine.ui.impl.CommonProblemActivity;
import com.xh.student.mine.ui.impl.FeedBackActivity;
import com.xh.student.mine.ui.impl.HistoryCourseActivity;
import com.xh.student.mine.ui.impl.HistoryCourseDetailActivity;
import com.xh.student.mine.ui.impl.IntentionCourseActivity;
import com.xh.student.mine.ui.impl.Look2dCodeActivity;
import com.xh.student.mine.ui.impl.StudyRealizeActivity;
import com.xh.student.mine.ui.impl.UserInfoActivity;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.ui.impl.DoHomeWorkActivity;
import com.xh.student.mycourse.ui.impl.ListeningTestActivity;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.student.other.ui.impl.ReserveCourseActivity;
import com.xh.testsupport.AppTestCase;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import server.State;

/**
 * The Mine tab (J29-J36): profile, guardian phones, QR card, past courses, reflections, feedback, intended subjects,
 * info pages and the reservation page, against the backend stand-in.
 */
public class MineTabTest extends AppTestCase {
    /**
     * Main screen with the Mine tab already selected; it is null until openMineTab runs, and every
     * later openRow in the same test reuses it instead of launching again.
     */
    private MainActivity mMain;

    /**
     * Checks that the header shows student 0's name and grade, then clicks each row in turn; rows
     * and screens are parallel arrays, so the row at index i must start the activity at index i.
     */
    @Test
    public void tabShowsTheStudentAndEachRowOpensItsScreen() {
        openMineTab();
        // Text found under the profile row, joined into one string; it doubles as the assertion
        // message, so a failure shows what was actually displayed.
        String header = texts(mMain.findViewById(R.id.layout_my));
        assertTrue(header, header.contains(student(0).name));
        assertTrue(header, header.contains(student(0).gradeName));
        int[] rows = {R.id.layout_my, R.id.layout_history_course, R.id.layout_charge_standard, R.id.layout_study_realize,
                R.id.layout_feed_back, R.id.layout_about_us, R.id.layout_common_problem, R.id.layout_class_test,
                R.id.layout_class_intention_course};
        Class<?>[] screens = {UserInfoActivity.class, HistoryCourseActivity.class, ChargeStandardActivity.class,
                StudyRealizeActivity.class, FeedBackActivity.class, AboutUsActivity.class, CommonProblemActivity.class,
                ListeningTestActivity.class, IntentionCourseActivity.class};
        // Each pass takes exactly one started intent, so a row that started no screen or two
        // screens would throw off the comparison for every later row.
        for (int i = 0; i < rows.length; i++) {
            mMain.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), waitForNextIntent().getComponent().getClassName());
        }
    }

    /**
     * Starts from the profile's masked guardian line, changes the mother's number on the change
     * screen, then hands the change screen's result back to the profile by calling receiveResult,
     * so that the profile's own result handling refreshes the line.
     */
    @Test
    public void changedGuardianPhonesReachTheBackendAndShowInTheProfile() {
        UserInfoActivity info = openRow(R.id.layout_my, UserInfoActivity.class);
        TextView guardians = info.findViewById(R.id.personal_info_txt_guardian_phone);
        assertTrue(guardians.getText().toString(), guardians.getText().toString().contains("135****3333"));
        info.findViewById(R.id.personal_info_layout_guardian_phone).performClick();
        ChangeGuardianPhoneActivity change = next(ChangeGuardianPhoneActivity.class);
        // Both mother fields get the same number, because the screen compares the two entries for
        // each parent before it sends anything.
        type(change, R.id.change_guardian_phone_edit_mun_phone_one, "13912345678");
        type(change, R.id.change_guardian_phone_edit_mun_phone_two, "13912345678");
        change.findViewById(R.id.change_guardian_phone_btn_sure).performClick();

        // The change screen closes after a delay, so the main looper is advanced until it finishes
        // before the toast and the result code are read.
        waitForFinish(change);
        assertEquals("修改成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        shadowOf(info).receiveResult(change.getIntent(), Activity.RESULT_OK, shadowOf(change).getResultIntent());
        String shown = guardians.getText().toString();
        // The mother's new number 13912345678 is expected masked as 139****5678 and the untouched
        // father as 136****2222, keeping the first three and last four digits; the two spaces
        // after each label are part of the expected text.
        assertTrue(shown, shown.contains("母亲  139****5678") && shown.contains("父亲  136****2222"));
        // The backend record shows that only the mother changed, and the father fields left empty
        // did not overwrite 13600002222.
        assertEquals("13912345678", student(0).motherPhone);
        assertEquals("13600002222", student(0).fatherPhone);
    }

    /**
     * Father entries that differ only in their last digit must stop at a toast; the screen stays
     * open, and lastRequest returning null proves no update request was sent.
     */
    @Test
    public void twoDifferentPhoneEntriesAreRefused() {
        UserInfoActivity info = openRow(R.id.layout_my, UserInfoActivity.class);
        info.findViewById(R.id.personal_info_layout_guardian_phone).performClick();
        ChangeGuardianPhoneActivity change = next(ChangeGuardianPhoneActivity.class);
        type(change, R.id.change_guardian_phone_edit_father_phone_one, "13912345678");
        type(change, R.id.change_guardian_phone_edit_father_phone_two, "13912345679");
        change.findViewById(R.id.change_guardian_phone_btn_sure).performClick();

        assertEquals("两次输入父亲号码不相同!", latestToast());
        assertFalse(change.isFinishing());
        assertNull(server.lastRequest("/main/update-user-info"));
    }

    /**
     * Decodes the QR image on the card screen back to text and expects student 0's id in decimal,
     * so the code carries nothing but that id.
     */
    @Test
    public void qrCardEncodesTheStudentsId() throws Exception {
        UserInfoActivity info = openRow(R.id.layout_my, UserInfoActivity.class);
        info.findViewById(R.id.toolbar_action_3).performClick();
        Look2dCodeActivity card = next(Look2dCodeActivity.class);
        ImageView image = card.findViewById(R.id.mycenter_2d_code_img);
        assertEquals(String.valueOf(student(0).id), qrText(image));
    }

    /**
     * Opens the single past course, checks its row and its lesson scores, then taps the second
     * lesson and checks that the review intent carries course 6001, lesson 10102 and level 1 with
     * the history flags set.
     */
    @Test
    public void pastCoursesListAndOpenTheirLessonsForReview() {
        HistoryCourseActivity history = openRow(R.id.layout_history_course, HistoryCourseActivity.class);
        ListView courses = history.findViewById(R.id.history_course_lv);
        // The list fills from a backend reply, so the count is polled instead of being read right
        // after opening.
        waitFor(() -> courses.getAdapter().getCount() == 1);
        String row = texts(courses.getAdapter().getView(0, null, courses));
        assertTrue(row, row.contains("三年级语文·阅读启航") && row.contains("共3讲") && row.contains("/7.6"));
        // A null view and id 0 still reach the list's item listener with position 0.
        courses.performItemClick(null, 0, 0);

        HistoryCourseDetailActivity detail = next(HistoryCourseDetailActivity.class);
        ListView lessons = detail.findViewById(R.id.history_info_lv);
        waitFor(() -> lessons.getAdapter().getCount() == 3);
        String second = texts(lessons.getAdapter().getView(1, null, lessons));
        assertTrue(second, second.contains("7.25") && second.contains("3.75"));
        lessons.performItemClick(null, 1, 1);

        // For each extra, the default passed to the getter is the opposite of the expected value,
        // so a missing extra fails the test instead of passing silently.
        Intent review = waitForNextIntent();
        assertEquals(DoHomeWorkActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(6001, review.getIntExtra(HWConstant.MY_COURSE_ID, 0));
        assertEquals(101, review.getIntExtra(HWConstant.COURSE_ID, 0));
        assertEquals(10102, review.getIntExtra(HWConstant.SAY_ID, 0));
        assertEquals(1, review.getIntExtra(HWConstant.LEVEL, 0));
        assertTrue(review.getBooleanExtra(HWConstant.IS_HISTORY_COURSE, false));
        assertTrue(review.getBooleanExtra(HWConstant.IS_FINISH_ALL, false));
        assertFalse(review.getBooleanExtra(HWConstant.IS_TEST, true));
    }

    /**
     * Sends a reflection and expects it both as the single item in the screen's list and as
     * student 0's first study entry, addressed to the backend teacher's id.
     */
    @Test
    public void sentReflectionIsListedAndKeptByTheBackend() {
        StudyRealizeActivity study = openRow(R.id.layout_study_realize, StudyRealizeActivity.class);
        type(study, R.id.mycenter_study_edit_msg, "今天学会了竖式计算");
        study.findViewById(R.id.mycenter_study_btn_send).performClick();

        ListView list = study.findViewById(R.id.study_lv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("今天学会了竖式计算"));
        State.Chat sent = student(0).studyExps.get(0);
        assertEquals("今天学会了竖式计算", sent.content);
        assertEquals(server.state().teacher.id, sent.receiverId);
    }

    @Test
    public void sentFeedbackClosesTheScreenAndReachesTheBackend() {
        FeedBackActivity feedBack = openRow(R.id.layout_feed_back, FeedBackActivity.class);
        type(feedBack, R.id.feed_back_edit, "希望增加更多科学课");
        feedBack.findViewById(R.id.feed_back_send_btn).performClick();

        waitFor(feedBack::isFinishing);
        assertEquals("反馈已提交，谢谢！", latestToast());
        assertEquals("希望增加更多科学课", student(0).feedback.get(0).content);
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedBackActivity feedBack = openRow(R.id.layout_feed_back, FeedBackActivity.class);
        feedBack.findViewById(R.id.feed_back_send_btn).performClick();

        assertEquals("请输入反馈内容!", latestToast());
        assertFalse(feedBack.isFinishing());
        assertNull(server.lastRequest("/main/feedback"));
    }

    /**
     * The saved state starts at 数学,英语; checking the first box and clearing the second leaves
     * 语文,英语, which the backend stores as 1,3. Reopening the screen must restore both the boxes and
     * the ratings.
     */
    @Test
    public void intendedSubjectsSetAreReadBack() {
        IntentionCourseActivity intention = openRow(R.id.layout_class_intention_course, IntentionCourseActivity.class);
        ViewGroup boxes = intention.findViewById(R.id.mycenter_intent_course_list);
        ViewGroup ratings = intention.findViewById(R.id.mycenter_intent_course_list_self_evaluate);
        // The boxes are built from the backend's subject list plus the saved choice, so waiting
        // for the checked summary also waits for both loads.
        waitFor(() -> checked(boxes).equals("数学,英语"));
        ((CheckBox) boxes.getChildAt(0)).setChecked(true);
        ((CheckBox) boxes.getChildAt(1)).setChecked(false);
        // One rating per rating row, chosen by position so that row i gets choice[i]; the same
        // array is checked again after reopening, so rows and choices must stay in step.
        int[] choice = {R.id.layout_intent_course_radio_excellent, R.id.layout_intent_course_radio_well,
                R.id.layout_intent_course_radio_normal, R.id.layout_intent_course_radio_well};
        for (int i = 0; i < choice.length; i++) {
            // Every rating row holds buttons with the same ids, so the lookup is made on row i
            // itself to reach that row's button.
            touch(ratings.getChildAt(i).findViewById(choice[i]));
        }
        // The toolbar action saves and the screen then closes after a delay, which waitForFinish
        // lets run before the backend value is read.
        intention.findViewById(R.id.toolbar_action_1).performClick();
        waitForFinish(intention);
        assertEquals("1,3", student(0).purposeCourse);

        // The second openRow reuses mMain but starts a fresh screen, so the restored state can
        // only come from the backend.
        IntentionCourseActivity again = openRow(R.id.layout_class_intention_course, IntentionCourseActivity.class);
        ViewGroup boxesAgain = again.findViewById(R.id.mycenter_intent_course_list);
        ViewGroup ratingsAgain = again.findViewById(R.id.mycenter_intent_course_list_self_evaluate);
        waitFor(() -> checked(boxesAgain).equals("语文,英语"));
        for (int i = 0; i < choice.length; i++) {
            assertTrue(((RadioButton) ratingsAgain.getChildAt(i).findViewById(choice[i])).isChecked());
        }
    }

    /**
     * With the first subject removed, every later box moves up one place, and the saved choice
     * must still show as 数学,英语 among the three boxes left.
     */
    @Test
    public void intendedSubjectsReadBackWhenTheSchoolHasThreeSubjects() {
        // Changes the backend's subject list while holding the state object's lock, before the
        // screen loads it.
        synchronized (server.state()) {
            server.state().disciplines.remove(0);
        }
        IntentionCourseActivity intention = openRow(R.id.layout_class_intention_course, IntentionCourseActivity.class);
        ViewGroup boxes = intention.findViewById(R.id.mycenter_intent_course_list);
        waitFor(() -> checked(boxes).equals("数学,英语"));
        assertEquals(3, boxes.getChildCount());
    }

    @Test
    public void infoPagesShowTheirContent() {
        AboutUsActivity about = openRow(R.id.layout_about_us, AboutUsActivity.class);
        waitForText(about, "学生端   1.0.0版本");
        CommonProblemActivity problems = openRow(R.id.layout_common_problem, CommonProblemActivity.class);
        waitForText(problems, problems.getString(R.string.my_center_common_problems));
        ChargeStandardActivity charge = openRow(R.id.layout_charge_standard, ChargeStandardActivity.class);
        waitForText(charge, charge.getString(R.string.my_center_charge_standard));
    }

    @Test
    public void reservationRowOpensTheReservationPage() throws Exception {
        openMineTab();
        // The reservation row only becomes visible after the tab has loaded, so the test waits for
        // it before clicking. The test then checks the loaded URL, the served page's call to
        // Java.backFromJs(), and that calling that method closes the screen.
        waitFor(() -> mMain.findViewById(R.id.layout_reserve_course).getVisibility() == View.VISIBLE);
        ReserveCourseActivity reserve = openRow(R.id.layout_reserve_course, ReserveCourseActivity.class);
        // The web view is taken as the first child of the container.
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) reserve.findViewById(R.id.course_wen_view)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(server.url() + "/pages/reserve-course.html", url);
        // Fetches the page from the backend over HTTP; the \\A delimiter makes Scanner return the
        // whole stream as a single token.
        try (InputStream in = new URL(url).openStream()) {
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html, html.contains("Java.backFromJs()"));
        }
        ((ReserveCourseActivity) shadowOf(page).getJavascriptInterface("Java")).backFromJs();
        // The object registered under the name Java is called directly, playing the part of the
        // page's script, which Robolectric's web view does not run.
        assertTrue(reserve.isFinishing());
    }

    @Test
    public void backOnTheReservationPageGoesBackInThePage() {
        openMineTab();
        waitFor(() -> mMain.findViewById(R.id.layout_reserve_course).getVisibility() == View.VISIBLE);
        ReserveCourseActivity reserve = openRow(R.id.layout_reserve_course, ReserveCourseActivity.class);
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) reserve.findViewById(R.id.course_wen_view)).getChildAt(0);
        shadowOf(page).setCanGoBack(true);
        reserve.onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(reserve.isFinishing());
    }

    /**
     * Launches student 0, selects the third tab and waits for the student's name; the null check
     * lets openRow call it on every use while the launch happens only once per test.
     */
    private void openMineTab() {
        if (mMain == null) {
            launch(0);
            mMain = next(MainActivity.class);
            mMain.findViewById(R.id.tab_three_rl).performClick();
            waitForText(mMain, student(0).name);
        }
    }

    /**
     * Every row click goes through the cached main screen, and the opened screen is whatever
     * activity next returns after that click.
     */
    private <A extends Activity> A openRow(int row, Class<A> screen) {
        openMineTab();
        mMain.findViewById(row).performClick();
        return next(screen);
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A finger put on the view (the rating buttons react to touches). */
    private static void touch(View view) {
        // A down and then a cancel at 0,0, so the view sees a press begin without a click
        // completing.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        down.recycle();
    }

    /** Waits for the activity to finish, letting the screens' delayed closes run. */
    private void waitForFinish(Activity activity) {
        waitFor(() -> {
            // Each poll idles the main looper by 200 ms, which lets delayed close tasks fire,
            // since Robolectric's looper clock only moves when it is idled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return activity.isFinishing();
        });
    }

    /**
     * Joins the trimmed labels of the checked boxes in child order with commas; for example, 数学
     * and 英语 checked give 数学,英语, and no box checked gives an empty string. Every child must be a
     * CheckBox or the cast fails.
     */
    private static String checked(ViewGroup boxes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < boxes.getChildCount(); i++) {
            CheckBox box = (CheckBox) boxes.getChildAt(i);
            if (box.isChecked()) {
                sb.append(sb.length() == 0 ? "" : ",").append(box.getText().toString().trim());
            }
        }
        return sb.toString();
    }
}
