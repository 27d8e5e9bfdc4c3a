/*
 * Builds the HTML fragment for one numbered slot of a subjective question, with a different piece
 * of markup for each question state. formatView takes the state code and hands a single
 * StringBuilder to one private helper, and that helper appends to it. The helpers draw on the
 * slot's result entity (reply, answer, result, input mode), on display flags and the countdown in
 * the content object, and on per-index statistics and the selected index in the question. Shared
 * markup such as click wiring and the answer line comes from QTHtmlFormatUtil.
 */
package com.xh.questiontype.format;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.utils.QTStringUtils;

/**
 * Stateless, package-private holder of static formatting helpers, with no fields.
 */
class QTSubjectFormat {

    /**
     * Chooses the markup by questionState from 0 to 11, and any other value returns an empty
     * string. Here index is the 0-based slot number, and buttons show it as index + 1.
     */
    static String formatView(int questionState, int index, QTResultEntity resultEntity, @NonNull QTQuestionContent content, QTQuestion mQTQuestion) {
        // These values are read once and passed down, so each helper sees the same answer, result
        // and selection index.
        String answer = resultEntity.getQuestionAnswer();
        byte result = resultEntity.getResult();
        resultEntity.getStuReply();
        int choiceIndex = content.getSubjectChoiceIndex();
        StringBuilder buff = new StringBuilder();
        switch (questionState) {
            case 0:
                // The show state is the only state that respects isShowStandardAnswer. It can swap
                // the answer for a blank placeholder.
                formatSubjectShow(buff, answer, mQTQuestion.isShowStandardAnswer());
                break;
            case 1:
                formatDoing(buff, index, choiceIndex, resultEntity);
                break;
            case 2:
                formatSubjectProofread(buff, index, choiceIndex, result, answer, content, resultEntity, mQTQuestion);
                break;
            case 3:
                formatSubjectCorrect(buff, index, choiceIndex);
                break;
            case 4:
                formatSubjectCheck(buff, answer);
                break;
            case 5:
                formatSubjectFinish(buff, answer, content);
                break;
            case 6:
                formatSubjectSubmit(buff, index);
                break;
            case 7:
                formatSubjectCheckCorrect(buff);
                break;
            case 8:
                formatSubjectCheckCorrectAll(buff, answer, index, content, mQTQuestion);
                break;
            case 9:
                formatSubjectCheckAll(buff, answer, index, content, mQTQuestion);
                break;
            case 10:
                formatSubjectAssign(buff, answer);
                break;
            case 11:
                formatSingleQuestionCheck(buff, index, content, mQTQuestion);
                break;
            default:
                break;
        }
        return buff.toString();
    }

    /**
     * Overload that always shows the answer. It is used by the check-all and check-correct-all
     * views.
     */
    private static void formatSubjectShow(StringBuilder buff, String answer) {
        formatSubjectShow(buff, answer, true);
    }

    /**
     * 设置题目显示实体
     *
     * @param buff         StringBuilder
     * @param answer       题目答案
     * @param isShowAnswer 是否显示答案
     */
    private static void formatSubjectShow(StringBuilder buff, String answer, boolean isShowAnswer) {
        // Six non-breaking spaces indent the answer or placeholder after the question text.
        buff.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
        // With the answer hidden, a non-editable span takes its place. Its id is the fixed
        // 'answerSpan', with no index, and its input handler gets no argument.
        if (!isShowAnswer) {
            buff.append("<span contenteditable='false' ");
            buff.append("class='completionObjectivesInput' id='answerSpan");
            buff.append("' onInput='javascript:completionObjDoing(");
            buff.append(");'");
            buff.append(">");
            buff.append("&nbsp;");
            buff.append("</span>");
        } else {
            QTHtmlFormatUtil.showAnswer(buff, "答案：" + answer);
        }
    }

    private static void formatSubjectAssign(StringBuilder buff, String answer) {
        buff.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
        QTHtmlFormatUtil.showAnswer(buff, "答案：" + answer);
    }

    /**
     * Input modes 0 and 2 both use the handwriting button, and mode 1 uses the keyboard box. Any
     * other mode appends nothing.
     */
    private static void formatDoing(StringBuilder buff, int index, int choiceIndex, QTResultEntity resultEntity) {
        switch (resultEntity.getInputMode()) {
            case 0:
            case 2:
                formatWriteDoing(buff, index, choiceIndex, resultEntity);
                break;
            case 1:
                formatKeyboardDoing(buff, index, choiceIndex, resultEntity);
                break;
            default:
                break;
        }
    }

    /**
     * 键盘作答样式
     *
     * @param buff         StringBuilder
     * @param index        序号
     * @param choiceIndex  选择序号-app端使用
     * @param resultEntity 答题结果实体
     */
    private static void formatKeyboardDoing(StringBuilder buff, int index, int choiceIndex, QTResultEntity resultEntity) {
        String stuReply = resultEntity.getStuReply();
        // Editable div whose id and input callback both carry the index. For example, index 2
        // gives id 'answerSpan2' and completionSubjKeybordDoing(2).
        buff.append("<div contenteditable='true' ");
        buff.append("class='subjectInput' id='answerSpan");
        buff.append(index);
        buff.append("' onInput='javascript:completionSubjKeybordDoing(");
        buff.append(index);
        buff.append(");'");
        buff.append(">");
        // A null reply is replaced through QTStringUtils.replaceNull and then HTML-encoded, so
        // student text such as '<b>' is shown literally and cannot alter the page markup.
        buff.append(TextUtils.htmlEncode(QTStringUtils.replaceNull(stuReply)));
        buff.append("</div>");
    }

    /**
     * 书写作答样式
     *
     * @param buff         StringBuilder
     * @param index        序号
     * @param choiceIndex  选择序号-app端使用
     * @param resultEntity 答题结果实体
     */
    private static void formatWriteDoing(StringBuilder buff, int index, int choiceIndex, QTResultEntity resultEntity) {
        buff.append("<button type='button' ");
        QTHtmlFormatUtil.addOnClick(buff, index, "subjectDoing");
        buff.append(" style='border:0px; width:32px; height:32px;color:#59d1ab; background:url(");

        // A slot counts as current when choiceIndex equals index, or when choiceIndex is -1 and
        // this is slot 0. With choiceIndex -1, slot 0 gets ic_doing, and slot 1 gets the finished
        // or not-doing icon.
        if (choiceIndex != index && !(choiceIndex == -1 && index == 0)) {
            String strReply = resultEntity.getStuReply();
            boolean haveAnswer;
            // A reply made only of whitespace, such as "   ", does not count as an answer.
            if (!TextUtils.isEmpty(strReply) && !TextUtils.isEmpty(strReply.trim()))
                haveAnswer = true;
            else
                haveAnswer = false;
            if (haveAnswer) {
                buff.append("file:///android_asset/ic_finished_doing.png) no-repeat;' >");
                // Only finished slots print their 1-based number beside the icon. Current and
                // unanswered slots show the icon alone.
                buff.append(index + 1);
            } else {
                buff.append("file:///android_asset/ic_not_doing.png) no-repeat' >");
            }

        } else {
            buff.append("file:///android_asset/ic_doing.png) no-repeat' >");
        }
        buff.append("</button>");
    }

    private static void formatSubjectProofread(StringBuilder buff, int index, int choiceIndex, byte result, String answer, @NonNull QTQuestionContent content, QTResultEntity resultEntity, QTQuestion mQTQuestion) {

        // Mode 1 uses the keyboard layout, and every other mode, including unknown ones, uses the
        // handwriting layout.
        switch (resultEntity.getInputMode()) {
            case 1:
                //键盘作答
                formatKeyboardProofread(buff, index, choiceIndex, result, answer, content, resultEntity);
                break;
            default:
                formatWriteProofread(buff, index, result, answer, content, mQTQuestion);
                break;
        }
    }

    private static void formatKeyboardProofread(StringBuilder buff, int index, int choiceIndex, byte result, String answer, QTQuestionContent content, QTResultEntity resultEntity) {
        buff.append("<button type='button'");
        QTHtmlFormatUtil.addOnClick(buff, index, "subjectProofread");
        // The raw result byte is written into the tag after the click markup.
        buff.append("result = ");
        buff.append(result);
        buff.append(">");
        buff.append(index + 1);
        buff.append("</button>");
        buff.append("&nbsp;");
        String stuReply = resultEntity.getStuReply();
        buff.append("<span contenteditable='false' ");
        buff.append("class='completionObjectivesInput'");
        buff.append(" >");
        // As in keyboard doing, the reply is null-safe and HTML-encoded, but here the span is
        // read-only.
        buff.append(TextUtils.htmlEncode(QTStringUtils.replaceNull(stuReply)));
        buff.append("</span>");
    }

    private static void formatWriteProofread(StringBuilder buff, int index, byte result, String answer, QTQuestionContent content, QTQuestion mQTQuestion) {
        buff.append("<button type='button'");
        QTHtmlFormatUtil.addOnClick(buff, index, "subjectProofread");
        buff.append("result = ");
        buff.append(result);
        // The class is chosen only when result is 0: visited if this slot is the question's
        // selected index, otherwise undone. Other results add no class.
        if (result == 0) {
            if (index == mQTQuestion.getSelectedIndex()) {
                buff.append(" class = visited");
            } else {
                buff.append(" class = undone");
            }
        }
        buff.append(">");
        buff.append(index + 1);
        buff.append("</button>");
        // The countdown appears only when it is enabled, the time is 0 or more, and this slot is
        // the countdown index. Its element id is 'count_down'.
        if (content.isShowProofreadCountDown() && content.getShowCountDownTime() > -1 && index == content.getShowCountDownIndex()) {
            buff.append("倒计时:");
            buff.append("&nbsp;&nbsp;<font id='count_down' color='red'>");
            buff.append(content.getShowCountDownTime());
            buff.append("</font>&nbsp;&nbsp;");
        }
        buff.append("&nbsp;");
        // The answer line is gated by its own proofread flag, separate from the show-state flag.
        if (content.isShowProofreadAnswer()) {
            QTHtmlFormatUtil.showAnswer(buff, "答案：" + answer);
        }
    }

    private static void formatSubjectSubmit(StringBuilder buff, int index) {
        // Plain numbered button with no click markup.
        buff.append("<button type='button' >");
        buff.append(index + 1);
        buff.append("</button>");
    }

    private static void formatSubjectCheck(StringBuilder buff, String answer) {
        buff.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
        QTHtmlFormatUtil.showAnswer(buff, "答案：" + answer);
    }

    private static void formatSubjectCheckAll(StringBuilder buff, String answer, int index, @NonNull QTQuestionContent questionContent, QTQuestion mQTQuestion) {

        // The statistics entry for this index is fetched. A null entry is replaced by a
        // default-constructed entity, so the wrong-count label can still be built.
        QTStatisticsEntity topicInfoEntity = mQTQuestion.getStatisticsArray().get(index);
        if (topicInfoEntity == null) {
            topicInfoEntity = new QTStatisticsEntity();
        }
        buff.append("<button>");
        buff.append("错" + topicInfoEntity.getWrongAnswerCount() + "人");
        buff.append("</button>");
        // The answer is always shown after the wrong-count button.
        formatSubjectShow(buff, answer);
    }

    /**
     * 设置订正按钮
     *
     * @param buff        StringBuilder
     * @param index       当前序号
     * @param choiceIndex 选择序号-app端使用
     */
    private static void formatSubjectCorrect(StringBuilder buff, int index, int choiceIndex) {
        buff.append("<button type='button'");
        QTHtmlFormatUtil.addOnClick(buff, index, "subjectCorrect");
        buff.append(">");
        // Both branches print the 1-based number, and only the current slot gets the "订" suffix.
        // For example, with choiceIndex -1, slot 0 reads "1订" and slot 3 reads "4".
        if (choiceIndex != index && !(choiceIndex == -1 && index == 0)) {
            buff.append(index + 1);
        } else {
            buff.append(index + 1);
            buff.append("订");
        }
        buff.append("</button>");
    }

    /**
     * 选择订正
     */
    private static void formatSubjectCheckCorrect(StringBuilder stringBuilder) {
        // 暂无逻辑
    }

    /**
     * 选择订正全订正显示内容
     */
    private static void formatSubjectCheckCorrectAll(StringBuilder buff, String answer, int index, @NonNull QTQuestionContent questionContent, QTQuestion mQTQuestion) {
        // A missing statistics entry is replaced by a default-constructed entity, as in the
        // check-all view.
        QTStatisticsEntity topicInfoEntity = mQTQuestion.getStatisticsArray().get(index);
        if (topicInfoEntity == null) {
            topicInfoEntity = new QTStatisticsEntity();
        }
        buff.append("<button type='button'");
        // The click markup is built with an empty handler name.
        QTHtmlFormatUtil.addOnClick(buff, index, "");
        buff.append(">");
        // The total count goes on the first button. Right, wrong and help counts follow as plain
        // text, and then a second button shows the correction count.
        buff.append(topicInfoEntity.getTotalAnswerCount());
        buff.append("</button>");

        buff.append("对");
        buff.append(topicInfoEntity.getRightAnswerCount());
        buff.append(",");
        buff.append("错");
        buff.append(topicInfoEntity.getWrongAnswerCount());
        buff.append("&nbsp;&nbsp;");

        //求助人数
        buff.append("求助");
        buff.append(topicInfoEntity.getHelpCount());

        buff.append("<button type='button' >订：");
        buff.append(topicInfoEntity.getCorrectCount());
        buff.append("人</button>");
        formatSubjectShow(buff, answer);
    }

    private static void formatSubjectFinish(StringBuilder buff, String answer, QTQuestionContent content) {
        // Nothing is appended when isShowFinishAnswer is false.
        if (content.isShowFinishAnswer()) {
            QTHtmlFormatUtil.showAnswer(buff, "答案：" + answer);
        }
    }

    private static void formatSingleQuestionCheck(StringBuilder buff, int index, @NonNull QTQuestionContent questionContent, QTQuestion mQTQuestion) {
        // A null statistics entry falls back to a default entity, but the result entry read below
        // gets no such fallback.
        QTStatisticsEntity topicInfoEntity = mQTQuestion.getStatisticsArray().get(index);
        if (topicInfoEntity == null) {
            topicInfoEntity = new QTStatisticsEntity();
        }
        buff.append("<button");
        // The selected slot is marked with the visited class before the click markup is added.
        if (index == mQTQuestion.getSelectedIndex()) {    // 题目被选中
            buff.append(" class = visited");
        }
        QTHtmlFormatUtil.addOnClick(buff, index, "subjectSingleQuestionCheck");
        buff.append(">");
        buff.append("错" + topicInfoEntity.getWrongAnswerCount() + "人");
        buff.append("</button>");
        buff.append("<font color='#fe6462'");
        buff.append(">&nbsp;&nbsp;");
        // The answer text comes from the question's result array at this index, not from the
        // answer argument that formatView read.
        buff.append("答案：" + mQTQuestion.getResultArray().get(index).getQuestionAnswer());
        buff.append("&nbsp;&nbsp;</font>");
    }
}
