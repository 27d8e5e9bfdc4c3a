/*
 * Binds score-history entries to item_score_detail rows, showing a day label, time of day,
 * explanation and a colored score. convert fills each row and uses formateDate for the day column,
 * which shows 今天 for entries created today and month-day otherwise.
 */
package com.xh.student.mycourse.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.common.util.TimeUtil;
import com.xh.student.R;
import com.xh.student.bean.parsebean.ScoreDetailEntity;

import java.util.Date;
import java.util.List;

/**
 * 说明： 积分明细adapter
 */

public class ScoreDetailAdapter extends QuickAdapter<ScoreDetailEntity> {

    public ScoreDetailAdapter(Context context, List<ScoreDetailEntity> data) {
        super(context, R.layout.item_score_detail, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ScoreDetailEntity item) {
        helper.setText(R.id.tv_date, formateDate(item.getSd_create_time()));
        helper.setText(R.id.tv_time, TimeUtil.getHour2MinuFromDate(item.getSd_create_time()));
        helper.setText(R.id.tv_score_detail, item.getSd_explain());
        // An empty score shows 0 in orange, and a positive score gets a plus sign in orange (5
        // becomes +5). A zero or negative string is shown as given in the second color (0 stays 0,
        // -3 stays -3).
        String sdScore = item.getSd_score();
        if(TextUtils.isEmpty(sdScore)){
            helper.setText(R.id.tv_score_type, "0");
            helper.setTextColor(R.id.tv_score_type, ContextCompat.getColor(context,R.color.text_color_orange));
        }else {
            if(Double.parseDouble(sdScore)>0){ //大于0
                helper.setText(R.id.tv_score_type, "+"+sdScore);
                helper.setTextColor(R.id.tv_score_type, ContextCompat.getColor(context,R.color.text_color_orange));
            }else {
                helper.setText(R.id.tv_score_type, sdScore);
                helper.setTextColor(R.id.tv_score_type, ContextCompat.getColor(context,R.color.color_f83f40));
            }

        }

    }

    /**
     * A null date yields an empty label; today is detected by comparing the formatted year-to-day
     * string of the date with today's.
     */
    private String formateDate(Date date) {
        String formate = "";
        if (date != null) {
            String currDate = TimeUtil.getYea2DayFromDate(date);
            String nowDate = TimeUtil.getTodayData();
            if (nowDate.equals(currDate)) {
                formate = "今天";
            } else {
                formate = TimeUtil.getMonth2DayFromDate(date);
            }
        }
        return formate;
    }
}
