// Stand-in for the backend's course service: catalogue, orders, schedules, entrance tests and payment.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The /student/course/* and /student/pay/* endpoints. Payment is billing: only BackendServer.markOrderPaid marks
 * an order paid.
 */
class CourseApi extends Api {
    private static final int PAGE_SIZE = 10;

    CourseApi(State state) {
        super(state);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("/student/course/classify", this::classify);
        routes.put("/student/course/reserve-course", q -> object("data", object("url", q.mBase + "/pages/reserve-course.html")));
        routes.put("/student/course/list", this::list);
        routes.put("/student/course/say", this::say);
        routes.put("/student/course/submit-order", this::submitOrder);
        routes.put("/student/course/my-course", this::myCourses);
        routes.put("/student/course/alter-course-order", this::alterOrder);
        routes.put("/student/course/attend-details", this::attendDetails);
        routes.put("/student/course/timetable", this::timetable);
        routes.put("/student/course/save-allot", this::saveAllot);
        routes.put("/student/course/adjust-allot", this::adjustAllot);
        routes.put("/student/course/test-course", this::testCourse);
        routes.put("/student/course/history-course", this::historyCourse);
        routes.put("/student/pay/pay-order-info", this::payOrderInfo);
        routes.put("/student/pay/alipay-scan", q -> scan(q, "sAlipayScanUrl", "alipay"));
        routes.put("/student/pay/wechat-scan", q -> scan(q, "sWechatScanUrl", "wechat"));
        routes.put("/student/pay/check-order-pay", q -> object("iStatus", order(q).payStatus));
    }

    private JsonElement classify(Req q) {
        return object("grade", named(mState.grades, "gradeId", "gradeName"),
                "discipline", named(mState.disciplines, "disciplineId", "disciplineName"),
                "semester", named(mState.semesters, "semesterId", "semesterName"),
                "period", named(mState.periods, "iPeriodId", "iPeriodName"));
    }

    private static JsonArray named(List<State.Named> list, String idKey, String nameKey) {
        JsonArray a = new JsonArray();
        for (State.Named n : list) {
            a.add(object(idKey, n.id, nameKey, n.name));
        }
        return a;
    }

    /**
     * Catalogue search: gradeId, disciplineId and semesterId are comma lists of ids (empty matches everything);
     * sOutCourseId lists course ids to leave out.
     */
    private JsonElement list(Req q) {
        int page = Math.max(1, intField(q.mBody, "page"));
        String keyword = stringField(q.mBody, "keyword").trim();
        List<String> out = Arrays.asList(stringField(q.mBody, "sOutCourseId").split(","));
        List<State.Course> found = new ArrayList<>();
        for (State.Course c : mState.courses) {
            if (in(q, "gradeId", c.gradeId) && in(q, "disciplineId", c.disciplineId) && in(q, "semesterId", c.semesterId)
                    && c.name.contains(keyword) && !out.contains(String.valueOf(c.id))) {
                found.add(c);
            }
        }
        List<JsonObject> data = new ArrayList<>();
        for (int k = (page - 1) * PAGE_SIZE; k < Math.min(found.size(), page * PAGE_SIZE); k++) {
            State.Course c = found.get(k);
            data.add(object("courseId", c.id, "courseName", c.name, "addTime", c.addTime, "cover", abs(q, c.cover),
                    "coverImg", abs(q, c.cover), "countSay", c.says.size(), "gradeName", mState.name(mState.grades, c.gradeId),
                    "disciplineName", mState.name(mState.disciplines, c.disciplineId), "countLearn", c.countLearn,
                    "countStudyApply", appliedSays(q.mStudent, c), "price", c.price, "marketPrice", c.marketPrice));
        }
        return object("total", found.size(), "page", page, "pageCount", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE, "data", array(data));
    }

    /** True when the filter field is empty or its comma list holds the id. */
    private static boolean in(Req q, String key, int id) {
        String ids = stringField(q.mBody, key).trim();
        return ids.isEmpty() || Arrays.asList(ids.split(",")).contains(String.valueOf(id));
    }

    /** The course's lessons the student has signed up for ("已报N讲"). */
    private static int appliedSays(State.Student student, State.Course c) {
        int n = 0;
        for (State.Say s : c.says) {
            n += applied(student, s.id) ? 1 : 0;
        }
        return n;
    }

    private JsonElement say(Req q) {
        State.Course c = course(intField(q.mBody, "courseId"));
        List<JsonObject> says = new ArrayList<>();
        for (int k = 0; k < c.says.size(); k++) {
            State.Say s = c.says.get(k);
            says.add(object("sayId", s.id, "sayName", s.name, "intro", s.intro, "fileSize", s.fileSize, "fileTime", s.fileTime,
                    "iAlreadyApply", applied(q.mStudent, s.id) ? 1 : 0, "iOrders", k + 1));
        }
        return object("courseId", c.id, "intro", c.intro, "says", array(says));
    }

    private static boolean applied(State.Student student, int sayId) {
        for (State.MyCourse m : student.courses) {
            if (!m.history && State.lesson(m, sayId) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new order (empty iOrderNo) or a change of an unpaid one: each course named gets the lessons chosen (iSayId)
     * in place of the ones it had; iClear 1 takes the course out of the order. The order is billed at the courses'
     * marketPrice (the price to pay; price is the original one), a part of a course at its share of the lessons.
     */
    private JsonElement submitOrder(Req q) {
        Map<Integer, List<State.Say>> chosen = new LinkedHashMap<>();
        for (JsonObject item : list(q.mBody, "selectedCourse")) {
            State.Course c = course(intField(item, "iCourseId"));
            List<State.Say> says = chosen.computeIfAbsent(c.id, k -> new ArrayList<>());
            int sayId = intField(item, "iSayId");
            for (State.Say s : c.says) {
                if (intField(item, "iClear") != 1 && s.id == sayId) {
                    says.add(s);
                }
            }
        }
        String orderNo = stringField(q.mBody, "iOrderNo");
        int kept = 0;
        for (State.Lesson l : orderNo.isEmpty() ? new ArrayList<State.Lesson>() : order(q).lessons) {
            kept += chosen.containsKey(l.courseId) ? 0 : 1;
        }
        for (List<State.Say> says : chosen.values()) {
            kept += says.size();
        }
        if (kept == 0) {
            throw fail("请至少选择一节课程！");
        }
        State.MyCourse m;
        if (orderNo.isEmpty()) {
            m = new State.MyCourse();
            m.id = mState.nextMyCourseId();
            m.orderNo = "DD" + (100000 + m.id);
            m.createTime = mState.stamp();
            m.remainAdjust = 3;
            m.remainRelisten = 2;
            m.lessons = new ArrayList<>();
            State.Course first = mState.course(chosen.keySet().iterator().next());
            m.title = first.name;
            m.cover = first.cover;
            m.disciplineId = first.disciplineId;
            q.mStudent.courses.add(m);
        } else {
            m = order(q);
            if (m.payStatus == 1) {
                throw fail("订单已支付，不能再修改课程");
            }
        }
        for (Map.Entry<Integer, List<State.Say>> e : chosen.entrySet()) {
            m.lessons.removeIf(l -> l.courseId == e.getKey());
            for (State.Say s : e.getValue()) {
                State.Lesson l = new State.Lesson();
                l.courseId = e.getKey();
                l.sayId = s.id;
                m.lessons.add(l);
                m.allotStatus = 0;
            }
        }
        m.lessons.sort(Comparator.comparingInt((State.Lesson l) -> l.courseId).thenComparingInt(l -> l.sayId));
        Set<Integer> ids = courseIds(m);
        State.Course first = mState.course(ids.iterator().next());
        m.type = ids.size() > 1 ? 3 : m.lessons.size() == first.says.size() ? 1 : 2;
        m.price = 0;
        for (int id : ids) {
            State.Course c = mState.course(id);
            int bought = 0;
            for (State.Lesson l : m.lessons) {
                bought += l.courseId == id ? 1 : 0;
            }
            m.price += (int) Math.round((double) c.marketPrice * bought / c.says.size());
        }
        return object("total", 1, "data", array(Arrays.asList(row(q, m))));
    }

    private JsonElement myCourses(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (State.MyCourse m : q.mStudent.courses) {
            if (!m.history) {
                rows.add(row(q, m));
            }
        }
        return object("total", rows.size(), "data", array(rows));
    }

    /** A my-course row; the counts and times come from the order's lessons. */
    private JsonObject row(Req q, State.MyCourse m) {
        State.Lesson next = null;
        String start = "", end = "";
        int done = 0, plan = 0;
        for (State.Lesson l : m.lessons) {
            if (l.status >= 2) {
                done++;
            } else if (l.schoolTime != null) {
                plan++;
                if (next == null || l.schoolTime.compareTo(next.schoolTime) < 0) {
                    next = l;
                }
            }
            if (l.schoolTime != null) {
                start = start.isEmpty() || l.schoolTime.compareTo(start) < 0 ? l.schoolTime : start;
                end = l.schoolTime.compareTo(end) > 0 ? l.schoolTime : end;
            }
        }
        StringBuilder ids = new StringBuilder();
        for (int id : courseIds(m)) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        return object("iMyCourseId", m.id, "iStudentId", q.mStudent.id, "sCoverImg", abs(q, m.cover), "sCourseTitle", m.title,
                "iCourseType", m.type, "tCreateTime", m.createTime, "iDisciplineId", m.disciplineId, "bPayStatus", m.payStatus,
                "iOrderNo", m.orderNo, "iInstructorId", mState.teacher.id,
                "iStatus", done == 0 ? 0 : done == m.lessons.size() ? 2 : 1, "iCountSay", m.lessons.size(), "iCountDone", done,
                "iCountPlan", plan, "iCountAdjust", m.remainAdjust, "tSchoolTime", next == null ? "" : next.schoolTime,
                "tStartTime", start, "tEndTime", end, "bAllotStatus", m.allotStatus, "oCourseIds", ids.toString(),
                "iOrders", next == null ? 0 : sayOrder(next));
    }

    private JsonElement alterOrder(Req q) {
        State.MyCourse m = order(q);
        switch (stringField(q.mBody, "iAction")) {
            case "delete":
                if (m.payStatus == 1) {
                    throw fail("已支付的课程不能删除");
                }
                q.mStudent.courses.remove(m);
                break;
            case "rename":
                String title = stringField(q.mBody, "sCourseTitle").trim();
                if (title.isEmpty()) {
                    throw fail("课程名称不能为空");
                }
                m.title = title;
                break;
            case "clearAllot":
                for (State.Lesson l : m.lessons) {
                    if (l.status < 2) {
                        l.schoolTime = null;
                        l.status = 0;
                    }
                }
                m.allotStatus = 0;
                break;
            default:
                throw fail("不支持的操作");
        }
        return object();
    }

    private JsonElement attendDetails(Req q) {
        State.MyCourse m = myCourse(q);
        List<JsonObject> courses = new ArrayList<>();
        for (int id : courseIds(m)) {
            State.Course c = mState.course(id);
            int applied = 0;
            for (State.Lesson l : m.lessons) {
                applied += l.courseId == id ? 1 : 0;
            }
            courses.add(object("iCourseId", c.id, "sCourseName", c.name, "sCoverImg", abs(q, c.cover), "iCountLearn", c.countLearn,
                    "sGradeName", mState.name(mState.grades, c.gradeId), "sDisciplineName", mState.name(mState.disciplines, c.disciplineId),
                    "sIntro", c.intro, "iAlreadyApplySay", applied));
        }
        List<JsonObject> says = new ArrayList<>();
        List<JsonObject> scores = new ArrayList<>();
        for (State.Lesson l : m.lessons) {
            State.Say s = mState.say(l.sayId);
            says.add(object("iSayId", l.sayId, "iCourseId", l.courseId, "sSayName", s.name, "sIntro", s.intro,
                    "tSchoolTime", l.schoolTime == null ? "" : l.schoolTime, "iStatus", l.status, "sDownUrl", archiveUrl(q, l.sayId),
                    "sDuration", s.fileTime, "sFileSize", s.fileSize, "iDifficultyId", s.difficultyId, "iOrders", sayOrder(l),
                    "iCloseKey", s.closeKey));
            if (l.score != null) {
                scores.add(object("iSayId", l.sayId, "iCourseId", l.courseId, "iTotalScore", l.score.total, "iSignInScore", l.score.sign,
                        "iAttendScore", l.score.attend, "iWorkScore", l.score.work, "iWorkiEvaluate", String.valueOf(l.score.evaluate)));
            }
        }
        return object("oConfine", object("iRemainAdjustNum", m.remainAdjust, "iAlreadyAdjustNum", m.alreadyAdjust,
                "iRemainRelistenNum", m.remainRelisten, "iAlreadyRelistenNum", m.alreadyRelisten),
                "iCountRemainAdjust", m.remainAdjust, "oCourse", array(courses), "oSay", array(says), "oScore", array(scores));
    }

    private JsonElement timetable(Req q) {
        List<JsonObject> data = new ArrayList<>();
        for (State.MyCourse m : q.mStudent.courses) {
            for (State.Lesson l : m.lessons) {
                if (!m.history && l.schoolTime != null) {
                    State.Course c = mState.course(l.courseId);
                    data.add(object("iMyCourseId", m.id, "sCourseTitle", m.title, "iStudentId", q.mStudent.id, "iCourseId", l.courseId,
                            "iSayId", l.sayId, "tSchoolTime", l.schoolTime, "sDisciplineId", c.disciplineId,
                            "sDisciplineName", mState.name(mState.disciplines, c.disciplineId), "iCountSay", m.lessons.size(),
                            "iOrders", sayOrder(l), "sSayName", mState.say(l.sayId).name));
                }
            }
        }
        data.sort(Comparator.comparing(d -> d.get("tSchoolTime").getAsString()));
        return object("data", array(data));
    }

    /** Stores the lessons' times; an order whose lessons all have a time counts as scheduled. */
    private JsonElement saveAllot(Req q) {
        State.MyCourse m = order(q);
        if (m.allotStatus == 1) {
            throw fail("排课数据已经提交");
        }
        List<JsonObject> allot = list(q.mBody, "allotData");
        for (JsonObject a : allot) {
            if (State.lesson(m, intField(a, "iSayId")) == null || State.normalize(stringField(a, "tSchoolTime")).isEmpty()) {
                throw fail("排课数据有误，请重新排课");
            }
        }
        if (allot.isEmpty()) {
            throw fail("请选择上课时间");
        }
        for (JsonObject a : allot) {
            State.Lesson l = State.lesson(m, intField(a, "iSayId"));
            l.schoolTime = State.normalize(stringField(a, "tSchoolTime"));
            l.status = Math.max(l.status, 1);
        }
        m.allotStatus = 1;
        for (State.Lesson l : m.lessons) {
            m.allotStatus = l.schoolTime == null ? 0 : m.allotStatus;
        }
        return object();
    }

    private JsonElement adjustAllot(Req q) {
        State.MyCourse m = myCourse(q);
        State.Lesson l = State.lesson(m, intField(q.mBody, "iSayId"));
        String time = State.normalize(stringField(q.mBody, "tSchoolTime"));
        if (l == null || time.isEmpty()) {
            throw fail("调课数据有误");
        }
        if (m.remainAdjust <= 0) {
            throw fail("本课程的调课次数已用完");
        }
        if (l.status >= 2) {
            throw fail("该讲已经上过，不能调课");
        }
        l.schoolTime = time;
        l.status = 1;
        m.remainAdjust--;
        m.alreadyAdjust++;
        return object();
    }

    private JsonElement testCourse(Req q) {
        List<JsonObject> data = new ArrayList<>();
        for (State.TestSubject t : q.mStudent.tests) {
            data.add(object("sCourseName", t.courseName, "sCoverImg", abs(q, t.cover), "iMyCourseId", t.myCourseId, "iCourseId", t.courseId,
                    "iSayId", t.sayId, "sSayName", t.sayName, "tSchoolTime", t.schoolTime, "iDifficultyId", t.difficultyId,
                    "sDownUrl", archiveUrl(q, t.sayId), "iStatus", t.status, "iScore", t.score == null ? "" : t.score,
                    "iWorkEvaluate", t.workEvaluate, "iNodeId", t.nodeId));
        }
        return object("bCompleteTest", q.mStudent.completeTest, "data", array(data));
    }

    private JsonElement historyCourse(Req q) {
        List<JsonObject> data = new ArrayList<>();
        for (State.MyCourse m : q.mStudent.courses) {
            if (!m.history) {
                continue;
            }
            float sum = 0;
            int scored = 0;
            String start = "", end = "";
            for (State.Lesson l : m.lessons) {
                if (l.score != null) {
                    sum += Float.parseFloat(l.score.total);
                    scored++;
                }
                if (l.schoolTime != null) {
                    start = start.isEmpty() || l.schoolTime.compareTo(start) < 0 ? l.schoolTime : start;
                    end = l.schoolTime.compareTo(end) > 0 ? l.schoolTime : end;
                }
            }
            State.Course c = mState.course(m.lessons.get(0).courseId);
            data.add(object("iMyCourseId", m.id, "iOrderNo", m.orderNo, "sCourseTitle", m.title, "iStudentId", q.mStudent.id,
                    "iInstructorId", mState.teacher.id, "iCourseType", m.type, "sDisciplineName", mState.name(mState.disciplines, m.disciplineId),
                    "tStartTime", start, "tEndTime", end, "iCountSay", m.lessons.size(), "iOwnAverageScore", num(scored == 0 ? 0 : sum / scored),
                    "sCoverImg", abs(q, m.cover), "sGradeName", mState.name(mState.grades, c.gradeId), "sCourseAvg", m.courseAvg));
        }
        return object("data", array(data));
    }

    private JsonElement payOrderInfo(Req q) {
        State.MyCourse m = order(q);
        return object("iStudentId", q.mStudent.id, "iOrderNo", m.orderNo, "sOrderName", m.title, "tCreateTime", m.createTime,
                "iType", m.type, "bDelete", 0, "iPrice", yuan(m.price), "iPayPrice", yuan(m.price),
                "sCountSay", String.valueOf(m.lessons.size()), "iStatus", m.payStatus, "sAccountName", mState.pay.accountName,
                "oPayWay", mState.pay.payWays, "sNotes", mState.pay.notes, "tPayTime", m.payTime == null ? "" : m.payTime,
                "oBankData", mState.pay.banks);
    }

    /** The scan page of an unpaid order (a paid one gets no URL); showing it does not pay. */
    private JsonElement scan(Req q, String key, String way) {
        State.MyCourse m = order(q);
        return object("iStatus", m.payStatus, key, m.payStatus == 1 ? "" : q.mBase + "/pages/pay.html?orderNo=" + m.orderNo + "&way=" + way);
    }

    private State.Course course(int id) {
        State.Course c = mState.course(id);
        if (c == null) {
            throw fail("课程不存在");
        }
        return c;
    }

    private State.MyCourse order(Req q) {
        State.MyCourse m = mState.order(q.mStudent, stringField(q.mBody, "iOrderNo"));
        if (m == null) {
            throw fail("订单不存在");
        }
        return m;
    }

    private State.MyCourse myCourse(Req q) {
        State.MyCourse m = mState.myCourse(q.mStudent, intField(q.mBody, "iMyCourseId"));
        if (m == null) {
            throw fail("课程不存在");
        }
        return m;
    }

    private static Set<Integer> courseIds(State.MyCourse m) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (State.Lesson l : m.lessons) {
            ids.add(l.courseId);
        }
        return ids;
    }

    /** The lesson's number within its course (1 for the course's first say). */
    private int sayOrder(State.Lesson l) {
        List<State.Say> says = mState.course(l.courseId).says;
        for (int k = 0; k < says.size(); k++) {
            if (says.get(k).id == l.sayId) {
                return k + 1;
            }
        }
        return 0;
    }
}
