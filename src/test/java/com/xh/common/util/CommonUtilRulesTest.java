/*
 * Checks rules of TimeUtil and Utils: server date strings are compared to the second, empty or
 * "null" dates give null, a null date formats as "", and a mobile number must be 11 digits with an
 * accepted prefix.
 */
package com.xh.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonUtilRulesTest {
    @Test
    public void backendDatesDropMillisecondsAndEmptyOnesGiveNull() {
        // ".250" milliseconds are ignored, so both strings give the same result.
        assertEquals(TimeUtil.getDaySecondFromStr("2018-03-09 18:05:07"), TimeUtil.getDaySecondFromStr("2018-03-09 18:05:07.250"));
        assertNull(TimeUtil.getDaySecondFromStr(""));
        // The literal text "null" counts as an empty date.
        assertNull(TimeUtil.getDaySecondFromStr("null"));
        assertEquals("", TimeUtil.getYea2DayFromDate(null));
    }

    @Test
    public void badPhonesAreRefused() {
        assertTrue(Utils.isMobile("19912345678"));
        // Only the prefix differs from the accepted 199 number, so 128 is a rejected prefix. The
        // next lines reject 10 digits, 12 digits and a letter.
        assertFalse(Utils.isMobile("12812345678"));
        assertFalse(Utils.isMobile("1381234567"));
        assertFalse(Utils.isMobile("138123456789"));
        assertFalse(Utils.isMobile("1381234567a"));
    }
}
