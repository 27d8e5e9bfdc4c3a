package com.xh.testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velrotro.unpack.Cs1;
import com.xh.common.base.BaseActivity;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.db.greendao.DBCore;
import com.xh.common.util.FilePathUtil;
import com.xh.common.util.Utils;
import com.xh.student.R;
import com.xh.student.mycourse.ui.impl.HaveClassCourseDetailActivity;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.student.other.ui.impl.WelcomeActivity;
import com.zalnerex.provider.core.db.CPVDOpenHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import launcher.Launcher;
import server.BackendServer;
import server.State;

/**
 * Runs the app under Robolectric against the backend stand-in, started on a free loopback port for each test and
 * set as the app's server (xh.server). Students are signed in through the launcher's stand-in; activities the app
 * starts are followed the way the system would start them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static final long TIMEOUT_MS = 15000;

    protected BackendServer server;
    protected Application app;
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("xh.server", server.url());
        app = RuntimeEnvironment.getApplication();
        // a device's storage is mounted, with room to write
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        resetAppStatics();
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> controller : mControllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app
            }
        }
        BaseActivity.closeAllActivity();
        server.stop();
        System.clearProperty("xh.server");
    }

    /**
     * The app keeps singletons in static fields, which outlive a test in Robolectric's sandbox: give each test its
     * own database (and the table wrappers over it) and event bus, as a fresh process would have.
     */
    private void resetAppStatics() throws Exception {
        setStatic(DBCore.class, "daoMaster", null);
        setStatic(DBCore.class, "daoSession", null);
        setStatic(DBCore.class, "helper", null);
        setStatic(CPVDOpenHelper.class, "openHelper", null);
        for (Field field : DBUtil.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                setStatic(DBUtil.class, field.getName(), null);
            }
        }
        setStatic(EventBus.class, "defaultInstance", null);
        // ButterKnife re-enables clicks from a posted task, which a test ending right after a click drops
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        pauseBetweenTaps();
    }

    /**
     * A user pauses between taps; the app drops a tap that follows another within a second (its double-tap guards
     * keep the last time in static fields), so tests forget the last tap before the next one.
     */
    protected static void pauseBetweenTaps() {
        try {
            setStatic(Utils.class, "sLastClickTime", Long.MIN_VALUE / 2);
            setStatic(Utils.class, "sLastUploadClickTime", Long.MIN_VALUE / 2);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Student index of the stand-in's seed: 0 has done the entrance test, 1 has not. */
    protected State.Student student(int index) {
        return server.student(index);
    }

    /** Signs the student in through the launcher's stand-in and opens the launcher screen. */
    protected WelcomeActivity launch(int studentIndex) {
        State.Student s = server.student(studentIndex);
        Intent intent = Launcher.signIn(app, s.id, s.uid, s.session, server.schoolId(), s.name, s.userType);
        return start(WelcomeActivity.class, intent);
    }

    /** Signs student 0 in and opens the detail of one of the student's courses, as the course row does. */
    protected HaveClassCourseDetailActivity openCourseDetail(long myCourseId) {
        launch(0);
        next(MainActivity.class);
        waitFor(() -> DBUtil.getMyCourseItemDao().queryByMcId(myCourseId) != null);
        Intent intent = new Intent(app, HaveClassCourseDetailActivity.class);
        intent.putExtra("KEY_TO_MY_COURSE", DBUtil.getMyCourseItemDao().queryByMcId(myCourseId));
        return start(HaveClassCourseDetailActivity.class, intent);
    }

    /** Creates, starts and resumes an activity with the given Intent, as the system would. */
    protected <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent);
        mControllers.add(controller);
        return controller.setup().get();
    }

    /** Leaves an activity the test started: pauses, stops and destroys it, as going back does. */
    protected void leave(Activity activity) {
        for (ActivityController<?> controller : mControllers) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Waits for the next activity the app starts, checks its class and starts it. */
    protected <A extends Activity> A next(Class<A> cls) {
        Intent intent = waitForNextIntent();
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + cls.getName() + " to start, got " + intent.getComponent().getClassName());
        }
        return start(cls, intent);
    }

    /** Passes over the activities started so far (pages the test has left aside). */
    protected void passOverStartedActivities() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The next Intent an activity was started with (waiting for it while background work goes on). */
    protected Intent waitForNextIntent() {
        final Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(found[0]);
        return found[0];
    }

    /** The next activity started for a result (plain starts are passed over). */
    protected ShadowActivity.IntentForResult waitForResultRequest(Activity act) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (found[0] = shadowOf(act).getNextStartedActivityForResult()) != null && found[0].requestCode >= 0);
        return found[0];
    }

    /** The newest shown dialog holding the view. */
    protected Dialog waitForDialog(int viewId) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                found[0] = shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null ? shown.get(i) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * A user's tap, after a pause (the app ignores a tap within a second of the last one); the main looper then runs
     * what the tap posted.
     */
    protected void tap(View view) {
        pauseBetweenTaps();
        view.performClick();
        waitFor(() -> true);
    }

    /** A press and release on the spot, as a finger tap on a view that reads touches (a course row) gives. */
    protected static void pressAndRelease(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Draws one stroke on a handwriting view, as a finger would. */
    protected static void drawStroke(View pad) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    /** Runs the main looper until the condition holds; HTTP answers arrive from background threads. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity's window shows the text. */
    protected void waitForText(Activity activity, String text) {
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** The text of the latest toast, or null when none was shown. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** Waits for the tip dialog (dialog_title) with this message and presses its sure button. */
    protected void confirm(String message) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_title) != null
                    && message.equals(((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
    }

    /**
     * Puts a lesson's question bank where the lesson list leaves it: the stand-in's archive of the lesson, unpacked
     * with Cs1 into the lesson's folder.
     */
    protected void unpackLesson(int myCourseId, int sayId) throws Exception {
        File zip = new File(app.getCacheDir(), "say_" + sayId + ".zip");
        try (InputStream in = new URL(server.url() + "/files/lesson/say_" + sayId + ".zip").openStream()) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertEquals(0, Cs1.unzRepath(zip.getPath(), FilePathUtil.getFullExamPathDir(myCourseId, sayId), null));
    }

    /** Sends a request to the course service as the student's app does (on another device of hers) and returns the answer. */
    protected JsonObject post(State.Student s, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/course" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + s.session);
        c.setRequestProperty("UserId", String.valueOf(s.uid));
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The text of the QR code an ImageView shows (a pure, synthetic code: decoded as such). */
    protected static String qrText(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        return new QRCodeReader().decode(binary, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** Texts of the visible TextViews under root, in layout order, one per line. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
