/*
 * Wires an AlertSignHandleDialog to its layout. bind looks up each of the four required views by
 * id in the source, casts it into the matching dialog field, and attaches click listeners to the
 * cancel and sure views that call the dialog's cancel() and submit(). unbind nulls the same four
 * fields. bind must run after the dialog's content view is set, because findRequiredView fails
 * when an id is absent.
 */
package com.xh.common.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.aoscstu.R;

public class AlertSignHandleDialog$$ViewBinder<T extends AlertSignHandleDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the field in the error raised when this id is missing
    // from the source.
    view = finder.findRequiredView(source, R.id.dialog_alert_sign_handle_title, "field 'didialogAlertSignHandleTitle'");
    target.didialogAlertSignHandleTitle = finder.castView(view, R.id.dialog_alert_sign_handle_title, "field 'didialogAlertSignHandleTitle'");
    view = finder.findRequiredView(source, R.id.dialog_alert_sign_handle_content, "field 'dialogAlertSignHandleContent'");
    target.dialogAlertSignHandleContent = finder.castView(view, R.id.dialog_alert_sign_handle_content, "field 'dialogAlertSignHandleContent'");
    view = finder.findRequiredView(source, R.id.dialog_alert_sign_handle_cancel, "field 'dialogAlertSignHandleCancel' and method 'cancel'");
    target.dialogAlertSignHandleCancel = finder.castView(view, R.id.dialog_alert_sign_handle_cancel, "field 'dialogAlertSignHandleCancel'");
    // DebouncingOnClickListener drops further clicks until its re-enable post runs, so a fast
    // double tap calls cancel() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_alert_sign_handle_sure, "field 'dialogAlerSignHandleSure' and method 'submit'");
    target.dialogAlerSignHandleSure = finder.castView(view, R.id.dialog_alert_sign_handle_sure, "field 'dialogAlerSignHandleSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
  }

  /**
   * Clearing the view references stops the dialog object from holding the inflated views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.didialogAlertSignHandleTitle = null;
    target.dialogAlertSignHandleContent = null;
    target.dialogAlertSignHandleCancel = null;
    target.dialogAlerSignHandleSure = null;
  }
}
