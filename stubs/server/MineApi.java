// Stand-in for the backend's user service: class and profile, counters, messages, scores and the student's notes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The /relation, /main, /student/person and /student/response endpoints and the student's counters and lists.
 */
class MineApi extends Api {

    MineApi(State state) {
        super(state);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("/relation/get-class-by-student", this::classByStudent);
        routes.put("/main/get-user-info", this::userInfo);
        routes.put("/main/update-user-info", this::updateUserInfo);
        routes.put("/main/feedback", this::feedback);
        routes.put("/student/course/basice-info", this::basicInfo);
        routes.put("/student/course/sysmsg", this::sysmsg);
        routes.put("/student/course/score-detail", this::scoreDetail);
        routes.put("/student/person/get-purpose-course", q -> object("sPurposeCourse", q.mStudent.purposeCourse == null ? "" : q.mStudent.purposeCourse,
                "oSelfAssess", q.mStudent.selfAssess));
        routes.put("/student/person/set-purpose-course", this::setPurposeCourse);
        routes.put("/student/person/send-study-exp", this::sendStudyExp);
        routes.put("/student/response/read-response", this::readResponse);
        routes.put("/student/response/send-response", this::sendResponse);
    }

    private JsonElement classByStudent(Req q) {
        State.Teacher t = mState.teacher;
        if (q.mStudent.classId != t.classId) {
            throw fail("该学生尚未分配班级");
        }
        JsonArray teachers = new JsonArray();
        teachers.add(object("iUserId", t.id, "sUserName", t.name, "sUserSex", t.sex, "sPortrait", abs(q, t.portrait), "sSelfPhone", t.phone));
        return object("iCollId", t.classId, "teacher", teachers);
    }

    private JsonElement userInfo(Req q) {
        State.Student s = q.mStudent;
        return object("iUserId", s.id, "sUserName", s.name, "sUserSex", s.sex, "sGrade", s.gradeName, "iSchoolId", mState.school.id,
                "sSchoolName", mState.school.name, "sSelfPhone", s.selfPhone, "sFatherPhone", s.fatherPhone,
                "sMotherPhone", s.motherPhone, "sOtherPhone", s.otherPhone, "sPortrait", abs(q, s.portrait));
    }

    /** Changes the guardians' phones that the request names. */
    private JsonElement updateUserInfo(Req q) {
        State.Student s = q.mStudent;
        s.fatherPhone = q.mBody.has("sFatherPhone") ? stringField(q.mBody, "sFatherPhone") : s.fatherPhone;
        s.motherPhone = q.mBody.has("sMotherPhone") ? stringField(q.mBody, "sMotherPhone") : s.motherPhone;
        s.otherPhone = q.mBody.has("sOtherPhone") ? stringField(q.mBody, "sOtherPhone") : s.otherPhone;
        return userInfo(q);
    }

    private JsonElement feedback(Req q) {
        q.mStudent.feedback.add(message(text(q, "请输入反馈内容!")));
        return object();
    }

    private JsonElement basicInfo(Req q) {
        State.Student s = q.mStudent;
        List<JsonObject> times = new ArrayList<>();
        for (State.WorkingTime w : mState.teacher.workingTimes) {
            times.add(object("iWeek", w.week, "sWorkingTime", w.time));
        }
        int unread = 0, teacherMsgs = 0;
        for (State.Message m : s.messages) {
            unread += m.time.compareTo(s.sysmsgReadTime) > 0 ? 1 : 0;
        }
        for (State.Chat c : s.chats) {
            teacherMsgs += c.senderId != s.id && c.time.compareTo(s.chatReadTime) > 0 ? 1 : 0;
        }
        return object("data", object("oWorkingTime", array(times), "iTotalSasMsg", unread, "iTotalScore", num(totalScore(s)),
                "bCompleteTest", s.completeTest, "iResponseMsgNum", teacherMsgs, "sPhone", mState.teacher.phone));
    }

    static float totalScore(State.Student s) {
        float sum = 0;
        for (State.ScoreEntry e : s.scores) {
            sum += Float.parseFloat(e.score);
        }
        return sum;
    }

    /** The system messages newer than tLastTime, oldest first. */
    private JsonElement sysmsg(Req q) {
        String last = State.normalize(stringField(q.mBody, "tLastTime"));
        List<JsonObject> data = new ArrayList<>();
        for (State.Message m : q.mStudent.messages) {
            if (m.time.compareTo(last) > 0) {
                data.add(object("iStudentId", q.mStudent.id, "sContent", m.content, "tCreateTime", m.time));
            }
        }
        data.sort(Comparator.comparing(d -> d.get("tCreateTime").getAsString()));
        q.mStudent.sysmsgReadTime = mState.stamp();
        return object("count", data.size(), "data", array(data));
    }

    /** The score entries newer than tLastTime, newest first. */
    private JsonElement scoreDetail(Req q) {
        String last = State.normalize(stringField(q.mBody, "tLastTime"));
        List<JsonObject> data = new ArrayList<>();
        for (State.ScoreEntry e : q.mStudent.scores) {
            if (e.time.compareTo(last) > 0) {
                data.add(object("sExplain", e.explain, "tCreateTime", e.time, "iScore", e.score));
            }
        }
        data.sort(Comparator.comparing((JsonObject d) -> d.get("tCreateTime").getAsString()).reversed());
        return object("total", q.mStudent.scores.size(), "data", array(data));
    }

    private JsonElement setPurposeCourse(Req q) {
        List<JsonObject> assess = new ArrayList<>();
        for (JsonObject a : list(q.mBody, "oSelfAssess")) {
            assess.add(object("iCourseType", intField(a, "iCourseType"), "iSelfAss", intField(a, "iSelfAss")));
        }
        q.mStudent.purposeCourse = stringField(q.mBody, "sPurposeCourse");
        q.mStudent.selfAssess = assess;
        return object();
    }

    private JsonElement sendStudyExp(Req q) {
        State.Chat c = chat(q.mStudent.id, intField(q.mBody, "iReceiverId"), text(q, "请输入学习心得!"));
        q.mStudent.studyExps.add(c);
        return object();
    }

    /**
     * The messages exchanged with one teacher (iTargetId when reading, iReceiverId when sending; 0 for any) after
     * fLastReceiveTime (epoch ms), oldest first.
     */
    private JsonElement readResponse(Req q) {
        long since = parseLong(stringField(q.mBody, "fLastReceiveTime"));
        int with = intField(q.mBody, q.mBody.has("iTargetId") ? "iTargetId" : "iReceiverId");
        List<State.Chat> chats = new ArrayList<>(q.mStudent.chats);
        chats.sort(Comparator.comparing(c -> c.time));
        JsonArray data = new JsonArray();
        for (State.Chat c : chats) {
            if (State.millis(c.time) > since && (with == 0 || c.senderId == with || c.receiverId == with)) {
                data.add(object("id", c.id, "sContent", c.content, "iReceiverId", c.receiverId, "iSenderId", c.senderId,
                        "fSendTime", String.valueOf(State.millis(c.time)), "iStudentId", q.mStudent.id));
            }
        }
        q.mStudent.chatReadTime = mState.stamp();
        return data;
    }

    private JsonElement sendResponse(Req q) {
        int receiver = intField(q.mBody, "iReceiverId");
        q.mStudent.chats.add(chat(q.mStudent.id, receiver == 0 ? mState.teacher.id : receiver, text(q, "请输入内容!")));
        return readResponse(q);
    }

    private static String text(Req q, String emptyText) {
        String text = stringField(q.mBody, "sContent").trim();
        if (text.isEmpty()) {
            throw fail(emptyText);
        }
        return text;
    }

    private State.Message message(String content) {
        State.Message m = new State.Message();
        m.content = content;
        m.time = mState.stamp();
        return m;
    }

    private State.Chat chat(int sender, int receiver, String content) {
        State.Chat c = new State.Chat();
        c.senderId = sender;
        c.receiverId = receiver;
        c.content = content;
        c.time = mState.stamp();
        c.id = "r" + State.millis(c.time) + sender;
        return c;
    }
}
