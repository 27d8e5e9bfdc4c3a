/*
 * Stores a course's schedule state with Paper, one book per course id, holding the mCurSpeak value
 * and a map from calendar days to their schedule entries. save writes both keys together, the
 * getters fall back to 1 and an empty map when nothing is stored, and clear deletes both keys.
 */
package com.xh.common.util.manager;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.xh.student.bean.parsebean.ClassScheduleSub;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 排课页面工具类
 */

public class ScheduleClassSaver {
    public static final String SCHEDULE_CLASS = "SCHEDULE_CLASS";
    public static final String SCHEDULE_CLASS_SUFFIX = "_SC";

    public static final String KEY_CUR_SPEAK = "KEY_CUR_SPEAK";
    public static final String KEY_CALENDAR_DAY = "KEY_CALENDAR_DAY";

    /**
     * For course 12 with "/" as the separator this gives "SCHEDULE_CLASS/12_SC".
     */
    public static String getScheduleClassName(int curCourseId){
        return SCHEDULE_CLASS+File.separator+curCourseId+SCHEDULE_CLASS_SUFFIX;
    }

    public static void save(int curCourseId, int mCurSpeak, LinkedHashMap<CalendarDay, ArrayList<ClassScheduleSub>> mCalendarDays){
        Paper.book(getScheduleClassName(curCourseId)).write(KEY_CUR_SPEAK, mCurSpeak).write(KEY_CALENDAR_DAY, mCalendarDays);
    }

    public static int getCurSpeak(int curCourseId){
        // Returns 1 when nothing has been saved or the key was cleared.
        return Paper.book(getScheduleClassName(curCourseId)).read(KEY_CUR_SPEAK, 1);
    }

    public static LinkedHashMap<CalendarDay, ArrayList<ClassScheduleSub>> getCalendarDay(int curCourseId){
        // The default is a new empty map on each call, so callers may change it without affecting
        // other reads.
        return Paper.book(getScheduleClassName(curCourseId)).read(KEY_CALENDAR_DAY, new LinkedHashMap<CalendarDay, ArrayList<ClassScheduleSub>>());
    }

    public static void clear(int curCourseId){
        Book book = Paper.book(getScheduleClassName(curCourseId));
        // Only the two keys are removed, so the book for the course id remains.
        book.delete(KEY_CUR_SPEAK);
        book.delete(KEY_CALENDAR_DAY);
    }
}
