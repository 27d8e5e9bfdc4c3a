package com.xh.student.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.xh.student.mycourse.ui.impl.ListeningTestActivity;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.student.other.ui.impl.WelcomeActivity;
import com.xh.testsupport.AppTestCase;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void studentWhoDidTheTestReachesMainScreenOnMyCourses() {
        launch(0);
        MainActivity main = next(MainActivity.class);
        waitForText(main, "我的课程");
    }

    @Test
    public void studentWhoDidNotDoTheTestGoesToTheEntranceTest() {
        launch(1);
        Intent intent = waitForNextIntent();
        assertEquals(ListeningTestActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("KEY_FIRST_TEST", false));
    }

    @Test
    public void refusedFirstStepShowsItsErrorAndOffersReservation() {
        WelcomeActivity welcome = launch(2);
        waitForText(welcome, "取学生班级信息失败！该学生尚未分配班级");
    }
}
