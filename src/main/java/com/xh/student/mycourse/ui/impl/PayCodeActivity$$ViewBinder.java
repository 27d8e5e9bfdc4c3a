/*
 * Binds the pay-code screen's views to the activity's fields once its layout exists, and releases
 * them on unbind. bind looks up each id, casts the view to the field's declared type, and gives
 * the more-courses button a click listener that calls onMoreCourseBtnClick. unbind nulls the same
 * seven fields, so the activity holds no view references afterwards. bind must run before anything
 * reads these fields.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.xh.student.R;

public class PayCodeActivity$$ViewBinder<T extends PayCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the inflated layout; the quoted
        // description only names the field in that failure message.
        view = finder.findRequiredView(source, R.id.pay_code_price_tv, "field 'payCodePriceTv'");
        target.payCodePriceTv = finder.castView(view, R.id.pay_code_price_tv, "field 'payCodePriceTv'");
        view = finder.findRequiredView(source, R.id.pay_code_iv, "field 'payCodeIv'");
        target.payCodeIv = finder.castView(view, R.id.pay_code_iv, "field 'payCodeIv'");
        view = finder.findRequiredView(source, R.id.pay_code_enable_layout, "field 'payCodeEnableLayout'");
        target.payCodeEnableLayout = finder.castView(view, R.id.pay_code_enable_layout, "field 'payCodeEnableLayout'");
        view = finder.findRequiredView(source, R.id.pay_success_money_tv, "field 'paySuccessMoneyTv'");
        target.paySuccessMoneyTv = finder.castView(view, R.id.pay_success_money_tv, "field 'paySuccessMoneyTv'");
        view = finder.findRequiredView(source, R.id.pay_success_info_tv, "field 'paySuccessInfoTv'");
        target.paySuccessInfoTv = finder.castView(view, R.id.pay_success_info_tv, "field 'paySuccessInfoTv'");
        // One view serves as both a field and a click target, so its description names both for
        // the failure message.
        view = finder.findRequiredView(source, R.id.pay_success_more_course_btn, "field 'paySuccessMoreCourseBtn' and method 'onMoreCourseBtnClick'");
        target.paySuccessMoreCourseBtn = finder.castView(view, R.id.pay_success_more_course_btn, "field 'paySuccessMoreCourseBtn'");
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not
        // start MainActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onMoreCourseBtnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.pay_success_layout, "field 'paySuccessLayout'");
        target.paySuccessLayout = finder.castView(view, R.id.pay_success_layout, "field 'paySuccessLayout'");
    }

    /**
     * Only fields are cleared; the click listener stays on the view, which goes away with the
     * layout.
     */
    @Override public void unbind(T target) {
        target.payCodePriceTv = null;
        target.payCodeIv = null;
        target.payCodeEnableLayout = null;
        target.paySuccessMoneyTv = null;
        target.paySuccessInfoTv = null;
        target.paySuccessMoreCourseBtn = null;
        target.paySuccessLayout = null;
    }
}
