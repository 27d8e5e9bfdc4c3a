/*
 * Builds and shows a transcript dialog that cannot be cancelled, from an HWTranscript.
 * returnShowScoreListDialog inflates the layout, binds its views through ScoreListViewHolder and
 * writes the sign-in, homework, summed attendance and total scores. It then adds one row per class
 * section through showNodeScore, picks a rating icon through showWorkEvaluate and sets the window
 * width to 60% of the screen before showing and returning the dialog. Only the confirm button
 * dismisses it.
 */
package com.xh.common.util.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.xh.aoscstu.R;
import com.xh.common.util.Utils;
import com.xh.student.mycourse.homework.bean.HWTranscript;
import com.xh.student.mycourse.homework.bean.HWTranscriptScore;
import com.xh.student.mycourse.homework.util.HwUtils;

import java.util.ArrayList;
import java.util.Locale;

public class ScoreListDialogManager {

    /**
     * 显示成绩单dialog
     *
     * @param activity
     * @return
     */
    public static Dialog returnShowScoreListDialog(Activity activity, HWTranscript transcript) {
        // Final so the confirm button's listener can dismiss this dialog.
        final Dialog dialog;
        View view = View.inflate(activity, R.layout.dialog_score_list, null);
        dialog = new Dialog(activity, R.style.TransparentDialog);
        dialog.setContentView(view);
        // Back presses and touches outside the window do not close it, which leaves the confirm
        // button as the way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ScoreListViewHolder scoreListViewHolder = new ScoreListViewHolder(view);

        HWTranscriptScore score = transcript.getoScoreData();
        // The range 0 to length minus 1 covers the number without the trailing 分. For a score of 8
        // the text is "8分" and the range is 0 to 1.
        String signScoreStr = String.format(Locale.getDefault(), "%s分", score.getiSignInScore());
        scoreListViewHolder.dialogScoreListSignScoreTv.setText(HwUtils.getSpannableStringBuilder(activity, R.color.orange, true, true, signScoreStr, 0, signScoreStr.length() - 1));

        String outWorkScoreStr = String.format(Locale.getDefault(), "%s分", score.getiWorkScore());
        scoreListViewHolder.dialogScoreListHomeworkScoreTv.setText(HwUtils.getSpannableStringBuilder(activity, R.color.orange, true, true, outWorkScoreStr, 0, outWorkScoreStr.length() - 1));

        // The per-section attendance scores are added into one figure, e.g. [3.0, 4.5] gives 7.5
        // and the text "7.5分". When the list is null the listen field keeps its layout text.
        ArrayList<Float> inWorkScores = score.getoAttendScore();
        float inWorkScore = 0.0f;
        if (inWorkScores != null) {
            for (int i = 0; i < inWorkScores.size(); i++) {
                inWorkScore += inWorkScores.get(i);
            }
            String inWorkScoreStr = String.format(Locale.getDefault(), "%s分", inWorkScore);
            scoreListViewHolder.dialogScoreListListenScoreTv.setText(HwUtils.getSpannableStringBuilder(activity, R.color.orange, true, true, inWorkScoreStr, 0, inWorkScoreStr.length() - 1));
        }

        // The total is set as plain text, without the orange span the other scores get.
        scoreListViewHolder.dialogScoreListTotalTv.setText(String.format(Locale.getDefault(), "得%s分", score.getiTotalScore()));

        //填充课堂表现
        showNodeScore(activity, inWorkScores, scoreListViewHolder);
        //填充作业评价 1表示优秀
        showWorkEvaluate(scoreListViewHolder, transcript);

        // 确定按钮监听器
        scoreListViewHolder.dialogScoreListSureBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.dismissDialog(dialog);
            }
        });

        // The window width is set before show so it applies when the dialog first appears.
        setDialogParams(activity, dialog);

        dialog.show();
        return dialog;
    }

    /**
     * 填充课堂表现
     *
     * @param inWorkScores
     * @param scoreListViewHolder
     */
    private static void showNodeScore(Context activity, ArrayList<Float> inWorkScores, ScoreListViewHolder scoreListViewHolder) {
        // A null list leaves the container untouched. Otherwise earlier rows are removed so
        // repeated fills do not stack.
        if (inWorkScores != null) {
            scoreListViewHolder.dialogScoreListNodeScoreLayout.removeAllViews();
            for(int i =0;i<inWorkScores.size();i++){
                // Each row is inflated with no parent and then added to the container.
                View layout_score_list_node_score_layout = LayoutInflater.from(activity).inflate(R.layout.layout_score_list_node_score, null);
                TextView score_list_node_tv = (TextView) ButterKnife.findById(layout_score_list_node_score_layout, R.id.score_list_node_tv);
                // For index 0 and score 4.5 the text is "第1节 4.5分". The span runs from the space
                // at 3 to 7, the position of 分, which leaves the section label unhighlighted.
                String nodeScore = String.format(Locale.getDefault(), "第%d节 %s分", (i + 1), inWorkScores.get(i));
                score_list_node_tv.setText(HwUtils.getSpannableStringBuilder(activity, R.color.orange, true, false, nodeScore, nodeScore.indexOf(" "), nodeScore.length() - 1));
                scoreListViewHolder.dialogScoreListNodeScoreLayout.addView(layout_score_list_node_score_layout);
            }


        }
    }

    /**
     * 填充作业评价 1表示优秀
     *
     * @param scoreListViewHolder
     * @param transcript
     */
    private static void showWorkEvaluate(ScoreListViewHolder scoreListViewHolder, HWTranscript transcript) {
        // 1 shows the excellent icon and 2 the good icon. Any other value, including 0, shows the
        // common icon.
        if (transcript.getiWorkEvaluate() == 1) {
            scoreListViewHolder.dialogScoreListLevelIv.setImageResource(R.mipmap.ic_score_list_excellent);
        } else if (transcript.getiWorkEvaluate() == 2) {
            scoreListViewHolder.dialogScoreListLevelIv.setImageResource(R.mipmap.ic_score_list_good);
        } else {
            scoreListViewHolder.dialogScoreListLevelIv.setImageResource(R.mipmap.ic_score_list_common);
        }
    }

    /**
     * 设置对话框的位置和大小
     *
     * @param activity
     * @param dialog
     * @return 返回对话框的LayoutParams
     */
    private static WindowManager.LayoutParams setDialogParams(Activity activity, Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        // The width is written into the window's attributes object, and the caller does not use
        // the returned params.
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框窗口属性
        // 宽度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.6);
        return p;
    }

    /**
     * Fields are package-private because the generated ViewBinder assigns them directly.
     */
    static class ScoreListViewHolder {
        @Bind(R.id.dialog_score_list_level_iv)
        ImageView dialogScoreListLevelIv;
        @Bind(R.id.dialog_score_list_sign_score_tv)
        TextView dialogScoreListSignScoreTv;
        @Bind(R.id.dialog_score_list_listen_score_tv)
        TextView dialogScoreListListenScoreTv;
        @Bind(R.id.dialog_score_list_node_score_layout)
        LinearLayout dialogScoreListNodeScoreLayout;
        @Bind(R.id.dialog_score_list_homework_score_tv)
        TextView dialogScoreListHomeworkScoreTv;
        @Bind(R.id.dialog_score_list_total_tv)
        TextView dialogScoreListTotalTv;
        @Bind(R.id.dialog_score_list_sure_btn)
        Button dialogScoreListSureBtn;

        ScoreListViewHolder(View view) {
            // ButterKnife finds the generated
            // ScoreListDialogManager$ScoreListViewHolder$$ViewBinder and runs its bind against
            // this view.
            ButterKnife.bind(this, view);
        }
    }
}
