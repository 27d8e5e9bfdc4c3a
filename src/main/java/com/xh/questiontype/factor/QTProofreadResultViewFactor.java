/*
 * Builds rows that show or edit the proofreading result for one answer slot of a question. The
 * first pair looks up the slot's result byte in the question's SparseArray. It then delegates to
 * QTProofreadViewFactor for a radio-group row, which can only be edited when the question's scene
 * type is 2. The other two inflate compact rows with the slot's 1-based number and an icon chosen
 * by the result: 0 gives the default icon, 1 the right icon and any other value the wrong icon.
 * The left-hand variant also shows the student's reply text.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.inteface.inner.QTIProofreadView;
import com.xh.xhcore.common.util.XHDensityUtil;

/**
 * 校对结果View的生成工厂
 */

public class QTProofreadResultViewFactor {

    /**
     * 根据问题加载答题区校对结果View，并在layout不为空时加入其中
     *
     * @param mContext 上下文
     * @return 校对结果View
     */
    public static LinearLayout addProofreadResultView(ViewGroup layout,
                                                      Context mContext,
                                                      QTQuestion question,
                                                      int checkedIndex,
                                                      final QTIProofreadView callBack) {
        // Builds the row without a parent, then attaches it only if a container was passed.
        LinearLayout proofreadView = addProofreadResultView(
                mContext,
                question,
                checkedIndex,
                callBack);

        if (layout != null)
            layout.addView(proofreadView);
        return proofreadView;
    }

    /**
     * 根据问题加载答题区校对结果View
     *
     * @param mContext 上下文
     * @return 校对结果View，mContext或question为空时返回null
     */
    public static LinearLayout addProofreadResultView(Context mContext,
                                                      QTQuestion question,
                                                      int checkedIndex,
                                                      final QTIProofreadView callBack) {
        LinearLayout proofreadView = null;
        if (mContext != null && question != null) {
            SparseArray<QTResultEntity> resultArray = question.getResultArray();
            QTResultEntity qtResultEntity = null;
            // Stays 0 when there is no result array or no entry for this slot; 0 leaves every
            // radio button unchecked downstream.
            byte sResult = 0;
            if(resultArray!=null)
                qtResultEntity = resultArray.get(checkedIndex);
            if(qtResultEntity!=null)
                sResult = qtResultEntity.getResult();
            //场景类型为2时才需要监听校对结果的修改
            proofreadView =
                    QTProofreadViewFactor.addProofreadView(null, mContext, checkedIndex, sResult, question.getSceneType() == 2, callBack);
        }
        return proofreadView;
    }

    /**
     * 括号左侧的校对结果
     * @param mContext
     * @param question
     * @param checkedIndex
     * @return
     */
    public static LinearLayout addLeftProofreadResultView(
            Context mContext,
            QTQuestion question,
            int checkedIndex){
        // Inflated with no parent, so its params are set explicitly below: full width and 50dp
        // high.
        LinearLayout relativeLayout = (LinearLayout)(View.inflate(mContext, R.layout.qt_subjective_left_proofrread_result,null));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, XHDensityUtil.dp2px(50f));
        relativeLayout.setLayoutParams(layoutParams);
        TextView textView = (TextView)relativeLayout.findViewById(R.id.qt_proofread_index_tv);
        TextView mResultTv = (TextView) relativeLayout.findViewById(R.id.qt_proofread_result_tv);
        ImageView imageView = (ImageView)relativeLayout.findViewById(R.id.qt_proofread_result_iv);
        relativeLayout.findViewById(R.id.qt_proofread_view);
        // The reply text is set only when the slot has an entry; otherwise the layout's own text
        // stays.
        if (question.getResultArray() != null&&question.getResultArray().get(checkedIndex)!=null) {
            mResultTv.setText(question.getResultArray().get(checkedIndex).getStuReply());
        }
        // Slots are 0-based and labels are 1-based, so slot 0 shows "1".
        textView.setText(String.valueOf(checkedIndex+1));
        textView.setBackgroundResource(R.drawable.qt_btn_shape);
        byte sResult = 0;
        if (question.getResultArray() != null&&question.getResultArray().get(checkedIndex)!=null) {
            sResult = question.getResultArray().get(checkedIndex).getResult();
        }
        //根据判卷结果改变校对结果的图标
        switch (sResult) {
            case 0:
                imageView.setImageResource(R.mipmap.btn_right_default);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.btn_right_small);
                break;
            default:
                imageView.setImageResource(R.mipmap.btn_wrong_small);
                break;
        }
        return relativeLayout;
    }

    /**
     * 对括号的校对结果
     * @param mContext
     * @param answerEntity
     * @param checkedIndex
     * @return
     */
    public static LinearLayout addProofreadResultView(
            Context mContext,
            QTResultEntity answerEntity,
            int checkedIndex){
        LinearLayout linearLayout = (LinearLayout)View.inflate(mContext, R.layout.qt_subjective_proofrread_result, null);
        // Wraps its width, is 40dp high, and uses left gravity, which a FrameLayout parent
        // honours.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, XHDensityUtil.dp2px(40f));
        layoutParams.gravity= Gravity.LEFT;
        linearLayout.setLayoutParams(layoutParams);
        TextView textView = (TextView)linearLayout.findViewById(R.id.qt_proofread_index_tv);
        ImageView imageView = (ImageView)linearLayout.findViewById(R.id.qt_proofread_result_iv);
        textView.setText(String.valueOf(checkedIndex+1));
        textView.setBackgroundResource(R.drawable.qt_btn_shape);
        byte sResult = 0;
        // A null entry keeps the result at 0, which shows the default icon.
        if (answerEntity != null) {
            sResult = answerEntity.getResult();
        }
        //根据判卷结果改变校对结果的图标
        switch (sResult) {
            case 0:
                imageView.setImageResource(R.mipmap.btn_right_default);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.btn_right_small);
                break;
            default:
                imageView.setImageResource(R.mipmap.btn_wrong_small);
                break;
        }
        return linearLayout;
    }




}
