/*
 * Reuses the wrong-question list unchanged, except that every question it builds is also flagged
 * to show its standard answer.
 */
package com.xh.student.mycourse.homework.adapter;

import android.content.Context;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.student.mycourse.adapter.WrongTopicAdapter;

/**
 * 类描述：
 * 正确错误与问题解析
 */
public class CheckStuHomeWorkAdapter extends WrongTopicAdapter {

    public CheckStuHomeWorkAdapter(Context context) {
        super(context);
    }

    @Override
    protected QTQuestion setQTQuestion(final WrongTopicBean item) {
        QTQuestion qtQuestion= super.setQTQuestion(item);
        qtQuestion.setShowStandardAnswer(true);
        return qtQuestion;
    }
}
