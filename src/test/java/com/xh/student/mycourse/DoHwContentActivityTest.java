/*
 * Exercises the question-answering screen on the lesson archive for course 7001, lesson 10602.
 * lessonIntent launches student 0, takes the school time, course id and level from the
 * attend-details reply, unpacks the lesson, seeds a homework record holding a sign-in score, and
 * builds the start intent. Tests read the record back through DoHwContentManager with the same
 * three keys. Answers are given by tapping option views found by tag, or by calling the page's
 * Java bridge directly. Submit events are caught by an EventBus subscriber registered just before
 * the final tap.
 */
package com.xh.student.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.xh.common.constants.Constants;
import com.xh.questiontype.QTJavaScriptImpl;
import com.xh.questiontype.QTQuestionView;
import com.xh.student.R;
import com.xh.student.mycourse.homework.bean.HWScoreBean;
import com.xh.student.mycourse.homework.bean.HWorkBean;
import com.xh.student.mycourse.homework.bean.HWorkContentBean;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.event.DoHomeWorkInWorkSubmitEvent;
import com.xh.student.mycourse.homework.event.DoHomeWorkOutWorkSubmitEvent;
import com.xh.student.mycourse.homework.manager.DoHwContentManager;
import com.xh.student.mycourse.ui.impl.AskInfoActivity;
import com.xh.student.mycourse.ui.impl.DoHwContentActivity;
import com.xh.student.mycourse.ui.impl.ListenCommentActivity;
import com.xh.student.mycourse.ui.impl.OutHomeWorkScoreListActivity;
import com.xh.testsupport.AppTestCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.State;

/**
 * Answering a lesson's questions (in-class work of a node, after-class work of a level with self-proofreading) and the
 * after-class score list, on the lesson archive the backend serves for student 0's course 7001.
 */
public class DoHwContentActivityTest extends AppTestCase {
    /**
     * Course and lesson keys used in the intent and for DoHwContentManager; the record is only
     * found again with this same pair plus mSchoolTime.
     */
    private static final int MY_COURSE = 7001;
    private static final int SAY = 10602;

    /**
     * Set by lessonIntent, so lessonIntent must run before any manager is built.
     */
    private String mSchoolTime;

    /**
     * Node 1's class work has two questions: the first is answered B and the second 100 through
     * the bridge. Handing in shows 1.5 points, and those points, the answers and the right flag
     * end up in the first entries of the record's lists.
     */
    @Test
    public void classWorkAnsweredAndHandedInStoresAnswersAndScore() throws Exception {
        DoHwContentActivity act = start(DoHwContentActivity.class, lessonIntent(false, 1));
        TextView number = act.findViewById(R.id.hw_number);
        assertEquals("1/2", number.getText().toString());
        assertTrue(page(act).contains("36 ÷ 4"));
        // Asking about question 1 opens the ask screen with that question's work id, 1001.
        tap(act.findViewById(R.id.hw_ask_btn));
        Intent ask = waitForNextIntent();
        assertEquals(AskInfoActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(1001, ask.getIntExtra(Constants.WORK_ID, 0));

        tap(act.findViewById(R.id.hw_next_btn));
        assertEquals("2/2", number.getText().toString());
        assertTrue(page(act), page(act).contains("25 × 4 = <span contenteditable='true' class='completionObjectivesInput' id='answerSpan0'"));
        // Fills blank 0 the way the page's script would; the wait that follows has a condition
        // already met and is there only for the pending work that running it lets through.
        bridge(act).completionObjDoing(0, "100");
        waitFor(() -> true);

        tap(act.findViewById(R.id.hw_last_btn));
        assertEquals("1/2", number.getText().toString());
        // Options are found by tag across the whole window, so the tag has to be unique among the
        // views present.
        tap(act.getWindow().getDecorView().findViewWithTag("B"));

        // Hand-in first asks for confirmation; only after that confirmation does the score dialog
        // appear.
        tap(act.findViewById(R.id.toolbar_action_1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn));
        Dialog scores = ShadowDialog.getLatestDialog();
        assertTrue(texts(scores.getWindow().getDecorView()).contains("获1.5分"));
        // Registered only now, so it records just the event posted by the final confirm; get(0)
        // throws if nothing was posted.
        Submits submits = new Submits();
        EventBus.getDefault().register(submits);
        tap(scores.findViewById(R.id.dialog_sure_btn));
        assertTrue(submits.mEvents.get(0) instanceof DoHomeWorkInWorkSubmitEvent);

        assertTrue(act.isFinishing());
        assertEquals(200, shadowOf(act).getResultCode());
        HWorkBean bean = new DoHwContentManager(MY_COURSE, SAY, mSchoolTime).getHWorkBean();
        List<HWorkContentBean> rows = bean.getoClassroomAnswer().get(0);
        // The B answer is stored with iRight 1, and the blank keeps 100 exactly as it was typed.
        assertEquals("B", rows.get(0).getsResult());
        assertEquals(1, rows.get(0).getiRight());
        assertEquals("100", rows.get(1).getsResult());
        assertEquals(Float.valueOf(1.5f), bean.getoScore().getiAttendScore().get(0));
    }

    /**
     * Four after-class questions are answered with C, blanks 100 and 800, a typed 8 and a drawn
     * line, then handed in. Self-proofreading then covers two questions, the first marked right
     * and the second wrong, before the score list is checked.
     */
    @Test
    public void afterClassWorkSelfProofreadShowsScoreList() throws Exception {
        DoHwContentActivity act = start(DoHwContentActivity.class, lessonIntent(true, 0));
        TextView number = act.findViewById(R.id.hw_number);
        assertEquals("1/4", number.getText().toString());
        tap(act.getWindow().getDecorView().findViewWithTag("C"));
        tap(act.findViewById(R.id.hw_next_btn));
        bridge(act).completionObjDoing(0, "100");
        bridge(act).completionObjDoing(1, "800");
        waitFor(() -> true);
        tap(act.findViewById(R.id.hw_next_btn));
        bridge(act).completionSubjKeybordDoing(0, "8");
        waitFor(() -> true);
        tap(act.findViewById(R.id.hw_next_btn));
        assertEquals("4/4", number.getText().toString());
        // The pad of question 4 lets the eraser and pen buttons be checked against its own state.
        HandWritingView pad = question(act).mAnswerHandWritingView;
        tap(act.findViewById(R.id.hw_rubber_btn));
        assertTrue(pad.isRubber());
        tap(act.findViewById(R.id.hw_write_btn));
        assertFalse(pad.isRubber());
        tap(act.findViewById(R.id.hw_line_btn));
        ((ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView()).getChildAt(2).performClick();
        // The third entry of the line popup switches the pad to straight lines.
        assertEquals(DrawType.LINE, pad.getDrawType());
        drawStroke(pad);

        tap(act.findViewById(R.id.toolbar_action_1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn));
        // After hand-in the screen turns to proofreading: the counter restarts at 1/2 over the
        // questions to proofread, and the toolbar action becomes submit-to-proofread.
        assertEquals("1/2", number.getText().toString());
        assertEquals(act.getString(R.string.submit_to_proofread), ((TextView) act.findViewById(R.id.toolbar_action_1)).getText().toString());
        tap(act.findViewById(R.id.qt_right_rb));
        tap(act.findViewById(R.id.hw_next_btn));
        tap(act.findViewById(R.id.qt_wrong_rb));
        Submits submits = new Submits();
        EventBus.getDefault().register(submits);
        tap(act.findViewById(R.id.toolbar_action_1));
        assertTrue(submits.mEvents.get(0) instanceof DoHomeWorkOutWorkSubmitEvent);

        assertEquals(200, shadowOf(act).getResultCode());
        OutHomeWorkScoreListActivity list = next(OutHomeWorkScoreListActivity.class);
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("获3.0分") && shown.contains("用时："));
        // Expected backgrounds for the first five children of the score row, numbered 1 to 5,
        // compared by the resource id each drawable was created from.
        int[] circles = {R.mipmap.ic_blue_circle, R.mipmap.ic_blue_circle, R.mipmap.ic_red_circle, R.mipmap.ic_blue_circle,
                R.mipmap.ic_red_circle};
        ViewGroup row = (ViewGroup) ((ViewGroup) list.findViewById(R.id.out_homework_scroll_content)).getChildAt(0);
        for (int i = 0; i < circles.length; i++) {
            TextView circle = (TextView) row.getChildAt(i);
            assertEquals(String.valueOf(i + 1), circle.getText().toString());
            assertEquals(circles[i], shadowOf(circle.getBackground()).getCreatedFromResId());
        }

        list.findViewById(R.id.out_homework_listen_explain_btn).performClick();
        Intent listen = waitForNextIntent();
        assertEquals(ListenCommentActivity.class.getName(), listen.getComponent().getClassName());
        // Defaults opposite to the expected values make missing extras fail: the listen screen
        // must get the after-class flag and node 0.
        assertTrue(listen.getBooleanExtra(HWConstant.IS_OUT_WORK, false));
        assertEquals(0, listen.getIntExtra(HWConstant.NODE_ID, -1));
        list.findViewById(R.id.out_homework_back_class_btn).performClick();
        assertTrue(list.isFinishing());
    }

    /**
     * Switches question 2004 to input mode 1 in the backend bank before the lesson is unpacked.
     * The answer a<b is typed, and the proofread page must show it escaped as a&lt;b inside the
     * answer span.
     */
    @Test
    public void aTypedReplyIsShownAsTextWhenProofread() throws Exception {
        synchronized (server.state()) {
            for (State.Problem p : server.state().lessonBank.problems) {
                // Only work id 2004 changes mode; every other problem keeps its own.
                p.inputMode = p.workId == 2004 ? 1 : p.inputMode;
            }
        }
        DoHwContentActivity act = start(DoHwContentActivity.class, lessonIntent(true, 0));
        TextView number = act.findViewById(R.id.hw_number);
        for (int i = 0; i < 3; i++) {
            tap(act.findViewById(R.id.hw_next_btn));
        }
        assertEquals("4/4", number.getText().toString());
        bridge(act).completionSubjKeybordDoing(0, "a<b");
        waitFor(() -> true);

        handIn(act);
        // The typed question is the second one to proofread, one step on from where handIn stops
        // at 1/2.
        tap(act.findViewById(R.id.hw_next_btn));
        assertEquals("2/2", number.getText().toString());
        assertTrue(page(act), page(act).contains("class='completionObjectivesInput' >a&lt;b</span>"));
    }

    /**
     * Clears the score from the seeded record before the screen starts; hand-in plus the proofread
     * submit must then create a score whose work score is 1.
     */
    @Test
    public void afterClassScoreIsKeptOnARecordWithoutAScoreYet() throws Exception {
        // The intent is built first because it sets mSchoolTime, which the manager needs as a key.
        Intent intent = lessonIntent(true, 0);
        DoHwContentManager manager = new DoHwContentManager(MY_COURSE, SAY, mSchoolTime);
        HWorkBean record = manager.getHWorkBean();
        record.setoScore(null);
        manager.saveHWorkBean(record);
        DoHwContentActivity act = start(DoHwContentActivity.class, intent);
        tap(act.getWindow().getDecorView().findViewWithTag("C"));
        for (int i = 0; i < 3; i++) {
            tap(act.findViewById(R.id.hw_next_btn));
        }

        handIn(act);
        tap(act.findViewById(R.id.toolbar_action_1));
        // Wrapping both sides in Float.valueOf makes assertEquals compare objects, since JUnit's
        // float overload requires a delta.
        assertEquals(Float.valueOf(1f), Float.valueOf(manager.getHWorkBean().getoScore().getiWorkScore()));
    }

    /** Hands the after-class work in, confirming each question the page asks, up to the first question to proofread. */
    private void handIn(DoHwContentActivity act) {
        // Confirms at most three dialogs and stops as soon as the counter reads 1/2; the cap ends
        // the loop if proofreading never starts, and the final assert then reports that.
        TextView number = act.findViewById(R.id.hw_number);
        tap(act.findViewById(R.id.toolbar_action_1));
        for (int i = 0; i < 3 && !"1/2".equals(number.getText().toString()); i++) {
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn));
        }
        assertEquals("1/2", number.getText().toString());
    }

    /**
     * Node 2 has two questions. Hand-in with nothing answered is refused, the warning then lists
     * unanswered questions by number, and cancelling returns to the work. Once A is chosen, only
     * question 2 is listed, and confirming records an attend score of 0 with two answer rows.
     */
    @Test
    public void handingInWithUnansweredQuestionsIsHeldBack() throws Exception {
        DoHwContentActivity act = start(DoHwContentActivity.class, lessonIntent(false, 2));
        TextView number = act.findViewById(R.id.hw_number);
        // Handing in from the first question before anything is answered shows the cannot-submit
        // title.
        tap(act.findViewById(R.id.toolbar_action_1));
        assertEquals(act.getString(R.string.str_cannot_submit), dialogTitle());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn));

        // After moving to question 2, hand-in lists both questions as unanswered.
        tap(act.findViewById(R.id.hw_next_btn));
        tap(act.findViewById(R.id.toolbar_action_1));
        assertEquals("题1、题2还没有作答，确定要交卷吗？", dialogTitle());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_btn));
        assertEquals("1/2", number.getText().toString());

        tap(act.getWindow().getDecorView().findViewWithTag("A"));
        tap(act.findViewById(R.id.toolbar_action_1));
        assertEquals("题2还没有作答，确定要交卷吗？", dialogTitle());
        // The first confirm accepts the warning and the second the hand-in; the result dialog then
        // reports two wrong answers.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn));
        assertEquals("很遗憾，有2道题答错了", dialogTitle());
        HWorkBean bean = new DoHwContentManager(MY_COURSE, SAY, mSchoolTime).getHWorkBean();
        assertEquals(Float.valueOf(0f), bean.getoScore().getiAttendScore().get(0));
        assertEquals(2, bean.getoClassroomAnswer().get(0).size());
    }

    /**
     * Reads the title of the dialog shown most recently.
     */
    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString();
    }

    /** Records the submit events the screen posts to the lesson screen. */
    public static class Submits {
        /**
         * Events in the order they arrived; with the default thread mode, EventBus fills the list
         * on the posting thread.
         */
        final List<Object> mEvents = new ArrayList<>();

        @Subscribe
        public void onInWork(DoHomeWorkInWorkSubmitEvent event) {
            mEvents.add(event);
        }

        @Subscribe
        public void onOutWork(DoHomeWorkOutWorkSubmitEvent event) {
            mEvents.add(event);
        }
    }

    /**
     * The question view is the topic layout's first child; page and bridge both go through it, so
     * they follow whichever question is current.
     */
    private static QTQuestionView question(DoHwContentActivity act) {
        ViewGroup topic = act.findViewById(R.id.layout_topic);
        return (QTQuestionView) topic.getChildAt(0);
    }

    private static String page(DoHwContentActivity act) {
        // The HTML last passed to loadDataWithBaseURL, which is how the question is rendered;
        // tests search it for text and answer spans.
        return shadowOf(question(act).mWebView).getLastLoadDataWithBaseURL().data;
    }

    /** The object the page's script calls (the host's WebView runs no script). */
    private QTJavaScriptImpl bridge(DoHwContentActivity act) {
        // Looked up under the name getJavaScriptImpl that the question view registers; calling it
        // directly takes the place of the page's script calls.
        return (QTJavaScriptImpl) shadowOf(question(act).mWebView).getJavascriptInterface("getJavaScriptImpl");
    }

    /**
     * Builds the start intent for either node nodeId's class work or, when outWork is set, the
     * after-class work; CUR_SECTION follows the node for class work and is 0 for after-class work.
     */
    private Intent lessonIntent(boolean outWork, int nodeId) throws Exception {
        launch(0);
        // Consumes the intent that the launch starts, so later waitForNextIntent calls only see
        // the screen's own intents.
        waitForNextIntent();
        JsonObject say = attendSay();
        mSchoolTime = say.get("tSchoolTime").getAsString();
        unpackLesson(MY_COURSE, SAY);
        // The lesson's homework record as the lesson screen leaves it after signing in.
        HWorkBean bean = new HWorkBean();
        bean.setiMyCourseId(MY_COURSE);
        bean.setiSayId(SAY);
        // Two nodes, a sign-in score of 2 and no answers, so every score computed later starts
        // from this record.
        bean.setiTotalNode(2);
        HWScoreBean score = new HWScoreBean();
        score.setiSignInScore(2);
        bean.setoScore(score);
        new DoHwContentManager(MY_COURSE, SAY, mSchoolTime).saveHWorkBean(bean);

        Intent intent = new Intent(app, DoHwContentActivity.class);
        intent.putExtra(HWConstant.MY_COURSE_ID, MY_COURSE);
        intent.putExtra(HWConstant.COURSE_ID, say.get("iCourseId").getAsInt());
        intent.putExtra(HWConstant.SAY_ID, SAY);
        intent.putExtra(HWConstant.LEVEL, say.get("iDifficultyId").getAsInt());
        intent.putExtra(HWConstant.SCHOOL_TIME_FOR_PAGE, mSchoolTime);
        intent.putExtra(HWConstant.NODE_ID, nodeId);
        intent.putExtra(HWConstant.IS_OUT_WORK, outWork);
        intent.putExtra(HWConstant.CUR_SECTION, outWork ? 0 : nodeId);
        intent.putExtra(HWConstant.IS_TEST, false);
        return intent;
    }

    private JsonObject attendSay() throws Exception {
        // Finds lesson SAY among the course's lessons in the attend-details reply, and throws an
        // AssertionError if it is absent.
        JsonObject body = post(student(0), "/student/course/attend-details", "{\"iMyCourseId\":" + MY_COURSE + "}");
        JsonArray says = body.getAsJsonObject("d").getAsJsonArray("oSay");
        for (JsonElement e : says) {
            if (e.getAsJsonObject().get("iSayId").getAsInt() == SAY) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no say " + SAY);
    }
}
