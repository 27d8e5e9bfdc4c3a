/*
 * Builds an answer-input row: a horizontal layout holding a label and an EditText, appended to the
 * caller's container. The field is styled and prefilled with the student's reply when one is
 * given. The soft keyboard is forced open shortly after the row is built and is hidden again when
 * the field loses focus.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.xh.questiontype.R;
import com.xh.xhcore.common.util.XHDensityUtil;

/**
 * 文本编辑框View 生成的工厂类
 */

public class QTEditTextViewFactor {

    /**
     *
     * @param layout   需要加入的容器
     * @param mContext context
     * @param stuReply 文本编辑框中呈现的答案
     * @return
     */
    public static EditText addEditTextView(ViewGroup layout, final Context mContext, String stuReply)
    {
        //在代码中创建文本框，并在其左侧添加文字“答案区”
        final EditText editText = new EditText(mContext);
        //包裹提示文字和文本框的横向布局
        final LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        //添加答案提示在editText前
        linearLayout.addView(QTTextViewFactor.addTextView(mContext,"答案区： "));
        linearLayout.addView(editText);
        layout.addView(linearLayout);

        editText.setBackgroundResource(R.drawable.qt_edit_text_bg);

        // These params are non-null only because the field was added to the row above;
        // ViewGroup.addView gives a child default LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)editText.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.leftMargin = XHDensityUtil.dp2px(10);
        // The same LayoutParams instance is set on the row here and on the field further down, so
        // both get wrap-content size and the 10dp left margin.
        linearLayout.setLayoutParams(layoutParams);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Only focus loss is handled here; gaining focus does nothing, and the keyboard is
                // shown by the delayed task below.
                if(!hasFocus){
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });

        // Runs 500 ms later on the view's message queue: it requests focus first and then forces
        // the soft keyboard open.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                //显示键盘
                InputMethodManager imm =
                        (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);

            }
        },500);

        editText.setLayoutParams(layoutParams);

        // With wrap-content width, the minimum of 8 ems keeps an empty field from shrinking to a
        // sliver.
        editText.setMinEms(8);
        editText.setPadding(XHDensityUtil.dp2px(4),0,XHDensityUtil.dp2px(4),0);
        editText.setTextSize(18.0F);
        editText.setTextColor(Color.BLUE);

        // A null reply leaves the field empty.
        if(stuReply!=null)
            editText.setText(stuReply);

        return editText;
    }

}
