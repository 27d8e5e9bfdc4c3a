/*
 * Feeds a swipeable list of the student's courses, filling one row per MyCourseItemEntity from the
 * list given to setDatas. generateView builds each row once, wiring pay, delete and touch
 * listeners into a ViewHolder stored as the row's tag. fillValues reads that holder back and
 * rebinds title, type, date range, next-lesson block, cover and swipe permission for the given
 * position. The touch listener and the delete listener share lastSwipeView and lastSwipeX. A new
 * swipe closes the row swiped before it, and a short press counts as a tap that opens the course
 * through ActivityJumpCallBack. Fully paid courses cannot be swiped, so only unpaid ones expose
 * the delete action.
 */
package com.xh.student.mycourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.xh.common.base.XHApplication;
import com.xh.common.util.ActivityJumpCallBack;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.student.R;
import com.xh.student.bean.parsebean.MyCourseItemEntity;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @description:我的课程的列表适配器
 */

public class MyClassAdapter extends BaseSwipeAdapter {
    private Context context;
    private LayoutInflater layoutInflater;

    private List<MyCourseItemEntity> datas;
    /**
     * Raw screen X of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a swipe;
     * reset to 0 when the data is replaced.
     */
    private float lastSwipeX;
    /**
     * Row left open by the last swipe gesture; closed when another row is touched, when a row is
     * tapped, or through closeDeleteView.
     */
    private SwipeLayout lastSwipeView;

    private View.OnClickListener onPayClickListener;
    private View.OnClickListener onDeleteClickListener;

    /**
     * generateView copies the current value into each new holder, so this must be set before rows
     * are generated; rows built earlier keep the old listener.
     */
    public MyClassAdapter setOnPayClickListener(View.OnClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
        return this;
    }

    /**
     * Unlike the pay listener, this one is read at click time by the wrapper installed in
     * generateView, so it may be set or replaced after rows exist; the clicked view carries the
     * row position under R.id.delete_my_course_position.
     */
    public MyClassAdapter setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
        return this;
    }

    private ActivityJumpCallBack activityJumpCallBack;

    /**
     * Receives the row position stored under R.id.tag_first when a row is tapped rather than
     * swiped.
     */
    public MyClassAdapter setActivityJumpCallBack(ActivityJumpCallBack activityJumpCallBack) {
        this.activityJumpCallBack = activityJumpCallBack;
        return this;
    }

    /**
     * Swaps in a new course list, closes every open swipe row so no row stays revealed over
     * changed data, and clears the recorded touch X.
     */
    public void setDatas(List<MyCourseItemEntity> datas) {
        this.datas = datas;
        closeAllItems();
        lastSwipeX = 0;
    }

    /**
     * Closes the row left open by the last swipe and forgets it; does nothing when no row is open.
     */
    public void closeDeleteView() {
        if (lastSwipeView != null) {
            lastSwipeView.close();
            lastSwipeView = null;
        }
    }

    public MyClassAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.item_my_class_swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // The holder is attached as the view's tag so fillValues can reuse the looked-up child
        // views instead of searching the row again on every bind.
        View view = layoutInflater.inflate(R.layout.list_item_my_course, null);
        ViewHolder viewHolder = new ViewHolder(view, getSwipeLayoutResourceId(position));
        viewHolder.setPayBtnClickListener(onPayClickListener);
        viewHolder.setOnDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes a previously swiped row before passing the click on to the outer delete
                // listener, if one is set.
                if (lastSwipeView != null && lastSwipeView != v) {
                    lastSwipeView.close();
                    lastSwipeView = null;
                }
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onClick(v);
                }
            }
        });
        viewHolder.setOnSwipeTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tells a tap from a swipe by horizontal travel between ACTION_DOWN and ACTION_UP:
                // down at x=200 and up at x=205 moves 5 pixels, under the 10-pixel limit, so the
                // open row is closed and this row's position tag goes to the jump callback; up at
                // x=260 moves 60, so this row is remembered as the open one.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Touching a different row closes the one left open, without clearing the
                        // reference.
                        if (lastSwipeView != null && lastSwipeView != v) {
                            lastSwipeView.close();
                        }
                        lastSwipeX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(lastSwipeX - event.getRawX()) < 10) {
                            if (lastSwipeView != null) {
                                lastSwipeView.close();
                            }
                            if (activityJumpCallBack != null) {
                                activityJumpCallBack.jump(v.getTag(R.id.tag_first));
                            }
                        } else {
                            lastSwipeView = (SwipeLayout) v;
                        }
                        break;
                }
                // Passing the event on to the SwipeLayout itself keeps its own drag handling
                // working; this listener only observes the gesture.
                return v.onTouchEvent(event);
            }
        });
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void fillValues(int position, View convertView) {
        // datas is read without a null check; getCount reports zero rows when it is null.
        MyCourseItemEntity item = datas.get(position);
        ViewHolder viewHolder = (ViewHolder) convertView.getTag(); // 获取item

        // Each clickable view carries the current position under its own tag key, so the shared
        // listeners know which course a recycled row now shows.
        viewHolder.deleteTv.setTag(R.id.delete_my_course_position, position);
        viewHolder.swipeLayout.setTag(R.id.tag_first, position); // 相当于position, click on item
        viewHolder.payBtn.setTag(R.id.pay_my_course_id, position);

        viewHolder.titleTv.setText(item.getMc_title()); // 标题
        viewHolder.numberTv.setText(String.format(Locale.getDefault(), "%s讲", item.getMc_say_total_num())); // 课数
        // Type 3 shows the combined label and type 2 the partial label. Any other value clears the
        // text, so a recycled row keeps no earlier label.
        int typeFlag = item.getMc_co_type(); // 课程类型

        if (typeFlag == 3) {
            viewHolder.typeTv.setText("（组合）");
        } else if (typeFlag == 2) {
            viewHolder.typeTv.setText("（部分）");
        } else {
            viewHolder.typeTv.setText("");
        }

        // Pay state 1 hides the pay button and any other state shows it; visibility is only
        // changed when it differs from the target.
        if (item.getMc_pay_state() == 1) {
            if (viewHolder.payBtn.getVisibility() == View.VISIBLE) {
                viewHolder.payBtn.setVisibility(View.GONE);
            }
        } else {
            if (viewHolder.payBtn.getVisibility() != View.VISIBLE) {
                viewHolder.payBtn.setVisibility(View.VISIBLE);
            }
        }
        // A start~end range is shown only when allot state is 1 and the formatted start date is
        // non-empty; every other case shows the not-arranged string.
        boolean isPlanAllSay = item.getMc_allot_state() == 1;
        if (isPlanAllSay) {
            if (!TextUtils.isEmpty(TimeUtil.getYea2DayFromDate(item.getMc_co_start_time()))) {
                viewHolder.dateTv.setText(String.format(Locale.getDefault(), "%s~%s",
                        TimeUtil.getYea2DayFromDate(item.getMc_co_start_time()),
                        TimeUtil.getYea2DayFromDate(item.getMc_co_end_time())));
            } else {
                viewHolder.dateTv.setText(context.getString(R.string.myclass_not_arrange));
            }
        } else {
            viewHolder.dateTv.setText(context.getString(R.string.myclass_not_arrange));
        }

        // 显示下一讲时间
        Date schoolDateTime = item.getMc_co_recent_time();
        // The next-lesson block needs both allot state 1 and a non-null recent time; otherwise all
        // of its views are hidden.
        if (isPlanAllSay && schoolDateTime != null) {
            viewHolder.nextTimeLayout.setVisibility(View.VISIBLE);
            viewHolder.nextNumberTv.setVisibility(View.VISIBLE);
            viewHolder.nextTimeMonthTv.setVisibility(View.VISIBLE);
            viewHolder.nextTimeMonthTv.setText(TimeUtil.getMonth2DayFromDate(schoolDateTime));

            String timeStr = TimeUtil.getYear2SecondFromDate(schoolDateTime);
            String weekTimeStr = TimeUtil.getDateDetail(timeStr);
            String hourTimeStr = TimeUtil.getHour2MinuFromDate(schoolDateTime);
            // A day text equal to 今天 (today) gets the highlighted background, and any other day
            // text gets the plain one.
            if (weekTimeStr.equals("今天")) {
                Utils.setBackgroundDrawble(context, viewHolder.nextTimeLayout, R.drawable.bg_corner_green_gray_no_select);
            } else {
                Utils.setBackgroundDrawble(context, viewHolder.nextTimeLayout, R.drawable.bg_corner_white_gray_no_select);
            }
            // Day text containing 周 gets the divider color; any other text gets the primary dark
            // color.
            if (weekTimeStr.contains("周")) {
                viewHolder.nextTimeTv.setTextColor(Utils.getColor(context, R.color.color_line_divider));
            } else {
                viewHolder.nextTimeTv.setTextColor(Utils.getColor(context,
                        R.color.app_primary_dark));
            }
            viewHolder.nextTimeTv.setText(String.format(Locale.getDefault(), "%s  %s", weekTimeStr, hourTimeStr));
            int nextSayNum = item.getMc_recent_say();
            // A lesson number of 0 hides the lesson label; a value of 4, for example, shows 第4讲.
            if (nextSayNum != 0) {
                viewHolder.nextNumberTv.setVisibility(View.VISIBLE);
                viewHolder.nextNumberTv.setText(String.format(Locale.getDefault(), "第%d讲", nextSayNum));
            } else {
                viewHolder.nextNumberTv.setVisibility(View.GONE);
            }
        } else {
            viewHolder.nextTimeLayout.setVisibility(View.GONE);
            viewHolder.nextNumberTv.setVisibility(View.GONE);
            viewHolder.nextTimeMonthTv.setVisibility(View.GONE);
            viewHolder.nextNumberTv.setVisibility(View.GONE);
        }

        // 封面图片
        String url = item.getMc_co_img();
        // An empty URL issues no image load; loading through the application context ties the
        // request to the application rather than to the hosting screen.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(XHApplication.sXHApplication).load(url).asBitmap().centerCrop().into(viewHolder.bookIv);
        }

        viewHolder.setCanSwipe(item); // 是否可以滑动
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow row positions rather than course identity.
        return position;
    }

    /**
     * Child views of one course row, looked up once when the row is inflated.
     */
    private static class ViewHolder {
        SwipeLayout swipeLayout;
        TextView deleteTv;
        ImageView bookIv;
        TextView titleTv;
        TextView typeTv;
        TextView numberTv;
        TextView dateTv;
        TextView payBtn;
        LinearLayout nextTimeLayout;
        TextView nextTimeTv;
        TextView nextNumberTv;
        TextView nextTimeMonthTv;

        private ViewHolder(View view, int swipeLayoutId) {
            swipeLayout = (SwipeLayout) ButterKnife.findById(view, swipeLayoutId);
            deleteTv = (TextView) ButterKnife.findById(view, R.id.item_my_class_delete_tv);
            bookIv = (ImageView) ButterKnife.findById(view, R.id.item_my_class_book_iv);
            titleTv = (TextView) ButterKnife.findById(view, R.id.item_my_class_title_tv);
            typeTv = (TextView) ButterKnife.findById(view, R.id.item_my_class_type_tv);
            numberTv = (TextView) ButterKnife.findById(view, R.id.item_my_class_number_tv);
            dateTv = (TextView) ButterKnife.findById(view, R.id.item_my_class_dates_tv);
            payBtn = (TextView) ButterKnife.findById(view, R.id.item_my_class_pay_btn);
            nextTimeLayout = (LinearLayout) ButterKnife.findById(view, R.id.item_my_class_first_class_layout);
            nextTimeTv = (TextView) ButterKnife.findById(view, R.id.item_my_class_first_time_tv);
            nextNumberTv = (TextView) ButterKnife.findById(view, R.id.item_my_class_first_tv);
            nextTimeMonthTv = (TextView) ButterKnife.findById(view, R.id.item_my_class_month_tv);

            // In PullOut mode the delete view slides in alongside the row; it is attached to the
            // left drag edge.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, deleteTv);
        }

        private void setPayBtnClickListener(View.OnClickListener onClickListener) {
            payBtn.setOnClickListener(onClickListener);
        }

        private void setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
            deleteTv.setOnClickListener(onDeleteClickListener);
        }

        private void setOnSwipeTouchListener(View.OnTouchListener onTouchListener) {
            swipeLayout.setOnTouchListener(onTouchListener);
        }

        /**
         * Left swipes are always disabled; right swipes, which pair with the delete view on the
         * left edge, are enabled only while the pay state is not 1.
         */
        private void setCanSwipe(MyCourseItemEntity item) {
            swipeLayout.setLeftSwipeEnabled(false);
            if (item.getMc_pay_state() == 1) { // 付款完毕,右滑不能删除
                swipeLayout.setRightSwipeEnabled(false);
            } else { // 未付款完全,右滑可以删除
                swipeLayout.setRightSwipeEnabled(true);
            }
        }
    }

}
