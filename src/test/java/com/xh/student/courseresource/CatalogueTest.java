/*
 * Drives the course catalogue of the student app through its UI and checks the backend's State
 * alongside it. The tests cover paging, the grade and keyword filters, the similar-course search
 * from a joined course, signing up for chosen lessons, price text under a comma-decimal locale,
 * and refusal of an empty sign-up. The helpers open student 0's catalogue tab, read course names
 * from the list adapter, click rows by name and open a course's sign-up screen. Each test then
 * compares the screen with the requests or orders the backend recorded, holding the State lock
 * whenever it reads or edits that State.
 */
package com.xh.student.courseresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xh.common.util.OnClickHelper;
import com.xh.student.R;
import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.student.courseresource.ui.impl.CourseApplyActivity;
import com.xh.student.mycourse.ui.impl.AddSimilarCourseActivity;
import com.xh.student.mycourse.ui.impl.MyClassInfoActivity;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.testsupport.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import server.State;

public class CatalogueTest extends AppTestCase {
    /**
     * Used only to check that no order was submitted when a sign-up is refused.
     */
    private static final String SUBMIT = "/student/course/submit-order";

    /** The catalogue tab of student 0, its first page loaded. */
    private ListView openCatalogue(MainActivity main) {
        main.findViewById(R.id.tab_two_rl).performClick();
        // The list exists only after the tab switch has built its page, so findViewById is polled
        // until it stops returning null.
        waitFor(() -> main.findViewById(R.id.rv_course_resource) != null);
        // The pull-to-refresh wrapper holds the real ListView, whose adapter items are
        // CourseItemEntity rows.
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.rv_course_resource)).getRefreshableView();
        // Waiting for a non-empty adapter makes callers start from the loaded first page rather
        // than an empty list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Reads names from the adapter, not from the visible children, so rows scrolled off screen
     * still count. The result is in adapter order, and every item must be a CourseItemEntity or
     * the cast fails.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((CourseItemEntity) adapter.getItem(i)).getCl_name());
        }
        return names;
    }

    /** The stand-in's course names of a grade, in catalogue order. */
    private List<String> coursesOfGrade(int gradeId) {
        List<String> names = new ArrayList<>();
        // The backend's course list is taken as catalogue order. A gradeId of 0 matches every
        // course, so coursesOfGrade(0) is the whole catalogue.
        for (State.Course c : server.state().courses) {
            if (gradeId == 0 || c.gradeId == gradeId) {
                names.add(c.name);
            }
        }
        return names;
    }

    private static void clickItem(ListView list, String name) {
        // The position doubles as the item id. The name must be in the loaded list, because a
        // missing name gives indexOf -1.
        int position = names(list).indexOf(name);
        list.performItemClick(null, position, position);
    }

    /** Opens a catalogue course's sign-up screen and waits for its lessons. */
    private CourseApplyActivity openCourse(String name) {
        launch(0);
        MainActivity main = next(MainActivity.class);
        clickItem(openCatalogue(main), name);
        CourseApplyActivity apply = next(CourseApplyActivity.class);
        // Lessons load after the screen opens, so waiting for a non-zero count keeps later taps
        // off an empty list.
        waitFor(() -> ((ListView) apply.findViewById(R.id.info_course_lv)).getCount() > 0);
        return apply;
    }

    private static void confirm(CourseApplyActivity apply) throws Exception {
        pauseBetweenTaps();
        // performClick returns true only when a click listener ran, so this fails if the button
        // has none.
        assertTrue(apply.findViewById(R.id.info_apply_confirm_btn).performClick());
    }

    @Test
    public void gradeFilterListsThatGradeAndPullingUpLoadsTheNextPage() throws Exception {
        launch(0);
        MainActivity main = next(MainActivity.class);
        ListView list = openCatalogue(main);
        List<String> all = coursesOfGrade(0);
        // The first page is the first ten courses of the unfiltered catalogue, so the catalogue
        // must hold more than ten.
        assertEquals(all.subList(0, 10), names(list));

        ((PullToRefreshListView) main.findViewById(R.id.rv_course_resource)).pullUpToRefresh();
        // Pulling up requests page 2, and the wait ends once the adapter holds every course, so
        // two pages hold the whole catalogue.
        waitFor(() -> list.getAdapter().getCount() == all.size());
        assertEquals(all, names(list));
        assertEquals(2, server.lastRequest("/student/course/list").get("page").getAsInt());

        // Clears OnClickHelper's static sLastDoTime so the earlier tab click has no bearing on
        // whether this toolbar click is handled.
        setStatic(OnClickHelper.class, "sLastDoTime", 0L);
        main.findViewById(R.id.toolbar_action_1).performClick();
        ViewGroup grades = main.findViewById(R.id.ll_sift_grade);
        // The grade chip is found by its label rather than by index, so the chip order does not
        // matter.
        for (int i = 0; i < grades.getChildCount(); i++) {
            if ("四年级".equals(((TextView) grades.getChildAt(i)).getText().toString())) {
                grades.getChildAt(i).performClick();
            }
        }
        // Choosing a grade reloads from page 1 with that grade's id, as the next asserts check.
        waitFor(() -> names(list).equals(coursesOfGrade(4)));
        JsonObject request = server.lastRequest("/student/course/list");
        assertEquals("4", request.get("gradeId").getAsString());
        assertEquals(1, request.get("page").getAsInt());
        String screen = texts(list);
        assertTrue(screen, screen.contains("数学-四年级") && screen.contains("已报4讲"));

        EditText search = main.findViewById(R.id.resource_search_et);
        search.setText("数学");
        // Sending IME_ACTION_SEARCH to the field acts like pressing the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names(list).equals(Arrays.asList("四年级数学·计算与应用")));
        // The keyword search keeps the grade filter chosen before it.
        assertEquals("4", server.lastRequest("/student/course/list").get("gradeId").getAsString());
    }

    @Test
    public void keywordSearchFindsASimilarCourseThatJoinsTheOrder() throws Exception {
        launch(0);
        MainActivity main = next(MainActivity.class);
        // Waits for My Courses on the first tab to list the joined course before looking for its
        // row.
        waitForText(main, "三年级英语·自然拼读");
        ListView courses = main.findViewById(R.id.my_class_lv);
        for (int i = 0; i < courses.getChildCount(); i++) {
            if (texts(courses.getChildAt(i)).contains("三年级英语·自然拼读")) {
                // The row is found by its text, and the press goes to the swipe layout inside it,
                // which is what opens the course.
                pressAndRelease(courses.getChildAt(i).findViewById(R.id.item_my_class_swipe));
            }
        }
        MyClassInfoActivity info = next(MyClassInfoActivity.class);
        waitForText(info, "英语-三年级");
        info.findViewById(R.id.my_class_detail_add_course_layout).performClick();

        AddSimilarCourseActivity similar = next(AddSimilarCourseActivity.class);
        ListView list = similar.findViewById(R.id.my_class_add_course_lv);
        // Before any search, the similar-course list for this course has three entries.
        waitFor(() -> list.getAdapter().getCount() == 3);
        EditText search = similar.findViewById(R.id.my_class_add_course_search_et);
        search.setText("阅读");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names(list).equals(Arrays.asList("五年级英语·阅读理解")));
        JsonObject request = server.lastRequest("/student/course/list");
        assertEquals("阅读", request.get("keyword").getAsString());
        // The search is limited to the joined course's discipline, id 3.
        assertEquals("3", request.get("disciplineId").getAsString());

        clickItem(list, "五年级英语·阅读理解");
        CourseApplyActivity apply = next(CourseApplyActivity.class);
        ListView says = apply.findViewById(R.id.info_course_lv);
        waitFor(() -> says.getCount() == 2);
        // Both lessons of the found course are chosen, so the whole course joins the order.
        says.performItemClick(null, 0, 0);
        says.performItemClick(null, 1, 1);
        confirm(apply);
        // Submitting closes the similar list and the sign-up screen, and the course screen left
        // underneath then shows the added course.
        waitFor(similar::isFinishing);
        assertTrue(apply.isFinishing());
        waitForText(info, "五年级英语·阅读理解");
        synchronized (server.state()) {
            // Index 1 is student 0's second course, the order the joined course belongs to.
            State.MyCourse order = student(0).courses.get(1);
            assertEquals("DD107002", order.orderNo);
            assertEquals(3, order.type);
            assertEquals(4, order.lessons.size());
            // Two of the three lessons of a 10.00 course and the whole 12.00 course.
            assertEquals(667 + 1200, order.price);
        }
    }

    @Test
    public void signingUpForChosenLessonsCreatesTheOrderMyCoursesLists() throws Exception {
        CourseApplyActivity apply = openCourse("五年级数学·分数专题");
        String screen = texts(apply.getWindow().getDecorView());
        assertTrue(screen, screen.contains("第1讲") && screen.contains("第2讲"));
        assertEquals("原价¥20.00", ((TextView) apply.findViewById(R.id.price_tv)).getText().toString());
        assertEquals("¥16.00", ((TextView) apply.findViewById(R.id.market_price_tv)).getText().toString());
        // After this press no lesson counts as chosen; the refusal test presses it and confirms
        // with nothing more. So only the two item clicks below make up the selection here.
        apply.findViewById(R.id.toolbar_action_1).performClick();
        ListView says = apply.findViewById(R.id.info_course_lv);
        // Positions 1 and 2 map to lessons 10802 and 10803, as the order asserts below show.
        says.performItemClick(null, 1, 1);
        says.performItemClick(null, 2, 2);
        confirm(apply);

        Intent intent = waitForNextIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // After a sign-up the app starts the main screen again with TAB_ID 0, the My Courses tab.
        assertEquals(0, intent.getIntExtra("TAB_ID", -1));
        assertTrue(apply.isFinishing());
        synchronized (server.state()) {
            List<State.MyCourse> orders = student(0).courses;
            // The new order is the last one in student 0's list.
            State.MyCourse order = orders.get(orders.size() - 1);
            assertEquals(2, order.lessons.size());
            assertEquals(10802, order.lessons.get(0).sayId);
            assertEquals(10803, order.lessons.get(1).sayId);
            // Two thirds of 16.00, rounded once (not twice 5.33).
            assertEquals(1067, order.price);
        }
        // Opens the main screen from the captured intent to check that My Courses lists the new
        // course.
        MainActivity main = start(MainActivity.class, intent);
        waitForText(main, "五年级数学·分数专题");
    }

    @Test
    public void aPriceWithFenShowsOnADeviceWithACommaDecimalSeparator() {
        Locale old = Locale.getDefault();
        // The German default locale uses a comma as the decimal separator, yet the asserts expect
        // a dot, so prices must not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            synchronized (server.state()) {
                for (State.Course c : server.state().courses) {
                    if (c.name.equals("五年级数学·分数专题")) {
                        // 1990 fen is 19.90; a non-zero fen part makes the separator appear in the
                        // price text.
                        c.price = 1990;
                    }
                }
            }
            launch(0);
            ListView list = openCatalogue(next(MainActivity.class));
            int position = names(list).indexOf("五年级数学·分数专题");
            // getView builds the row even when it is off screen.
            String row = texts(list.getAdapter().getView(position, null, list));
            assertTrue(row, row.contains("原价¥19.90"));
            clickItem(list, "五年级数学·分数专题");
            CourseApplyActivity apply = next(CourseApplyActivity.class);
            assertEquals("原价¥19.90", ((TextView) apply.findViewById(R.id.price_tv)).getText().toString());
        } finally {
            // Restores the default locale so later tests are unaffected.
            Locale.setDefault(old);
        }
    }

    @Test
    public void signingUpWithNoLessonChosenIsRefused() throws Exception {
        CourseApplyActivity apply = openCourse("四年级英语·情景对话");
        apply.findViewById(R.id.toolbar_action_1).performClick();
        confirm(apply);
        assertEquals("请至少选择一节课程！", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // lastRequest returns null here because no submit request was made.
        assertNull(server.lastRequest(SUBMIT));
        assertTrue(!apply.isFinishing());
    }
}
