/*
 * Drives a single-choice question screen: initView stores the question and its content, then has
 * the view set up a web view and load the formatted question HTML into it. For scene type 1 it
 * parses the question's answer JSON and records the first correct answer into the question's
 * result array at key 0. It then asks the view to build one option row per OptionNum, each with a
 * click callback that writes the student's choice into that same key-0 result entity. The question
 * object is the shared state that both the parse step and the click callbacks change.
 */
package com.xh.questiontype.fragment.presenter.impl;

import android.util.SparseArray;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.format.QTHtmlFormatUtil;
import com.xh.questiontype.fragment.presenter.ISingleChoicePresenter;
import com.xh.questiontype.fragment.ui.ISingleChoiceView;
import com.xh.questiontype.inteface.inner.QTISingleChoiceView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   :单选题的presenter
 */
public class SingleChoicePresenter extends XhBasePresenter<ISingleChoiceView> implements ISingleChoicePresenter{

    /**
     * Set by initView and read by every later step; the click callbacks change it long after
     * initView has returned.
     */
    private QTQuestion mQTQuestion;
    private QTQuestionContent mQTQuestionContent;

    @Override
    public void initView(QTQuestion mQtQuestion, QTQuestionContent mQTQuestionContent) {
        this.mQTQuestion = mQtQuestion;
        this.mQTQuestionContent = mQTQuestionContent;
        // Must run after both fields are set, because the scene setup reads them.
        initSceneView();
    }

    /**
     * 根据不同的场景初始化view
     */
    private void initSceneView(){
        mView.initWebView();
        mView.loadWebView(QTHtmlFormatUtil.getQuestionContent(mQTQuestion, mQTQuestionContent));
        // Only scene type 1 builds option views; any other scene type shows just the web content.
        switch (mQTQuestion.getSceneType()){
            case 1:
                initDoingView();
                break;

        }
    }

    /**
     * 初始化做题
     */
    private void initDoingView(){
        int optionNum = 0;
        List<String> mAnswerList = new ArrayList<>();
        try {
            String answerContent = mQTQuestion.getQuestionEntity().getAnswerContent();
            JSONObject jsonObject = new JSONObject(answerContent);
            // If parsing fails before this read, optionNum stays 0 and the loop below builds no
            // option rows.
            optionNum = jsonObject.getInt("OptionNum");
            JSONArray mAnswerArray = jsonObject.getJSONArray("Answers");
            saveAnswer(mQTQuestion,mAnswerArray);
            for (int i=0;i<mAnswerArray.length();++i){
                mAnswerList.add(mAnswerArray.get(i).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0;i<optionNum;++i){
            mView.initDoingView();
            mView.initDoingViewData(mQTQuestion, i, new QTISingleChoiceView() {
                @Override
                public void singleClick(String result) {
                    SparseArray<QTResultEntity> resultArray = mQTQuestion.getResultArray();
                    if (resultArray == null){
                        resultArray = new SparseArray<>();
                    }
                    // Reuses the entity that saveAnswer put at key 0, so its stored correct answer
                    // survives; e.g. with Answers ["B"] and a click on "A", key 0 ends up holding
                    // answer B and reply A.
                    QTResultEntity resultEntity = resultArray.get(0,new QTResultEntity());
                    resultEntity.setStuReply(result);
                    resultArray.put(0,resultEntity);
                    mQTQuestion.setResultArray(resultArray);
                }
            });
        }
    }

    /**
     * 保存答案到resultArray中
     * @param question
     * @param mAnswerArray
     */
    private static void saveAnswer(QTQuestion question, JSONArray mAnswerArray) {
        try {
            // Handles three states of the result array: absent, empty, or already holding entries.
            // In each case only key 0 gets the first answer, or an empty string when Answers is
            // empty.
            if (question.getResultArray() == null){
                SparseArray<QTResultEntity> mAnswerSparseArray = new SparseArray<>();
                QTResultEntity qtResultEntity = new QTResultEntity();
                qtResultEntity.setQuestionAnswer(mAnswerArray.length() > 0 ? mAnswerArray.get(0).toString() : "");
                mAnswerSparseArray.put(0, qtResultEntity);
                question.setResultArray(mAnswerSparseArray);
            } else if (question.getResultArray().size() == 0) {
                QTResultEntity qtResultEntity = new QTResultEntity();
                qtResultEntity.setQuestionAnswer(mAnswerArray.length() > 0 ? mAnswerArray.get(0).toString() : "");
                question.getResultArray().put(0, qtResultEntity);
            } else {
                question.getResultArray().get(0).setQuestionAnswer(mAnswerArray.length() > 0 ? mAnswerArray.get(0).toString(): "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
