/*
 * Static builders for three sign-in dialogs that the back key cannot cancel. Each builder inflates
 * its layout, fills the info text, wires its buttons, sizes the window with setDialogParams, shows
 * the dialog and returns it. Each confirm button dismisses the dialog and then calls the callback
 * with code 1 when one is given.
 */
package com.xh.student.mycourse.homework;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xh.common.util.TipUtils;
import com.xh.common.util.Utils;
import com.xh.student.R;

/**
 * 课后作业对话框
 */
public class DialogFactory {
    /**
     * 返回课程（签到）对话框
     * 正常情况
     */
    public static Dialog returnSignNormal(final Activity context, String classNumStr, final TipUtils.CallBack callBack ) {
        View view = View.inflate(context, R.layout.dialog_sign, null);

        final Dialog tipDialog = new Dialog(context, R.style.TransparentDialog);
        tipDialog.setContentView(view);
        // With setCancelable(false), the back key does not close the dialog, so the user must
        // press the button.
        tipDialog.setCancelable(false);

        TextView textView = ButterKnife.findById(view, R.id.dialog_info);
        // Highlights in orange the range from length-13 to length-12 of classNumStr. For a
        // 20-character string that is 7 to 8. Strings shorter than 13 characters give negative
        // indices.
        textView.setText(Utils.getSpannableStringBuilder(context, classNumStr, true, R.color.orange, true, classNumStr.length() -
                13, classNumStr.length() -
                12));

        Button sureBtn = ButterKnife.findById(view, R.id.dialog_sure_btn);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the callback runs with it
                // already closed.
                Utils.dismissDialog(tipDialog);
                if (callBack != null) {
                    callBack.back(1, null);
                }
            }
        });

        // Applies the centred, resized attributes to the window before show.
        tipDialog.onWindowAttributesChanged(setDialogParams(context, tipDialog));
        tipDialog.show();

        return tipDialog;
    }

    /**
     * 返回课程（签到）对话框
     * 没有过签到时间
     */
    public static Dialog returnSignLater(final Activity context, String timeStr, final TipUtils.CallBack callBack) {
        View view = View.inflate(context, R.layout.dialog_sign_later, null);

        final Dialog tipDialog = new Dialog(context, R.style.TransparentDialog);
        tipDialog.setContentView(view);
        tipDialog.setCancelable(false);
        // Unlike returnSignNormal, this also explicitly blocks closing the dialog by touching
        // outside it.
        tipDialog.setCanceledOnTouchOutside(false);

        TextView textView = ButterKnife.findById(view, R.id.dialog_info);
        textView.setText(timeStr);

        Button sureBtn = ButterKnife.findById(view, R.id.dialog_sure_btn);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.dismissDialog(tipDialog);
                if (callBack != null) {
                    callBack.back(1, null);
                }
            }
        });

        tipDialog.onWindowAttributesChanged(setDialogParams(context, tipDialog));
        tipDialog.show();

        return tipDialog;
    }

    /**
     * 返回课程（签到）对话框，带取消和确定按钮
     */
    public static Dialog returnSignSwitchSpeak(final Activity context, String wrongSpeakStr, final TipUtils.CallBack callBack) {
        View view = View.inflate(context, R.layout.dialog_sign_switch_speak, null);

        final Dialog tipDialog = new Dialog(context, R.style.TransparentDialog);
        tipDialog.setContentView(view);
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);

        TextView textView = ButterKnife.findById(view, R.id.dialog_info);
        textView.setText(wrongSpeakStr);

        Button cancelBtn = ButterKnife.findById(view, R.id.dialog_cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog and never calls the callback.
                Utils.dismissDialog(tipDialog);
            }
        });

        Button sureBtn = ButterKnife.findById(view, R.id.dialog_sure_btn);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.dismissDialog(tipDialog);
                if (callBack != null) {
                    callBack.back(1, null);
                }
            }
        });

        tipDialog.onWindowAttributesChanged(setDialogParams(context, tipDialog));
        tipDialog.show();

        return tipDialog;
    }

    /**
     * Takes the window's current attributes, centres the window and sets the width to 0.6 of the
     * display width. For example, a 1280-pixel display gives 768. The returned object is the one
     * the window holds, and callers pass it to onWindowAttributesChanged.
     */
    private static WindowManager.LayoutParams setDialogParams(Activity activity, Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.6); // 宽度设置为屏幕的0.6
        return p;
    }
}
