/*
 * Connects the fields and click handling of a CoursePayActivity to its layout views. bind assigns
 * twelve fields and sets four click listeners, each forwarding to target.onClick. Two of the
 * clicked views, pay_alipay_layout and pay_micsmsgpay_layout, are also stored in fields, while
 * pay_bankpay_click_layout and toolbar_back are used only for clicks. unbind sets the twelve
 * fields back to null and does not touch the listeners.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class CoursePayActivity$$ViewBinder<T extends com.xh.student.mycourse.ui.impl.CoursePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of it.
    view = finder.findRequiredView(source, R.id.pay_alipay_layout, "field 'payAlipayLayout' and method 'onClick'");
    target.payAlipayLayout = finder.castView(view, R.id.pay_alipay_layout, "field 'payAlipayLayout'");
    // DebouncingOnClickListener drops a click that comes too soon after another, so quick repeated
    // taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_micsmsgpay_layout, "field 'payMicsmsgpayLayout' and method 'onClick'");
    target.payMicsmsgpayLayout = finder.castView(view, R.id.pay_micsmsgpay_layout, "field 'payMicsmsgpayLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here until pay_bankpay_click_layout, views are only stored in fields and get no
    // listener.
    view = finder.findRequiredView(source, R.id.pay_bankpay_layout, "field 'payBankpayLayout'");
    target.payBankpayLayout = finder.castView(view, R.id.pay_bankpay_layout, "field 'payBankpayLayout'");
    view = finder.findRequiredView(source, R.id.pay_much_number_tv, "field 'payMuchNumberTv'");
    target.payMuchNumberTv = finder.castView(view, R.id.pay_much_number_tv, "field 'payMuchNumberTv'");
    view = finder.findRequiredView(source, R.id.pay_bank_pay_tv, "field 'payBankTv'");
    target.payBankTv = finder.castView(view, R.id.pay_bank_pay_tv, "field 'payBankTv'");
    view = finder.findRequiredView(source, R.id.pay_notes_tv, "field 'payNotesTv'");
    target.payNotesTv = finder.castView(view, R.id.pay_notes_tv, "field 'payNotesTv'");
    view = finder.findRequiredView(source, R.id.pay_bank_icon_iv, "field 'payBankIconIv'");
    target.payBankIconIv = finder.castView(view, R.id.pay_bank_icon_iv, "field 'payBankIconIv'");
    view = finder.findRequiredView(source, R.id.pay_bank_name_txt, "field 'payBankNameTxt'");
    target.payBankNameTxt = finder.castView(view, R.id.pay_bank_name_txt, "field 'payBankNameTxt'");
    view = finder.findRequiredView(source, R.id.pay_bank_more_iv, "field 'payBankMoreIv'");
    target.payBankMoreIv = finder.castView(view, R.id.pay_bank_more_iv, "field 'payBankMoreIv'");
    view = finder.findRequiredView(source, R.id.pay_bank_open_txt, "field 'payBankOpenTxt'");
    target.payBankOpenTxt = finder.castView(view, R.id.pay_bank_open_txt, "field 'payBankOpenTxt'");
    view = finder.findRequiredView(source, R.id.pay_bank_account_txt, "field 'payBankAccountTxt'");
    target.payBankAccountTxt = finder.castView(view, R.id.pay_bank_account_txt, "field 'payBankAccountTxt'");
    view = finder.findRequiredView(source, R.id.pay_bank_user_name_txt, "field 'payBankUserNameTxt'");
    target.payBankUserNameTxt = finder.castView(view, R.id.pay_bank_user_name_txt, "field 'payBankUserNameTxt'");
    // This view is not kept in a field. It gets only the click listener, which routes to the same
    // onClick as the payment layouts.
    view = finder.findRequiredView(source, R.id.pay_bankpay_click_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbar_back is routed to the activity's shared onClick as well, which decides what to do by
    // view id.
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.payAlipayLayout = null;
    target.payMicsmsgpayLayout = null;
    target.payBankpayLayout = null;
    target.payMuchNumberTv = null;
    target.payBankTv = null;
    target.payNotesTv = null;
    target.payBankIconIv = null;
    target.payBankNameTxt = null;
    target.payBankMoreIv = null;
    target.payBankOpenTxt = null;
    target.payBankAccountTxt = null;
    target.payBankUserNameTxt = null;
  }
}
