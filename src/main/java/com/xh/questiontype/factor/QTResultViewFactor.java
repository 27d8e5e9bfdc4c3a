/*
 * Builds a proofreading result row for one question by parsing the standard answer out of the
 * question's answer JSON, showing the student's first stored reply, and marking the row right or
 * wrong by exact string comparison. The row is attached to the given layout only when the JSON
 * parses. The method returns null only when there is no answer content at all. The static
 * sStuReply is reset on every call and ends up holding the reply compared in the most recent call.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.utils.QTStringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结果选择题构造因子类
 */
public class QTResultViewFactor {
    /**
     * Static and shared by every call; it is cleared before each comparison, so it never carries
     * meaning beyond the latest call.
     */
    private static String sStuReply;


    public static LinearLayout addAnswerView(ViewGroup layout, QTQuestion question, Context mContext, boolean showAnswer) {
        LinearLayout answerView = (LinearLayout) View.inflate(mContext, R.layout.qt_layout_proofread, null);
        ImageView mResultImg = (ImageView) answerView.findViewById(R.id.right_or_wrong_img);
        View line = answerView.findViewById(R.id.line_v);
        TextView mResultTv = (TextView) answerView.findViewById(R.id.result_tv);
        TextView standerAnswerTv = (TextView) answerView.findViewById(R.id.stander_answer_tv);
        // Client type 0 hides the standard answer unless showAnswer is set; any other client type
        // always shows it.
        if (question.getAppClientType() == 0 && !showAnswer) {
            standerAnswerTv.setVisibility(View.GONE);
        }
        if (question.getQuestionEntity() != null && question.getQuestionEntity().getAnswerContent() != null) {
            String answerContent = question.getQuestionEntity().getAnswerContent();
            try {
                JSONObject jsonObject = new JSONObject(answerContent);
                JSONArray mAnswerArray = jsonObject.getJSONArray("Answers");
                // Only the first element of "Answers" counts as the standard answer; a missing key
                // or empty array throws, the catch below logs it, and the inflated view is still
                // returned but never added to layout.
                String standerAnswer = mAnswerArray.getString(0);

                // Cleared so that a reply from an earlier question cannot be compared against this
                // one.
                sStuReply = null;
                SparseArray<QTResultEntity> resultEntityArray = question.getResultArray();
                if (resultEntityArray != null) {
                    // Only key 0 is read; if that entry is null, the reply text keeps whatever the
                    // layout defines and the comparison below sees null.
                    QTResultEntity resultEntity = resultEntityArray.get(0);
                    if (resultEntity != null) {
                        sStuReply = resultEntity.getStuReply();
                        mResultTv.setText(sStuReply);
                    }
                } else {
                    mResultTv.setText("");
                }
                standerAnswerTv.setText(QTStringUtils.format("答案:%s", standerAnswer));

                // Exact, case-sensitive comparison: standard "A" against reply "a" shows the wrong
                // icon, and a null reply is always wrong; when correct, the divider and reply text
                // are hidden.
                if (standerAnswer.equals(sStuReply)) {
                    mResultImg.setImageResource(R.mipmap.btn_right_small);
                    line.setVisibility(View.GONE);
                    mResultTv.setVisibility(View.GONE);
                } else {
                    mResultImg.setImageResource(R.mipmap.btn_wrong_small);
                }

                layout.addView(answerView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            answerView = null;
        }

        return answerView;
    }


}
