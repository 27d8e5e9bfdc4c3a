/*
 * Checks the review screens of student 0's course 7001 and the question threads with its teacher,
 * using lesson 10601 as the submitted and graded lesson. Every test first calls openCourse, which
 * opens the course detail and waits until its lessons are stored in the local database. The
 * helpers then read lesson rows from that database and build the extras the lesson screen would
 * pass, so review screens can be started directly. Expected stroke texts are read from the
 * server's stroke files. Local homework answers are written with DoHwContentManager before a
 * screen starts and read back afterwards, to see what a tap persisted.
 */
package com.xh.student.mycourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xh.common.constants.Constants;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.util.FilePathUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.questiontype.QTQuestionView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.WrongTopicAnswerData;
import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.student.mycourse.homework.bean.HWorkBean;
import com.xh.student.mycourse.homework.bean.HWorkContentBean;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.homework.dao.entity.AskListEntity;
import com.xh.student.mycourse.homework.manager.DoHwContentManager;
import com.xh.student.mycourse.ui.impl.AskInfoActivity;
import com.xh.student.mycourse.ui.impl.AskListActivity;
import com.xh.student.mycourse.ui.impl.CheckStuHomeworkActivity;
import com.xh.student.mycourse.ui.impl.HaveClassCourseDetailActivity;
import com.xh.student.mycourse.ui.impl.ListenCommentActivity;
import com.xh.student.mycourse.ui.impl.WrongTopicActivity;
import com.xh.testsupport.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import server.State;

/**
 * Reviews of a lesson (wrong topics, graded homework, comments) and questions to the teacher, for student 0's course
 * 7001 whose lesson 10601 the stand-in holds as submitted and graded.
 */
public class ReviewAndAskTest extends AppTestCase {

    @Test
    public void wrongTopicsOfTheCourseListTheWrongQuestionsWithBothStrokes() {
        HaveClassCourseDetailActivity detail = openCourse();
        detail.findViewById(R.id.haveclass_detail_wrong_topics_iv).performClick();
        WrongTopicActivity wrong = next(WrongTopicActivity.class);
        ListView list = wrong.findViewById(R.id.wrong_topic_lv);
        waitFor(() -> list.getAdapter().getCount() > 0);

        // The wrong-topic list is requested by my-course id, not by course or lesson id.
        assertEquals(7001, server.lastRequest("/student/homework/error-gather-list").get("iMyCourseId").getAsInt());
        // 10601: blank 2 of 2002 and the written 2004 were marked wrong
        assertEquals(2, list.getAdapter().getCount());
        // Wrong topics are listed in topic order, 2002 before 2004.
        WrongTopicBean first = (WrongTopicBean) list.getAdapter().getItem(0);
        WrongTopicBean second = (WrongTopicBean) list.getAdapter().getItem(1);
        assertEquals(2002, first.getProblem().getHoId());
        assertEquals(2004, second.getProblem().getHoId());
        waitForText(wrong, "第2题");
        assertTrue(texts(wrong.getWindow().getDecorView()).contains("来源：乘法巧算"));
        // Answer data index 1 is the second blank of 2002. Its teacher stroke must equal the one
        // stored for that topic in the teacher's stroke file.
        assertEquals(stroke("tea_10001_10601.json", 2002, "teacherStrokeStr"), first.getAnswerDatas().get(1).getTeaCorrectString());
        WrongTopicAnswerData written = second.getAnswerDatas().get(0);
        assertEquals(stroke("stu_10001_10601.json", 2004, "studentAnswerStr"), written.getStuAnswerString());
        assertEquals(stroke("tea_10001_10601.json", 2004, "teacherStrokeStr"), written.getTeaCorrectString());

        QTQuestionView question = firstRow(wrong, R.id.wrong_topic_lv).findViewById(R.id.qt_question_view);
        // Standard answers start hidden. The first toolbar action reveals them on the question
        // view and switches the label to the hide text.
        assertFalse(question.getQuestion().isShowStandardAnswer());
        wrong.findViewById(R.id.toolbar_action_1).performClick();
        waitForText(wrong, wrong.getString(R.string.course_resource_hide_answer));
        assertTrue(question.getQuestion().isShowStandardAnswer());
    }

    @Test
    public void gradedHomeworkShowsTheTeachersResultAndTheFetchedStrokes() {
        openCourse();
        Intent intent = lessonIntent(CheckStuHomeworkActivity.class, 10601);
        // The graded-homework screen needs the lesson's school time, formatted year to second from
        // the stored lesson row.
        intent.putExtra(HWConstant.SCHOOL_TIME, TimeUtil.getYear2SecondFromDate(lesson(10601).getMcd_school_time()));
        CheckStuHomeworkActivity check = start(CheckStuHomeworkActivity.class, intent);
        ListView list = check.findViewById(R.id.last_hw_topic_lv);
        waitFor(() -> list.getAdapter().getCount() > 0);

        JsonObject request = server.lastRequest("/student/homework/work-view");
        assertEquals(10601, request.get("iSayId").getAsInt());
        assertEquals(501, request.get("iInstructorId").getAsInt());
        // All four topics of the lesson are listed, right and wrong. Items 0, 1 and 3 are the
        // choice, the two-blank topic and the written topic.
        assertEquals(4, list.getAdapter().getCount());
        waitForText(check, "答案:C");
        WrongTopicBean choice = (WrongTopicBean) list.getAdapter().getItem(0);
        WrongTopicBean blanks = (WrongTopicBean) list.getAdapter().getItem(1);
        WrongTopicBean written = (WrongTopicBean) list.getAdapter().getItem(3);
        // The choice and the first blank are marked right (1). The second blank is wrong (0) and
        // carries the answer 800.
        assertEquals(1, choice.getAnswerDatas().get(0).getIRight());
        assertEquals(1, blanks.getAnswerDatas().get(0).getIRight());
        assertEquals(0, blanks.getAnswerDatas().get(1).getIRight());
        assertEquals("800", blanks.getAnswerDatas().get(1).getSResult());
        assertEquals(stroke("tea_10001_10601.json", 2002, "teacherStrokeStr"), blanks.getAnswerDatas().get(1).getTeaCorrectString());
        assertEquals(stroke("stu_10001_10601.json", 2004, "studentAnswerStr"), written.getAnswerDatas().get(0).getStuAnswerString());
        assertEquals(stroke("tea_10001_10601.json", 2004, "teacherStrokeStr"), written.getAnswerDatas().get(0).getTeaCorrectString());
        // The fetched teacher stroke file must be kept in the course's stroke folder, under a name
        // that Utils derives from its URL.
        String teacherUrl = server.url() + "/files/strokes/tea_10001_10601.json";
        assertTrue(new File(FilePathUtil.getStudentAndTeaCorrectStr(7001), Utils.getMd5FromPathUrlWithHw(teacherUrl)).isFile());
    }

    @Test
    public void aRightAnswerAddedToTheWrongSetIsReadBackAndCanBeRemoved() throws Exception {
        openCourse();
        MyCourseDetailEntity lesson = lesson(10602);
        // Prepares lesson 10602's content locally, because the comment screen reads it rather than
        // fetching it.
        unpackLesson(7001, 10602);
        String schoolTime = TimeUtil.getYear2SecondFromDate(lesson.getMcd_school_time());
        // the after-class answers as the lesson screen stores them
        ArrayList<HWorkContentBean> answers = new ArrayList<>();
        // Topic 2001 is right and not in the wrong set. The second blank of 2002 is wrong and
        // already joined, so only 2001's add button starts unselected.
        answers.add(new HWorkContentBean().setiTopicId(2001).setiAssistTopicId(1).setiType(1).setsResult("C").setiRight(1));
        answers.add(new HWorkContentBean().setiTopicId(2002).setiAssistTopicId(1).setiType(2).setsResult("100").setiRight(1));
        answers.add(new HWorkContentBean().setiTopicId(2002).setiAssistTopicId(2).setiType(2).setsResult("800").setiRight(0)
                .setiJoinErrorGather(1));
        HWorkBean work = new HWorkBean();
        work.setoAfterclassAnswer(answers);
        // Stored under course 7001, lesson 10602 and its school time. joinErrorGather later reads
        // back from the same key.
        new DoHwContentManager(7001, 10602, schoolTime).saveHWorkBean(work);
        Intent intent = lessonIntent(ListenCommentActivity.class, 10602);
        intent.putExtra(HWConstant.LEVEL, lesson.getMcd_difficulty_id());
        intent.putExtra(HWConstant.SCHOOL_TIME_FOR_PAGE, schoolTime);
        intent.putExtra(HWConstant.NODE_ID, 0);
        intent.putExtra(HWConstant.IS_OUT_WORK, true);

        ListenCommentActivity comment = start(ListenCommentActivity.class, intent);
        View row = firstRow(comment, R.id.listen_comment_lv);
        assertTrue(texts(row).contains("1/4"));
        // Tapping the add button on a right answer must write join flag 1 into the stored answers
        // right away, before the screen is closed.
        View add = row.findViewById(R.id.listen_comment_add_wrong_topic);
        assertEquals(View.VISIBLE, add.getVisibility());
        assertFalse(add.isSelected());
        add.performClick();
        assertEquals(1, joinErrorGather(schoolTime, 2001));
        comment.finish();

        // A fresh screen shows the stored flag as the selected state. Tapping it again must clear
        // the flag back to 0.
        ListenCommentActivity again = start(ListenCommentActivity.class, intent);
        View add2 = firstRow(again, R.id.listen_comment_lv).findViewById(R.id.listen_comment_add_wrong_topic);
        assertTrue(add2.isSelected());
        add2.performClick();
        assertEquals(0, joinErrorGather(schoolTime, 2001));

        // Asking from a row passes the row's topic and lesson ids to the question thread.
        firstRow(again, R.id.listen_comment_lv).findViewById(R.id.listen_comment_ask).performClick();
        Intent ask = waitForNextIntent();
        assertEquals(AskInfoActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(2001, ask.getIntExtra(Constants.WORK_ID, 0));
        assertEquals(10602, ask.getIntExtra(Constants.SAY_ID, 0));
    }

    @Test
    public void aQuestionSentInAThreadComesBackInTheListWithItsUnreadCount() throws Exception {
        openCourse();
        Intent listIntent = lessonIntent(AskListActivity.class, 10601);
        AskListActivity asks = start(AskListActivity.class, listIntent);
        ListView list = asks.findViewById(R.id.ask_list_lv);
        // Waits for both the adapter and the laid-out children, so getChildAt(0) is not null.
        waitFor(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        // the seeded thread of 2004 ends with the teacher's answer, not yet read
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_ask_new_iv).getVisibility());
        // Opening the thread reads the teacher's answer. The reopened list later expects the
        // student's unread count for 2004 to be 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AskInfoActivity answered = next(AskInfoActivity.class);
        waitForText(answered, "先算一箱有多少支：20 × 50 = 1000（支），再乘 6 箱就是 6000 支。");

        // a new question on 2003, asked from the lesson's question screens
        Intent askIntent = lessonIntent(AskInfoActivity.class, 10601);
        askIntent.putExtra(Constants.WORK_ID, 2003);
        AskInfoActivity thread = start(AskInfoActivity.class, askIntent);
        // The thread for topic 2003 must have loaded before sending, or the typed question could
        // go to the wrong request.
        waitFor(() -> server.lastRequest("/student/homework/ask-info").get("iWorkId").getAsInt() == 2003);
        String question = "老师，240 ÷ 30 为什么等于 8？";
        send(thread, question);
        ListView messages = thread.findViewById(R.id.ask_answer_lv);
        waitFor(() -> messages.getAdapter().getCount() == 1);
        assertTrue(texts(messages).contains(question));
        // The server must receive the same text, and the input must be cleared once the message is
        // listed.
        assertEquals(question, server.lastRequest("/student/homework/ask-info").get("sText").getAsString());
        assertEquals("", ((EditText) thread.findViewById(R.id.ask_answer_input_et)).getText().toString());

        AskListActivity again = start(AskListActivity.class, listIntent);
        ListView list2 = again.findViewById(R.id.ask_list_lv);
        // The new thread is listed second. Its teacher-unread count of 1 is the question just
        // sent, and its label numbers it as the second question.
        waitFor(() -> list2.getAdapter().getCount() == 2 && list2.getChildCount() == 2);
        AskListEntity read = (AskListEntity) list2.getAdapter().getItem(0);
        AskListEntity sent = (AskListEntity) list2.getAdapter().getItem(1);
        assertEquals(2004, read.getAl_work_id());
        assertEquals(0, read.getAl_stu_un_read_num());
        assertEquals(2003, sent.getAl_work_id());
        assertEquals(1, sent.getAl_tea_un_read_num());
        assertEquals(0, sent.getAl_stu_un_read_num());
        assertEquals("问2", ((TextView) list2.getChildAt(1).findViewById(R.id.item_ask_sort_tv)).getText().toString());
        assertEquals(View.GONE, list2.getChildAt(0).findViewById(R.id.item_ask_new_iv).getVisibility());
        assertEquals(View.GONE, list2.getChildAt(1).findViewById(R.id.item_ask_new_iv).getVisibility());
    }

    @Test
    public void emptyOrEmojiQuestionsAreNotSentAndARowWithoutQuestionIsNotOpened() throws Exception {
        openCourse();
        Intent intent = lessonIntent(AskInfoActivity.class, 10601);
        intent.putExtra(Constants.WORK_ID, 2003);
        AskInfoActivity thread = start(AskInfoActivity.class, intent);
        waitFor(() -> server.lastRequest("/student/homework/ask-info") != null);
        send(thread, "   ");
        waitFor(() -> "请输入文字！".equals(latestToast()));
        send(thread, "😀😀");
        waitFor(() -> "暂不支持输入Emoji表情!".equals(latestToast()));
        // The last ask-info request still has no text, so neither the blank nor the emoji-only
        // input reached the server.
        assertNull(server.lastRequest("/student/homework/ask-info").get("sText"));

        // A thread with no work id is added. The list can still show it, but opening it has no
        // question to load.
        State.AskThread lost = new State.AskThread();
        lost.myCourseId = 7001;
        lost.courseId = 106;
        lost.sayId = 10601;
        lost.createTime = State.format(new Date());
        lost.messages = new ArrayList<>();
        // Locked on the same state object that stroke() locks, so the server sees the list either
        // before or after the add.
        synchronized (server.state()) {
            student(0).asks.add(lost);
        }
        AskListActivity asks = start(AskListActivity.class, lessonIntent(AskListActivity.class, 10601));
        ListView list = asks.findViewById(R.id.ask_list_lv);
        waitFor(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
        // Tapping the thread without a question shows a not-found dialog, and no activity may be
        // started.
        list.performItemClick(list.getChildAt(1), 1, 1);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals("找不到题目!", tip.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Signs student 0 in and opens course 7001's detail, as the course row does; its lessons are then stored. */
    private HaveClassCourseDetailActivity openCourse() {
        // The course detail loads and stores the course's lessons. Waiting for 10602 ensures that
        // both lessons the tests use are in the database.
        HaveClassCourseDetailActivity detail = openCourseDetail(7001);
        waitFor(() -> lesson(10602) != null);
        return detail;
    }

    private static MyCourseDetailEntity lesson(int sayId) {
        // Scans all stored rows for course 7001 and the given lesson. It returns null if the
        // detail has not stored that lesson yet.
        for (MyCourseDetailEntity e : DBUtil.getMyCourseDetailDao().queryAll()) {
            if (e.getMcd_mc_id() == 7001 && e.getMcd_say_id() == sayId) {
                return e;
            }
        }
        return null;
    }

    /** The extras the lesson screen gives its review and question screens. */
    private Intent lessonIntent(Class<? extends Activity> cls, int sayId) {
        Intent intent = new Intent(app, cls);
        intent.putExtra(HWConstant.MY_COURSE_ID, 7001);
        // Needs the lesson row already stored, since its course id is read from it. Calling this
        // before openCourse fails on a null lesson.
        intent.putExtra(HWConstant.COURSE_ID, lesson(sayId).getMcd_co_id());
        intent.putExtra(HWConstant.SAY_ID, sayId);
        return intent;
    }

    /** The stroke text of a topic in one of the stand-in's stroke files. */
    private String stroke(String file, int topicId, String key) {
        synchronized (server.state()) {
            // Each stroke file holds an array of per-topic packages. The first package whose
            // ca_topic_id matches gives the value, and null is returned when none matches.
            JsonArray packages = server.state().strokeFiles.get(file).getAsJsonArray();
            for (int i = 0; i < packages.size(); i++) {
                JsonObject p = packages.get(i).getAsJsonObject();
                if (p.get("ca_topic_id").getAsInt() == topicId) {
                    return p.get(key).getAsString();
                }
            }
        }
        return null;
    }

    private View firstRow(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        // Requiring the first visible position to be 0 ensures that child 0 is the adapter's first
        // item and not a row of a scrolled list.
        waitFor(() -> list.getChildCount() > 0 && list.getFirstVisiblePosition() == 0);
        return list.getChildAt(0);
    }

    private static int joinErrorGather(String schoolTime, int topicId) {
        // Returns the stored join flag of the first answer with that topic, or -1 when no such
        // answer exists. This keeps a missing answer apart from flag 0.
        for (HWorkContentBean answer : new DoHwContentManager(7001, 10602, schoolTime).getHWorkBean().getoAfterclassAnswer()) {
            if (answer.getiTopicId() == topicId) {
                return answer.getiJoinErrorGather();
            }
        }
        return -1;
    }

    /** Types the text and taps send (the screen ignores taps less than a second apart). */
    private void send(AskInfoActivity thread, String text) throws Exception {
        // The pause comes before the text is typed, so every call is accepted as a separate tap
        // even when sends follow each other closely.
        pauseBetweenTaps();
        ((EditText) thread.findViewById(R.id.ask_answer_input_et)).setText(text);
        thread.findViewById(R.id.ask_answer_send).performClick();
    }

}
