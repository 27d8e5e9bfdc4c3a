/*
 * Builds the HTML fragment for one blank of a subjective fill-in question, using the same state
 * numbers as the objective formatter. formatView reads the standard answer and the content's
 * subject choice index, then dispatches on questionState. Several states branch again on the
 * result's input mode: 1 goes to the keyboard formatters and 2 to the write formatters. Most
 * blanks render as a button labelled with the 1-based blank number; keyboard entry uses an
 * editable span instead. Button colour and images follow the result code and whether a reply
 * exists.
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
 * Holds only static formatters and keeps no state, so each call writes into its own builder.
 */
class QTCompletionSubjFormat {

    /**
     * content is dereferenced before the switch, so unlike the objective version it must be
     * non-null in every state, as must resultEntity. Example: state 4 with index 0 yields
     * <button>1</button>.
     */
    @SuppressWarnings("ConstantConditions")
    static String formatView(final int questionState, final int index, final QTResultEntity resultEntity,
                             final QTQuestionContent content, final QTQuestion mQTQuestion) {
        String answer = resultEntity.getQuestionAnswer();
        resultEntity.getResult();
        // Passed to the doing, proofread and correct formatters; the write formatters treat -1 as
        // though blank 0 were chosen.
        int choiceIndex = content.getSubjectChoiceIndex();
        StringBuilder buff = new StringBuilder();
        switch (questionState) {
            case 0:
                formatShow(buff, answer, mQTQuestion.isShowStandardAnswer());
                break;
            case 1:
                formatDoing(buff, index, choiceIndex, resultEntity);
                break;
            case 2:
                formatProofread(buff, index, choiceIndex, answer, content, resultEntity);
                break;
            case 6:
                formatSubmit(buff, index, resultEntity);
                break;
            case 10:
                formatAssign(buff, answer);
                break;
            case 3:
                formatCorrect(buff, index, choiceIndex, resultEntity);
                break;
            case 4:
                formatCheck(buff, index);
                break;
            case 11:
                formatSingleQuestionCheck(buff, index, content, mQTQuestion);
                break;
            case 8:
                formatCheckCorrectAll(buff, index, content, mQTQuestion);
                break;
            case 7:
                formatCheckCorrect(buff, index);
                break;
            case 9:
                formatCheckAll(buff, index, content, mQTQuestion);
                break;
            case 5:
                formatFinish(buff, answer, content);
                break;
            default:
                break;
        }
        return buff.toString();
    }

    /**
     * State 5 writes nothing unless the content's isShowFinishAnswer flag is set, and then only
     * the standard answer, with no reply or mark.
     */
    private static void formatFinish(StringBuilder buff, String answer, QTQuestionContent content) {
        if (content.isShowFinishAnswer()) {
            QTHtmlFormatUtil.showAnswer(buff,answer);
        }
    }

    /**
     * State 11 renders the same clickable wrong-count button as the objective version, including
     * the visited class for the selected index. The red answer text comes from the question's
     * result array at this index, not from the resultEntity given to formatView. Only the
     * statistics entry has a null fallback; the result entry is dereferenced directly.
     */
    private static void formatSingleQuestionCheck(StringBuilder buff, int index, @NonNull QTQuestionContent questionContent, QTQuestion mQTQuestion) {
        QTStatisticsEntity topicInfoEntity = mQTQuestion.getStatisticsArray().get(index);
        if (topicInfoEntity == null) {
            topicInfoEntity = new QTStatisticsEntity();
        }
        buff.append("<button");

        if (index == mQTQuestion.getSelectedIndex()) {
            buff.append(" class = visited");
        }

        QTHtmlFormatUtil.addOnClick(buff, index, "completionSubjSingleQuestionCheck");
        buff.append(">");

        buff.append("错" + topicInfoEntity.getWrongAnswerCount() + "人");
        buff.append("</button>");
        buff.append("<font color='#fe6462'");
        buff.append(">&nbsp;&nbsp;");
        buff.append(mQTQuestion.getResultArray().get(index).getQuestionAnswer());
        buff.append("&nbsp;&nbsp;</font>");
    }

    /**
     * State 9, and state 8 through formatCheckCorrectAll, write a plain 错N人 button with no
     * handler. After it comes the result array's answer for this index in red, padded by two
     * non-breaking spaces on each side.
     */
    private static void formatCheckAll(StringBuilder buff, int index, @NonNull QTQuestionContent questionContent, QTQuestion mQTQuestion) {
        QTStatisticsEntity topicInfoEntity = mQTQuestion.getStatisticsArray().get(index);
        if (topicInfoEntity == null) {
            topicInfoEntity = new QTStatisticsEntity();
        }
        buff.append("<button>");
        buff.append("错" + topicInfoEntity.getWrongAnswerCount() + "人");
        buff.append("</button>");
        buff.append("<font color='#fe6462'");
        buff.append(">&nbsp;&nbsp;");
        buff.append(mQTQuestion.getResultArray().get(index).getQuestionAnswer());
        buff.append("&nbsp;&nbsp;</font>");
    }

    /**
     * State 7 reuses formatCheck, giving the same numbered button as state 4.
     */
    private static void formatCheckCorrect(StringBuilder buff, int index) {
        formatCheck(buff, index);
    }

    /**
     * State 8 renders exactly as state 9 here, with no correction button and no click handler.
     */
    private static void formatCheckCorrectAll(StringBuilder buff, int index, @NonNull QTQuestionContent questionContent, QTQuestion mQTQuestion) {
        formatCheckAll(buff, index, questionContent, mQTQuestion);
    }

    /**
     * Labels are 1-based: index 0 shows 1 and index 4 shows 5.
     */
    private static void formatCheck(StringBuilder buff, int index) {
        buff.append("<button>");
        buff.append(index + 1);
        buff.append("</button>");
    }

    /**
     * State 3 sends mode 1 to formatKeybordCorrect and mode 2 to formatWriteCorrect; any other
     * mode appends nothing, because the switch has no default.
     */
    private static void formatCorrect(StringBuilder buff, int index, int choiceIndex, QTResultEntity resultEntity) {
        switch (resultEntity.getInputMode()) {
            case 1:
                formatKeybordCorrect(buff,index,resultEntity);
                break;
            case 2:
                formatWriteCorrect(buff, index, choiceIndex);
                break;
        }


    }

    private static void formatKeybordCorrect(StringBuilder buff, int index, QTResultEntity resultEntity) {

    }

    /**
     * Renders an image that calls completionSubjWriteCorrect with this index when clicked. Its
     * source is IMG_TAG joined with the IMG_MODIFY_FOCUS constant.
     */
    private static void formatWriteCorrect(StringBuilder buff, int index, int choiceIndex) {
        buff.append("<img id='inputTxt' ");
        QTHtmlFormatUtil.addOnClick(buff, index, "completionSubjWriteCorrect");
        buff.append("src='");
        buff.append(QTHtmlFormatUtil.IMG_TAG);
        if (choiceIndex == index || (choiceIndex == -1 && index == 0)) {
            buff.append(QTHtmlFormatUtil.IMG_MODIFY_FOCUS);
        } else {
            buff.append(QTHtmlFormatUtil.IMG_MODIFY_FOCUS);
        }
        buff.append("' />");
    }

    /**
     * State 2 sends mode 1 to the keyboard variant. Every other mode, including 2 and unknown
     * values, falls to the write variant, whereas the doing, correct and submit dispatchers append
     * nothing for an unknown mode.
     */
    private static void formatProofread(StringBuilder buff, int index, int choiceIndex, String answer,
                                        @NonNull QTQuestionContent content, QTResultEntity resultEntity) {
        switch (resultEntity.getInputMode()) {
            case 1:
                formatKeyboardProofread(buff, index, choiceIndex, resultEntity);
                break;
            default:
                formatWriteProofread(buff, index, choiceIndex, answer, content, resultEntity);
        }
    }

    /**
     * Draws a numbered button, orange for result 0 and grey for any other result, with id button
     * plus the 1-based number, so index 2 gives button3. After it comes the student's reply in a
     * read-only span, HTML-encoded.
     */
    private static void formatKeyboardProofread(StringBuilder buff, int index, int choiceIndex, QTResultEntity resultEntity) {
        if (resultEntity.getResult() == 0) {
            // 错
            buff.append("<button id='button" + (index + 1) + "' type='button' style='border:0px; background:#ff9933; color:white' >");
        } else {
            buff.append("<button id='button" + (index + 1) + "' type='button' style='border:0px; background:#cccccc; color:white' >");
        }
        if (choiceIndex == index) {
            // 已经选中
            buff.append(index + 1);
        } else {
            buff.append(index + 1);
        }
        buff.append("</button>");
        String stuReply = resultEntity.getStuReply();
        buff.append("<span contenteditable='false' ");
        buff.append("class='completionObjectivesInput' >");
        buff.append(TextUtils.htmlEncode(QTStringUtils.replaceNull(stuReply)));
        buff.append("</span>");
    }

    /**
     * Uses the same button as the keyboard variant, but instead of the reply it appends the
     * standard answer when the content's isShowProofreadAnswer flag is set.
     */
    private static void formatWriteProofread(StringBuilder buff, int index, int choiceIndex, String answer,
                                             @NonNull QTQuestionContent content, QTResultEntity resultEntity) {
        if (resultEntity.getResult() == 0) {
            // 错
            buff.append("<button id='button" + (index + 1) + "' type='button' style='border:0px; background:#ff9933; color:white' >");
        } else {
            buff.append("<button id='button" + (index + 1) + "' type='button' style='border:0px; background:#cccccc; color:white' >");
        }
        if (choiceIndex == index) {
            // 已经选中
            buff.append(index + 1);
        } else {
            buff.append(index + 1);
        }
        buff.append("</button>");
        if (content.isShowProofreadAnswer())
            QTHtmlFormatUtil.showAnswer(buff, answer);
    }

    /**
     * State 6 draws, for modes 1 and 2, a coloured numbered button without an id; other modes
     * append nothing.
     */
    private static void formatSubmit(StringBuilder buff, int index, QTResultEntity resultEntity) {
        switch (resultEntity.getInputMode()) {
            case 1:
                formatKeyboardSubmit(buff, index, resultEntity);
                break;
            case 2:
                formatWriteSubmit(buff, index, resultEntity);
                break;
        }
    }

    /**
     * Orange for result 0 and grey otherwise, so result 1 at index 0 gives a grey button labelled
     * 1.
     */
    private static void formatKeyboardSubmit(StringBuilder buff, int index, QTResultEntity resultEntity) {
        if (resultEntity.getResult() == 0) {
            // 错
            buff.append("<button type='button' style='border:0px; background:#ff9933; color:white' >");
        } else {
            buff.append("<button type='button' style='border:0px; background:#cccccc; color:white' >");
        }
        buff.append(index + 1);
        buff.append("</button>");
    }

    private static void formatWriteSubmit(StringBuilder buff, int index, QTResultEntity resultEntity) {
        if (resultEntity.getResult() == 0) {
            // 错
            buff.append("<button type='button' style='border:0px; background:#ff9933; color:white' >");
        } else {
            buff.append("<button type='button' style='border:0px; background:#cccccc; color:white' >");
        }
        buff.append(index + 1);
        buff.append("</button>");
    }

    private static void formatAssign(StringBuilder buff, String answer) {
        QTHtmlFormatUtil.showAnswer(buff, answer);
    }

    /**
     * State 1 gives an editable text span in mode 1 and an image button in mode 2; any other mode
     * leaves the fragment empty.
     */
    private static void formatDoing(StringBuilder buff, int index, int choiceIndex, QTResultEntity resultEntity) {
        switch (resultEntity.getInputMode()) {
            case 1:
                formatKeyboardDoing(buff, index, choiceIndex, resultEntity);
                break;
            case 2:
                formatWriteDoing(buff, index, choiceIndex, resultEntity);
        }

    }

    /**
     * The editable span's id is answerSpan plus the index, and its onInput calls
     * completionSubjKeybordDoing with the index, so index 0 gives answerSpan0. Unlike the
     * objective version there is no leading non-breaking space. The stored reply is HTML-encoded.
     */
    private static void formatKeyboardDoing(StringBuilder buff, int index, int choiceIndex, QTResultEntity resultEntity) {
        String stuReply = resultEntity.getStuReply();

        buff.append("<span contenteditable='true' ");
        buff.append("class='completionObjectivesInput' ");
        buff.append("id='answerSpan");
        buff.append(index);
        buff.append("' ");
        buff.append("onInput='javascript:completionSubjKeybordDoing(");
        buff.append(index);
        buff.append(");'");
        buff.append(">");
        buff.append(TextUtils.htmlEncode(QTStringUtils.replaceNull(stuReply)));
        buff.append("</span>");
    }

    /**
     * Draws a 32px square button whose background image reflects the blank's status; clicking it
     * calls completionSubjWriteDoing with the index.
     */
    private static void formatWriteDoing(StringBuilder buff, int index, int choiceIndex, QTResultEntity resultEntity) {
        buff.append("<button type='button' ");
        QTHtmlFormatUtil.addOnClick(buff, index, "completionSubjWriteDoing");
        buff.append(" style='border:0px; width:32px; height:32px; color:#59d1ab;background:url(");
        // The chosen blank gets ic_doing. With choiceIndex -1, blank 0 counts as chosen, so index
        // 0 gets ic_doing while index 1 is judged by its reply.
        if (choiceIndex == index || (choiceIndex == -1 && index == 0)) {
            // 已经选中
            buff.append("file:///android_asset/ic_doing.png) no-repeat' >");
        } else {
            String stuReply = resultEntity.getStuReply();
            boolean hasAnswer;
            // A reply of only whitespace, such as two spaces, counts as unanswered because trim
            // leaves it empty. isEmpty is checked first, so trim never runs on null.
            hasAnswer = !(TextUtils.isEmpty(stuReply) || TextUtils.isEmpty(stuReply.trim()));
            if (hasAnswer) {
                // 作答过
                buff.append("file:///android_asset/ic_finished_doing.png) no-repeat;' >");
                buff.append(index + 1);
            }else {
                buff.append("file:///android_asset/ic_not_doing.png) no-repeat' >");
            }

        }
        buff.append("</button>");
    }

    /**
     * Same placeholder as the objective version, including its handler name, shown when the flag
     * is false; otherwise the answer is shown.
     */
    private static void formatShow(StringBuilder buff, String answer, boolean isShowAnswer) {
        if (!isShowAnswer) {
            buff.append("<span contenteditable='false' ");
            buff.append("class='completionObjectivesInput' ");
            buff.append("id='answerSpan");
            buff.append("' ");
            buff.append("onInput='javascript:completionObjDoing(");
            buff.append(");'");
            buff.append(">");
            buff.append("&nbsp;");
            buff.append("</span>");
        } else {
            QTHtmlFormatUtil.showAnswer(buff, answer);
        }
    }
}
