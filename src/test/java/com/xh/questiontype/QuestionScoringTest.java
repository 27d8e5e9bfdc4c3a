/*
 * Each test builds a QTQuestion from a type, a scene, an answer-key JSON and an input mode. show
 * places it in a QTQuestionView inside a FragmentActivity. Input then comes either from view
 * clicks or from calls on the JavaScript bridge that the WebView registers, because the page
 * script never runs. The looper is idled after each step so the view's work has finished, and the
 * test then reads the result codes from getResultArray.
 */
package com.xh.questiontype;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.widget.TextView;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * How the question view scores a student's answers: choice and fill-in answers are checked against the key when the
 * answer is taken from the view, one result a blank; fill-ins that show the answer and written answers are marked by
 * the student while proofreading.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionScoringTest {
    /**
     * These are the values getResult is expected to return for a marked right, a marked wrong, and
     * not yet marked.
     */
    private static final int RIGHT = 1, WRONG = 2, UNMARKED = 0;

    private FragmentActivity mHost;

    @Before
    public void host() {
        mHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void choiceIsRightOnlyForTheKeyedOption() {
        // Type 1 with four options, key "B", scene 1 and input mode 1. Option views are found by
        // their letter tags.
        QTQuestionView view = show(question(1, 1, "{\"OptionNum\":\"4\",\"Answers\":[\"B\"]}", 1));
        view.findViewWithTag("B").performClick();
        assertEquals(RIGHT, view.getQuestion().getResultArray().get(0).getResult());
        // A second pick rescores result slot 0 rather than adding a new one.
        view.findViewWithTag("D").performClick();
        assertEquals(WRONG, view.getQuestion().getResultArray().get(0).getResult());
    }

    @Test
    public void fillInIsScoredBlankByBlank() {
        // Two blanks are keyed "100" and "Cat/kitten". Slot i of the result array holds blank i.
        QTQuestionView view = show(question(2, 1, "{\"OptionNum\":\"0\",\"Answers\":[\"100\",\"Cat/kitten\"]}", 1));
        // " 1 00 " counts as right, so spaces are ignored before comparing with "100".
        type(view, 0, " 1 00 ");
        type(view, 1, "dog");
        assertResults(view, RIGHT, WRONG);
        // "KITTEN" matches "Cat/kitten", so case is ignored and "/" separates the accepted
        // alternatives.
        type(view, 1, "KITTEN");
        assertResults(view, RIGHT, RIGHT);
        // An emptied blank scores WRONG, not UNMARKED.
        type(view, 0, "");
        assertResults(view, WRONG, RIGHT);
    }

    @Test
    public void shownAnswerFillInAndWrittenAnswerWaitForTheStudentsMark() {
        QTQuestionView fillIn = show(question(3, 1, "{\"OptionNum\":\"0\",\"Answers\":[\"8\"]}", 1));
        // Type 3 input through completionSubjKeybordDoing is left UNMARKED, even though it matches
        // the key "8".
        bridge(fillIn).completionSubjKeybordDoing(0, "8");
        idle();
        assertEquals(UNMARKED, fillIn.getQuestion().getResultArray().get(0).getResult());

        // Scene 2 with an existing reply is the proofreading case, where the student's qt_right_rb
        // tap sets the mark.
        QTQuestion proofread = question(3, 2, "{\"OptionNum\":\"0\",\"Answers\":[\"8\"]}", 1);
        proofread.setResultArray(answered("8", 1));
        fillIn = show(proofread);
        fillIn.findViewById(R.id.qt_right_rb).performClick();
        assertEquals(RIGHT, fillIn.getQuestion().getResultArray().get(0).getResult());

        QTQuestion written = question(4, 2, "{\"OptionNum\":\"0\",\"Answers\":[\"6000\"]}", 2);
        // In input mode 2 the reply is stroke text: a "width,height" header followed by
        // "&type,color,x,y..." strokes.
        written.setResultArray(answered("100,100&1,-16777216,5,5,40,40", 2));
        QTQuestionView subject = show(written);
        subject.findViewById(R.id.qt_wrong_rb).performClick();
        assertEquals(WRONG, subject.getQuestion().getResultArray().get(0).getResult());
    }

    @Test
    public void aMarkOnAPhotoQuestionWithoutAResultYetIsKept() {
        QTQuestion photo = question(4, 2, "{\"OptionNum\":\"0\",\"Answers\":[\"6\"]}", 2);
        photo.getQuestionEntity().setTopicKind(2);
        QTQuestionView view = show(photo);
        view.findViewById(R.id.qt_right_rb).performClick();
        // The default value keeps a missing slot from throwing, so a lost mark fails on its value
        // instead.
        assertEquals(RIGHT, view.getQuestion().getResultArray().get(0, new QTResultEntity()).getResult());
    }

    @Test
    public void aFinishedTrueFalseQuestionWithATeachersCommentShowsTheReply() {
        // Type 9 in scene 5 with key "A". The student answered "B", and the teacher's comment is
        // stroke text. result_tv must show the student's reply.
        QTQuestion judged = question(9, 5, "{\"OptionNum\":\"2\",\"Answers\":[\"A\"]}", 1);
        judged.setResultArray(answered("B", 1));
        QTResultEntity comment = new QTResultEntity();
        comment.setTeacherWriting("100,100&1,-16777216,5,5,40,40");
        judged.setTopicWriting(comment);
        QTQuestionView view = show(judged);
        assertEquals("B", ((TextView) view.findViewById(R.id.result_tv)).getText().toString());
    }

    private static QTQuestion question(int type, int scene, String answers, int inputMode) {
        QTQuestion question = new QTQuestion();
        question.setSceneType(scene);
        question.setAppClientType(QTConstants.ClientType.STUDENT);
        question.setQuestionEntity(new QTQuestionEntity(9, 0, "<p>题目</p>", answers, type, inputMode, 0, 0, null, 1, null));
        return question;
    }

    private static SparseArray<QTResultEntity> answered(String reply, int inputMode) {
        QTResultEntity result = new QTResultEntity();
        result.setStuReply(reply);
        result.setInputMode(inputMode);
        SparseArray<QTResultEntity> results = new SparseArray<>();
        results.put(0, result);
        return results;
    }

    /**
     * The view is attached before setQuestion, and the looper is idled before returning so the
     * view's posted setup work has run.
     */
    private QTQuestionView show(QTQuestion question) {
        QTQuestionView view = new QTQuestionView(mHost);
        mHost.setContentView(view);
        view.setQuestion(question);
        idle();
        return view;
    }

    /** What the page's script does when the student types in a blank (the host's WebView runs no script). */
    private static void type(QTQuestionView view, int blank, String text) {
        bridge(view).completionObjDoing(blank, text);
        idle();
    }

    private static QTJavaScriptImpl bridge(QTQuestionView view) {
        // Fetches the object that the view registered on mWebView under the name
        // "getJavaScriptImpl", using Robolectric's WebView shadow.
        return (QTJavaScriptImpl) shadowOf(view.mWebView).getJavascriptInterface("getJavaScriptImpl");
    }

    private static void assertResults(QTQuestionView view, int... expected) {
        SparseArray<QTResultEntity> results = view.getQuestion().getResultArray();
        for (int i = 0; i < expected.length; i++) {
            // A missing slot i makes results.get(i) null, which ends the test with a
            // NullPointerException.
            assertEquals("blank " + i, expected[i], results.get(i).getResult());
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper, so results written by posted work are in
        // place before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
