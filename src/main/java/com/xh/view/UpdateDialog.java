package com.xh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.xh.student.R;

/**
 * The forced-update prompt: names the new version; its button cancels the dialog, and the cancel listener given
 * by the caller decides what follows.
 */
public class UpdateDialog extends Dialog {
    private final TextView mVersionTv;

    public UpdateDialog(Context context, DialogInterface.OnCancelListener onCancelListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(onCancelListener);
        mVersionTv = (TextView) findViewById(R.id.update_version_tv);
        findViewById(R.id.update_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void setAppVersion(String versionName) {
        mVersionTv.setText("请更新到版本 " + versionName + " 后使用");
    }
}
