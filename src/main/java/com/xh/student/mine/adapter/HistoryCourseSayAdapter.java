/*
 * Fills list_item_history_say rows for past lessons with the lesson name, the total, sign-in,
 * attend and work scores, the work evaluation and the school time. The download area is hidden in
 * every row. Each row's intro text view carries its item as a tag and shares one click listener
 * supplied from outside, so that listener can tell which lesson was tapped.
 */
package com.xh.student.mine.adapter;

import android.content.Context;
import android.view.View;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.common.util.TimeUtil;
import com.xh.student.R;
import com.xh.student.bean.parsebean.HistoryCourseSayDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class HistoryCourseSayAdapter extends QuickAdapter<HistoryCourseSayDetailEntity> {
    private View.OnClickListener showIntroClickListener;
    /**
     * convert attaches this listener while binding, so rows bound before this call keep the
     * earlier listener until they are bound again.
     */
    public void setShowIntroClickListener(View.OnClickListener clickListener) {
        showIntroClickListener = clickListener;
    }
    public HistoryCourseSayAdapter(Context context) {
        super(context, R.layout.list_item_history_say);
    }

    @Override
    public void replaceAll(List<HistoryCourseSayDetailEntity> elem) {
        // A null list is swapped for an empty one, so replaceAll(null) clears the rows instead of
        // passing null on.
        if (elem == null) {
            elem = new ArrayList<>();
        }
        super.replaceAll(elem);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HistoryCourseSayDetailEntity item) {
        helper.setText(R.id.list_lesson_title_tv, item.getHcd_say_name());
        helper.setText(R.id.list_lesson_total_score_tv, item.getHcd_total_score());
        helper.setText(R.id.list_lesson_report_score_tv, item.getHcd_sign_in_score());
        helper.setText(R.id.list_lesson_listen_score_tv, item.getHcd_attend_score());
        helper.setText(R.id.list_lesson_work_score_tv, item.getHcd_work_score());
        helper.setText(R.id.list_lesson_result_tv, item.getHcd_work_evaluate());
        helper.setVisible(R.id.list_lesson_arranged_download_layout, false);
        String month2Day = TimeUtil.getMonth2DayFromDate(item.getHcd_school_time());
        String hour2Minu = TimeUtil.getHour2MinuFromDate(item.getHcd_school_time());
        helper.setText(R.id.list_lesson_school_time, month2Day + "    " + hour2Minu);

        // The item is stored under the key show_say_intro_id, where the shared listener can read
        // back which lesson belongs to the tapped view.
        helper.setTag(R.id.list_lesson_intro_tv, R.id.show_say_intro_id, item);
        helper.setOnClickListener(R.id.list_lesson_intro_tv, showIntroClickListener);
    }
}
