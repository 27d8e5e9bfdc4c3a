/*
 * Tests the entrance test flow for a student who has not taken it. openFirstTest signs in student
 * 1, waits for the subject list and dismisses the instructions; tapSubject taps maths, which opens
 * DoHomeWorkActivity for course 2, lesson 92021, test node 1 once the lesson archive is unpacked.
 * Some tests change backend state directly while holding the server state's monitor, before any
 * screen reads that state. The "complete_test" preference starts at 0 and is expected to be 1 only
 * after the last subject is finished and the student backs out to the main screen.
 */
package com.xh.student.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.xh.common.util.FilePathUtil;
import com.xh.student.R;
import com.xh.student.mycourse.homework.bean.ProblemEntity;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.dao.DaoFactory;
import com.xh.student.mycourse.ui.impl.DoHomeWorkActivity;
import com.xh.student.mycourse.ui.impl.DoHwContentActivity;
import com.xh.student.mycourse.ui.impl.ListeningTestActivity;
import com.xh.student.mycourse.ui.impl.OutHomeWorkScoreListActivity;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.testsupport.AppTestCase;
import com.xh.xhcore.common.util.XHFileUtil;
import com.xh.xhcore.common.util.XHSPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.State;

/**
 * J28: the entrance test of a student who has not done it; a subject's archive is downloaded, unpacked and opened, and
 * the completed test leads on to the main screen.
 */
public class EntranceTestScreenTest extends AppTestCase {

    /**
     * The subject list shows the English evaluation and hides Chinese. Tapping maths opens the
     * lesson with its test ids and an unpacked question bank. With another student signed in
     * first, this student signs in second for 2 points, and posting true finishes the test screen.
     */
    @Test
    public void firstTestListsSubjectsAndASubjectOpensItsUnpackedBank() {
        ListeningTestActivity test = openFirstTest();
        assertTrue(texts(test.getWindow().getDecorView()).contains("英语测评"));
        assertEquals(View.GONE, test.findViewById(R.id.class_test_layout_chinese).getVisibility());
        // The flag is still 0 before any subject has been done.
        assertEquals(0, XHSPUtil.getInt("complete_test"));

        tapSubject(test);
        Intent intent = waitForNextIntent();
        assertEquals(DoHomeWorkActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra(HWConstant.IS_TEST, false));
        assertEquals(2, intent.getIntExtra(HWConstant.MY_COURSE_ID, 0));
        assertEquals(92021, intent.getIntExtra(HWConstant.SAY_ID, 0));
        assertEquals(1, intent.getIntExtra(HWConstant.TEST_NODE_ID, 0));
        assertEquals("样例课程", intent.getStringExtra(HWConstant.SAY_INFO));

        // Reading node 1's class work from the DAO shows the archive was unpacked before the
        // lesson intent was sent.
        List<ProblemEntity> work = DaoFactory.getProblemDao(2, 92021).querySeatwork(1);
        assertEquals(2, work.size());
        assertEquals("<p>7 × 8 = ？</p><p>A. 54　B. 56　C. 58　D. 64</p>", work.get(0).getProblemEntity().getHwContent());

        // a classmate signed in to the same test first
        synchronized (server.state()) {
            // The copy takes sayId from student 1's entry for 92021 and uses its schoolTime as
            // both school and sign time, so student 2 counts as already signed in.
            State.TestSubject mate = new State.TestSubject();
            for (State.TestSubject t : student(1).tests) {
                if (t.sayId == 92021) {
                    mate.sayId = t.sayId;
                    mate.schoolTime = mate.signTime = t.schoolTime;
                }
            }
            // Student 2 now holds one sign-in, which makes student 1 the second to sign in.
            student(2).tests.add(mate);
        }
        DoHomeWorkActivity lesson = start(DoHomeWorkActivity.class, intent);
        waitFor(() -> lesson.findViewById(R.id.sign_tv) != null);
        tap(lesson.findViewById(R.id.do_hw_action_btn));
        assertEquals("签到成功！你是本讲第2位签到的同学，获得2分！",
                ((TextView) waitForDialog(R.id.dialog_info).findViewById(R.id.dialog_info)).getText().toString());

        // Posting true on the default bus is what finishes the test screen in this flow.
        EventBus.getDefault().post(true);
        assertTrue(test.isFinishing());
    }

    @Test
    public void missingArchiveIsDownloadedAgain() {
        ListeningTestActivity test = openFirstTest();
        tapSubject(test);
        waitForNextIntent();
        // Both the unpacked directory and the downloaded archive are removed, so neither copy is
        // left to open.
        XHFileUtil.deleteDir(FilePathUtil.getFullExamPathDir(2, 92021));
        XHFileUtil.deleteFile(FilePathUtil.getExamPathFromUrl(server.url() + "/files/lesson/say_92021.zip"));

        tapSubject(test);
        confirm("下载题库不存在，需重新下载！");
        tapSubject(test);
        Intent intent = waitForNextIntent();
        assertEquals(DoHomeWorkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(92021, intent.getIntExtra(HWConstant.SAY_ID, 0));
    }

    @Test
    public void completingTheLastSubjectLeadsOnToTheMainScreen() throws Exception {
        State.Student s = student(1);
        synchronized (server.state()) {
            for (State.TestSubject t : s.tests) {
                // English was done on another device
                t.status = t.myCourseId == 3 ? 1 : t.status;
            }
        }
        // and the maths lesson listened to, its class work done
        post(s, "/student/homework/progress-monitoring", "{\"iMyCourseId\":2,\"iSayId\":92021,\"iTest\":1,\"iCurrentStatus\":4,"
                + "\"iSignIn\":1,\"oAttendScore\":[1.5],\"oProgress\":[{\"iNodeId\":1,\"iStatus\":2,\"iKeyEnterRight\":1}]}");
        ListeningTestActivity test = openFirstTest();
        tapSubject(test);
        DoHomeWorkActivity lesson = next(DoHomeWorkActivity.class);
        // The progress post sets iSignIn to 1, so the lesson shows its action button with no
        // sign-in view.
        waitFor(() -> lesson.findViewById(R.id.do_hw_action_btn) != null && lesson.findViewById(R.id.sign_tv) == null);
        View outWorkButton = lesson.findViewById(R.id.do_hw_action_btn);
        tap(outWorkButton);
        // The action button starts the work screen for a result; the test starts that screen
        // itself from the requested intent.
        ShadowActivity.IntentForResult work = waitForResultRequest(lesson);
        // the choice answered, the written question left and self-marked wrong
        DoHwContentActivity page = start(DoHwContentActivity.class, work.intent);
        waitFor(() -> page.getWindow().getDecorView().findViewWithTag("B") != null);
        tap(page.getWindow().getDecorView().findViewWithTag("B"));
        tap(page.findViewById(R.id.hw_next_btn));
        tap(page.findViewById(R.id.toolbar_action_1));
        // Two confirmations: first the warning about question 2, then the submit prompt.
        confirm("题2还没有作答，确定要交卷吗？");
        confirm("确定要提交吗？");
        waitFor(() -> true);
        // Question 2 is self-marked wrong before the proofreading is submitted.
        page.findViewById(R.id.qt_wrong_rb).performClick();
        tap(page.findViewById(R.id.toolbar_action_1));
        next(OutHomeWorkScoreListActivity.class).findViewById(R.id.out_homework_back_class_btn).performClick();
        // Delivers the work screen's result code to the lesson as if that screen had returned.
        shadowOf(lesson).receiveResult(work.intent, shadowOf(page).getResultCode(), null);
        // The lesson rebuilds its action button after the result, so the wait is for a different
        // view instance.
        waitFor(() -> lesson.findViewById(R.id.do_hw_action_btn) != outWorkButton);
        tap(lesson.findViewById(R.id.do_hw_action_btn));
        Dialog feedback = waitForDialog(R.id.homework_feedback_upload_btn);
        // Picks easy listening and moderate work, then uploads the feedback.
        for (int id : new int[] {R.id.homework_feedback_listen_easy_tv, R.id.homework_feedback_work_moderation_tv,
                R.id.homework_feedback_upload_btn}) {
            tap(feedback.findViewById(id));
        }
        waitFor(test::isFinishing);

        passOverStartedActivities();
        // Backing out of the lesson goes through the test screen to the main screen, and only then
        // is the flag 1.
        tap(lesson.findViewById(R.id.toolbar_back));
        next(ListeningTestActivity.class);
        next(MainActivity.class);
        assertEquals(1, XHSPUtil.getInt("complete_test"));
    }

    /** Signs in the student who has not done the test and closes the instructions dialog. */
    private ListeningTestActivity openFirstTest() {
        launch(1);
        ListeningTestActivity test = next(ListeningTestActivity.class);
        waitForText(test, "数学测评");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog instructions = ShadowDialog.getLatestDialog();
        assertEquals(View.INVISIBLE, test.findViewById(R.id.class_test_img_start).getVisibility());
        instructions.findViewById(R.id.dialog_img_instruction).performClick();
        assertFalse(instructions.isShowing());
        assertEquals(View.VISIBLE, test.findViewById(R.id.class_test_img_start).getVisibility());
        return test;
    }

    /** Taps the maths subject, as a user would after a pause (the screen ignores taps within a second). */
    private void tapSubject(ListeningTestActivity test) {
        tap(test.findViewById(R.id.class_test_txt_math));
    }

}
