/*
 * Fills list_item_history rows for past courses. Each row gets a title with an optional smaller
 * course-type suffix, the lecture count, grade and discipline, the personal and class averages, a
 * start-to-end date range and a cover image loaded through Glide. getCoType turns the numeric
 * course type into the suffix, and replaceAll accepts null as an empty list.
 */
package com.xh.student.mine.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.common.util.TimeUtil;
import com.xh.student.R;
import com.xh.student.bean.parsebean.HistoryCourseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HistoryCourserAdapter extends QuickAdapter<HistoryCourseEntity> {
    /**
     * The constructor's context is kept for reading string resources and for the Glide loads in
     * convert.
     */
    private Context mContext;

    public HistoryCourserAdapter(Context context) {
        super(context, R.layout.list_item_history);
        mContext = context;
    }

    public HistoryCourserAdapter(Context context, List<HistoryCourseEntity> elem) {
        super(context, R.layout.list_item_history, elem);
        mContext = context;
    }

    @Override
    public void replaceAll(List<HistoryCourseEntity> elem) {
        // A null list becomes an empty one before it is handed to the parent, so the rows are
        // cleared.
        if (elem == null) {
            elem = new ArrayList<>();
        }
        super.replaceAll(elem);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HistoryCourseEntity item) {
        String coTitle = item.getHc_course_title();
        // 书名 + 课程类型
        String coType = getCoType(item.getHc_course_type());
        TextView titlText = helper.getView(R.id.list_history_book_title_tv);
        if (TextUtils.isEmpty(coType)) {
            titlText.setText(coTitle);
        } else {
            // The span covers only the suffix. Example: a 4-character title plus "(部分)" gives 8
            // characters of text and a small-text span over indices 4 to 8. Because the span is
            // INCLUSIVE_EXCLUSIVE, text inserted at index 4 would take the small style too.
            SpannableString spannableString = new SpannableString(coTitle + coType);
            TextAppearanceSpan span = new TextAppearanceSpan(context, android.R.style.TextAppearance_Small);
            spannableString.setSpan(span, coTitle.length(), coTitle.length() + coType.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            titlText.setText(spannableString);
        }
        // 共x讲
        helper.setText(R.id.list_history_total_tv, String.format(Locale.getDefault(),
                "共%s讲", item.getHc_count_say()));
        // 年级-学科
        helper.setText(R.id.list_history_grade_tv, String.format(Locale.getDefault(),
                "%s-%s", item.getHc_grade_type(), item.getHc_discipline_type()));
        // 学生历史个人平均 或/ 班级历史平均
        if (TextUtils.isEmpty(item.getHc_course_avg_score())) {
            // When the class average is empty, only the personal average is shown. That branch
            // clears list_history_to_average_tv, so a recycled row does not keep an older "/x".
            helper.setText(R.id.list_history_tv, mContext.getResources().getString(R.string.history_own_average));
            helper.setText(R.id.list_history_to_average_tv, "");
            helper.setText(R.id.list_history_my_average_tv, String.format(Locale.getDefault(),
                    "%s", item.getHc_my_avg_score()));
        } else {
            // When there is a class average, the row shows the personal average followed by a
            // slash and the class average. For example, 85 and 78 are shown as "85" and "/78" in
            // two separate views.
            helper.setText(R.id.list_history_tv, mContext.getResources().getString(R.string.history_average));
            helper.setText(R.id.list_history_my_average_tv, String.format(Locale.getDefault(),
                    "%s", item.getHc_my_avg_score()));
            helper.setText(R.id.list_history_to_average_tv, String.format(Locale.getDefault(),
                    "/%s", item.getHc_course_avg_score()));
        }
        // 上课时间
        String time = String.format(Locale.getDefault(), "%s~%s", TimeUtil.getMonth2DayFromDate(item.getHc_start_time()),
                TimeUtil.getMonth2DayFromDate(item.getHc_end_time()));
        // The dates are shown as start~end, each cut down to month and day by TimeUtil.
        helper.setText(R.id.list_history_dates_tv, time);
        // 课程图片
        String imagUrl = item.getHc_cover_img();
        ImageView imageView = helper.getView(R.id.list_history_book_iv);
        if (!TextUtils.isEmpty(imagUrl)) {
            Glide.with(mContext).load(imagUrl).asBitmap().centerCrop().into(imageView);
        }
    }

    /**
     * Course type 3 gives "(组合)" and type 2 gives "(部分)". Every other value gives an empty string,
     * and convert then shows the plain title with no span.
     */
    private String getCoType(int type) {
        String coType = "";

        if (type == 3) {
            // 组合
            coType = "(组合)";
        } else if (type == 2) {
            // 部分
            coType = "(部分)";
        }

        return coType;
    }
}
