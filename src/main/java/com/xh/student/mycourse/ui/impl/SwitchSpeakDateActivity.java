/*
 * Lets the user pick a lesson from a calendar and move it to a new date and time, as the view that
 * SwitchSpeakDatePresenter drives. initView selects today, forwards date taps to the presenter and
 * asks for local and then network course data, and each result redraws the calendar markers.
 * showPickerPopupItemPre, showPickerPopupItem and showPickerSelect only work after
 * showPickerPopupWindow has built the popup, and only in that order, because each uses views or
 * lists that the one before it sets up. The chosen lesson is kept in curSub. Confirming sends the
 * wheel time to the presenter, and success reloads the network data.
 */
package com.xh.student.mycourse.ui.impl;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.bean.CalendarDay;
import com.prolificinteractive.materialcalendarview.interfaces.OnDateSelectedListener;
import com.xh.common.base.BaseActivity;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.common.widget.wheelview.ScreenInfo;
import com.xh.common.widget.wheelview.WheelMain;
import com.xh.student.R;
import com.xh.student.bean.decorator.CurDaySelectorDecorator;
import com.xh.student.bean.parsebean.ClassScheduleSub;
import com.xh.student.mycourse.presenter.impl.SwitchSpeakDatePresenter;
import com.xh.student.mycourse.ui.ISwitchSpeakDateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Class: SwitchSpeakDateActivity
 * Description:切换讲课时间
 */
public class SwitchSpeakDateActivity extends BaseActivity<ISwitchSpeakDateView, SwitchSpeakDatePresenter> implements
                                                                                                             ISwitchSpeakDateView {
    @Bind(R.id.myclass_classschedule_calendarView) MaterialCalendarView classScheduleCalendarView;

    /**
     * Current popup. showPopupWindow replaces it, and onDestroy dismisses it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Date-time wheels inside the current popup. Confirming reads them, and the presenter can
     * reset them through initDateTimePicker.
     */
    private WheelMain wheelMainDate;
    /**
     * Lesson currently highlighted. showPickerSelect or a tap sets it, and the close icon resets
     * it to null.
     */
    private ClassScheduleSub curSub;

    private LinearLayout.LayoutParams lineParams;
    private LinearLayout.LayoutParams txtParams;
    /**
     * Item text views in the order they were added, so a position given to showPickerSelect
     * matches that order.
     */
    private ArrayList<TextView> curCanSelectableSpeakList;
    private HorizontalScrollView speakHsv;
    private LinearLayout courseLayout;
    private Button btnSure;
    private ImageView closeIv;
    private HeaderView headerView;

    @Override public int getLayoutResId() {
        return R.layout.activity_switch_speak_date;
    }

    @Override public void initView() {
        super.initView();
        headerView = new HeaderView(this).setTitle(R.string.myclass_change_class);
        presenter.parseIntent(getIntent());
        classScheduleCalendarView.setSelectedDate(CalendarDay.today());
        classScheduleCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date,
                                                 boolean selected) {
                presenter.onDateClick(date);
            }
        });
        // Both results replace all decorators, so whichever result arrives last decides the
        // markers shown.
        presenter.getLocalCourseData();
        presenter.getNetCourseData();
    }

    @Override public SwitchSpeakDatePresenter initPresenter() {
        return new SwitchSpeakDatePresenter();
    }

    /**
     * Old decorators are removed first so markers from an earlier data set don't stay next to the
     * new ones.
     */
    private void refreshCalendarView(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> data) {
        classScheduleCalendarView.removeDecorators();
        classScheduleCalendarView.addDecorator(new CurDaySelectorDecorator(data));
    }

    /**
     * The popup is 80% of the screen width; for example, a 1080 px wide display gives 864 px.
     */
    private void showPopupWindow(ArrayList<ClassScheduleSub> items, Date dateTime) {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        View view = View.inflate(this, R.layout.dialog_switch_speak_date_new, null);
        // An older popup is dismissed before the reference is replaced. Its dismiss listener
        // resets alpha to 1.0, and the dimming is applied again after the new popup is shown.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = new PopupWindow(view, (int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        ScreenInfo screenInfoDate = new ScreenInfo(this);
        wheelMainDate = new WheelMain(view, false);
        wheelMainDate.screenheight = screenInfoDate.getHeight();
        // Calendar.MONTH is zero-based; for example, 15 March gives month 2, and that value is
        // passed to the wheels unchanged.
        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        int hours = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        wheelMainDate.initDateTimePicker(year, month, day, hours, minute);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // The calendar view only supplies the window to show in; Gravity.CENTER with zero offsets
        // centres the popup.
        mPopupWindow.showAtLocation(classScheduleCalendarView, Gravity.CENTER, 0, 0);
        // This dims the activity window behind the popup. Any dismissal of the popup restores it
        // to 1.0.
        backgroundAlpha(0.6f);
        //找到控件
        closeIv = ButterKnife.findById(view, R.id.dialog_close_iv);
        courseLayout = ButterKnife.findById(view, R.id.dialog_course_object_layout);
        speakHsv = ButterKnife.findById(view, R.id.dialog_course_object_sv);
        btnSure = ButterKnife.findById(view, R.id.dialog_btn_sure);
        // Confirming leaves the popup open; it closes from the success dialog or the close icon.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onSwitchSpeakSureEvent();
            }
        });
        // The dismiss listener already restores alpha, so the explicit backgroundAlpha call after
        // dismissing repeats it.
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                curSub = null;
                dismissPopupWindow();
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * wheelMainDate exists only after a popup has been shown; before that, confirming does
     * nothing.
     */
    private void onSwitchSpeakSureEvent() {
        if (wheelMainDate != null) {
            presenter.onSwitchSpeakSureBtnClick(wheelMainDate.getTime());
        }
    }

    /**
     * Sets the alpha of the whole activity window: 1.0 is fully opaque and 0.6 dims it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * This check lets onDestroy and the close icon call it when no popup was ever shown or the
     * popup is already closed.
     */
    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * The popup is dismissed before super.onDestroy so its window doesn't outlive the activity.
     */
    @Override protected void onDestroy() {
        dismissPopupWindow();
        super.onDestroy();
    }

    @Override public void showPickerPopupWindow(ArrayList<ClassScheduleSub> scheduleSubs, Date currentDate) {
        showPopupWindow(scheduleSubs, currentDate);
    }

    /**
     * Resets the lesson row before items are added: it removes old views, starts a new list and
     * builds shared params, with dividers 1 px wide and items 120 dp wide (converted to pixels),
     * each filling the row height.
     */
    @Override public void showPickerPopupItemPre() {
        courseLayout.removeAllViews();
        curCanSelectableSpeakList = new ArrayList<>();
        lineParams = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        int width = NumberUtil.dip2px(this, 120);
        NumberUtil.dip2px(this, 4);
        txtParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Each item adds two children, the text and a divider, so the list index i corresponds to
     * child 2i in courseLayout. The tag holds the item so the tap listener can recover it. The
     * text shows the class time, the lesson number and the name, on at most two lines ending in an
     * ellipsis.
     */
    @Override public void showPickerPopupItem(ClassScheduleSub item) {
        final TextView txt = new TextView(this);
        txt.setTag(item);
        txt.setOnClickListener(chooseSpeakTimeClick);
        txt.setLayoutParams(txtParams);
        txt.setGravity(Gravity.CENTER);
        txt.setMaxLines(2);
        txt.setEllipsize(TextUtils.TruncateAt.END);
        txt.setText(String.format(Locale.getDefault(), "%s 第%d讲 %s", item.getClass_time(), item.getClass_num(),
                                  item.getClass_say_name()));
        courseLayout.addView(txt);
        //分割线
        final View lineView = new View(this);
        lineView.setLayoutParams(lineParams);
        lineView.setBackgroundColor(Utils.getColor(this, R.color.bg_color_gray));
        courseLayout.addView(lineView);
        //添加到可选择的讲课时间列表中
        curCanSelectableSpeakList.add(txt);
    }

    /**
     * Highlights the item at position without clearing the others, unlike a tap. The position must
     * be within the list, or get throws.
     */
    @Override public void showPickerSelect(int position) {
        //设置文字为选择状态
        final TextView curTxt = curCanSelectableSpeakList.get(position);
        curTxt.setTextColor(Utils.getColor(this, R.color.white));
        curTxt.setBackgroundColor(Utils.getColor(this, R.color.app_primary));
        curSub = (ClassScheduleSub) curTxt.getTag();
        speakLocation = position;
        // getWidth returns 0 until the row has been laid out, so the scroll runs 200 ms later. For
        // example, items 360 px wide and position 2 give offset 360 × 3 = 1080.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                int offset = curCanSelectableSpeakList.get(0).getWidth() * (speakLocation + 1);
                speakHsv.scrollTo(offset, 0);
            }
        }, 200);
    }

    /**
     * Read when the delayed scroll runs, so a later showPickerSelect before then changes where
     * that scroll goes.
     */
    private int speakLocation;

    /**
     * Resets every enabled item to black on transparent, leaving disabled items as they are, then
     * highlights the tapped item, stores its lesson in curSub and reports it to the presenter.
     */
    private View.OnClickListener chooseSpeakTimeClick = new View.OnClickListener() {
        @Override public void onClick(View v) {
            if (curCanSelectableSpeakList != null) {
                for (TextView txt : curCanSelectableSpeakList) {
                    if (txt.isEnabled()) {
                        txt.setTextColor(Utils.getColor(SwitchSpeakDateActivity.this, R.color.black));
                        txt.setBackgroundColor(Utils.getColor(SwitchSpeakDateActivity.this, android.R.color.transparent));
                    }
                }
            }
            final TextView curTxt = (TextView) v;
            curSub = (ClassScheduleSub) v.getTag();
            curTxt.setTextColor(Utils.getColor(SwitchSpeakDateActivity.this, R.color.white));
            curTxt.setBackgroundColor(Utils.getColor(SwitchSpeakDateActivity.this, R.color.app_primary));

            presenter.onSpeakTimeClick(curSub);
        }
    };

    @Override public void showLocalCourseData(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> courseData) {
        refreshCalendarView(courseData);
    }

    @Override public void showNetCourseDataSuccess(HashMap<CalendarDay, ArrayList<ClassScheduleSub>> courseData) {
        refreshCalendarView(courseData);
    }

    @Override public void showNetCourseDataFailed(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override public void showErrorToast(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    /**
     * Does nothing when no popup has been shown yet.
     */
    @Override public void initDateTimePicker(int year, int month, int dayOfMonth, int hours, int minute) {
        if (wheelMainDate != null) {
            wheelMainDate.initDateTimePicker(year, month, dayOfMonth, hours, minute);
        }
    }

    /**
     * Network data is reloaded so the calendar shows the moved lesson. The popup closes only when
     * the dialog returns position 1; a popup must have been shown, since mPopupWindow is used
     * without a null check.
     */
    @Override public void showAdjustAllotSuccess(String message) {
        presenter.getNetCourseData();
        TipUtils.showCallBackDialog(this, message, new TipUtils.CallBack() {
            @Override public void back(int position, Object data) {
                if (position == 1) {
                    //隐藏弹出框
                    mPopupWindow.dismiss();
                    backgroundAlpha(1.0f);
                }
            }
        });
    }

    @Override public void showAdjustAllotFailed(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }
}
