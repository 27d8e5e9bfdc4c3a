/*
 * Builds the single-choice answering UI: a horizontal RadioGroup with one lettered button per
 * option, where the option count comes from "OptionNum" in the question's answer JSON. Buttons
 * start checked from the student's saved reply and report new selections through the
 * QTISingleChoiceView callback. Static helpers seed or update entry 0 of the question's result
 * array and the "Answers" array, read the answer list, and create standalone lettered or
 * right/wrong buttons. Everything is keyed on index 0 of the result array and of "Answers".
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.inteface.inner.QTISingleChoiceView;
import com.xh.xhcore.common.util.XHDensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单项选择题type里面的其中一种
 */
public class QTSingleChoiceViewFactor {

    /**
     * 作答选择题工厂,在这里设置选择题作答时的界面,可复用
     *
     * @param layout
     * @param question
     * @param mContext
     */
    public static RadioGroup showChoiceView(ViewGroup layout, QTQuestion question, Context mContext, final QTISingleChoiceView callback) {
        // 18dp horizontal and 8dp vertical padding around the row of option buttons.
        RadioGroup radioGroup = new RadioGroup(mContext);
        radioGroup.setPadding(XHDensityUtil.dp2px(18), XHDensityUtil.dp2px(8), XHDensityUtil.dp2px(18), XHDensityUtil.dp2px(8));
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        // If parsing fails before "OptionNum" is read, this stays 0 and an empty RadioGroup is
        // still added and returned.
        int optionNum = 0;
        List<String> mAnswerList = new ArrayList<>();
        try {
            // The question entity must be non-null; only JSONException is caught here.
            String answerContent = question.getQuestionEntity().getAnswerContent();
            JSONObject jsonObject = new JSONObject(answerContent);
            optionNum = jsonObject.getInt("OptionNum");//选项数量
            JSONArray mAnswerArray = jsonObject.getJSONArray("Answers");//答案数组
            // Seeds entry 0 of the result array with the first standard answer, so later readers
            // of entry 0 find an entity.
            saveAnswer(question, mAnswerArray);

            for (int i = 0; i < mAnswerArray.length(); i++) {
                mAnswerList.add(mAnswerArray.get(i).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // One button per option, e.g. OptionNum 4 gives buttons A, B, C and D in order.
        for (int i = 0; i < optionNum; i++) {
            radioGroup.addView(initRadioBtn(mContext, question, i, callback));
        }

        layout.addView(radioGroup);
        return radioGroup;
    }

    /**
     * 如果未做答,需要初始化做答数组
     *
     * @param question     当前题目
     * @param mAnswerArray 答案
     */
    public static void saveAnswer(QTQuestion question, JSONArray mAnswerArray) {
        // Three cases: no array creates one holding a new entity at key 0; an empty array gets a
        // new entity put at key 0; otherwise the existing entry 0 is updated in place. In every
        // case only questionAnswer is set, to the first element of "Answers" or "" when it is
        // empty, and the student's reply is left untouched.
        try {
            if (question.getResultArray() == null) {
                SparseArray<QTResultEntity> mAnswerSparseArray = new SparseArray<>();
                QTResultEntity qtResultEntity = new QTResultEntity();
                qtResultEntity.setQuestionAnswer((mAnswerArray.length() > 0 ? mAnswerArray.get(0).toString() : ""));
                mAnswerSparseArray.put(0, qtResultEntity);
                question.setResultArray(mAnswerSparseArray);
            } else if (question.getResultArray().size() == 0) {
                QTResultEntity qtResultEntity = new QTResultEntity();
                qtResultEntity.setQuestionAnswer((mAnswerArray.length() > 0 ? mAnswerArray.get(0).toString() : ""));
                question.getResultArray().put(0, qtResultEntity);
            } else {
                ((QTResultEntity) question.getResultArray().get(0)).setQuestionAnswer((mAnswerArray.length() > 0 ? mAnswerArray.get(0).toString() : ""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every element of "Answers" as a string, in order; on any parse failure it returns
     * the empty list.
     */
    public static List<String> getChoiceAnswerList(QTQuestion qtQuestion) {
        JSONArray mAnswerArray = null;
        List<String> mAnswerList = new ArrayList<>();
        try {
            String answerContent = qtQuestion.getQuestionEntity().getAnswerContent();
            // Null content becomes "", which the JSONObject constructor rejects, so the result is
            // an empty list rather than a NullPointerException.
            if (answerContent == null) {
                answerContent = "";
            }
            JSONObject jsonObject = new JSONObject(answerContent);
            mAnswerArray = jsonObject.getJSONArray("Answers");//答案数组
            mAnswerList = new ArrayList<>();

            for (int mI = 0; mI < mAnswerArray.length(); mI++) {
                mAnswerList.add(mAnswerArray.get(mI).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mAnswerList;
    }

    /**
     * 修改答案只对第一个数据操作
     */
    public static String updateAnswer(QTQuestion qtQuestion, String answer) {
        // Replaces element 0 of "Answers" with the given answer and writes the reserialized JSON
        // back to the question entity. On an empty array the answer becomes the first element. On
        // any failure, such as null content or a missing key, the entity is not changed and the
        // original content string is returned.
        String answerContent = qtQuestion.getQuestionEntity().getAnswerContent();
        try {
            JSONObject jsonObject = new JSONObject(answerContent);
            JSONArray mAnswerArray = jsonObject.getJSONArray("Answers");//答案数组
            mAnswerArray.put(0, answer);
            answerContent = jsonObject.toString();
            qtQuestion.getQuestionEntity().setAnswerContent(answerContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return answerContent;
    }

    /**
     * 选择题初始化每一个选项B,A,C等等
     *
     * @param mContext
     * @param question
     * @param i
     * @param callback
     * @return
     */
    private static RadioButton initRadioBtn(Context mContext, QTQuestion question, int i, final QTISingleChoiceView callback) {
        // 65 + i maps the index to an upper-case letter: 0 gives "A" and 2 gives "C"; the same
        // letter is used as text and tag, so the callback receives it.
        RadioButton radioButton = new RadioButton(mContext, null, R.style.radioButtonStyle);
        String option = String.valueOf((char) (65 + i));
        radioButton.setText(option);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(XHDensityUtil.dp2px(50), XHDensityUtil.dp2px(50));
        params.setMargins(0, 0, XHDensityUtil.dp2px(20), 0);
        radioButton.setLayoutParams(params);
        radioButton.setTextSize(32);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setTag(option);
        radioButton.setClickable(true);

        // The saved reply is upper-cased and tested with contains, so a reply "b" checks B, and a
        // reply holding several letters matches each of them.
        if (question.getResultArray() != null && question.getResultArray().get(0) != null && question.getResultArray().get(0).getStuReply() != null && question.getResultArray().get(0).getStuReply().toUpperCase().contains(option)) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

        radioButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.qt_bg_choose));
        ColorStateList color = ContextCompat.getColorStateList(mContext, R.color.qt_color_choose_text);
        if (color != null) {
            radioButton.setTextColor(color);
        }

        // Attached after the initial setChecked call, so restoring a saved reply does not fire the
        // callback.
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking the previously selected button also fires this listener with false;
                // only the newly checked one is reported.
                if (isChecked) {
                    String result = buttonView.getTag().toString();
                    if (callback != null) {
                        callback.singleClick(result);
                    }
                }
            }
        });

        return radioButton;
    }

    /**
     * 创建第i个选项(A,B,C等)的radiobutton
     *
     * @param mContext 上下文
     * @param i        i位置
     * @return
     */
    public static RadioButton createRadioBtn(Context mContext, int i) {
        // Same look as the buttons built by initRadioBtn but with no preselection and no listener,
        // and a 20dp margin on both sides instead of the right side only; the caller wires up
        // state.
        RadioButton radioButton = new RadioButton(mContext, null, R.style.radioButtonStyle);
        String option = String.valueOf((char) (65 + i));
        radioButton.setText(option);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(XHDensityUtil.dp2px(50), XHDensityUtil.dp2px(50));
        params.setMargins(XHDensityUtil.dp2px(20), XHDensityUtil.dp2px(0), XHDensityUtil.dp2px(20), 0);
        radioButton.setLayoutParams(params);
        radioButton.setTextSize(32);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setTag(option);
        radioButton.setClickable(true);
        radioButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.qt_bg_choose));
        ColorStateList color = ContextCompat.getColorStateList(mContext, R.color.qt_color_choose_text);
        if (color != null) {
            radioButton.setTextColor(color);
        }

        return radioButton;
    }

    /**
     * 创建对/错radiobutton,tag为"Y"时使用对的背景,否则使用错的背景
     *
     * @param mContext 上下文
     * @param tag      选项标记
     * @return
     */
    public static RadioButton createRadioBtn(Context mContext, String tag) {
        // Carries no text. The tag must be exactly "Y" (case-sensitive) for the right background;
        // any other value, including null, gets the wrong background.
        RadioButton radioButton = new RadioButton(mContext, null, R.style.radioButtonStyle);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(XHDensityUtil.dp2px(50), XHDensityUtil.dp2px(50));
        params.setMargins(XHDensityUtil.dp2px(50), XHDensityUtil.dp2px(0), XHDensityUtil.dp2px(50), 0);
        radioButton.setLayoutParams(params);
        radioButton.setTextSize(32);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setTag(tag);
        radioButton.setClickable(true);

        if ("Y".equals(tag)) {
            radioButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.qt_radiobtn_right_selector));
        } else {
            radioButton.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.qt_radiobtn_wrong_selector));
        }

        return radioButton;
    }

    /**
     * Checks the button when any non-null list entry equals targetAnswer after trimming both. It
     * never unchecks, leaves the button unchanged for a null list, and needs a non-null
     * targetAnswer.
     */
    private static void setAnswerCheckedState(RadioButton checkBox, List<String> mAnswerList, String targetAnswer) {
        if (mAnswerList != null) {
            for (String answer : mAnswerList) {
                if (answer != null && targetAnswer.trim().equals(answer.trim())) {
                    checkBox.setChecked(true);
                    break;
                }
            }
        }
    }

}
