/*
 * Runs the reschedule-lesson screen. The model loads the timetable locally or from the network and
 * reports back through the listener methods here; each result is grouped by day into
 * mCalendarHashMap for the view. Tapping a day fills a picker popup with that day's lessons and
 * preselects one into mCurrentSelectSub, and confirming sends that lesson's ids with the new time
 * to the model. parseIntent must run first, since it sets mSchoolTime, the status and the
 * course-key table.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;
import android.util.SparseArray;

import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.ClassScheduleSub;
import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.parsebean.TimeTableEntity;
import com.xh.student.mycourse.model.ISwitchSpeakDateModel;
import com.xh.student.mycourse.model.impl.SwitchSpeakDateModel;
import com.xh.student.mycourse.presenter.ISwitchSpeakDatePresenter;
import com.xh.student.mycourse.ui.ISwitchSpeakDateView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SwitchSpeakDatePresenter extends XhBasePresenter<ISwitchSpeakDateView> implements ISwitchSpeakDatePresenter,
        ISwitchSpeakDateModel.ISwitchSpeakDateModelListener {

    private static final int FLAG_NONE = 0;         //初始化状态,直接刷新本地数据
    private static final int FLAG_HAVE_TIME = 1;    //有选中天,刷新网络数据,但页面数据就不用再刷新了
    private static final int FLAG_WAIT_REFRESH = 2; //等待网络数据
    private static final int FLAG_FINISH = 3;       //页面数据已经刷新完毕

    private ISwitchSpeakDateModel mSwitchSpeakDateModel;
    /**
     * Holds one FLAG_* value. It only moves forward: HAVE_TIME, then WAIT_REFRESH, then FINISH. A
     * screen that starts at FLAG_NONE stays there.
     */
    private int mCurStatus;
    private Date mSchoolTime;
    /**
     * Lessons keyed by day. It is null until the first load, which onDateClick checks, and
     * processData refills it in place on every load.
     */
    private HashMap<CalendarDay, ArrayList<ClassScheduleSub>> mCalendarHashMap;
    private SparseArray<String> mCourseSparseList;
    /**
     * The lesson a confirm will reschedule. A day tap, a picker choice or initSchoolTime sets it,
     * and a successful reschedule clears it, so the next confirm needs a fresh choice.
     */
    private ClassScheduleSub mCurrentSelectSub;

    public SwitchSpeakDatePresenter() {
        mSwitchSpeakDateModel = new SwitchSpeakDateModel();
    }

    @Override
    public void parseIntent(Intent intent) {
        if(intent == null){
            throw new NullPointerException("SWITCH_SPEAK_DATE_ACTIVITY intent can not be null!");
        }

        //获取从详情传递进来的时间
        mSchoolTime = (Date) intent.getSerializableExtra("SCHOOL_TIME");
        // Only a passed-in time arms the preselect path; without one, isNeedRefresh can never
        // return true.
        if(mSchoolTime != null){
            mCurStatus = FLAG_HAVE_TIME;
        } else {
            mCurStatus = FLAG_NONE;
        }

        initCourseClassifyList();
    }

    @Override
    public void getLocalCourseData() {
        mSwitchSpeakDateModel.doGetLocalCourseData(this);
    }

    @Override
    public void getNetCourseData() {
        if(mView != null){
            mView.showProgress();
        }
        mSwitchSpeakDateModel.doGetNetCourseData(this);
    }

    @Override
    public void onDateClick(CalendarDay calendarDay) {
        if(mCalendarHashMap == null || mView == null) return;
        final ArrayList<ClassScheduleSub> mediumScheduleList = mCalendarHashMap.get(calendarDay);
        if(mediumScheduleList == null){
            mView.showErrorToast("该天无课!");
            return;
        }

        // The double-click guard sits after the no-lesson toast, so quick repeated taps on an
        // empty day still toast each time.
        if(Utils.isFastDoubleClick()) return;

        //开始初始化时间选择器
        mView.showPickerPopupWindow(mediumScheduleList, new Date());
        //显示标题.( PS:此界面调用一次就够了)
        mView.showPickerPopupItemPre();

        //显示每节课的数据
        for (ClassScheduleSub classScheduleItem : mediumScheduleList) {
            mView.showPickerPopupItem(classScheduleItem);
        }

        // While waiting to refresh, the row whose class_time equals the passed time in H:mm form,
        // for example 9:05, is selected, and row 0 is used if none matches. Unlike initSchoolTime,
        // this path does not move the status to FINISH.
        if(isNeedRefresh()){
            //需要刷新,所以要进行匹配进行选择(目的是选出在全校刷新结束后,将要调课的那一节给选中)
            boolean isFind = false;
            for (int i = 0; i < mediumScheduleList.size(); i++) {
                ClassScheduleSub curItemData = mediumScheduleList.get(i);
                if(curItemData.getClass_time().equals(getCompareTimeWhenNeedRefresh())){
                    mCurrentSelectSub = curItemData;
                    mView.showPickerSelect(i);
                    isFind = true;
                    break;
                }
            }
            //如果没有找到,则默认选择第一个
            if(!isFind){
                mCurrentSelectSub = mediumScheduleList.get(0);
                mView.showPickerSelect(0);
            }
        } else {
            //这就可以作为默认值了
            mCurrentSelectSub = mediumScheduleList.get(0);
            mView.showPickerSelect(0);
        }
    }

    @Override
    public void onSpeakTimeClick(ClassScheduleSub classScheduleSub) {
        mCurrentSelectSub = classScheduleSub;
    }

    @Override
    public void onSwitchSpeakSureBtnClick(String newTimeStr) {
        if(mCurrentSelectSub == null){
            if(mView != null){
                mView.showAdjustAllotFailed("请选择需要调课的讲次!");
            }
            return;
        }

        // The picked string is split into Calendar fields so the view's picker is reset to that
        // exact time. The month is zero-based, so March gives 2.
        Date newDate = TimeUtil.getDayMinFromStr(newTimeStr);
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTime(newDate);
        int year = timeCal.get(Calendar.YEAR);
        int month = timeCal.get(Calendar.MONTH);
        int day = timeCal.get(Calendar.DAY_OF_MONTH);
        int hour = timeCal.get(Calendar.HOUR_OF_DAY);
        int minute = timeCal.get(Calendar.MINUTE);

        String newSchoolTime = TimeUtil.getYear2SecondFromDate(timeCal.getTime());

        if(mView != null){
            mView.initDateTimePicker(year, month, day, hour, minute);
            mView.showProgress();
        }

        mSwitchSpeakDateModel.doAdjustAllot(
                mCurrentSelectSub.getClass_mycourse_id(),
                mCurrentSelectSub.getClass_co_id(),
                mCurrentSelectSub.getClass_say_id(),
                newSchoolTime,
                this
        );
    }

    private void initCourseClassifyList(){
        // Only type-2 classifications are kept, and each is stored as the first character of its
        // name.
        List<CourseClassifyEntity> courseClassifies = DBUtil.getCourseClassifyItemDao().queryByType(2);
        mCourseSparseList = new SparseArray<>();
        for(CourseClassifyEntity item : courseClassifies){
            mCourseSparseList.append(item.getCc_key(), item.getCc_name().substring(0, 1));
        }
    }

    private void initSchoolTime(){
        // Runs only after a network success has set WAIT_REFRESH. A day without lessons returns
        // before setStateToFinish, so the status stays at WAIT_REFRESH.
        if(mSchoolTime == null || !isNeedRefresh()) return;
        //如果从之前的界面传递来了上课时间,就需要从已分好天的课程数据中进行匹配
        ArrayList<ClassScheduleSub> localList = mCalendarHashMap.get(CalendarDay.from(mSchoolTime));
        if(localList == null){
            //该天无课!因为有课才能有时间嘛
            Utils.showToast("该天无课。");
            return;
        }
        //设置数据
        mView.showPickerPopupWindow(localList, new Date());
        //显示标题.( PS:此界面调用一次就够了)
        mView.showPickerPopupItemPre();

        // Only lessons at the matching time are added, and each match selects row 0. If several
        // lessons share that time, the last one becomes mCurrentSelectSub.
        for (ClassScheduleSub classScheduleItem : localList) {
            if(classScheduleItem.getClass_time().equals(getCompareTimeWhenNeedRefresh())){
                //选中与传入上课时间相同的那一节
                mCurrentSelectSub = classScheduleItem;
                //设置数据
                mView.showPickerPopupItem(classScheduleItem);
                //只显示了这一节,所以选中第一个。
                mView.showPickerSelect(0);
            }
        }
        setStateToFinish();
    }

    //是否需要进行下次的刷新(刷新的工作就是让调课那一节处于选课状态)
    public void setStateToWaitRefresh(){
        if(mCurStatus == FLAG_HAVE_TIME){
            mCurStatus = FLAG_WAIT_REFRESH;
        }
    }

    public void setStateToFinish(){
        if(mCurStatus == FLAG_WAIT_REFRESH){
            mCurStatus = FLAG_FINISH;
        }
    }

    public boolean isNeedRefresh(){
        return mCurStatus == FLAG_WAIT_REFRESH;
    }

    /**
     * The hour is not padded, but a minute under 10 is, so 9:05 gives "9:05" and 14:30 gives
     * "14:30". This matches the form in which class_time is compared.
     */
    public String getCompareTimeWhenNeedRefresh(){
        Calendar c = Calendar.getInstance();
        c.setTime(mSchoolTime);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        String minuteStr;
        if(minute >= 0 && minute < 10){
            minuteStr = String.format(Locale.getDefault(), "0%d", minute);
        } else {
            minuteStr = String.valueOf(minute);
        }

        return String.format(Locale.getDefault(),
                "%s:%s",
                String.valueOf(hour),
                minuteStr
                );
    }

    /**
     * 将获取的课程列表按天分割并进行简单抽取(并匹配科目关键字)
     * @return 简单抽取并分割出来的 数据
     */
    private HashMap<CalendarDay, ArrayList<ClassScheduleSub>> processData(List<TimeTableEntity> list){
        // A null list returns a fresh empty map and leaves mCalendarHashMap untouched, so the
        // previous grouping survives.
        if(list == null) return new HashMap<>();

        if(mCalendarHashMap == null){
            mCalendarHashMap = new HashMap<>();
        } else {
            mCalendarHashMap.clear();
        }

        for(TimeTableEntity item : list){
            // CalendarDay drops the time of day, so all lessons on one date share a key. Each
            // lesson is converted together with its discipline name.
            CalendarDay curDay = CalendarDay.from(item.getTt_school_time());
            ArrayList<ClassScheduleSub> curList = mCalendarHashMap.get(curDay);
            if(curList == null){
                curList = new ArrayList<>();
                mCalendarHashMap.put(curDay, curList);
            }
            curList.add(ClassScheduleSub.from(item, item.getTt_discipline_name()));
        }

        return mCalendarHashMap;
    }

    @Override
    public void onGetLocalTimeTable(ArrayList<TimeTableEntity> list) {
        if(mView != null){
            mView.showLocalCourseData(processData(list));
        }
    }

    @Override
    public void onGetNetTimeTableSuccess(ArrayList<TimeTableEntity> list) {
        //有数据说明从后台重新拿到了数据.
        setStateToWaitRefresh();
        if(mView != null){
            mView.hideProgress();
            mView.showNetCourseDataSuccess(processData(list));
            initSchoolTime();
        }
    }

    @Override
    public void onGetNetTimeTableFailed(String error) {
        if(mView != null){
            mView.hideProgress();
            mView.showNetCourseDataFailed(error);
            initSchoolTime();
        }
    }

    @Override
    public void onAdjustAllotSuccess(String msg) {
        mCurrentSelectSub = null;
        if(mView != null){
            mView.hideProgress();
            mView.showAdjustAllotSuccess(msg);
        }
    }

    @Override
    public void onAdjustAllotFailed(String msg) {
        if(mView != null){
            mView.hideProgress();
            mView.showAdjustAllotFailed(msg);
        }
    }
}
