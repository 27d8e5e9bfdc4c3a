/*
 * Binds the seven views of the score-list dialog layout onto the ScoreListViewHolder fields for
 * ButterKnife, and clears them again. bind looks up each id in the source view through the Finder
 * and casts it to its field's type. unbind sets every one of these fields back to null so the
 * holder no longer refers to the views.
 */
package com.xh.common.util.manager;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xh.aoscstu.R;

public class ScoreListDialogManager$ScoreListViewHolder$$ViewBinder<T extends ScoreListDialogManager.ScoreListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view passed to ButterKnife.bind in the ScoreListViewHolder constructor.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.dialog_score_list_level_iv, "field 'dialogScoreListLevelIv'");
    // castView checks the found view against the field's declared type, here ImageView.
    target.dialogScoreListLevelIv = finder.castView(view, R.id.dialog_score_list_level_iv, "field 'dialogScoreListLevelIv'");
    view = finder.findRequiredView(source, R.id.dialog_score_list_sign_score_tv, "field 'dialogScoreListSignScoreTv'");
    target.dialogScoreListSignScoreTv = finder.castView(view, R.id.dialog_score_list_sign_score_tv, "field 'dialogScoreListSignScoreTv'");
    view = finder.findRequiredView(source, R.id.dialog_score_list_listen_score_tv, "field 'dialogScoreListListenScoreTv'");
    target.dialogScoreListListenScoreTv = finder.castView(view, R.id.dialog_score_list_listen_score_tv, "field 'dialogScoreListListenScoreTv'");
    // This LinearLayout is the container that showNodeScore fills with one row per class section.
    view = finder.findRequiredView(source, R.id.dialog_score_list_node_score_layout, "field 'dialogScoreListNodeScoreLayout'");
    target.dialogScoreListNodeScoreLayout = finder.castView(view, R.id.dialog_score_list_node_score_layout, "field 'dialogScoreListNodeScoreLayout'");
    view = finder.findRequiredView(source, R.id.dialog_score_list_homework_score_tv, "field 'dialogScoreListHomeworkScoreTv'");
    target.dialogScoreListHomeworkScoreTv = finder.castView(view, R.id.dialog_score_list_homework_score_tv, "field 'dialogScoreListHomeworkScoreTv'");
    view = finder.findRequiredView(source, R.id.dialog_score_list_total_tv, "field 'dialogScoreListTotalTv'");
    target.dialogScoreListTotalTv = finder.castView(view, R.id.dialog_score_list_total_tv, "field 'dialogScoreListTotalTv'");
    view = finder.findRequiredView(source, R.id.dialog_score_list_sure_btn, "field 'dialogScoreListSureBtn'");
    target.dialogScoreListSureBtn = finder.castView(view, R.id.dialog_score_list_sure_btn, "field 'dialogScoreListSureBtn'");
  }

  /**
   * unbind must clear the same seven fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.dialogScoreListLevelIv = null;
    target.dialogScoreListSignScoreTv = null;
    target.dialogScoreListListenScoreTv = null;
    target.dialogScoreListNodeScoreLayout = null;
    target.dialogScoreListHomeworkScoreTv = null;
    target.dialogScoreListTotalTv = null;
    target.dialogScoreListSureBtn = null;
  }
}
