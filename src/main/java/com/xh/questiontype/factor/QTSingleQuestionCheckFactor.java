/*
 * Inflates answer-sheet statistics views: a per-question row with its sequence number and total,
 * right, wrong and help counts, plus a detail header and a load-more footer. Each is given
 * full-width, wrap-height params, appended to the given layout and returned so the caller can
 * attach listeners or fill it further.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.utils.QTStringUtils;

/**
 * 填空题答卷调查
 */
public class QTSingleQuestionCheckFactor {

    public static LinearLayout addSingleQuestionCheckView(ViewGroup layout, QTStatisticsEntity topicInfoEntity, Context mContext, int index) {
        LinearLayout singleQuestionCheckView = (LinearLayout) View.inflate(mContext, R.layout.qt_layout_complition_obj_check, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        singleQuestionCheckView.setLayoutParams(params);

        TextView tvSort = (TextView) singleQuestionCheckView.findViewById(R.id.qt_tv_sort);
        // Index -1 hides the sequence number; the label is still set, to "0". Otherwise the index
        // is zero-based, so index 2 displays "3".
        if (index == -1) {
            tvSort.setVisibility(View.GONE);
        }
        tvSort.setText(QTStringUtils.format("%d", (index + 1)));
        TextView tvTotal = (TextView) singleQuestionCheckView.findViewById(R.id.qt_tv_total);
        // The total count is shown as the bare number; the right, wrong and help counts below
        // carry their own labels.
        tvTotal.setText(String.valueOf(topicInfoEntity.getTotalAnswerCount()));

        TextView tvRight = (TextView) singleQuestionCheckView.findViewById(R.id.qt_tv_right);
        tvRight.setText(QTStringUtils.format("对%d，", topicInfoEntity.getRightAnswerCount()));

        TextView tvWrong = (TextView) singleQuestionCheckView.findViewById(R.id.qt_tv_wrong);
        tvWrong.setText(QTStringUtils.format("错%d", topicInfoEntity.getWrongAnswerCount()));

        TextView tvHelp = (TextView) singleQuestionCheckView.findViewById(R.id.qt_tv_help);
        tvHelp.setText(QTStringUtils.format("求助%d", topicInfoEntity.getHelpCount()));


        layout.addView(singleQuestionCheckView);

        return singleQuestionCheckView;
    }


    /**
     * Passes -1, so the row is shown without a sequence number.
     */
    public static LinearLayout addSingleQuestionCheckView(ViewGroup layout, QTStatisticsEntity topicInfoEntity, Context mContext) {
        return addSingleQuestionCheckView(layout, topicInfoEntity, mContext, -1);
    }

    public static LinearLayout addSingleQuestionCheckDetailView(ViewGroup layout, Context mContext) {
        LinearLayout addSingleQuestionCheckDetailView = (LinearLayout) View.inflate(mContext, R.layout.qt_layout_complition_obj_check_detail, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        addSingleQuestionCheckDetailView.setLayoutParams(params);

        // The same params object is also set on the parent layout, making it full width and wrap
        // height inside its own parent.
        layout.setLayoutParams(params);
        layout.addView(addSingleQuestionCheckDetailView);

        return addSingleQuestionCheckDetailView;
    }

    public static LinearLayout addLoadMoreView(ViewGroup layout, Context mContext) {
        LinearLayout loadMoreView = (LinearLayout) View.inflate(mContext, R.layout.qt_layout_load_more, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        loadMoreView.setLayoutParams(params);

        layout.addView(loadMoreView);

        return loadMoreView;
    }

}
