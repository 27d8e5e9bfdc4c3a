/*
 * Attaches a HeaderView to a title bar. bind finds each of the nine required views by id in the
 * source (an Activity or a View), casts it to its field's type, and for the back button also
 * installs a click listener that calls HeaderView.back(). unbind nulls all nine fields.
 * HeaderView.setLeftBackOnClickListener can later replace the back listener installed here.
 */
package com.xh.common.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.aoscstu.R;

public class HeaderView$$ViewBinder<T extends HeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view serves as both the field and the click source, hence the combined description
    // in the missing-view message.
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.toolbar_back, "field 'back'");
    // Debouncing drops repeat taps until its re-enable post runs, so a fast double tap finishes
    // the activity once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar_action_1, "field 'action1'");
    target.action1 = finder.castView(view, R.id.toolbar_action_1, "field 'action1'");
    view = finder.findRequiredView(source, R.id.toolbar_action_2, "field 'action2'");
    target.action2 = finder.castView(view, R.id.toolbar_action_2, "field 'action2'");
    view = finder.findRequiredView(source, R.id.toolbar_action_3, "field 'action3'");
    target.action3 = finder.castView(view, R.id.toolbar_action_3, "field 'action3'");
    view = finder.findRequiredView(source, R.id.toolbar_action_4, "field 'action4'");
    target.action4 = finder.castView(view, R.id.toolbar_action_4, "field 'action4'");
    // toolbar_news, toolbar_news_num and toolbar_news_frame feed actionLeftImg, actionLeftNum and
    // the frame that HeaderView un-hides when either is set.
    view = finder.findRequiredView(source, R.id.toolbar_news, "field 'actionLeftImg'");
    target.actionLeftImg = finder.castView(view, R.id.toolbar_news, "field 'actionLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_news_num, "field 'actionLeftNum'");
    target.actionLeftNum = finder.castView(view, R.id.toolbar_news_num, "field 'actionLeftNum'");
    view = finder.findRequiredView(source, R.id.toolbar_news_frame, "field 'toolbar_news_frame'");
    target.toolbar_news_frame = finder.castView(view, R.id.toolbar_news_frame, "field 'toolbar_news_frame'");
  }

  /**
   * Releasing the references lets the bound views be collected while the HeaderView object lives
   * on.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.action1 = null;
    target.action2 = null;
    target.action3 = null;
    target.action4 = null;
    target.actionLeftImg = null;
    target.actionLeftNum = null;
    target.toolbar_news_frame = null;
  }
}
