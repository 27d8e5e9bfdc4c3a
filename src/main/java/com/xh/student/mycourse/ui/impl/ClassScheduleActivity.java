/*
 * Shows a calendar and, below it, the courses on the selected day. Course data arrives as a map
 * from day to courses, first through getLocalCourseData and then through getNetCourseData. Each
 * arrival replaces datas, redraws the calendar decorators and asks the presenter to handle curDay
 * again. curDay starts as today and follows the calendar selection. refreshListView uses it as the
 * key into datas.
 */
package com.xh.student.mycourse.ui.impl;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.prolificinteractive.materialcalendarview.interfaces.OnDateSelectedListener;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.ToastUtils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.decorator.CurDaySelectorDecorator;
import com.xh.student.bean.parsebean.ClassScheduleSub;
import com.xh.student.mycourse.presenter.impl.ClassSchedulePresenter;
import com.xh.student.mycourse.ui.IClassScheduleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ClassScheduleActivity extends BaseActivity<IClassScheduleView, ClassSchedulePresenter>
        implements IClassScheduleView {
    @Bind(R.id.class_schedule_calendarView)
    MaterialCalendarView classScheduleCalendarView;
    @Bind(R.id.class_schedule_lv)
    ListView classScheduleLv;

    private QuickAdapter<ClassScheduleSub> adapter;

    /**
     * curDay is the key looked up in datas, so it must equal the map's CalendarDay keys by equals
     * and hashCode.
     */
    private CalendarDay curDay;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_class_schedule;
    }

    /**
     * datas stays null until the first show callback, and refreshListView does nothing until then.
     */
    private HashMap<CalendarDay,ArrayList<ClassScheduleSub>> datas;

    private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the row position is passed on, and the presenter resolves which course it
            // means.
            presenter.onItemClick(position);
        }
    };

    @Override
    public void initView() {
        super.initView();
        new HeaderView(this).setTitle(R.string.my_class_schedule);
        classScheduleCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The tapped date becomes curDay before the presenter is told, so a later refresh
                // reuses it.
                curDay = date;
                presenter.onDateClick(curDay);
            }
        });
        classScheduleLv.setOnItemClickListener(onItemClick);
        // curDay is set before the loads start, so refreshView has a day to use even if the user
        // has not tapped one.
        curDay = CalendarDay.today();
        classScheduleCalendarView.setSelectedDate(curDay);
        initAdapter();
        presenter.getLocalCourseData();
        presenter.getNetCourseData();
    }

    @Override
    public ClassSchedulePresenter initPresenter() {
        return new ClassSchedulePresenter();
    }

    private void initAdapter() {
        // The adapter starts with no data. For example, class_total_num 12 and class_num 3 format
        // as "共12讲" and "第3讲".
        adapter = new QuickAdapter<ClassScheduleSub>(this, R.layout.list_item_class_schedule, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, ClassScheduleSub item) {
                helper.setText(R.id.item_classschedule_name, item.getClass_name())
                        .setText(R.id.item_classschedule_total_num, String.format(Locale.getDefault(), "共%s讲", item.getClass_total_num()))
                        .setText(R.id.item_classschedule_num, String.format(Locale.getDefault(), "第%s讲", item.getClass_num()));
            }
        };
        classScheduleLv.setAdapter(adapter);
    }

    private void refreshView(){
        // Old decorators are removed first, so each refresh replaces the markings of the previous
        // data rather than stacking them.
        classScheduleCalendarView.removeDecorators();
        classScheduleCalendarView.addDecorator(new CurDaySelectorDecorator(datas));
        presenter.onDateClick(curDay);
    }

    private void refreshListView(){
        if (datas != null) {
            List<ClassScheduleSub> items = datas.get(curDay);
            // A day with no entry gets an empty list, so the previous day's rows are cleared
            // rather than left on screen.
            if (items == null) items = new ArrayList<>();
            adapter.replaceAll(items);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 from a launched screen triggers a network reload. Any other code
        // leaves the current data.
        if (resultCode == 101) {
            presenter.getNetCourseData();
        }
    }

    @Override
    public void showLocalCourseData(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> data) {
        datas = data;
        refreshView();
    }

    @Override
    public void showNetCourseDataSuccess(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> data) {
        datas = data;
        refreshView();
    }

    @Override
    public void showNetCourseDataFail(String errorMsg) {
        ToastUtils.showErrorToast(errorMsg);
    }

    @Override
    public void showSelectCoursesList(List<ClassScheduleSub> data) {
        // The list is rebuilt from datas and curDay.
        refreshListView();
    }
}
