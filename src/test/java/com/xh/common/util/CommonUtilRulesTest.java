package com.xh.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonUtilRulesTest {
    private static final long MINUTE = 60 * 1000L;

    @Test
    public void backendDatesParseAndFormatBothWays() {
        Date date = TimeUtil.getDaySecondFromStr("2018-03-09 18:05:07");
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        assertEquals(2018, c.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(9, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(18, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(7, c.get(Calendar.SECOND));
        assertEquals("2018-03-09 18:05:07", TimeUtil.getYear2SecondFromDate(date));
        assertEquals("2018-03-09", TimeUtil.getYea2DayFromDate(date));
        assertEquals("18:05", TimeUtil.getHour2MinuFromDate2(date));
        // The backend's milliseconds are ignored.
        assertEquals(date, TimeUtil.getDaySecondFromStr("2018-03-09 18:05:07.250"));
        // The picker's text parses to the same minute.
        assertEquals(TimeUtil.getDaySecondFromStr("2018-03-09 18:05:00"), TimeUtil.getDayMinFromStr("2018-03-09 18:05"));
        // Empty or broken dates give null, and formatting null gives "".
        assertNull(TimeUtil.getDaySecondFromStr(""));
        assertNull(TimeUtil.getDaySecondFromStr("null"));
        assertEquals("", TimeUtil.getYea2DayFromDate(null));
        assertEquals(TimeUtil.getYea2DayFromDate(new Date()), TimeUtil.getTodayData());
        assertEquals("今天", TimeUtil.getDateDetail(TimeUtil.getYear2SecondFromDate(new Date())));
    }

    @Test
    public void classStartAndTwoHourWindow() {
        long now = System.currentTimeMillis();
        // Minutes since the start: positive once it is past, negative before.
        assertEquals(10, TimeUtil.compareTimeMinute(new Date(now - 10 * MINUTE - 5000)));
        assertEquals(-5, TimeUtil.compareTimeMinute(new Date(now + 5 * MINUTE + 5000)));
        assertTrue(TimeUtil.firstLargeThanSecond(new Date(now), new Date(now - 1)));
        assertFalse(TimeUtil.firstLargeThanSecond(new Date(now), new Date(now)));

        Date started = new Date(now - 119 * MINUTE);
        long left = TimeUtil.getTwoHourIntervalTime(started);
        assertTrue(left > 0 && left <= MINUTE);
        assertFalse(TimeUtil.isOutTwoHour(started));
        Date over = new Date(now - 121 * MINUTE);
        assertTrue(TimeUtil.getTwoHourIntervalTime(over) <= 0);
        assertTrue(TimeUtil.isOutTwoHour(over));
        assertTrue(TimeUtil.getIntervalTime(started) >= 119 * MINUTE);
    }

    @Test
    public void inputChecksRefuseBadPhonesAndEmoji() {
        assertTrue(Utils.isMobile("13812345678"));
        assertTrue(Utils.isMobile("19912345678"));
        assertFalse(Utils.isMobile("12812345678"));
        assertFalse(Utils.isMobile("1381234567"));
        assertFalse(Utils.isMobile("138123456789"));
        assertFalse(Utils.isMobile("1381234567a"));
        assertFalse(Utils.isMobile(""));
        assertFalse(Utils.isMobile(null));

        assertTrue(Utils.containsEmoji("好的\uD83D\uDE00"));
        assertTrue(Utils.containsEmoji("\u2764\uFE0F"));
        assertTrue(Utils.containsEmoji("\u2600"));
        assertFalse(Utils.containsEmoji("这道题不会，123 abc？！"));
        assertFalse(Utils.containsEmoji(""));
        assertFalse(Utils.containsEmoji(null));
    }

    @Test
    public void downloadedFilesAreNamedByTheMd5OfTheirUrl() {
        String url = "http://file.example.com/hw/学生/1.hw";
        assertEquals("467c4a71a0f5df8ac89defe83165a045", Utils.getMd5FromPathUrl(url));
        assertEquals("467c4a71a0f5df8ac89defe83165a045.hw", Utils.getMd5FromPathUrlWithHw(url));
        assertEquals(Utils.getMd5FromPathUrl(url), com.velrotro.util.SessionMD5.getMD5Str(url));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", SessionMD5.getMD5Str(""));
    }
}
