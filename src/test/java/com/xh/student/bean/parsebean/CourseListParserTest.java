package com.xh.student.bean.parsebean;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.xh.common.parse.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseListParserTest {

    @Test
    public void readsPagingAndCoursesOfTheListPayload() {
        String d = "{\"total\":3,\"page\":2,\"pageCount\":10,\"data\":[{\"courseId\":5,\"courseName\":\"数学提高\","
                + "\"countSay\":12,\"gradeName\":\"五年级\",\"disciplineName\":\"数学\",\"countLearn\":7,\"price\":19900,"
                + "\"marketPrice\":29900},{\"courseId\":6,\"courseName\":\"语文\"}]}";

        CourseListParser parser = new CourseListParser(new JsonObject(d));

        assertEquals(2, parser.getDatas().size());
        CourseItemEntity first = parser.getDatas().get(0);
        assertEquals(Long.valueOf(5), first.getId());
        assertEquals("数学提高", first.getCl_name());
        assertEquals(12, first.getCl_speak_num());
        assertEquals("五年级", first.getCl_grade_name());
        assertEquals(19900, first.getPrice());
        assertEquals(0, parser.getDatas().get(1).getPrice());
    }
}
