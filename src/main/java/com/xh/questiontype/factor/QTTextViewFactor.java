/*
 * Creates views for showing text and answers: plain TextViews (black, 18sp by default), a
 * student-reply row, a correct-answer row rendered in a WebView from HTML produced by
 * QTHtmlFormatUtil, a combined reply-and-answer row, and a thin coloured line. Most builders
 * attach the view only when the given layout is non-null. addProofreadStuReplyAndAnswerLayout
 * requires a non-null layout, and addLineView never attaches its view.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.questiontype.R;
import com.xh.questiontype.format.QTHtmlFormatUtil;
import com.xh.xhcore.common.util.XHDensityUtil;

/**
 * 填空题type里面的其中一种
 */
public class QTTextViewFactor {

    /**
     * The overloads fill in defaults in turn: no layout, so the view is not attached; then null
     * params; then black text.
     */
    public static TextView addTextView(Context mContext, String text) {
        return addTextView(null, mContext, text);
    }

    public static TextView addTextView(ViewGroup layout, Context mContext, String text) {
        return addTextView(layout, mContext, text, null);
    }

    public static TextView addTextView(ViewGroup layout, Context mContext, String text, ViewGroup.LayoutParams params) {
        return addTextView(layout, mContext, text, Color.BLACK, params);
    }

    public static View addStuReplyView(ViewGroup layout, Context mContext, String text) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.qt_proofread_stu_answer, null);
        TextView tv = (TextView) linearLayout.findViewById(R.id.qt_proofread_stu_reply_tv); //显示学生答案
        tv.setText(text);
        if (layout != null) {
            layout.addView(linearLayout);
        }
        return linearLayout;
    }

    /**
     * Returns the reply TextView, not the inflated row. The layout must be non-null because the
     * row is always added.
     */
    public static TextView addProofreadStuReplyAndAnswerLayout(ViewGroup layout, Context mContext, String text, String questionAnswer) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.qt_item_proofread_keyboard, null);
        TextView stuReplyTv = (TextView) linearLayout.findViewById(R.id.qt_proofread_stu_reply_tv); //显示学生答案
        WebView webView = (WebView) linearLayout.findViewById(R.id.qt_proofread_answer_wv);  //显示正确答案
        stuReplyTv.setText(text);
        loadProofreadAnswerData(webView, questionAnswer);
        webView.setBackgroundColor(0xf9f9f9);//#f9f9f9
        layout.addView(linearLayout);

        return stuReplyTv;
    }

    public static View addProofreadAnswerLayout(ViewGroup layout, Context mContext, String text) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.qt_proofread_right_answer, null);
        WebView webView = (WebView) linearLayout.findViewById(R.id.qt_proofread_answer_wv);  //显示正确答案
        loadProofreadAnswerData(webView, text);
        webView.setBackgroundColor(0xf9f9f9);//#f9f9f9
        if (layout != null) {
            layout.addView(linearLayout);
        }

        return linearLayout;
    }

    /**
     * With null params the view is added with -2 (WRAP_CONTENT) in both dimensions; text size is
     * fixed at 18sp.
     */
    public static TextView addTextView(ViewGroup layout, Context mContext, String text, @ColorInt int textColor, ViewGroup.LayoutParams params) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        if (layout != null) {
            layout.addView(textView, params == null ? new FrameLayout.LayoutParams(-2, -2) : params);
        }
        return textView;
    }

    /**
     * color is a colour resource id, resolved here, not an ARGB value; the dp height is converted
     * to pixels, e.g. 1 gives a one-dp line.
     */
    public static TextView addLineView(Context mContext, int color, int dpValue) {
        TextView textView = new TextView(mContext);
        textView.setBackgroundColor(mContext.getResources().getColor(color));
        textView.setText("");
        textView.setHeight(XHDensityUtil.dp2px(dpValue));

        return textView;
    }

    /**
     * Null or empty data returns early and leaves the WebView blank.
     */
    private static void loadProofreadAnswerData(WebView webView, String data) {
        if (webView == null || TextUtils.isEmpty(data)) {
            return;
        }

        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled before loading, so scripts in the generated HTML can run.
        webSettings.setJavaScriptEnabled(true);

        // A null base URL loads the formatted HTML as UTF-8 text/html with no origin of its own.
        webView.loadDataWithBaseURL(null, QTHtmlFormatUtil.getProofreadAnswerData(data), "text/html", "utf-8", null);
    }
}
