/*
 * Robolectric tests with native graphics for the handwriting pad. A helper sends touch sequences
 * through dispatchTouchEvent. The tests check the stroke text the view builds, check that
 * HandWritingViewHelper rebuilds an identical view and bitmap from that text, and check that the
 * width and height header is read back.
 */
package com.pelnotor.xh_handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandWritingViewTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void strokesDrawnByTouchRoundTripThroughText() {
        HandWritingView view = new HandWritingView(mContext, 400, 300);
        // A pad with nothing drawn reports null, not an empty string.
        assertNull(view.getStrokes());

        view.setPenColor(Color.BLUE);
        draw(view, 10, 20, 50, 60, 90, 20);
        view.setDrawType(DrawType.LINE);
        draw(view, 100, 100, 150, 120, 200, 250);
        view.setToRubber();
        draw(view, 10, 20, 12, 22);
        String strokes = view.getStrokes();
        // The format is "width,height" and then one "&type,color,x,y,..." for each stroke. Type 0
        // keeps every point. Type 1 (LINE) keeps only the first and last points, so 150,120 is
        // dropped. Type -1 is the rubber, which still records the pen colour.
        assertEquals("400,300&0," + Color.BLUE + ",10,20,50,60,90,20&1," + Color.BLUE + ",100,100,200,250&-1,"
                + Color.BLUE + ",10,20,12,22", strokes);

        HandWritingView rebuilt = HandWritingViewHelper.getHandWriteViewByStroke(mContext, strokes);
        assertEquals(strokes, rebuilt.getStrokes());
        assertEquals(300, rebuilt.getmHeight());
        Bitmap bitmap = rebuilt.getBitmap();
        assertEquals(400, bitmap.getWidth());
        assertEquals(300, bitmap.getHeight());
        // (30,40) lies on the first stroke's segment from (10,20) to (50,60), and (150,175) is the
        // midpoint of the line from (100,100) to (200,250).
        assertEquals(Color.BLUE, bitmap.getPixel(30, 40));
        assertEquals(Color.BLUE, bitmap.getPixel(150, 175));
        // (10,20) was painted and then erased by the rubber stroke, so it reads as transparent.
        // (300,40) was never touched.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(10, 20));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(300, 40));

        // A taller pad keeps its strokes and saves its new height.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Changing the layout height is expected to change the header and the rebuilt bitmap,
        // while the strokes stay the same.
        params.height = 600;
        view.setLayoutParams(params);
        assertEquals(600, view.getmHeight());
        String taller = view.getStrokes();
        assertTrue(taller.startsWith("400,600&"));
        assertEquals(600, HandWritingViewHelper.getHandWriteViewByStroke(mContext, taller).getBitmap().getHeight());
    }

    @Test
    public void sizeIsReadFromTheHeader() {
        Map<String, Object> size = HandWritingViewHelper.getWidthAndHeight("800,450&0,-16776961,1,2,3,4");
        assertEquals(800, size.get("width"));
        assertEquals(450, size.get("height"));

        HandWritingView fallback = HandWritingViewHelper.getHandWriteViewByStrokeOrDefault(mContext, "", 120, 80);
        assertEquals(80, fallback.getmHeight());
        assertEquals(120, fallback.getBitmap().getWidth());
        HandWritingView sized = HandWritingViewHelper.getHandWriteViewByStrokeOrDefault(mContext, "800,450&", 120, 80);
        assertEquals(450, sized.getmHeight());
    }

    private static void draw(HandWritingView view, int... xy) {
        long time = SystemClock.uptimeMillis();
        // The loop runs to xy.length inclusive so that one extra step sends ACTION_UP. For six
        // values: i=0 sends DOWN at (10,20), i=2 sends MOVE at (50,60), i=4 sends MOVE at (90,20),
        // and i=6 sends UP, which at clamps back to (90,20).
        for (int i = 0; i <= xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int at = Math.min(i, xy.length - 2);
            // The event time is time+i, so each event in the stroke is later than the one before.
            MotionEvent event = MotionEvent.obtain(time, time + i, action, xy[at], xy[at + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
