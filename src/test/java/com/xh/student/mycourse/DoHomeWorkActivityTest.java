/*
 * Drives DoHomeWorkActivity, the lesson screen of student 0, through its stages against the
 * backend's State. The stages are sign-in, listening with the courseware player's key file, key
 * entry, in-class and after-class work, feedback, the transcript and score list, relistening, the
 * history view, bad extras, and late or over-two-hours classes. openLesson unpacks the lesson's
 * archive and starts the screen with the extras the lesson list would pass. listen and
 * playerReturns act as the player by checking its Intent and writing the files it would leave.
 * Tests that change a lesson's progress or school time do so under the State lock before opening
 * the lesson, because the screen reads them when it starts.
 */
package com.xh.student.mycourse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.common.util.FilePathUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.QTQuestionView;
import com.xh.student.R;
import com.xh.student.mycourse.homework.bean.HWorkContentBean;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.enumeration.DoHomeWorkStatus;
import com.xh.student.mycourse.homework.event.DoHomeWorkInWorkSubmitEvent;
import com.xh.student.mycourse.homework.manager.DoHwContentManager;
import com.xh.student.mycourse.ui.impl.CheckStuHomeworkActivity;
import com.xh.student.mycourse.ui.impl.DoHomeWorkActivity;
import com.xh.student.mycourse.ui.impl.DoHwContentActivity;
import com.xh.student.mycourse.ui.impl.SwitchSpeakDateActivity;
import com.xh.testsupport.AppTestCase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;

import server.State;

public class DoHomeWorkActivityTest extends AppTestCase {
    /**
     * Student 0's my-course 7001 and its lesson 10602, used by most tests.
     */
    private static final int MY_COURSE = 7001;
    private static final int SAY = 10602;

    @Test
    public void signInListenAndClassWork() throws Exception {
        DoHomeWorkActivity act = openLesson(MY_COURSE, SAY, false);
        waitFor(() -> act.findViewById(R.id.sign_tv) != null);
        // On a fresh lesson, the first press of the action button is the sign-in.
        tap(act.findViewById(R.id.do_hw_action_btn));
        Dialog signed = waitForDialog(R.id.dialog_info);
        assertEquals("签到成功！你是本讲第1位签到的同学，获得2分！", ((TextView) signed.findViewById(R.id.dialog_info)).getText().toString());
        JsonObject sign = server.lastRequest("/student/homework/online-monitoring");
        // The sign-in report carries status 0 and a signed-in flag of 1.
        assertEquals(0, sign.get("iCurrentStatus").getAsInt());
        assertEquals(1, sign.get("iSignIn").getAsInt());
        tap(signed.findViewById(R.id.dialog_sure_btn));

        // Node 1's player gets three keys, each two numbers joined by an underscore.
        Intent player = listen(act, 1, "3_95", "8_240", "2_410");
        // Each key gains "_1_" and a true or false flag, and only the first is true. The key
        // dialog below prefills 3, the first key's leading number, so the test types 8 and 2 for
        // the other two.
        playerReturns(act, player, "3_95_1_true,8_240_1_false,2_410_1_false");
        waitForText(act, "全答对得1.5分");
        tap(act.findViewById(R.id.do_hw_action_btn));
        Dialog key = waitForDialog(R.id.dialog_homework_input_key_input_et_one);
        assertEquals("3", ((EditText) key.findViewById(R.id.dialog_homework_input_key_input_et_one)).getText().toString());
        ((EditText) key.findViewById(R.id.dialog_homework_input_key_input_et_two)).setText("8");
        ((EditText) key.findViewById(R.id.dialog_homework_input_key_input_et_three)).setText("2");
        tap(key.findViewById(R.id.dialog_homework_input_key_sure_btn));

        ShadowActivity.IntentForResult work = waitForResultRequest(act);
        // In-class work uses request code 100, and after-class work (next test) uses 101.
        assertEquals(100, work.requestCode);
        assertEquals(DoHwContentActivity.class.getName(), work.intent.getComponent().getClassName());
        assertEquals(1, work.intent.getIntExtra(HWConstant.NODE_ID, 0));
        assertFalse(work.intent.getBooleanExtra(HWConstant.IS_OUT_WORK, true));

        // the work page hands in: section 1 is done and section 2's listening comes next
        EventBus.getDefault().post(new DoHomeWorkInWorkSubmitEvent());
        // Posts the hand-in event before returning result code 200, the order the work page itself
        // uses. Section 2's listening then opens with node 2 and new keys.
        shadowOf(act).receiveResult(work.intent, 200, null);
        listen(act, 2, "5_80", "1_260", "7_430");
        // Node 1's progress entry reports status 2 and a correctly entered key.
        JsonObject progress = server.lastRequest("/student/homework/progress-monitoring").getAsJsonArray("oProgress").get(0).getAsJsonObject();
        assertEquals(2, progress.get("iStatus").getAsInt());
        assertEquals(1, progress.get("iKeyEnterRight").getAsInt());
    }

    @Test
    public void afterClassWorkIsSubmittedAndTheTranscriptShown() throws Exception {
        // The lesson is fetched first so its progress can be replaced before the screen reads it.
        State.Lesson lesson = lesson(MY_COURSE, SAY);
        synchronized (server.state()) {
            // another device reported both sections done and the rest over
            lesson.progress = JsonParser.parseString("{\"iCurrentStatus\":6,\"iSignIn\":1,\"oAttendScore\":[1.5,1.0],"
                    + "\"oProgress\":[{\"iNodeId\":1,\"iStatus\":2,\"iKeyEnterRight\":1},{\"iNodeId\":2,\"iStatus\":2,\"iKeyEnterRight\":1}]}")
                    .getAsJsonObject();
        }
        DoHomeWorkActivity act = openLesson(MY_COURSE, SAY, false);
        waitFor(() -> act.findViewById(R.id.do_hw_action_btn) != null);
        // Keeps this button object so the test can tell when the screen rebuilds it for the next
        // stage.
        View outWorkButton = act.findViewById(R.id.do_hw_action_btn);
        tap(outWorkButton);
        ShadowActivity.IntentForResult work = waitForResultRequest(act);
        assertEquals(101, work.requestCode);
        assertTrue(work.intent.getBooleanExtra(HWConstant.IS_OUT_WORK, false));

        // the work page: the written question (4 of 4) answered by hand, the others left, handed in and self-marked
        DoHwContentActivity page = start(DoHwContentActivity.class, work.intent);
        // Three presses of next move from question 1 to question 4, the written one.
        for (int i = 0; i < 3; i++) {
            tap(page.findViewById(R.id.hw_next_btn));
        }
        View pad = ((QTQuestionView) ((ViewGroup) page.findViewById(R.id.layout_topic)).getChildAt(0)).mAnswerHandWritingView;
        drawStroke(pad);
        tap(page.findViewById(R.id.toolbar_action_1));
        // The first prompt lists the three unanswered questions, and the second asks for a final
        // confirmation.
        confirm("题1、题2、题3还没有作答，确定要交卷吗？");
        waitFor(() -> true);
        confirm("确定要提交吗？");
        waitFor(() -> true);
        // Self-marking: the first marked question is wrong and the next one right.
        page.findViewById(R.id.qt_wrong_rb).performClick();
        tap(page.findViewById(R.id.hw_next_btn));
        page.findViewById(R.id.qt_right_rb).performClick();
        tap(page.findViewById(R.id.toolbar_action_1));
        shadowOf(act).receiveResult(work.intent, shadowOf(page).getResultCode(), null);
        // Rebuilds the saved work with the same course, lesson and page time. Entry 4 of the five
        // after-class answers is the written question, whose local file holds the drawn strokes.
        HWorkContentBean written = new DoHwContentManager(MY_COURSE, SAY, work.intent.getStringExtra(HWConstant.SCHOOL_TIME_FOR_PAGE))
                .getHWorkBean().getoAfterclassAnswer().get(4);
        String strokes = new String(Files.readAllBytes(new File(written.getsLocalPostil()).toPath()), StandardCharsets.UTF_8);

        // The button is replaced once the screen moves to the upload stage, status 7.
        waitFor(() -> act.findViewById(R.id.do_hw_action_btn) != outWorkButton);
        assertEquals(7, server.lastRequest("/student/homework/progress-monitoring").get("iCurrentStatus").getAsInt());
        tap(act.findViewById(R.id.do_hw_action_btn));
        Dialog feedback = waitForDialog(R.id.homework_feedback_upload_btn);
        tap(feedback.findViewById(R.id.homework_feedback_listen_easy_tv));
        tap(feedback.findViewById(R.id.homework_feedback_work_moderation_tv));
        // Feedback picks an easy listening rating and a moderate work rating before uploading.
        tap(feedback.findViewById(R.id.homework_feedback_upload_btn));

        waitFor(() -> act.findViewById(R.id.do_hw_complete_result_iv) != null);
        waitForText(act, "5.5分");
        assertEquals("简单", ((TextView) act.findViewById(R.id.do_hw_complete_listen_diff_tv)).getText().toString());
        assertEquals("适中", ((TextView) act.findViewById(R.id.do_hw_complete_work_diff_tv)).getText().toString());
        // The submit request's data field is a JSON string, so it is parsed a second time.
        JsonObject sent = JsonParser.parseString(server.lastRequest("/student/homework/submit-work").get("data").getAsString()).getAsJsonObject();
        assertEquals(5, sent.getAsJsonArray("oAfterclassAnswer").size());
        // More than 20 characters shows the drawn stroke was actually written to the file.
        assertTrue(strokes, strokes.length() > 20);
        // sStudentMinute is the URL of the uploaded answers, and its first entry's
        // studentAnswerStr must be the very strokes saved locally.
        try (InputStream in = new URL(sent.get("sStudentMinute").getAsString()).openStream()) {
            JsonObject uploaded = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray().get(0).getAsJsonObject();
            assertEquals(strokes, uploaded.get("studentAnswerStr").getAsString());
        }

        tap(statusCell(act, DoHomeWorkStatus.UPLOAD_WORK));
        Dialog scores = waitForDialog(R.id.dialog_score_list_total_tv);
        String shown = texts(scores.getWindow().getDecorView());
        // The score list shows the 5.5 total and its 2, 2.5 and 1 parts.
        assertTrue(shown, shown.contains("得5.5分") && shown.contains("2分") && shown.contains("2.5分") && shown.contains("1分"));
        tap(scores.findViewById(R.id.dialog_score_list_sure_btn));

        // the graded homework fetches the uploaded strokes back
        passOverStartedActivities();
        tap(statusCell(act, DoHomeWorkStatus.OUT_WORK));
        CheckStuHomeworkActivity check = next(CheckStuHomeworkActivity.class);
        ListView list = check.findViewById(R.id.last_hw_topic_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // Item 3 is the written question, and its first answer string must be the uploaded strokes
        // fetched back.
        assertEquals(strokes, ((WrongTopicBean) list.getAdapter().getItem(3)).getAnswerDatas().get(0).getStuAnswerString());
    }

    @Test
    public void listenAgainUpdatesTheCounts() throws Exception {
        // Lesson 10601 is opened with finishAll true.
        DoHomeWorkActivity act = openLesson(MY_COURSE, 10601, true);
        waitForText(act, "2个小时内有效\n2次重听次数");
        Button voice = act.findViewById(R.id.do_hw_voice_btn);
        // the summary comes with the lesson's transcript, which may arrive after the local status shows
        waitFor(() -> "课程总结 36''".equals(voice.getText().toString()));
        assertEquals(View.VISIBLE, act.findViewById(R.id.do_hw_voice_red_point).getVisibility());
        // The local voice file is named by the md5 of its URL, under the voice directory, with an
        // .amr suffix.
        String md5 = Utils.getMd5FromPathUrl(server.url() + "/files/voice/summary_10601.amr");
        String voiceFile = FilePathUtil.getVoicePathFromMd5(md5) + md5 + ".amr";
        // ShadowMediaPlayer needs media info for a data source before it can play it, so a
        // 36-second clip is registered for that path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voiceFile), new ShadowMediaPlayer.MediaInfo(36000, 0));
        tap(voice);
        // The voice button stays selected while the summary plays.
        waitFor(voice::isSelected);
        // The downloaded file starts with the AMR header.
        assertTrue(new String(Files.readAllBytes(new File(voiceFile).toPath()), StandardCharsets.US_ASCII).startsWith("#!AMR"));
        // a lesson without a summary has no voice file
        assertEquals(404, ((HttpURLConnection) new URL(server.url() + "/files/voice/summary_10602.amr").openConnection()).getResponseCode());
        // The red dot hides once the summary has been played.
        assertEquals(View.GONE, act.findViewById(R.id.do_hw_voice_red_point).getVisibility());

        tap(act.findViewById(R.id.do_hw_action_btn));
        Dialog ask = waitForDialog(R.id.dialog_cancel_btn);
        // The prompt shows two relistens left. Confirming drops the count to one on screen and in
        // the backend, and opens listening again.
        assertTrue(texts(ask.getWindow().getDecorView()).contains("重听次数余2次"));
        tap(ask.findViewById(R.id.dialog_sure_btn));
        waitForText(act, "2个小时内有效\n1次重听次数");
        waitForText(act, "重听开启");
        assertEquals(1, student(0).courses.get(0).remainRelisten);
        // student 0's first course is MY_COURSE, so the remainRelisten checked above is this
        // lesson's course.
        assertEquals(MY_COURSE, student(0).courses.get(0).id);
    }

    @Test
    public void finishedLessonFromHistoryShowsItsTranscript() throws Exception {
        launch(0);
        // Consumes the activity that launch starts, so later checks see only what the lesson
        // screen starts.
        waitForNextIntent();
        Intent intent = new Intent(app, DoHomeWorkActivity.class);
        intent.putExtra(HWConstant.MY_COURSE_ID, 6001);
        intent.putExtra(HWConstant.COURSE_ID, 101);
        intent.putExtra(HWConstant.SAY_ID, 10101);
        intent.putExtra(HWConstant.LEVEL, 1);
        intent.putExtra(HWConstant.IS_TEST, false);
        intent.putExtra(HWConstant.IS_HISTORY_COURSE, true);
        intent.putExtra(HWConstant.IS_FINISH_ALL, true);
        intent.putExtra(HWConstant.TITLE, "第1讲");
        // The school time is stored as text in State and converted to a Date for the extra.
        intent.putExtra(HWConstant.SCHOOL_TIME, new Date(State.millis(lesson(6001, 10101).schoolTime)));
        DoHomeWorkActivity act = start(DoHomeWorkActivity.class, intent);
        waitForText(act, "10.0分");
        assertTrue(act.findViewById(R.id.do_hw_complete_result_iv) != null);
        tap(statusCell(act, DoHomeWorkStatus.UPLOAD_WORK));
        Dialog scores = waitForDialog(R.id.dialog_score_list_total_tv);
        String shown = texts(scores.getWindow().getDecorView());
        assertTrue(shown, shown.contains("得10分") && shown.contains("第1节 1.5分") && shown.contains("第2节 1.5分"));
    }

    @Test
    public void badExtrasAndAClassOverTwoHoursAreRefused() throws Exception {
        launch(0);
        waitForNextIntent();
        // An intent with no extras at all is refused with an error dialog, and its OK button
        // finishes the screen.
        DoHomeWorkActivity bad = start(DoHomeWorkActivity.class, new Intent(app, DoHomeWorkActivity.class));
        Dialog error = waitForDialog(R.id.dialog_title);
        assertTrue(texts(error.getWindow().getDecorView()).contains("取参数错误"));
        tap(error.findViewById(R.id.dialog_sure_btn));
        assertTrue(bad.isFinishing());

        State.Lesson lesson = lesson(MY_COURSE, SAY);
        synchronized (server.state()) {
            // A start three hours ago makes the sign-in late, and going on past two hours offers
            // to move the lesson to another date.
            lesson.schoolTime = State.format(new Date(System.currentTimeMillis() - 3 * 3600 * 1000L));
        }
        DoHomeWorkActivity act = openLesson(MY_COURSE, SAY, false);
        waitFor(() -> act.findViewById(R.id.sign_tv) != null);
        tap(act.findViewById(R.id.do_hw_action_btn));
        Dialog late = waitForDialog(R.id.dialog_info);
        assertTrue(texts(late.getWindow().getDecorView()).contains("迟到签到"));
        tap(late.findViewById(R.id.dialog_sure_btn));
        waitFor(() -> act.findViewById(R.id.do_hw_action_tip_desc) != null);
        tap(act.findViewById(R.id.do_hw_action_btn));
        Dialog over = waitForDialog(R.id.dialog_cancel_btn);
        assertTrue(texts(over.getWindow().getDecorView()).contains("上课时间超2小时"));
        tap(over.findViewById(R.id.dialog_sure_btn));
        Intent move = shadowOf(act).getNextStartedActivity();
        assertEquals(SwitchSpeakDateActivity.class.getName(), move.getComponent().getClassName());
        // The date screen receives the lesson's current school time.
        assertEquals(State.millis(lesson.schoolTime), ((Date) move.getSerializableExtra("SCHOOL_TIME")).getTime());
        assertTrue(act.isFinishing());
    }

    @Test
    public void signInTappedAfterTheTimelyWindowIsLate() throws Exception {
        // the class began 10 min 52 s ago: the page opens while a sign-in is timely (up to 10 whole minutes after
        // the start), and the student taps a few seconds later, 11 minutes after the start
        long late = System.currentTimeMillis() / 1000 * 1000 + 8000;
        State.Lesson lesson = lesson(MY_COURSE, SAY);
        synchronized (server.state()) {
            lesson.schoolTime = State.format(new Date(late - 11 * 60000L));
        }
        DoHomeWorkActivity act = openLesson(MY_COURSE, SAY, false);
        waitFor(() -> act.findViewById(R.id.sign_tv) != null);
        // Waits on the real clock until late, so the tap falls at least 11 minutes after the
        // start.
        waitFor(() -> System.currentTimeMillis() >= late);
        tap(act.findViewById(R.id.do_hw_action_btn));
        Dialog signed = waitForDialog(R.id.dialog_info);
        assertEquals("迟到签到，本讲不得签到分。", ((TextView) signed.findViewById(R.id.dialog_info)).getText().toString());
        // The recorded sign-in time is no earlier than late.
        assertTrue(lesson.signTime, State.millis(lesson.signTime) >= late);
    }

    /** Signs student 0 in, unpacks the lesson's archive where the lesson list puts it and opens it as the list does. */
    private DoHomeWorkActivity openLesson(int myCourseId, int sayId, boolean finishAll) throws Exception {
        launch(0);
        waitForNextIntent();
        // The archive is unpacked before the screen starts, so its files are there when the screen
        // reads them.
        unpackLesson(myCourseId, sayId);
        State.Lesson lesson = lesson(myCourseId, sayId);
        State.Say say = null;
        // Scans every course for the lesson and keeps the last match; if none matches, say stays
        // null and the extras below fail.
        for (State.Course course : server.state().courses) {
            for (State.Say s : course.says) {
                say = s.id == sayId ? s : say;
            }
        }
        Intent intent = new Intent(app, DoHomeWorkActivity.class);
        intent.putExtra(HWConstant.MY_COURSE_ID, myCourseId);
        intent.putExtra(HWConstant.COURSE_ID, lesson.courseId);
        intent.putExtra(HWConstant.SAY_ID, sayId);
        intent.putExtra(HWConstant.SAY_INFO, say.intro);
        intent.putExtra(HWConstant.LEVEL, say.difficultyId);
        intent.putExtra(HWConstant.IS_TEST, false);
        intent.putExtra(HWConstant.IS_FINISH_ALL, finishAll);
        intent.putExtra(HWConstant.TITLE, say.name);
        intent.putExtra(HWConstant.SCHOOL_TIME, new Date(State.millis(lesson.schoolTime)));
        // current_status passes the lesson's stored status, as the lesson list does.
        intent.putExtra("current_status", lesson.status);
        return start(DoHomeWorkActivity.class, intent);
    }

    private State.Lesson lesson(int myCourseId, int sayId) {
        for (State.MyCourse m : student(0).courses) {
            // Only the matching course's lessons are scanned; every other course iterates an empty
            // list.
            for (State.Lesson l : m.id == myCourseId ? m.lessons : new ArrayList<State.Lesson>()) {
                if (l.sayId == sayId) {
                    return l;
                }
            }
        }
        // Fails the test when student 0 has no such lesson in that course.
        throw new AssertionError("no lesson " + sayId);
    }

    /** Taps the listen section's button and returns the courseware player's Intent after checking its node and keys. */
    private Intent listen(DoHomeWorkActivity act, int node, String... keys) throws Exception {
        waitFor(() -> act.findViewById(R.id.do_hw_action_tip_desc) != null);
        tap(act.findViewById(R.id.do_hw_action_btn));
        ShadowActivity.IntentForResult played = waitForResultRequest(act);
        // The player is started with LISTEN_REQUEST, the section's node number and the exact keys
        // in order.
        assertEquals(HWConstant.LISTEN_REQUEST, played.requestCode);
        Bundle parameter = played.intent.getBundleExtra(HWConstant.CWP_PARAMETER_KEY);
        assertEquals(node, parameter.getInt(HWConstant.CWP_NODE_NUM));
        assertArrayEquals(keys, parameter.getStringArray(HWConstant.CWP_RANDOM_KEY));
        return played.intent;
    }

    /** The player's part: it writes the keys the student saw and that the courseware was played to the end. */
    private void playerReturns(DoHomeWorkActivity act, Intent player, String keyFile) throws Exception {
        Bundle parameter = player.getBundleExtra(HWConstant.CWP_PARAMETER_KEY);
        write(parameter.getString(HWConstant.CWP_KEY_FILE_PATH), keyFile);
        // The progress file records that playback reached the end.
        write(parameter.getString("progressFilePath"), "<play><over>true</over></play>");
        shadowOf(act).receiveResult(player, Activity.RESULT_OK, null);
    }

    private static void write(String path, String text) throws Exception {
        File file = new File(path);
        // Creates missing parent directories; an existing file is overwritten.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The status bar's cell of a stage. */
    private View statusCell(DoHomeWorkActivity act, DoHomeWorkStatus stage) {
        RecyclerView grid = act.findViewById(R.id.do_hw_status_rv);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i).findViewById(R.id.item_status_layout);
            // Cells are matched by the identity of the stage stored under tag_first. Only attached
            // children are searched, so the cell must be laid out on screen.
            if (cell.getTag(R.id.tag_first) == stage) {
                return cell;
            }
        }
        throw new AssertionError("no cell " + stage);
    }

    /** The lesson screen's taps are on buttons, each with its click listener. */
    @Override
    protected void tap(View view) {
        // Fails when the view has no click listener, so a tap cannot land unnoticed on a view that
        // ignores it.
        assertTrue(view.hasOnClickListeners());
        super.tap(view);
    }
}
