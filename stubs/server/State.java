// Stand-in for the backend's data store: the in-memory state of server.BackendServer, loaded from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Everything the backend knows: the school, head teacher, catalogue, question banks and the students with their
 * courses, messages and scores. Seed times may be relative: "now", "now-3d", "now+2m" (offsets in m/h/d) or
 * "day+2 19:00" (a clock time N days from today); they are fixed when the server starts. Times are kept as
 * "yyyy-MM-dd HH:mm:ss". Callers lock the instance while they read or change it.
 */
public class State {
    public static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern NOW = Pattern.compile("now((?:[+-]\\d+[mhd])*)");
    private static final Pattern DAY = Pattern.compile("day([+-]\\d+)? (\\d\\d):(\\d\\d)");
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)([mhd])");

    public School school;
    public Teacher teacher;
    public List<Named> grades, disciplines, semesters, periods;
    public Pay pay;
    public List<Course> courses;
    public Bank lessonBank, testBank;
    /** Stroke files by name, each a list of StudentStrokePackage; served under /files/strokes/. */
    public Map<String, JsonElement> strokeFiles;
    public List<Student> students;

    /** Files served under /files/ by path: seed stroke files, the voices the seed names and uploads. */
    transient Map<String, byte[]> mFiles = new HashMap<>();
    /** Last request body per endpoint path. */
    transient Map<String, JsonObject> mRequests = new HashMap<>();
    private transient String mLastStamp = "";

    public static class School {
        public int id;
        public String name;
    }

    public static class Teacher {
        public int id, classId;
        public String name, sex, portrait, phone;
        public List<WorkingTime> workingTimes;
    }

    /** Day of week 0 (Sunday) to 6 and the teacher's hours that day. */
    public static class WorkingTime {
        public int week;
        public String time;
    }

    public static class Named {
        public int id;
        public String name;
    }

    public static class Pay {
        public String accountName, payWays, notes;
        public List<JsonObject> banks;
    }

    /** A catalogue course. Prices are in fen: price is the original one (shown struck out), marketPrice the one to pay. */
    public static class Course {
        public int id, gradeId, disciplineId, semesterId, price, marketPrice, countLearn;
        public String name, cover, intro, addTime;
        public List<Say> says;
    }

    /** One lesson of a course; its archive is /files/lesson/say_&lt;id&gt;.zip. */
    public static class Say {
        public int id, difficultyId, closeKey;
        public String name, intro, fileSize, fileTime;
    }

    /** The question bank written into a lesson's hw.db. */
    public static class Bank {
        public List<Node> nodes;
        public List<Problem> problems;
    }

    /** A section of a lesson; revealRule holds its three listen keys, "KEY_SECOND" each (when the courseware shows it). */
    public static class Node {
        public int id;
        public String courseware, revealRule;
        public List<Integer> difficulties;
    }

    /**
     * kind 1 is after-class work (node 0, with difficulty rows), kind 0 in-class work of its node. Types follow
     * QTConstants.QuestionType; answers hold one entry per blank (choices: the letter).
     */
    public static class Problem {
        public int workId, nodeId, parentId, type, inputMode, kind, optionNum;
        public String content, sonWork, subjoin, answerFile, explainFile, hearingFile, workPicFile;
        public List<String> answers;
        public List<Integer> difficulties;
    }

    public static class Student {
        /** The student's class; 0 = not yet placed in a class (no head teacher). */
        public int id, userType, completeTest, classId;
        public String uid, session, name, sex, gradeName, portrait, selfPhone, fatherPhone, motherPhone, otherPhone;
        public String purposeCourse;
        public List<JsonObject> selfAssess;
        public List<MyCourse> courses;
        public List<TestSubject> tests;
        public List<Message> messages, feedback;
        public List<ScoreEntry> scores;
        public List<Chat> chats, studyExps;
        public List<AskThread> asks;
        /** When the student last fetched system messages and the head teacher's messages. */
        public String sysmsgReadTime = "", chatReadTime = "";
    }

    /** An order: one or more courses' lessons. history marks a finished course (history-course). */
    public static class MyCourse {
        public int id, type, disciplineId, payStatus, allotStatus, price;
        public int remainAdjust, alreadyAdjust, remainRelisten, alreadyRelisten;
        public boolean history;
        public String orderNo, title, cover, createTime, payTime, courseAvg;
        public List<Lesson> lessons;
    }

    /**
     * A lesson of an order. status: 0 unscheduled, 1 scheduled, 2 attended (signed in), 3 finished (work
     * submitted).
     */
    public static class Lesson {
        public int courseId, sayId, status, summaryDuration;
        public String schoolTime, signTime, summaryUrl;
        public Score score;
        public List<Float> attendScores;
        public JsonObject feedback, progress;
        public Work work;
    }

    public static class Score {
        public String sign, attend, work, total;
        public int evaluate;
    }

    /** Submitted after-class work: the answers as graded, the stroke files and the teacher's grading state. */
    public static class Work {
        public List<JsonObject> answers;
        public String studentMinute, teacherMinute;
        public int correctStatus;
        public Map<String, Integer> listenExplain;
    }

    /** An entrance-test subject: myCourseId 1-4 by discipline, 100 the instructions. */
    public static class TestSubject {
        public int myCourseId, courseId, sayId, difficultyId, nodeId, status, workEvaluate;
        public String courseName, cover, sayName, schoolTime, signTime, score;
    }

    public static class Message {
        public String content, time;
    }

    public static class ScoreEntry {
        public String explain, time, score;
    }

    public static class Chat {
        public String id, content, time;
        public int senderId, receiverId;
    }

    public static class AskThread {
        public int myCourseId, courseId, sayId, workId, status;
        /** How many of the messages the student has fetched (ask-info); later teacher answers are unread. */
        public int studentRead;
        public String createTime;
        public List<AskMessage> messages;
    }

    public static class AskMessage {
        public String text, scrawl, attachId, transcribeId, time;
        public int fromStudent;
    }

    /**
     * Reads the class-path resource /server/seed.json.
     */
    public static State load() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            JsonElement tree = resolveTimes(JsonParser.parseReader(in), new Date());
            State state = new Gson().fromJson(tree, State.class);
            state.mFiles = new HashMap<>();
            state.mRequests = new HashMap<>();
            state.mLastStamp = "";
            for (Map.Entry<String, JsonElement> e : state.strokeFiles.entrySet()) {
                state.mFiles.put("/files/strokes/" + e.getKey(), e.getValue().toString().getBytes(StandardCharsets.UTF_8));
            }
            for (Student s : state.students) {
                for (MyCourse m : s.courses) {
                    for (Lesson l : m.lessons) {
                        if (l.summaryUrl != null && l.summaryUrl.startsWith("/files/voice/")) {
                            state.mFiles.put(l.summaryUrl, silentAmr());
                        }
                    }
                }
            }
            return state;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
    }

    /**
     * A voice file: the AMR header and 50 no-data frames.
     */
    private static byte[] silentAmr() {
        byte[] amr = new byte[6 + 50];
        System.arraycopy("#!AMR\n".getBytes(StandardCharsets.US_ASCII), 0, amr, 0, 6);
        Arrays.fill(amr, 6, amr.length, (byte) 0x7C);
        return amr;
    }

    /**
     * Replaces the relative time texts of the tree by absolute ones.
     */
    private static JsonElement resolveTimes(JsonElement e, Date now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(resolveTimes(m.getValue(), now));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveTimes(a.get(i), now));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Calendar c = Calendar.getInstance();
            c.setTime(now);
            Matcher m = NOW.matcher(s);
            Matcher d = DAY.matcher(s);
            if (m.matches()) {
                Matcher o = OFFSET.matcher(m.group(1));
                while (o.find()) {
                    int field = "m".equals(o.group(2)) ? Calendar.MINUTE : "h".equals(o.group(2)) ? Calendar.HOUR_OF_DAY : Calendar.DATE;
                    c.add(field, Integer.parseInt(o.group(1)));
                }
            } else if (d.matches()) {
                c.add(Calendar.DATE, d.group(1) == null ? 0 : Integer.parseInt(d.group(1)));
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(d.group(2)));
                c.set(Calendar.MINUTE, Integer.parseInt(d.group(3)));
            } else {
                return e;
            }
            c.set(Calendar.SECOND, 0);
            return new JsonPrimitive(format(c.getTime()));
        }
        return e;
    }

    public static String format(Date date) {
        return new SimpleDateFormat(TIME, Locale.getDefault()).format(date);
    }

    /**
     * Epoch milliseconds of a stored time, 0 when empty.
     */
    public static long millis(String time) {
        try {
            return time == null || time.isEmpty() ? 0 : new SimpleDateFormat(TIME, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A request's time text in the stored form: milliseconds dropped, seconds added when missing; "" stays "".
     */
    public static String normalize(String time) {
        if (time == null) {
            return "";
        }
        time = time.trim();
        return time.length() > 19 ? time.substring(0, 19) : time.length() == 16 ? time + ":00" : time;
    }

    /**
     * The current time, later than every stamp handed out before, so "newer than" queries find new entries.
     */
    String stamp() {
        String now = format(new Date());
        if (now.compareTo(mLastStamp) <= 0) {
            now = format(new Date(millis(mLastStamp) + 1000));
        }
        mLastStamp = now;
        return now;
    }

    Student studentBySession(String session, String uid) {
        for (Student s : students) {
            if (s.session.equals(session) && s.uid.equals(uid)) {
                return s;
            }
        }
        return null;
    }

    Course course(int id) {
        for (Course c : courses) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Say say(int sayId) {
        for (Course c : courses) {
            for (Say s : c.says) {
                if (s.id == sayId) {
                    return s;
                }
            }
        }
        return null;
    }

    String name(List<Named> list, int id) {
        for (Named n : list) {
            if (n.id == id) {
                return n.name;
            }
        }
        return "";
    }

    /**
     * The bank of a lesson archive: a test subject's say gets the test bank, a course say the lesson bank.
     */
    Bank bankOfSay(int sayId) {
        for (Student s : students) {
            for (TestSubject t : s.tests) {
                if (t.sayId == sayId) {
                    return testBank;
                }
            }
        }
        return say(sayId) != null ? lessonBank : null;
    }

    Problem problem(Bank bank, int workId) {
        for (Problem p : bank.problems) {
            if (p.workId == workId) {
                return p;
            }
        }
        return null;
    }

    MyCourse myCourse(Student s, int id) {
        for (MyCourse m : s.courses) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    MyCourse order(Student s, String orderNo) {
        for (MyCourse m : s.courses) {
            if (m.orderNo.equals(orderNo)) {
                return m;
            }
        }
        return null;
    }

    static Lesson lesson(MyCourse m, int sayId) {
        for (Lesson l : m.lessons) {
            if (l.sayId == sayId) {
                return l;
            }
        }
        return null;
    }

    int nextMyCourseId() {
        int max = 0;
        for (Student s : students) {
            for (MyCourse m : s.courses) {
                max = Math.max(max, m.id);
            }
        }
        return max + 1;
    }

    /**
     * The body of the last request the server received at an endpoint path (e.g. "/student/course/save-allot"), or
     * null.
     */
    public synchronized JsonObject lastRequest(String path) {
        return mRequests.get(path);
    }
}
