// Stand-in for the backend's homework service: lesson progress, grading, transcripts, wrong topics and Q&A.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The /student/homework/* endpoints. submit-work grades the after-class answers against the bank's answers (choice
 * and objective fill-in; other types keep the student's own proofreading) and stores the transcript.
 */
class HomeworkApi extends Api {
    /** Test lessons' progress by "student/myCourse/say", as progress-monitoring sent it (other lessons keep theirs). */
    private final Map<String, JsonObject> mProgress = new HashMap<>();

    HomeworkApi(State state) {
        super(state);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("/student/homework/error-gather-list", this::errorGatherList);
        routes.put("/student/homework/work-view", this::workView);
        routes.put("/student/homework/course-ask-list", this::askList);
        routes.put("/student/homework/ask-info", this::askInfo);
        routes.put("/student/homework/online-monitoring", this::onlineMonitoring);
        routes.put("/student/homework/get-progress-monitoring", q -> object("data", intField(q.mBody, "iTest") == 1
                ? mProgress.get(progressKey(q)) : lesson(myCourse(q), q).progress));
        routes.put("/student/homework/progress-monitoring", q -> {
            if (intField(q.mBody, "iTest") == 1) {
                mProgress.put(progressKey(q), q.mBody);
            } else {
                lesson(myCourse(q), q).progress = q.mBody;
            }
            return object();
        });
        routes.put("/student/homework/view-finish", this::viewFinish);
        routes.put("/student/homework/submit-work", this::submitWork);
        routes.put("/student/homework/open-hearing", this::openHearing);
        routes.put("/student/homework/listen-topic-explain", this::listenTopicExplain);
    }

    private static String progressKey(Req q) {
        return q.mStudent.id + "/" + intField(q.mBody, "iMyCourseId") + "/" + intField(q.mBody, "iSayId");
    }

    /** The after-class topics answered wrong or put in the wrong-question set in the course's submitted lessons, and each lesson's stroke files. */
    private JsonElement errorGatherList(Req q) {
        State.MyCourse m = myCourse(q);
        List<JsonObject> topics = new ArrayList<>();
        List<JsonObject> minutes = new ArrayList<>();
        for (State.Lesson l : m.lessons) {
            if (l.work == null) {
                continue;
            }
            for (State.Problem p : mState.lessonBank.problems) {
                List<JsonObject> answers = answers(l.work, p.workId);
                boolean wrong = false;
                for (JsonObject a : answers) {
                    wrong |= intField(a, "iRight") != 1 || intField(a, "iJoinErrorGather") == 1;
                }
                if (wrong) {
                    topics.add(topic(m, l, p, answers));
                }
            }
            minutes.add(object("iMyCourseId", m.id, "iCourseId", l.courseId, "iSayId", l.sayId, "iStudentId", q.mStudent.id,
                    "iCorrectStatus", l.work.correctStatus, "sStudentMinute", abs(q, l.work.studentMinute),
                    "sTeacherMinute", abs(q, l.work.teacherMinute)));
        }
        return object("data", object("oWorkList", array(topics), "oMinute", array(minutes)));
    }

    /** A lesson's after-class topics with the student's answers and the stroke files of the grading. */
    private JsonElement workView(Req q) {
        State.MyCourse m = myCourse(q);
        State.Lesson l = lesson(m, q);
        int level = mState.say(l.sayId).difficultyId;
        List<JsonObject> topics = new ArrayList<>();
        for (State.Problem p : mState.lessonBank.problems) {
            if (p.kind == 1 && p.difficulties.contains(level)) {
                JsonObject t = topic(m, l, p, l.work == null ? new ArrayList<JsonObject>() : answers(l.work, p.workId));
                t.addProperty("iListenExplainNumber", listenCount(l.work, p.workId));
                topics.add(t);
            }
        }
        return object("data", object("oWorkList", array(topics), "oMinute", object("sStudentMinute", l.work == null ? "" : abs(q, l.work.studentMinute),
                "sTeacherMinute", l.work == null ? "" : abs(q, l.work.teacherMinute))));
    }

    private static List<JsonObject> answers(State.Work work, int workId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : work.answers) {
            if (topicOf(a) == workId) {
                list.add(a);
            }
        }
        return list;
    }

    private static int topicOf(JsonObject answer) {
        int son = intField(answer, "iSonTopicId");
        return son != 0 ? son : intField(answer, "iTopicId");
    }

    private static int listenCount(State.Work work, int workId) {
        Integer n = work == null || work.listenExplain == null ? null : work.listenExplain.get(String.valueOf(workId));
        return n == null ? 0 : n;
    }

    /** A topic as work-view and error-gather-list send it: nested JSON goes as text. */
    private static JsonObject topic(State.MyCourse m, State.Lesson l, State.Problem p, List<JsonObject> answers) {
        JsonObject assist = object("optionNum", String.valueOf(p.optionNum), "topicNo", String.valueOf(p.workId), "autoSec", "0",
                "astrictSec", "0", "answers", p.answers);
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject a : answers) {
            data.add(object("iAssistTopicId", intField(a, "iAssistTopicId"), "sResult", stringField(a, "sResult"), "sPostil", stringField(a, "sPostil"),
                    "sAloneCorrect", "", "iRight", intField(a, "iRight"), "iTopicId", p.parentId != 0 ? p.parentId : p.workId,
                    "sayId", l.sayId, "iSonTopicId", p.parentId != 0 ? p.workId : 0, "iType", p.type, "inputMode", p.inputMode));
        }
        return object("workId", p.workId, "iMyCourseId", m.id, "courseId", l.courseId, "sayId", l.sayId, "type", p.type,
                "assistAnswer", assist.toString(), "sExplainFileUrl", str(p.explainFile), "sWorkPicFileUrl", str(p.workPicFile),
                "sHearingFileUrl", str(p.hearingFile), "content", p.content, "sonWork", str(p.sonWork), "parentId", p.parentId,
                "sStemCorrect", "", "oAnswerData", array(data).toString(), "inputMode", String.valueOf(p.inputMode));
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private JsonElement askList(Req q) {
        List<JsonObject> data = new ArrayList<>();
        for (State.AskThread t : q.mStudent.asks) {
            if (t.myCourseId != intField(q.mBody, "iMyCourseId") || t.sayId != intField(q.mBody, "iSayId")) {
                continue;
            }
            String received = "", last = t.createTime;
            int studentUnread = 0, teacherUnread = 0;
            for (int n = 0; n < t.messages.size(); n++) {
                State.AskMessage msg = t.messages.get(n);
                last = msg.time;
                if (msg.fromStudent == 1) {
                    teacherUnread++;
                } else {
                    received = msg.time;
                    studentUnread += n >= t.studentRead ? 1 : 0;
                    teacherUnread = 0;
                }
            }
            data.add(object("iInstructorId", mState.teacher.id, "iWorkId", t.workId, "tCreateTime", t.createTime, "tReceivedTime", received,
                    "tLastTime", (int) (State.millis(last) / 1000), "iStatus", t.status, "iStudentUnreadNumber", studentUnread,
                    "iTeacherUnreadNumber", teacherUnread));
        }
        return object("total", data.size(), "page", 1, "pageCount", 1, "data", array(data));
    }

    /**
     * Adds the student's text or scrawl to the topic's thread, then answers the thread after fLastTime (epoch ms); the
     * student has then read the whole thread.
     */
    private JsonElement askInfo(Req q) {
        int mcId = intField(q.mBody, "iMyCourseId"), sayId = intField(q.mBody, "iSayId"), workId = intField(q.mBody, "iWorkId");
        State.AskThread thread = null;
        for (State.AskThread t : q.mStudent.asks) {
            thread = t.myCourseId == mcId && t.sayId == sayId && t.workId == workId ? t : thread;
        }
        String text = stringField(q.mBody, "sText"), scrawl = stringField(q.mBody, "sScrawl");
        if (!text.isEmpty() || !scrawl.isEmpty()) {
            if (thread == null) {
                thread = new State.AskThread();
                thread.myCourseId = mcId;
                thread.courseId = intField(q.mBody, "iCourseId");
                thread.sayId = sayId;
                thread.workId = workId;
                thread.createTime = mState.stamp();
                thread.messages = new ArrayList<>();
                q.mStudent.asks.add(thread);
            }
            State.AskMessage msg = new State.AskMessage();
            msg.text = text;
            msg.scrawl = scrawl;
            msg.fromStudent = 1;
            msg.time = mState.stamp();
            thread.messages.add(msg);
            thread.status = 1;
        }
        long since = parseLong(stringField(q.mBody, "fLastTime"));
        if (thread != null) {
            thread.studentRead = thread.messages.size();
        }
        List<JsonObject> data = new ArrayList<>();
        for (State.AskMessage msg : thread == null ? new ArrayList<State.AskMessage>() : thread.messages) {
            if (State.millis(msg.time) > since) {
                data.add(object("sText", str(msg.text), "sAttachId", str(msg.attachId), "sScrawl", str(msg.scrawl),
                        "sTranscribeId", str(msg.transcribeId), "iIsStudentSend", msg.fromStudent,
                        "fAddTime", String.valueOf(State.millis(msg.time))));
            }
        }
        return object("data", array(data));
    }

    /**
     * State 0 is the sign-in: it answers the listen keys of the lesson's nodes and the sign-in score (2 within five
     * minutes before to ten after the lesson's start; tests always). Other states are reports.
     */
    private JsonElement onlineMonitoring(Req q) {
        if (intField(q.mBody, "iCurrentStatus") != 0) {
            return object();
        }
        boolean test = intField(q.mBody, "iTest") == 1;
        List<JsonObject> keys = new ArrayList<>();
        boolean timely = true;
        int rank = 1;
        if (test) {
            State.TestSubject t = test(q.mStudent, intField(q.mBody, "iMyCourseId"), intField(q.mBody, "iSayId"));
            t.signTime = signTime(q);
            rank = signedIn(t);
            for (State.Node n : mState.testBank.nodes) {
                if (n.id == t.nodeId) {
                    keys.add(object("iNodeNo", 1, "sRevealRule", n.revealRule));
                }
            }
        } else {
            State.Lesson l = lesson(myCourse(q), q);
            l.signTime = signTime(q);
            long minutes = (State.millis(l.signTime) - State.millis(l.schoolTime)) / 60000;
            timely = l.schoolTime != null && minutes >= -5 && minutes <= 10;
            l.status = Math.max(l.status, 2);
            rank = signedIn(l);
            int level = intField(q.mBody, "iDifficultyId") != 0 ? intField(q.mBody, "iDifficultyId") : mState.say(l.sayId).difficultyId;
            for (State.Node n : mState.lessonBank.nodes) {
                if (n.difficulties.contains(level)) {
                    keys.add(object("iNodeNo", keys.size() + 1, "sRevealRule", n.revealRule));
                }
            }
        }
        return object("iSignInScore", timely ? "2" : "0", "sMsg", timely ? "签到成功！你是本讲第" + rank + "位签到的同学，获得2分！"
                : "迟到签到，本讲不得签到分。",
                "data", timely ? 1 : 0, "oListenKey", array(keys));
    }

    /** The sign time the app sent, else now; called once the lesson or test is found, so a failed request takes no stamp. */
    private String signTime(Req q) {
        String sent = State.normalize(stringField(q.mBody, "tSignTime"));
        return sent.isEmpty() ? mState.stamp() : sent;
    }

    /** Students signed in so far to the lesson (the same say at the same time). */
    private int signedIn(State.Lesson lesson) {
        int n = 0;
        for (State.Student s : mState.students) {
            for (State.MyCourse m : s.courses) {
                State.Lesson l = State.lesson(m, lesson.sayId);
                n += l != null && l.signTime != null && lesson.schoolTime.equals(l.schoolTime) ? 1 : 0;
            }
        }
        return n;
    }

    /** Students signed in so far to the test (the same say at the same time). */
    private int signedIn(State.TestSubject test) {
        int n = 0;
        for (State.Student s : mState.students) {
            for (State.TestSubject t : s.tests) {
                n += t.sayId == test.sayId && t.signTime != null && test.schoolTime.equals(t.schoolTime) ? 1 : 0;
            }
        }
        return n;
    }

    private JsonElement viewFinish(Req q) {
        State.MyCourse m = myCourse(q);
        State.Lesson l = lesson(m, q);
        if (l.score == null) {
            throw fail("本讲还没有成绩单");
        }
        return transcript(q, l, m.alreadyRelisten, m.remainRelisten);
    }

    private JsonElement submitWork(Req q) {
        JsonElement data = q.mBody.get("data");
        JsonObject uw = data == null ? q.mBody
                : data.isJsonPrimitive() ? JsonParser.parseString(data.getAsString()).getAsJsonObject() : data.getAsJsonObject();
        boolean test = intField(uw, "iTest") == 1;
        State.TestSubject t = null;
        State.MyCourse m = null;
        State.Lesson l;
        if (test) {
            t = test(q.mStudent, intField(uw, "iMyCourseId"), intField(uw, "iSayId"));
            l = new State.Lesson();
        } else {
            m = myCourse(q, intField(uw, "iMyCourseId"));
            l = lesson(m, intField(uw, "iSayId"));
        }
        State.Bank bank = test ? mState.testBank : mState.lessonBank;
        State.Work work = new State.Work();
        work.answers = new ArrayList<>();
        work.listenExplain = new HashMap<>();
        work.studentMinute = stringField(uw, "sStudentMinute");
        work.teacherMinute = "";
        int right = 0;
        for (JsonObject a : list(uw, "oAfterclassAnswer")) {
            State.Problem p = mState.problem(bank, topicOf(a));
            boolean ok = p == null ? intField(a, "iRight") == 1 : correct(p, a);
            right += ok ? 1 : 0;
            JsonObject graded = a.deepCopy();
            graded.addProperty("iRight", ok ? 1 : 0);
            graded.addProperty("iJoinErrorGather", ok && intField(a, "iJoinErrorGather") != 1 ? 0 : 1);
            work.answers.add(graded);
            work.listenExplain.merge(String.valueOf(topicOf(a)), intField(a, "iListenExplainNum"), Integer::sum);
        }
        int total = work.answers.size();
        JsonObject scoreIn = uw.has("oScore") && uw.get("oScore").isJsonObject() ? uw.getAsJsonObject("oScore") : new JsonObject();
        List<Float> attend = new ArrayList<>();
        float attendSum = 0;
        JsonElement attendIn = scoreIn.get("iAttendScore");
        if (attendIn != null && attendIn.isJsonArray()) {
            for (JsonElement e : attendIn.getAsJsonArray()) {
                attend.add(e.getAsFloat());
                attendSum += e.getAsFloat();
            }
        }
        float workScore = total == 0 ? 0 : Math.round(right * 500f / total) / 100f;
        State.Score score = new State.Score();
        score.sign = num(intField(scoreIn, "iSignInScore"));
        score.attend = num(attendSum);
        score.work = num(workScore);
        score.total = num(intField(scoreIn, "iSignInScore") + attendSum + workScore);
        score.evaluate = total > 0 && right * 10 >= total * 9 ? 1 : total > 0 && right * 10 >= total * 6 ? 2 : 3;
        l.score = score;
        l.attendScores = attend;
        l.feedback = uw.has("oFeedback") && uw.get("oFeedback").isJsonObject() ? uw.getAsJsonObject("oFeedback") : null;
        l.work = work;
        if (test) {
            t.status = 1;
            t.score = score.total;
            t.workEvaluate = score.evaluate;
            boolean all = true;
            for (State.TestSubject other : q.mStudent.tests) {
                all &= other.myCourseId == 100 || other.status == 1;
            }
            q.mStudent.completeTest = all ? 1 : q.mStudent.completeTest;
            return transcript(q, l, 0, 0);
        }
        l.status = 3;
        State.ScoreEntry entry = new State.ScoreEntry();
        entry.explain = "完成《" + mState.say(l.sayId).name + "》";
        entry.time = mState.stamp();
        entry.score = score.total;
        q.mStudent.scores.add(entry);
        return transcript(q, l, m.alreadyRelisten, m.remainRelisten);
    }

    /** Choice, objective fill-in and true/false compare the reply with the bank's answer for that blank. */
    private static boolean correct(State.Problem p, JsonObject answer) {
        if (p.type != 1 && p.type != 2 && p.type != 9) {
            return intField(answer, "iRight") == 1;
        }
        int blank = Math.max(0, intField(answer, "iAssistTopicId") - 1);
        String expected = blank < p.answers.size() ? plain(p.answers.get(blank)) : "";
        return !expected.isEmpty() && expected.equals(plain(stringField(answer, "sResult")));
    }

    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").replaceAll("\\s", "");
    }

    private static JsonObject transcript(Req q, State.Lesson l, int alreadyRelisten, int remainRelisten) {
        State.Score s = l.score;
        return object("oScoreData", object("iSignInScore", s.sign, "iAttendScore", s.attend,
                "oAttendScore", l.attendScores == null ? new ArrayList<Float>() : l.attendScores, "iWorkScore", s.work, "iTotalScore", s.total),
                "iWorkEvaluate", s.evaluate, "oFeedback", l.feedback != null ? l.feedback : object("iHearDifficulty", 0, "iWorkDifficulty", 0),
                "oSummarize", object("sSummarizeUrl", abs(q, l.summaryUrl), "sSummarizeDuration", l.summaryDuration,
                        "summarizeStatus", 0),
                "iAlreadyRelistenNum", alreadyRelisten, "iRemainRelistenNum", remainRelisten);
    }

    private JsonElement openHearing(Req q) {
        State.MyCourse m = myCourse(q);
        if (m.remainRelisten <= 0) {
            throw fail("重听次数已用完");
        }
        m.remainRelisten--;
        m.alreadyRelisten++;
        return object("iAlreadyRelistenNum", m.alreadyRelisten, "iRemainRelistenNum", m.remainRelisten);
    }

    private JsonElement listenTopicExplain(Req q) {
        State.Lesson l = lesson(myCourse(q), q);
        if (l.work == null) {
            throw fail("本讲作业还没有提交");
        }
        String topic = String.valueOf(intField(q.mBody, "iTopicId"));
        if (l.work.listenExplain == null) {
            l.work.listenExplain = new HashMap<>();
        }
        l.work.listenExplain.merge(topic, 1, Integer::sum);
        return object("iListenExplainNumber", l.work.listenExplain.get(topic));
    }

    private State.MyCourse myCourse(Req q) {
        return myCourse(q, intField(q.mBody, "iMyCourseId"));
    }

    private State.MyCourse myCourse(Req q, int id) {
        State.MyCourse m = mState.myCourse(q.mStudent, id);
        if (m == null) {
            throw fail("课程不存在");
        }
        return m;
    }

    private static State.Lesson lesson(State.MyCourse m, Req q) {
        return lesson(m, intField(q.mBody, "iSayId"));
    }

    private static State.Lesson lesson(State.MyCourse m, int sayId) {
        State.Lesson l = State.lesson(m, sayId);
        if (l == null) {
            throw fail("课节不存在");
        }
        return l;
    }

    private static State.TestSubject test(State.Student s, int myCourseId, int sayId) {
        for (State.TestSubject t : s.tests) {
            if (t.myCourseId == myCourseId && t.sayId == sayId) {
                return t;
            }
        }
        throw fail("测评课程不存在");
    }
}
