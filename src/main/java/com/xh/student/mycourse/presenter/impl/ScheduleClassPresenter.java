/*
 * Lets a student place each lecture of one course into free time slots on a calendar, then submit
 * the plan. parseIntent must run first: it loads the course, its lecture details and the subject
 * abbreviations from the local database, then builds mCalendarDays by merging the school timetable
 * with the student's own picks restored from ScheduleClassSaver. A date click rebuilds one
 * ScheduleClassHolder per configured time slot, a time click toggles holder states and the button
 * text, and the button's label decides whether to schedule, cancel or submit. Each schedule or
 * cancel puts or removes the same entry in both mCalendarDays and mSelectSchedule, moves
 * mCurrentSpeakNum by one and saves. Submit sorts the picks by lecture number and sends them
 * through the model, whose callbacks update the view and clear the saved picks.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.manager.ScheduleClassSaver;
import com.xh.student.bean.holder.ScheduleClassHolder;
import com.xh.student.bean.otherbean.ScheduleClassDataBean;
import com.xh.student.bean.parsebean.ClassScheduleSub;
import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.bean.parsebean.TimeTableEntity;
import com.xh.student.mycourse.model.IScheduleClassModel;
import com.xh.student.mycourse.model.impl.ScheduleClassModel;
import com.xh.student.mycourse.presenter.IScheduleClassPresenter;
import com.xh.student.mycourse.ui.IScheduleClassView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScheduleClassPresenter extends XhBasePresenter<IScheduleClassView> implements IScheduleClassPresenter, IScheduleClassModel.IScheduleClassModelListener {
    // 按钮状态文字
    private static final String CASE_SCHEDULE_CLASS = "排课";
    private static final String CASE_CANCEL = "取消";
    private static final String CASE_SUBMIT = "提交";

    // Model
    private final IScheduleClassModel mScheduleClassModel;

    // 课程基础数据
    private MyCourseItemEntity mMyCourseItem;

    /**
     * Lecture details of this course from the database; their order and count are what submission
     * pairs the picked slots against, and getCurSpeakStr reads lecture names from it by index.
     */
    private List<MyCourseDetailEntity> mMyCourseDetailEntities;

    /**
     * Every known class per day: timetable rows from the database plus this course's own picks.
     * Lists are shared with mSelectSchedule entry by entry, so one object can be removed from
     * both.
     */
    private HashMap<CalendarDay, ArrayList<ClassScheduleSub>> mCalendarDays;

    /**
     * Scratch map refilled by processData on each model callback; the same instance is returned
     * and handed to the view each time.
     */
    private HashMap<CalendarDay, ArrayList<ClassScheduleSub>> mLists;

    /**
     * Subject key to the first character of its name, filled from classification type 2;
     * getClassSchedules and getSubjectSimpleName read it, so it must be built before them.
     */
    private SparseArray<String> mCourseSparseList;

    // 课程要显示的数据、用户选择数据
    private CalendarDay mCurSelectDay;

    /**
     * Slot text picked on the current day, or null when none is picked; scheduling and cancelling
     * both require it and clear it afterwards.
     */
    private String mCurSelectTime;

    /**
     * Number of the next lecture to place, starting at 1; once it exceeds mAllSpeakNum every
     * lecture is placed.
     */
    private int mCurrentSpeakNum;

    /**
     * This course's own picks per day, in insertion order, persisted through save() and restored
     * in initFromCache.
     */
    private LinkedHashMap<CalendarDay, ArrayList<ClassScheduleSub>> mSelectSchedule;

    private int mAllSpeakNum;

    /**
     * Course id from the intent; a holder or timetable entry whose course id equals it belongs to
     * this course.
     */
    private int mId;

    /**
     * One holder per slot of the shown day, indexed by position; rebuilt on each date change,
     * schedule or cancel.
     */
    private List<ScheduleClassHolder> mScheduleClassHolders;// holders

    private String mCurSubjectSimple = "数";

    private String mCurSubject = "课程名称";

    public ScheduleClassPresenter() {
        mScheduleClassModel = new ScheduleClassModel();
    }

    /**
     * Throws NullPointerException on a null intent. If the intent has no course, nothing but the
     * subject list is set up, and the schedule maps stay null; with no view attached, the maps are
     * built later by the model callbacks.
     */
    @Override
    public void parseIntent(Intent data) {
        if (data == null) {
            throw new NullPointerException("KEY_SCHEDULE_CLASS can not be null!");
        } else {
            initCourseSparseList();

            mMyCourseItem = (MyCourseItemEntity) data.getSerializableExtra("KEY_TO_MY_COURSE");
            if (mMyCourseItem != null) {
                mId = mMyCourseItem.getId().intValue();

                mMyCourseDetailEntities = DBUtil.getMyCourseDetailDao().queryByMyCourseId(mId);

                // init params
                mCurrentSpeakNum = 1;
                mAllSpeakNum = mMyCourseItem.getMc_say_total_num();// 总讲课数
                mCurSubjectSimple = getSubjectSimpleName();
                mCurSubject = mMyCourseItem.getMc_title();

                if (mView != null) {
                    // init and update
                    initScheduleClass();
                    String curSpeakStr = getCurSpeakStr();
                    mView.showCurrentSpeakTitle(curSpeakStr);
                    String allSpeakStr = getAllSpeakStr();
                    mView.showTotalSpeakNum(allSpeakStr);
                }
            }
        }
    }

    /**
     * Result arrives in onGetLocalTimeTable.
     */
    @Override
    public void getLocalClassSchedules() {
        // no progress bar
        mScheduleClassModel.doGetLocalTimeTable(this);
    }

    /**
     * Shows progress first; the model answers through onGetNetTimeTableSuccess or
     * onGetNetTimeTableFailed, both of which hide it again.
     */
    @Override
    public void getNetClassSchedules() {
        if (mView != null) {
            mView.showProgress();
        }

        mScheduleClassModel.doGetNetTimeTable(this);
    }

    /**
     * With 10 lectures, placing the tenth raises mCurrentSpeakNum to 11, so 11 > 10 makes this
     * true.
     */
    @Override
    public boolean isFinishPlanCourse() {
        return mCurrentSpeakNum > mAllSpeakNum;
    }

    /**
     * 刷新时间
     */
    @Override
    public void refreshTime() {
        // Only the slot list is rebuilt here; mCurSelectDay stays unchanged, and
        // judgeTodayTimeUnEnable compares against it rather than against today.
        CalendarDay today = CalendarDay.today();
        updateScheduleClassTimes(today);
    }

    /**
     * 点击排课日历时，设置时间的去和取值
     */
    @Override
    public void onDateClick(CalendarDay date) {
        // 当前选择的日期
        mCurSelectDay = date;
        // 清空用户之前时间
        mCurSelectTime = null;
        // A past date disables the button; today or later restores it with a null holder, which
        // means no slot is picked, so it reads submit or schedule.
        if (CalendarDay.today().isAfter(mCurSelectDay)) {
            if (mView != null) {
                mView.showButtonUnEnable();
            }
        } else {
            changeSubmitBtnTxt(null);
        }
        // 更新时间点选择
        updateScheduleClassTimes(date);
    }

    /**
     * 更新排课时间
     */
    private void updateScheduleClassTimes(CalendarDay date) {
        // 获取当天已排课程（按时间）
        HashMap<String, ClassScheduleSub> map = getHashMapFromCalendarDaysOnDay(date);
        // 动态添加预约时间
        dynamicAddScheduleClassTimes(map);
    }

    @Override
    public void onTimeClick(ScheduleClassHolder holder) {
        if (holder != null && mScheduleClassHolders != null && mScheduleClassHolders.size() != 0) {
            // 修改当前选择的课和时间
            ScheduleClassHolder tmpHolder;
            // Disabled slots are skipped, so they neither toggle nor reset. Positions equal list
            // indexes because dynamicAddScheduleClassTimes sets each position to its loop index.
            for (int x = 0; x < mScheduleClassHolders.size(); x++) {
                if (mView != null && mScheduleClassHolders.get(x).isEnable()) { // 可用的时间点
                    tmpHolder = mScheduleClassHolders.get(x);
                    if (x == holder.getPosition()) {
                        updateSelectTime(holder);
                    } else {
                        updateOtherTime(tmpHolder);
                    }
                }
            }
            changeSubmitBtnTxt(holder);
        }
    }

    /**
     * 更新当前选择的课程
     */
    private void updateSelectTime(ScheduleClassHolder holder) {
        // State 0 means not picked and 1 means picked now. Picking a slot already held by this
        // course offers cancelling it; picking a free slot offers scheduling.
        if (holder.getState() == 0) {
            // 状态为：没有被选择，设置成为：已经被当前选择，此时的状态：已选新课
            holder.setState(1);
            if (isSelected(holder)) { // 之前选择的课的时间
                mView.showCancelTime(holder, holder.getPosition());
            } else { // 开始准备预约的时间
                mView.showSelectTime(holder.getPosition());
            }
            // 获取课的时间
            mCurSelectTime = holder.getTime();
        } else {
            // 状态为：当前选择的时间，设置成为：还没有被选择，此时的状态：默认状态
            holder.setState(0);
            if (isSelected(holder)) { // 之前选择的课程
                mView.showScheduleAfterTime(holder, holder.getPosition());
            } else { // 开始准备预约的时间
                mView.showDefaultTime(holder, holder.getPosition());
            }

            // 清空课的时间
            mCurSelectTime = null;
        }
    }

    /**
     * 更新其他选择的课
     */
    private void updateOtherTime(ScheduleClassHolder otherHolder) {
        // Only a holder in state 1 is reset, back to the scheduled look if this course holds it or
        // to the plain look otherwise; mCurSelectTime is left to the clicked holder.
        if (isSelected(otherHolder)) { // 之前选择的，可以排课的时间点
            if (otherHolder.getState() == 1) { // 当前选择
                otherHolder.setState(0);
                mView.showScheduleAfterTime(otherHolder, otherHolder.getPosition());
            }
        } else if (otherHolder.getState() == 1) { // 没有选择，改成默认状态，并且清空选择的时间
            otherHolder.setState(0);
            mView.showDefaultTime(otherHolder, otherHolder.getPosition());
        }
    }

    @Override
    public void onScheduleClassButtonClick(String stateString) {
        // The view passes its current button label, so the label text and these constants must
        // match exactly; a null label makes the String switch throw NullPointerException. Schedule
        // and cancel rebuild the slots so the new occupant or freed slot shows.
        switch (stateString) {
            case CASE_SCHEDULE_CLASS:
                // 排课数据点击
                clickOnScheduleClass();
                // 更新时间点选择
                updateScheduleClassTimes(mCurSelectDay);
                break;
            case CASE_CANCEL:
                // 取消点击
                clickOnCancelClass();
                // 更新时间点选择
                updateScheduleClassTimes(mCurSelectDay);
                break;
            case CASE_SUBMIT:
                // 提交排课
                clickOnSubmitClass();
                break;
            default:
                break;
        }
    }

    /**
     * 动态添加排课的时间
     */
    private void dynamicAddScheduleClassTimes(HashMap<String, ClassScheduleSub> extraMap) {
        // The list is cleared rather than replaced, so any reference to it keeps seeing the
        // current day's holders.
        if (mScheduleClassHolders == null) {
            mScheduleClassHolders = new ArrayList<>();
        } else {
            mScheduleClassHolders.clear();
        }

        if (mView != null) {
            mView.addSelectTimeViewPre();
        }

        String time;
        ClassScheduleSub classSchedule;
        boolean isTxtEnable;
        ArrayList<String> timeList = getSelectTimeList();
        ScheduleClassHolder holder;
        int unEnableNum = 0;
        // extraMap is keyed by class time, so a slot only finds its occupant when the slot name
        // and the stored class time are the same string.
        for (int x = 0; x < timeList.size(); x++) {
            time = timeList.get(x);
            String timeStr = "";
            isTxtEnable = true;
            // 1.get extraMap by time
            classSchedule = extraMap.get(time);
            // 2.create holder
            holder = new ScheduleClassHolder();
            holder.setTime(time);
            holder.setPosition(x);

            // A past slot is disabled first; the isTxtEnable check below keeps a slot that is both
            // past and taken from being counted twice.
            if (judgeTodayTimeUnEnable(time)) {
                isTxtEnable = false;
                unEnableNum++;
            }

            if (classSchedule != null) {
                // A slot taken by another course is disabled, while one taken by this course stays
                // enabled so it can be picked for cancelling.
                if (isTxtEnable && mId != classSchedule.getClass_mycourse_id()) {
                    isTxtEnable = false;
                    unEnableNum++;
                }
                // The label shows the time over the occupant's short subject name; the holder's id
                // records the occupant's course, which isSelected later checks.
                timeStr = time + "\n" + classSchedule.getClass_simple_name();
                holder.setId(classSchedule.getClass_mycourse_id());
            } else {
                timeStr = time;
            }

            // 3.set enable state
            holder.setEnable(isTxtEnable);

            if (mView != null) {
                // unEnableNum can only reach the slot count on the last slot, so the button is
                // disabled only when every slot of the day is unusable.
                if (unEnableNum >= timeList.size()) {
                    mView.showButtonUnEnable();
                }
                mView.addSelectTimeViewForSingleLineTxt(holder, isTxtEnable, timeStr);

                if (!isTxtEnable) {
                    mView.showUnEnableTime(x);
                } else {
                    mView.showDefaultTime(holder, x);
                }

                // Runs after the default look so a slot held by this course ends up shown as
                // scheduled.
                if (holder.getId() == mId) {
                    mView.showScheduleAfterTime(holder, x);
                }

                // Holders are kept only while a view is attached, so without one the list stays
                // empty and onTimeClick does nothing.
                mScheduleClassHolders.add(holder);
            }
        }
    }

    /**
     * 科目id对应的科目简称（名称首字）
     */
    private void initCourseSparseList() {
        // Each type-2 classification maps its key to the first character of its name; an empty
        // name would make substring throw.
        List<CourseClassifyEntity> classifies = DBUtil.getCourseClassifyItemDao().queryByType(2);
        mCourseSparseList = new SparseArray<>();
        for (CourseClassifyEntity item : classifies) {
            mCourseSparseList.append(item.getCc_key(), item.getCc_name().substring(0, 1));
        }
    }

    /**
     * 初始化课程表参数
     */
    private void initScheduleClass() {
        // init
        putCalendarDays(getClassSchedules());

        // get cache init
        initFromCache();
    }

    /**
     * get cache data init save in memory
     */
    public void initFromCache() {
        // The saved count is replaced below either way: by 1 when nothing was saved, or by 1 plus
        // the picks still left after dropping past ones.
        mCurrentSpeakNum = ScheduleClassSaver.getCurSpeak(mId);

        mSelectSchedule = ScheduleClassSaver.getCalendarDay(mId);
        // 没有保存排课数据
        if (mSelectSchedule.size() <= 0) {
            mCurrentSpeakNum = 1;
        } else {
            // 去除已过去的时间点;获取已排课的数量
            int num = 1;
            ArrayList<ClassScheduleSub> temSubs;
            for (CalendarDay day : mSelectSchedule.keySet()) {
                temSubs = mCalendarDays.get(day);
                ArrayList<ClassScheduleSub> classScheduleSub = mSelectSchedule.get(day);
                if (classScheduleSub != null) {
                    // 去除已过去的时间(当前时间对比)
                    for (int i = 0; i < classScheduleSub.size(); i++) {
                        ClassScheduleSub c = classScheduleSub.get(i);
                        String time = c.getClass_time();
                        if (!TextUtils.isEmpty(time)) {
                            // Each saved "hour:minute" time is joined with its day into a full
                            // date; an entry is dropped when TimeUtil.compareTimeMinute returns a
                            // positive value for it, and i is stepped back so the element shifted
                            // into that index is still checked. Example: three saved picks with
                            // one dropped gives num = 1 + 2 = 3, so lecture 3 is next.
                            String[] strs = time.split(":");
                            if (strs.length == 2) {
                                Calendar calendar1 = Calendar.getInstance();
                                calendar1.set(day.getYear(), day.getMonth(), day.getDay(), Integer.parseInt(strs[0]), Integer.parseInt(strs[1]), 0);
                                String time2Sec = TimeUtil.getYear2SecondFromDate(calendar1.getTime());
                                Date date = TimeUtil.getDaySecondFromStr(time2Sec);
                                int ret = TimeUtil.compareTimeMinute(date);
                                if (ret > 0) {
                                    classScheduleSub.remove(i);
                                    i--;
                                }
                            }
                        }
                    }

                    num = num + classScheduleSub.size();
                }

                // The kept picks are appended to that day's timetable list, creating it if the day
                // had no classes, so they show on the calendar and in the slot labels.
                if (temSubs == null) {
                    temSubs = new ArrayList<>();
                    temSubs.addAll(classScheduleSub);
                    mCalendarDays.put(day, temSubs);
                } else {
                    temSubs.addAll(classScheduleSub);
                }
            }

            mCurrentSpeakNum = num;
        }
    }

    /**
     * clear cache data
     */
    public void clearCache() {
        ScheduleClassSaver.clear(mId);
    }

    /**
     * 指定日期的课程，按上课时间索引
     */
    public HashMap<String, ClassScheduleSub> getHashMapFromCalendarDaysOnDay(@NonNull CalendarDay date) {
        HashMap<String, ClassScheduleSub> timeHashMap = new HashMap<>();
        if (mCalendarDays != null) {
            ArrayList<ClassScheduleSub> classSchedules = mCalendarDays.get(date);
            if (classSchedules != null) { // school has classes
                for (ClassScheduleSub item : classSchedules) {
                    timeHashMap.put(item.getClass_time(), item);
                }
            }
        }
        return timeHashMap;
    }

    /**
     * 从数据库读取课程表，按日期分组
     */
    public HashMap<CalendarDay, ArrayList<ClassScheduleSub>> getClassSchedules() {
        HashMap<CalendarDay, ArrayList<ClassScheduleSub>> classSchedules = new HashMap<>();

        List<TimeTableEntity> list = DBUtil.getTimeTableDao().queryAll();
        if (list != null) {
            ArrayList<ClassScheduleSub> timeList;
            for (TimeTableEntity item : list) {
                // Rows are grouped by the calendar day of their school time; the short subject
                // name is looked up from mCourseSparseList, so a subject key missing there gives a
                // null name.
                CalendarDay calendarDay = CalendarDay.from(item.getTt_school_time());
                // step 1. judge has store on date before!
                timeList = classSchedules.get(calendarDay);
                if (timeList == null) {
                    timeList = new ArrayList<>();
                    classSchedules.put(calendarDay, timeList);
                }
                // step 2. add ClassScheduleSub To timeList.Because of timeList's address, is also add ClassScheduleSub to hashmap
                timeList.add(ClassScheduleSub.from(item, mCourseSparseList.get(item.getTt_discipline_id())));
            }
        }
        return classSchedules;
    }

    /**
     * On the first call the given map becomes the field itself. Later calls empty every existing
     * day list before putAll, so days missing from the new map are left with empty lists rather
     * than stale classes, including this course's earlier picks.
     */
    public void putCalendarDays(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> hashMap) {
        if (mCalendarDays == null) {
            mCalendarDays = hashMap;
        } else {
            for (ArrayList<ClassScheduleSub> allList : mCalendarDays.values()) {
                allList.clear();
            }
            mCalendarDays.putAll(hashMap);
        }
    }

    /**
     * 获取选择课程的时间list
     */
    public ArrayList<String> getSelectTimeList() {
        // Slot names come from classification type 3 in database order; that order sets each
        // holder's position, and the names must be "hour:minute" for the time parsing elsewhere.
        ArrayList<String> timeList = new ArrayList<>();
        List<CourseClassifyEntity> timeTable = DBUtil.getCourseClassifyItemDao().queryByType(3);
        for (CourseClassifyEntity item : timeTable) {
            timeList.add(item.getCc_name());
        }
        return timeList;
    }

    /**
     * 获取科目缩写名
     */
    private String getSubjectSimpleName() {
        return mCourseSparseList.get(mMyCourseItem.getMc_discipline_id());
    }

    /**
     * 排课时-点击时间表
     */
    public void clickOnScheduleClass() {
        // The new entry goes into both mCalendarDays and mSelectSchedule as one object, which lets
        // clickOnCancelClass remove it from both.
        if (mCurSelectDay != null && mCurSelectTime != null) {
            // 已排课程名和已上课时间
            ArrayList<ClassScheduleSub> selectCurCourseTimeList = mCalendarDays.get(mCurSelectDay);
            if (selectCurCourseTimeList == null) {
                selectCurCourseTimeList = new ArrayList<>();
                // 排课保留
                ClassScheduleSub subject = getNewSubjectBySelectDayTimeAndStore();
                // 没有课
                selectCurCourseTimeList.add(subject);
                mCalendarDays.put(mCurSelectDay, selectCurCourseTimeList);
            } else {
                // 排课保留
                ClassScheduleSub subject = getNewSubjectBySelectDayTimeAndStore();
                // 有其他课，直接添加
                selectCurCourseTimeList.add(subject);
            }

            // 讲课数加1
            mCurrentSpeakNum++;
            // 本地保存
            save();
            // 修改已排课列表
            updateCurrentSaysTitleAndCalendar();
            // 更新按钮状态
            changeSubmitBtnTxt(null);
        } else {
            // 请选择日期或时间
            if (mView != null) {
                mView.showAlertTip("请选择日期与时间");
            }
        }
    }

    /**
     * 点击排课时-排课记录增加一个新课程,同时返回该课程
     */
    private ClassScheduleSub getNewSubjectBySelectDayTimeAndStore() {
        // Not linked to any timetable row, the entry carries this course's id, names, current
        // lecture number, the total and the picked time.
        ClassScheduleSub newClass = new ClassScheduleSub(mId, 0, 0, mCurSubjectSimple, mCurSubject, mCurrentSpeakNum, mAllSpeakNum, mCurSelectTime, "");

        // 排课存储
        ArrayList<ClassScheduleSub> selectCurCourseTimeList = mSelectSchedule.get(mCurSelectDay);
        if (selectCurCourseTimeList == null) {
            // 没有排课
            selectCurCourseTimeList = new ArrayList<>();
            selectCurCourseTimeList.add(newClass);
            mSelectSchedule.put(mCurSelectDay, selectCurCourseTimeList);
        } else {
            // 有新课
            selectCurCourseTimeList.add(newClass);
        }
        return newClass;
    }

    /**
     * 点击取消排课时-取消课程
     */
    public void clickOnCancelClass() {
        // Finds this course's entry at the picked time on the picked day and removes that same
        // object from the saved picks. A missing day list, entry or saved list throws
        // RuntimeException; a saved list without that object is left as it was.
        if (mCurSelectDay != null && mCurSelectTime != null) {
            // 已排课程名和已上课时间
            ArrayList<ClassScheduleSub> selectCurCourseTimeList = mCalendarDays.get(mCurSelectDay);
            ClassScheduleSub selClassScheduleSub;
            if (selectCurCourseTimeList == null) {
                throw new RuntimeException("classScheduleSubArrayList is null");
            }

            // step 1:遍历所有找到，要删除的课
            selClassScheduleSub = null;
            for (ClassScheduleSub item : selectCurCourseTimeList) {
                if (item.getClass_time().equals(mCurSelectTime)) { // 时间相等
                    selClassScheduleSub = item;
                    break;
                }
            }
            // step 2:删除课
            if (selClassScheduleSub != null) {
                selectCurCourseTimeList.remove(selClassScheduleSub);
            } else {
                throw new RuntimeException("selClassScheduleSub is null");
            }
            // step 3:移除排课记录
            selectCurCourseTimeList = mSelectSchedule.get(mCurSelectDay);
            if (selectCurCourseTimeList != null) {
                selectCurCourseTimeList.remove(selClassScheduleSub);
            } else {
                throw new RuntimeException("classScheduleSubArrayList is null");
            }

            // 讲课数减1
            mCurrentSpeakNum--;
            // 本地保存
            save();
            // 修改已排课列表
            updateCurrentSaysTitleAndCalendar();
            // 更新按钮状态
            changeSubmitBtnTxt(null);
        } else {
            // 请选择日期和时间
            if (mView != null) {
                mView.showAlertTip("请选择日期与时间");
            }
        }
    }

    /**
     * 点击提交课程
     */
    private void clickOnSubmitClass() {
        // An empty list, meaning the placed slots and lecture details differ in count, only raises
        // an alert. Utils.isFastDoubleClick keeps a quick second tap from sending the plan twice.
        List<ScheduleClassDataBean> data = getAllotData();
        if (mView != null) {
            if (data.size() == 0) {
                mView.showAlertTip("排课数据有误，请检测");
            } else {
                if (!Utils.isFastDoubleClick()) { // 防止快速点击
                    // 上传排课接口
                    mView.showProgress();
                    mScheduleClassModel.doSubmitScheduleClass(getOrderNo(), data, this);
                }
            }
        }
    }

    /**
     * 排课信息保存到本地
     */
    private void save() {
        // Saves the counter and the whole pick map together under the course id; initFromCache
        // reads both back.
        ScheduleClassSaver.save(mId, mCurrentSpeakNum, mSelectSchedule);
    }

    /**
     * 获取调剂接口数据
     */
    public List<ScheduleClassDataBean> getAllotData() {
        // Returns an empty list when there are no lecture details, or when the placed slot count
        // differs from the detail count.
        ArrayList<ScheduleClassDataBean> beans = new ArrayList<>();
        if (mMyCourseDetailEntities != null) {
            ArrayList<String> result = getCalendarDaysFromSelectScheduleHashMap();
            // Slots are paired with lecture details by index, in lecture-number order. This works
            // only when the counts match exactly.
            if (result.size() == mMyCourseDetailEntities.size()) {
                for (int x = 0; x < mMyCourseDetailEntities.size(); x++) {
                    ScheduleClassDataBean bean = new ScheduleClassDataBean();
                    bean.iCourseId = mMyCourseDetailEntities.get(x).getMcd_co_id();
                    bean.iSayId = mMyCourseDetailEntities.get(x).getMcd_say_id();
                    bean.tSchoolTime = result.get(x);
                    beans.add(bean);
                }
            }
        }
        return beans;
    }

    private ArrayList<String> getCalendarDaysFromSelectScheduleHashMap() {
        ArrayList<String> result = new ArrayList<>(mAllSpeakNum);
        // Lecture number of each time in result, which is kept in that order: a day used again
        // later holds later lectures beside earlier ones.
        ArrayList<Integer> speakNums = new ArrayList<>(mAllSpeakNum);
        // The insertion point is the first index whose lecture number is larger, so equal numbers
        // keep arrival order. Example: numbers [1, 3] and a new 2 gives index 1, so both lists
        // become [1, 2, 3] order. Entries with empty or malformed times are skipped, which makes
        // the count mismatch in getAllotData.
        Set<Map.Entry<CalendarDay, ArrayList<ClassScheduleSub>>> entrySet = mSelectSchedule.entrySet();
        for (Map.Entry<CalendarDay, ArrayList<ClassScheduleSub>> item : entrySet) {
            if (item != null) {
                ArrayList<ClassScheduleSub> classScheduleSubs = item.getValue();
                for (ClassScheduleSub subItem : classScheduleSubs) {
                    if (subItem != null && !TextUtils.isEmpty(subItem.getClass_time())) {
                        String[] strs = subItem.getClass_time().split(":");
                        if (strs.length == 2) {
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.set(item.getKey().getYear(), item.getKey().getMonth(), item.getKey().getDay(),
                                    Integer.parseInt(strs[0]), Integer.parseInt(strs[1]), 0);
                            String time2Sec = TimeUtil.getYear2SecondFromDate(calendar1.getTime());
                            int at = 0;
                            while (at < speakNums.size() && speakNums.get(at) <= subItem.getClass_num()) {
                                at++;
                            }
                            speakNums.add(at, subItem.getClass_num());
                            result.add(at, time2Sec);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 过去的日期，或当天已到或已过的时间点不可用
     */
    private boolean judgeTodayTimeUnEnable(String time) {
        // Days before today are always unavailable and later days always available. On today only
        // hours are compared: at 14:20 a "14:30" slot is off because 14 < 14 fails, while "15:00"
        // is on.
        boolean unEnable = true;
        if (!CalendarDay.today().isAfter(mCurSelectDay)) {
            if (CalendarDay.today().equals(mCurSelectDay)) {
                String hour = time.split(":")[0];
                int iHour = NumberUtil.toInt(hour);
                int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                if (currentHour < iHour) {
                    unEnable = false;
                }
            } else {
                unEnable = false;
            }
        }
        return unEnable;
    }

    /**
     * 修改按钮文字
     */
    private void changeSubmitBtnTxt(ScheduleClassHolder tmpHolder) {
        // Cancel is offered only when the passed holder belongs to this course and is currently
        // picked; otherwise, including a null holder, the button reads submit once all lectures
        // are placed and schedule before that.
        if (mView != null) {
            if (isSelected(tmpHolder)) { // 之前选择的时间
                if (tmpHolder.getState() == 1) { // 选择之前的时间
                    mView.showButtonCancel();
                } else { // 不做其他的排课
                    if (isFinishPlanCourse()) {
                        mView.showButtonSubmit();
                    } else {
                        mView.showButtonDefault();
                    }
                }
            } else {
                if (isFinishPlanCourse()) {
                    mView.showButtonSubmit();
                } else {
                    mView.showButtonDefault();
                }
            }
        }
    }

    /**
     * True when the slot is already held by this course; a null holder is never selected.
     */
    private boolean isSelected(ScheduleClassHolder tmpHolder) {
        return tmpHolder != null && tmpHolder.getId() == mId;
    }

    /**
     * order no
     */
    public String getOrderNo() {
        // An empty order number is sent when no course was loaded.
        return mMyCourseItem != null ? mMyCourseItem.getMc_order_no() : "";
    }

    /**
     * 点击排课、取消排课时刷新目前讲课数和列表
     */
    private void updateCurrentSaysTitleAndCalendar() {
        // Clearing the picked time means the next schedule or cancel needs a fresh slot click.
        mCurSelectTime = null;
        if (mView != null) {
            String curSpeakStr = getCurSpeakStr();
            mView.showCurrentSpeakTitle(curSpeakStr);
            mView.showLocalCourseTableData(mCalendarDays);
        }
    }

    private String getCurSpeakStr() {
        String rightTitle;
        if (isFinishPlanCourse()) {
            rightTitle = "全部排完";
        } else {
            // 课程序号和课程名
            String sayName = "";
            // 判段当前讲课数是否有效
            if (mCurrentSpeakNum > 0 && mCurrentSpeakNum <= mMyCourseDetailEntities.size()) {
                sayName = mMyCourseDetailEntities.get(mCurrentSpeakNum - 1).getMcd_say_name();
            }
            rightTitle = "第" + mCurrentSpeakNum + "讲 " + sayName;
        }
        return rightTitle;
    }

    private String getAllSpeakStr() {
        return "共" + mAllSpeakNum + "讲";
    }

    /**
     * Unlike getClassSchedules, labels come from each row's own subject name, not the abbreviation
     * table.
     */
    private HashMap<CalendarDay, ArrayList<ClassScheduleSub>> processData(List<TimeTableEntity> list) {
        if (mLists == null) {
            mLists = new HashMap<>();
        } else {
            mLists.clear();
        }

        ArrayList<ClassScheduleSub> timeList;
        for (TimeTableEntity item : list) {
            CalendarDay calendarDay = CalendarDay.from(item.getTt_school_time());
            // step 1. judge has store on date before!
            timeList = mLists.get(calendarDay);
            if (timeList == null) {
                timeList = new ArrayList<>();
                mLists.put(calendarDay, timeList);
            }
            // step 2. add ClassScheduleSub To timeList.Because of timeList's address, is also add ClassScheduleSub to hashmap
            timeList.add(ClassScheduleSub.from(item, item.getTt_discipline_name()));
        }
        return mLists;
    }

    @Override
    public void onGetLocalTimeTable(List<TimeTableEntity> list) {
        if (mView != null) {
            // init date
            initScheduleClass();
            // process data
            HashMap<CalendarDay, ArrayList<ClassScheduleSub>> newTimeTables = processData(list);
            // display data
            newTimeTables.putAll(mCalendarDays);
            mView.showLocalCourseTableData(newTimeTables);
        }
    }

    @Override
    public void onGetNetTimeTableSuccess(List<TimeTableEntity> list) {
        if (mView != null) {
            // init date
            initScheduleClass();
            // hide progress
            mView.hideProgress();
            // process data
            HashMap<CalendarDay, ArrayList<ClassScheduleSub>> newTimeTables = processData(list);
            // display data
            newTimeTables.putAll(mCalendarDays);
            mView.showNetCourseTableDataSuccess(newTimeTables);
        }
    }

    @Override
    public void onGetNetTimeTableFailed(String msg) {
        if (mView != null) {
            mView.hideProgress();
            mView.showNetCourseTableDataFailed(msg);
        }
    }

    @Override
    public void onSubmitScheduleClassSuccess() {
        if (mView != null) {
            // Saved picks are cleared only while a view is attached, since the whole callback is
            // skipped otherwise.
            clearCache();

            mView.hideProgress();

            mView.showSubmitSuccess("提交成功！点击确定，跳转到主界面");
        }
    }

    @Override
    public void onSubmitScheduleClassFailed(String data) {
        if (mView != null) {
            mView.hideProgress();
            // This exact server message means the plan was already submitted, so the saved picks
            // are cleared like after a success; any other message is shown as a failure and the
            // picks are kept.
            if ("排课数据已经提交".equals(data)) {
                clearCache();

                mView.showScheduleClassAlreadySubmitted("排课数据已经提交！点击确定，跳转到课程列表界面");
            } else {
                mView.showSubmitFail(data);
            }
        }
    }
}
