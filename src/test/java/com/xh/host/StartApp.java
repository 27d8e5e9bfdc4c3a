/*
 * Runs the whole app under Robolectric, starting from the launcher screen for student 0. It waits
 * until that student's first course title is shown, prints every text on the main screen, and
 * saves the window as a PNG. The qualifiers set a 400 by 720 dp window at mdpi, where one dp is
 * one pixel.
 */
package com.xh.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.xh.student.other.ui.impl.MainActivity;
import com.xh.testsupport.AppTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: the app under Robolectric (its host) against the backend stand-in, opened from the launcher
 * screen as the launcher would for seeded student 0; prints the texts the main screen shows and writes a PNG of it
 * to target/start-screen.png. Run only on demand (mvn test -Dtest=StartApp), not with the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-mdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + server.url());
        // Index 0 matches server.student(0) below, so the screen is built for the same seeded
        // student whose course title is awaited.
        launch(0);
        MainActivity main = next(MainActivity.class);
        // Waiting for the first course title makes sure the screen holds loaded data before the
        // texts are printed and the image is drawn.
        waitForText(main, server.student(0).courses.get(0).title);

        View screen = main.getWindow().getDecorView();
        System.out.println("---- screen texts ----");
        System.out.print(texts(screen));
        System.out.println("----------------------");

        // The bitmap takes its size from the laid-out decor view and is drawn by the view itself,
        // so it shows what the window would render.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so the target directory must
        // already exist or the FileOutputStream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }
}
