/*
 * Inflates a proofreading row: the slot's 1-based number and a radio group with right, wrong and
 * half-right buttons. The buttons are preselected from a result byte: 1 is right, 2 wrong, 3
 * half-right, and any other value leaves none checked. When a listener is wanted, every selection
 * change reports the slot index and the same byte code to the callback. Otherwise all of the
 * group's children are disabled, so the preset cannot change. refreshProofreadView applies a code
 * to an existing group, and 0 clears the selection.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xh.questiontype.R;
import com.xh.questiontype.inteface.inner.QTIProofreadView;

/**
 * 包含proofread_result_xml 中元素的工厂类
 */

public class QTProofreadViewFactor {
    /**
     * 加载校对结果View
     *
     * @param layout           需要将生成的View加入的容器 - 可以为空
     * @param mContext         上下文
     * @param index            校对序号，表示此处的括号位置在整个试卷中的位置
     * @param result           校对参考结果（此处作为RadioButton选中效果的依据）
     * @param isNeedListener   是否需要给RadioButton添加监听
     * @return
     */
    public static LinearLayout addProofreadView(ViewGroup layout,
                                                Context mContext,
                                                final int index,
                                                byte result,
                                                boolean isNeedListener,
                                                final QTIProofreadView callBack) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(mContext, R.layout.qt_subjective_proofread, null);
        TextView textView = (TextView) linearLayout.findViewById(R.id.qt_proofread_index_tv);
        final RadioGroup radioGroup = (RadioGroup) linearLayout.findViewById(R.id.qt_proofread_rg);
        final RadioButton right = (RadioButton) linearLayout.findViewById(R.id.qt_right_rb);
        final RadioButton wrong = (RadioButton) linearLayout.findViewById(R.id.qt_wrong_rb);
        final RadioButton halfRight  = (RadioButton) linearLayout.findViewById(R.id.qt_half_right_rb);
        textView.setText(String.valueOf(index + 1));
        textView.setBackgroundResource(R.drawable.qt_btn_shape);
        // The preselection happens before the listener is attached below, so it never triggers the
        // callback.
        switch (result) {
            case 1:
                radioGroup.check(right.getId());
                break;
            case 2:
                radioGroup.check(wrong.getId());
                break;
            case 3:
                radioGroup.check(halfRight.getId());
                break;
            default:
                break;
        }

        if (isNeedListener) {
            // Right, wrong and half right report back, as 1, 2 and 3.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // A cleared group reports checkedId -1, which matches none of these branches,
                    // so nothing is reported in that case.
                    if (checkedId == right.getId()) {
                        if (callBack != null)
                            callBack.onClick(index, (byte) 1);

                    } else if (checkedId == wrong.getId()) {
                        if (callBack != null)
                            callBack.onClick(index, (byte) 2);
                    } else if (checkedId == halfRight.getId()) {
                        if (callBack != null)
                            callBack.onClick(index, (byte) 3);
                    }
                }
            });
        }else {

            //不需要监听，说明结果不可修改，禁用所有选项
            for(int i = 0;i<radioGroup.getChildCount();i++){
                // Disables every direct child of the group, so no selection can be made.
                radioGroup.getChildAt(i).setEnabled(false);
            }
        }
        // The container may be null; the row is then returned without being attached.
        if (layout != null)
            layout.addView(linearLayout);
        return linearLayout;
    }

    /**
     * Finds the buttons by id inside the given group, so the group must come from the same
     * proofreading layout. If the group has the listener from addProofreadView, checking 1, 2 or 3
     * here fires the callback with that code; clearing fires it with -1, which is ignored.
     */
    public static RadioGroup refreshProofreadView(RadioGroup radioGroup,int result){
        final RadioButton right = (RadioButton) radioGroup.findViewById(R.id.qt_right_rb);
        final RadioButton wrong = (RadioButton) radioGroup.findViewById(R.id.qt_wrong_rb);
        RadioButton halfRight  = (RadioButton) radioGroup.findViewById(R.id.qt_half_right_rb);
        switch (result){
            case 0:
                radioGroup.clearCheck();
                break;
            case 1:
                //右图被选中
                radioGroup.check(right.getId());
                break;
            case 2:
                //错图被选中
                radioGroup.check(wrong.getId());
                break;
            case 3:
                radioGroup.check(halfRight.getId());
                break;
            // Codes outside 0..3 leave the current selection unchanged.
            default:
                break;
        }
        return radioGroup;
    }
}
