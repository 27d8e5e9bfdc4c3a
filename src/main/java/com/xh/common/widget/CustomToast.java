/*
 * Builds a toast from a TextView created on the application context: centred 18sp text, a rounded
 * dark background and a text colour picked by message type, shown briefly in the middle of the
 * screen.
 */
package com.xh.common.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * The app's toast: a rounded dark label whose text colour tells the kind of message (0 success, 1 error, 2 info).
 */
public class CustomToast {
    private static final int[] TYPE_COLORS = {0xFF7ED321, 0xFFFF5A5A, Color.WHITE};

    public static void show(int type, String msg) {
        TextView textView = new TextView(XhBaseApplication.mContext);
        float density = XhBaseApplication.mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        // Horizontal padding is twice the vertical padding: 24dp left and right, 12dp top and
        // bottom.
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        // Types outside 0..2, such as -1 or 5, fall back to white, the same as info.
        textView.setTextColor(type >= 0 && type < TYPE_COLORS.length ? TYPE_COLORS[type] : Color.WHITE);
        textView.setText(msg);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        textView.setBackground(background);
        Toast toast = new Toast(XhBaseApplication.mContext);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void show(String msg) {
        show(2, msg);
    }
}
