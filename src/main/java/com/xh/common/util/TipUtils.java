/*
 * Builds and shows the app's modal dialogs: confirm-only and confirm/cancel prompts, a
 * course-instruction image dialog, an intro text dialog, and platform spinner or horizontal
 * progress dialogs. Each prompt method inflates a shared layout into a Dialog with the
 * TransparentDialog style and fills in the title and buttons. It then wires click listeners that
 * dismiss the dialog and, where a CallBack is given, report CLICK_POSITIVE or CLICK_NEGATIVE.
 * Finally it sizes the window through setDialogParams or setDialogParams2 before calling show. No
 * state is kept between calls; callers hold the returned dialogs to update or close them, as
 * refreshNewDialog and closeProgressDialog expect.
 */
package com.xh.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xh.aoscstu.R;
import com.xh.common.base.XHApplication;
import com.xh.student.bean.parsebean.CourseTestBean;

/**
 * Static helpers only; the class holds no instance state.
 */
public class TipUtils {

    /**
     * 按钮点击
     * 取消：CLICK_NEGATIVE = 2
     * 确定: CLICK_POSITIVE = 1
     */
    public static final int CLICK_POSITIVE = 1;
    /**
     * Sent only by the two showCustomBtnNameDialog overloads; showCancelDialog's cancel button
     * reports nothing.
     */
    public static final int CLICK_NEGATIVE = 2;
    public static final int CLICK_NEUTRAL = 3;

    public interface CallBack {
        /**
         * tag is one of the CLICK_ constants; obj is null in every call made from this class.
         */
        void back(int tag, Object obj);
    }

    /**
     * 确定和取消的对话框
     *
     * @param context
     * @param tip
     * @param callBack
     */
    public static void showCancelDialog(Activity context, String tip, final CallBack callBack) {
        // A null Activity means nothing is built or shown and the callback never fires.
        if (context != null) {
            View dialog_view = View.inflate(context, R.layout.dialog_sure_cancle, null);
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
            dialog.setContentView(dialog_view);
            // Back-key cancelling is off, so only a button press closes the dialog.
            dialog.setCancelable(false);
            TextView tv_title = ButterKnife.findById(dialog_view, R.id.dialog_title);
            Button btnCancel = ButterKnife.findById(dialog_view, R.id.dialog_cancel_btn);
            Button btnSure = ButterKnife.findById(dialog_view, R.id.dialog_sure_btn);
            tv_title.setText(tip);
            // Cancel only dismisses and does not call back, so the caller learns of confirmation
            // alone.
            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            btnSure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismissing before the callback means the callback runs with this dialog
                    // already closed and may open another dialog.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (callBack != null) {
                        callBack.back(CLICK_POSITIVE, null);
                    }
                }
            });
            // Size must be applied before show: the window is centred at 60% of display width and
            // 20% of its height.
            dialog.onWindowAttributesChanged(setDialogParams(context, dialog));
            dialog.show();
        }
    }


    /**
     * 确定和取消的对话框,可以自定义按钮上的文字,带回调
     *
     * @param context
     * @param tip
     * @param btnTxt     不为空时使用较高的对话框
     * @param cancelText 取消按时上的文字
     * @param sureText   确定按钮上的文字
     */
    public static void showCustomBtnNameDialog(Activity context, String tip, String btnTxt, String cancelText, String sureText, final CallBack callBack) {
        if (context != null) {
            View dialog_view = View.inflate(context, R.layout.dialog_sure_cancle, null);
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
            dialog.setContentView(dialog_view);
            dialog.setCancelable(false);
            TextView tv_title = (TextView) ButterKnife.findById(dialog_view, R.id.dialog_title);
            Button btnCancel = (Button) ButterKnife.findById(dialog_view, R.id.dialog_cancel_btn);
            Button btnSure = (Button) ButterKnife.findById(dialog_view, R.id.dialog_sure_btn);
            tv_title.setText(tip);

            // When StringUtil.stringIsNull reports the text empty, the button keeps the label from
            // the layout.
            if (!StringUtil.stringIsNull(cancelText)) {
                btnCancel.setText(cancelText);
            }

            if (!StringUtil.stringIsNull(sureText)) {
                btnSure.setText(sureText);
            }

            btnCancel.setOnClickListener(new NoDoubleClickListener() {

                @Override
                protected void onNoDoubleClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (callBack != null) {
                        callBack.back(CLICK_NEGATIVE, null);
                    }
                }
            });
            btnSure.setOnClickListener(new NoDoubleClickListener() {

                @Override
                protected void onNoDoubleClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (callBack != null) {
                        callBack.back(CLICK_POSITIVE, null);
                    }
                }
            });

            // btnTxt is only a size switch here and its text is never shown. Non-empty selects
            // setDialogParams2 at 22% height instead of 20%; on a 1920 px tall display that is 422
            // px instead of 384 px.
            dialog.onWindowAttributesChanged(StringUtil.stringIsNull(btnTxt) ? setDialogParams(context, dialog) : setDialogParams2(context, dialog));
            dialog.show();
        }
    }


    /**
     * 确定和取消的对话框,可以自定义按钮上的文字,带回调
     *
     * @param context
     * @param tip
     */
    public static void showCustomBtnNameDialog(Activity context, String tip, String cancelText, String sureTxt, String btnTxt, int color, int textSIze, int colorStartIndex, int colorEndIndex, final CallBack callBack) {
        // The parameter order differs from the other overload: the cancel and sure text come
        // before btnTxt. Here btnTxt is body text placed in dialog_content.
        if (context != null) {
            View dialog_view = View.inflate(context, R.layout.dialog_sure_cancle, null);
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
            dialog.setContentView(dialog_view);
            dialog.setCancelable(false);
            TextView tv_title = (TextView) ButterKnife.findById(dialog_view, R.id.dialog_title);
            TextView tv_content = (TextView) ButterKnife.findById(dialog_view, R.id.dialog_content);
            Button btnCancel = (Button) ButterKnife.findById(dialog_view, R.id.dialog_cancel_btn);
            Button btnSure = (Button) ButterKnife.findById(dialog_view, R.id.dialog_sure_btn);
            tv_title.setText(tip);
            // Despite its name, tipIsNull tests btnTxt. It both hides the content view and picks
            // the shorter window.
            boolean tipIsNull = StringUtil.stringIsNull(btnTxt);
            tv_content.setVisibility(tipIsNull ? View.GONE : View.VISIBLE);
            if (!tipIsNull) {
                // The styled text is built with the application context rather than the Activity.
                // Color, text size and the start and end indexes are forwarded unchanged to
                // HwUtils.getSpannableStringBuilder.
                tv_content.setText(HwUtils.getSpannableStringBuilder(XHApplication.getXHApplication(), color, true, textSIze, true, btnTxt, colorStartIndex, colorEndIndex));
            }

            if (!StringUtil.stringIsNull(cancelText)) {
                btnCancel.setText(cancelText);
            }

            if (!StringUtil.stringIsNull(sureTxt)) {
                btnSure.setText(sureTxt);
            }

            btnCancel.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (callBack != null) {
                        callBack.back(CLICK_NEGATIVE, null);
                    }
                }
            });
            btnSure.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (callBack != null) {
                        callBack.back(CLICK_POSITIVE, null);
                    }
                }
            });

            // The same btnTxt test picks the height: 20% when there is no body text, 22% when the
            // content view is shown.
            dialog.onWindowAttributesChanged(tipIsNull ? setDialogParams(context, dialog) : setDialogParams2(context, dialog));
            dialog.show();
        }
    }

    /**
     * 确定的对话框,无任何回调
     *
     * @param context
     * @param tip
     * @return
     */
    public static Dialog showNoCallBackDialog(Activity context, String tip) {
        // 获取Dialog布局
        View dialog_view = View.inflate(context, R.layout.dialog_sure, null);
        final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        dialog.setContentView(dialog_view);
        dialog.setCancelable(false);
        TextView tv_title = (TextView) ButterKnife.findById(dialog_view, R.id.dialog_title);
        Button btnSure = (Button) ButterKnife.findById(dialog_view, R.id.dialog_sure_btn);
        tv_title.setText(tip);
        btnSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Dialog的宽高
        dialog.onWindowAttributesChanged(setDialogParams(context, dialog));
        // A finishing Activity skips show, but the dialog is still built and returned, so the
        // caller may get one that never appeared.
        if (!context.isFinishing()) {
            dialog.show();
        }
        // The dialog is returned so the caller can dismiss it without waiting for the button.
        return dialog;
    }

    /**
     * 确定的对话框
     *
     * @param context
     * @param tip
     */
    public static void showCallBackDialog(Activity context, String tip, final CallBack callBack) {
        if (context != null) {
            View dialog_view = View.inflate(context, R.layout.dialog_sure, null);
            final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
            dialog.setContentView(dialog_view);
            dialog.setCancelable(false);
            TextView tv_title = (TextView) ButterKnife.findById(dialog_view, R.id.dialog_title);
            Button btnSure = (Button) ButterKnife.findById(dialog_view, R.id.dialog_sure_btn);
            tv_title.setText(tip);
            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (callBack != null) {
                        callBack.back(CLICK_POSITIVE, null);
                    }
                }
            });
            dialog.onWindowAttributesChanged(setDialogParams(context, dialog));
            dialog.show();
        }
    }

    /**
     * Centres the window and sets its width to 60% and its height to 20% of the default display.
     * For example, 1080x1920 gives 648x384. Callers pass the result to onWindowAttributesChanged
     * before show.
     */
    private static WindowManager.LayoutParams setDialogParams(Activity context, Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int)(d.getWidth() * 0.6);
        // 可根据自己的需要改变屏幕的宽高比例
        p.height = (int)(d.getHeight() * 0.2);
        // 可根据自己的需要改变屏幕的宽高比例
        return p;
    }

    /**
     * Same as setDialogParams but with 22% height. For 1920 px, 0.22 gives 422.4, and the int cast
     * truncates that to 422.
     */
    private static WindowManager.LayoutParams setDialogParams2(Activity context, Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int)(d.getWidth() * 0.6);
        // 可根据自己的需要改变屏幕的宽高比例
        p.height = (int)(d.getHeight() * 0.22);
        // 可根据自己的需要改变屏幕的宽高比例
        return p;
    }

    /**
     * The CourseTestBean rides on the instruction image as its view tag, so llClickListener can
     * read it back from the clicked view with getTag. Only outside touches are blocked; the back
     * key can still cancel this dialog, and its window is not resized.
     */
    public static Dialog returnNewDialog(Context context, CourseTestBean mPassword, View.OnClickListener llClickListener) {
        Dialog progressDialog = new Dialog(context, R.style.TransparentDialog);
        View ardrdListupView = View.inflate(context, R.layout.dialog_test_course_instruction, null);
        progressDialog.setContentView(ardrdListupView);
        progressDialog.setCanceledOnTouchOutside(false);
        ImageView dialog_img_instruction = (ImageView) ButterKnife.findById(ardrdListupView, R.id.dialog_img_instruction);
        dialog_img_instruction.setTag(mPassword);
        dialog_img_instruction.setOnClickListener(llClickListener);
        progressDialog.show();
        ButterKnife.findById(progressDialog, R.id.dialog_img_instruction);
        return progressDialog;
    }

    /**
     * Replaces the tag on a dialog built by returnNewDialog so the same listener sees the new
     * bean. Any other dialog has no dialog_img_instruction view for the lookup to find.
     */
    public static void refreshNewDialog(Dialog progressDialog, CourseTestBean mPassword) {
        ImageView dialog_img_instruction = (ImageView) ButterKnife.findById(progressDialog, R.id.dialog_img_instruction);
        dialog_img_instruction.setTag(mPassword);
    }

    /**
     * 弹出圆形进度对话框
     *
     * @param content 内容
     */
    public static ProgressDialog showSpinnerPd(Context context, String content) {
        // Neither the back key nor an outside touch closes this spinner, so the caller must keep
        // the returned dialog and close it with closeProgressDialog.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(content);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        return progressDialog;
    }

    /**
     * 弹出横向进度对话框
     *
     * @param content 内容
     */
    public static ProgressDialog showHorizontalPd(Context context, String content, int maxSize) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(content);
        // Progress values the caller sets later are measured against maxSize.
        progressDialog.setMax(maxSize);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        return progressDialog;
    }

    /**
     * 关闭弹出对话框
     */
    public static void closeProgressDialog(ProgressDialog progressDialog) {
        // A null or already dismissed dialog is ignored, so repeated calls are harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 跟读说明对话框
     */
    public static Dialog showIntroDialog(Activity context, String intro) {
        View dview = View.inflate(context, R.layout.dialog_speak_intro, null);
        final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        dialog.setContentView(dview);
        // Unlike the prompts, this dialog closes on the back key or an outside touch.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView dialog_intro_tv = (TextView) ButterKnife.findById(dview, R.id.dialog_intro_tv);
        dialog_intro_tv.setText(intro);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Only the width is set, to 60% of the display; the height keeps the window's existing
        // setting.
        p.width = (int)(d.getWidth() * 0.6);
        // 可根据自己的需要改变屏幕的宽高比例
        dialog.onWindowAttributesChanged(p);
        dialog.show();
        return dialog;
    }
}
