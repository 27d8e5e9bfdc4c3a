/*
 * Covers app start-up: which screen a signed-in student reaches depending on that student's seed
 * on the server, the main screen's tabs, the two broadcasts that close it, and the foreground
 * service's notification. Tests sign in with launch and follow the activities the app starts with
 * next or waitForNextIntent from AppTestCase.
 */
package com.xh.student.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.xh.common.receiver.ForeGroundService;
import com.xh.student.R;
import com.xh.student.courseresource.ui.impl.CourseResourceFragment;
import com.xh.student.mine.ui.impl.MineFragment;
import com.xh.student.mycourse.ui.impl.ListeningTestActivity;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.student.other.ui.impl.ReserveCourseActivity;
import com.xh.student.other.ui.impl.WelcomeActivity;
import com.xh.testsupport.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestCase {

    @Test
    public void studentWhoDidTheTestReachesMainScreenOnMyCourses() {
        launch(0);
        MainActivity main = next(MainActivity.class);
        waitForText(main, "我的课程");
        assertTrue(main.findViewById(R.id.tab_one_img).isEnabled());
        assertFalse(main.findViewById(R.id.tab_two_img).isEnabled());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ForeGroundService.class.getName(), service.getComponent().getClassName());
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
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_sure_btn).performClick();
        ReserveCourseActivity reserve = next(ReserveCourseActivity.class);
        assertTrue(reserve.getIntent().getStringExtra(ReserveCourseActivity.URL).startsWith(server.url()));
    }

    @Test
    public void tabsSwitchAndTheExitBroadcastsCloseTheApp() {
        launch(0);
        MainActivity main = next(MainActivity.class);
        main.findViewById(R.id.tab_two_rl).performClick();
        // Each tab is a fragment in the same manager. shown finds the one that is not hidden and
        // fails if there are two.
        waitFor(() -> shown(main) instanceof CourseResourceFragment);
        assertTrue(main.findViewById(R.id.tab_two_img).isEnabled());
        main.findViewById(R.id.tab_three_rl).performClick();
        waitFor(() -> shown(main) instanceof MineFragment);
        waitForText(main, main.getString(R.string.my_center_my));

        // Each broadcast finishes the main screen. The second case signs in again, since the first
        // broadcast already finished the earlier screen.
        main.sendBroadcast(new Intent("com.xh.launcher.exit"));
        waitFor(main::isFinishing);

        // the shared provider's session reset closes it too
        launch(0);
        MainActivity again = next(MainActivity.class);
        again.sendBroadcast(new Intent("com.zalnerex.cpvd.session.reset.success"));
        waitFor(again::isFinishing);
    }

    /** The one tab fragment that is not hidden. */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                // A second unhidden fragment fails the test, so the returned fragment is the only
                // visible tab, or null when every tab is hidden.
                assertNull(visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void foregroundServiceShowsItsNotification() {
        // Builds and starts the service directly. Its foreground notification must carry the app's
        // name as content text and a content intent that opens MainActivity.
        ForeGroundService service = Robolectric.setupService(ForeGroundService.class);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.name), shadowOf(notification).getContentText().toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
