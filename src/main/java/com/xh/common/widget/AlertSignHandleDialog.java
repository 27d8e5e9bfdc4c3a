/*
 * Shows a styled dialog with an optional title, a content line and cancel/confirm buttons whose
 * labels can be overridden. The constructor only stores the strings. onCreate inflates the layout,
 * binds the views through the view binder and copies each non-empty string onto its view, so null
 * or empty arguments keep the layout's own text. Both buttons, an outside touch and the back key
 * all end in dismiss().
 */
package com.xh.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xh.aoscstu.R;

/**
 * 带标题、内容和确认/取消按钮的提示框
 */
public class AlertSignHandleDialog extends Dialog {
    @Bind(R.id.dialog_alert_sign_handle_title)
    TextView didialogAlertSignHandleTitle;
    @Bind(R.id.dialog_alert_sign_handle_content)
    TextView dialogAlertSignHandleContent;
    @Bind(R.id.dialog_alert_sign_handle_cancel)
    TextView dialogAlertSignHandleCancel;
    @Bind(R.id.dialog_alert_sign_handle_sure)
    TextView dialogAlerSignHandleSure;
    private String title;
    private String content;
    private String cancelContent;
    private String sureContent;
    private Context context;

    public AlertSignHandleDialog(@NonNull Context context, String title, String content, String cancelContent, String sureContent) {
        super(context, R.style.type_dialog);
        this.context = context;

        this.title = title;
        this.content = content;
        this.cancelContent = cancelContent;
        this.sureContent = sureContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert_sign_handle_dialog);
        // Binding must follow setContentView, because before it the required views cannot be
        // found.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // The title view is only made visible when a title is given; passing null or "" leaves it
        // with the layout's visibility.
        if(!TextUtils.isEmpty(title)) {
            didialogAlertSignHandleTitle.setText(title);
            didialogAlertSignHandleTitle.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(content)){
            dialogAlertSignHandleContent.setText(content);
        }
        if(!TextUtils.isEmpty(cancelContent)){
            dialogAlertSignHandleCancel.setText(cancelContent);
        }
        if(!TextUtils.isEmpty(sureContent)){
            dialogAlerSignHandleSure.setText(sureContent);
        }
    }

    @OnClick(R.id.dialog_alert_sign_handle_sure)
    public void submit(){
        dismiss();
    }


    @Override
    @OnClick(R.id.dialog_alert_sign_handle_cancel)
    public void cancel(){
        dismiss();
    }


}
