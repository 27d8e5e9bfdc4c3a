/*
 * Builds the HTML fragment for one blank of an objective fill-in question, choosing the markup by
 * an integer question state. formatView reads the standard answer from the result entity and
 * creates one StringBuilder. It hands that builder to a single private formatter, which appends
 * into it, and returns the text; a state with no case returns an empty string. Student replies are
 * passed through TextUtils.htmlEncode wherever they are written. Click and input handlers carry
 * the blank index, so the page script can tell blanks apart.
 */
package com.xh.questiontype.format;

import android.text.TextUtils;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStatisticsEntity;
import com.xh.questiontype.bean.innerbean.QTQuestionContent;
import com.xh.questiontype.utils.QTStringUtils;

/**
 * Holds only static formatters and keeps no state of its own, so output depends only on the
 * arguments and the objects they point to.
 */
class QTCompletionObjFormat {


    /**
     * resultEntity must be non-null because its answer is read before the switch. content is
     * dereferenced only in state 5, and mQTQuestion only in states 0, 8, 9 and 11. Each case
     * breaks, so the order of the cases does not matter. Example: state 1 with index 2 yields an
     * editable span with id answerSpan2.
     */
    @SuppressWarnings("ConstantConditions")
    static String formatView(final int questionState, final int index, final QTResultEntity resultEntity,
                             final QTQuestionContent content, final QTQuestion mQTQuestion) {
        String answer = resultEntity.getQuestionAnswer();
        StringBuilder buff = new StringBuilder();
        switch (questionState) {
            case 0:
                formatShow(buff, answer, mQTQuestion.isShowStandardAnswer());
                break;
            case 1:
                formatDoing(buff, index, resultEntity);
                break;
            case 2:
                formatProofread(buff);
                break;
            case 6:
                formatSubmit(buff, index, resultEntity);
                break;
            case 10:
                formatAssign(buff, answer);
                break;
            case 3:
                formatCorrect(buff, index, resultEntity);
                break;
            case 4:
                formatCheck(buff, answer, resultEntity);
                break;
            case 11:
                formatSingleQuestionCheck(buff, index, answer, content, mQTQuestion);
                break;
            case 8:
                formatCheckCorrectAll(buff, index, answer, content, mQTQuestion);
                break;
            case 7:
                formatCheckCorrect(buff, answer, resultEntity);
                break;
            case 9:
                formatCheckAll(buff, index, content, resultEntity, mQTQuestion);
                break;
            case 5:
                formatFinish(buff, resultEntity, answer, content);
                break;
            default:
                break;
        }
        return buff.toString();
    }


    /**
     * State 5 writes the reply in blue, then the mark, then the standard answer only when the
     * content's isShowFinishAnswer flag is set. A null or empty reply leaves the font element
     * empty, but the mark is still drawn.
     */
    private static void formatFinish(StringBuilder buff, QTResultEntity resultEntity, String answer, QTQuestionContent content) {
        // 如果正确 显示勾号 不正确 显示叉
        buff.append("<font");
        buff.append(" color='qt_blue'>");
        if (!TextUtils.isEmpty(resultEntity.getStuReply())) {
            buff.append(TextUtils.htmlEncode(resultEntity.getStuReply()));
        }
        buff.append("</font>");
        // The image source is IMG_TAG joined with the chosen image constant, for example IMG_TAG
        // followed by IMG_RIGHT for a correct result.
        buff.append("<img src='");
        buff.append(QTHtmlFormatUtil.IMG_TAG);
        // Only result 1 picks the right mark; 0, a negative value or any other code falls to the
        // wrong mark.
        switch (resultEntity.getResult()) {
            case 1:
                buff.append(QTHtmlFormatUtil.IMG_RIGHT);
                break;
            default:
                buff.append(QTHtmlFormatUtil.IMG_WRONG);
                break;
        }
        buff.append("' />");
        if (content.isShowFinishAnswer()) {
            QTHtmlFormatUtil.showAnswer(buff, answer);
        }
    }

    /**
     * State 11 renders a button that calls completionSubjSingleQuestionCheck with this index, then
     * the standard answer. The button gets the class visited when this index equals the question's
     * selected index.
     */
    private static void formatSingleQuestionCheck(StringBuilder buff, int index, String answer, QTQuestionContent questionContent, QTQuestion mQTQuestion) {
        // A missing statistics entry is replaced by a fresh QTStatisticsEntity, so the count below
        // never dereferences null and instead shows that default's value.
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

        // For example, a wrong-answer count of 3 gives the label 错3人.
        buff.append("错" + topicInfoEntity.getWrongAnswerCount() + "人");
        buff.append("</button>");
        QTHtmlFormatUtil.showAnswer(buff,answer);
    }

    /**
     * State 9 shows a button with the wrong count and no click handler, then the answer in red
     * with two non-breaking spaces on each side. The answer is read straight from resultEntity
     * rather than through showAnswer.
     */
    private static void formatCheckAll(StringBuilder buff, int index, QTQuestionContent questionContent, QTResultEntity resultEntity, QTQuestion mQTQuestion) {
        QTStatisticsEntity topicInfoEntity = mQTQuestion.getStatisticsArray().get(index);
        if (topicInfoEntity == null) {
            topicInfoEntity = new QTStatisticsEntity();
        }
        buff.append("<button>");
        buff.append("错" + topicInfoEntity.getWrongAnswerCount() + "人");
        buff.append("</button>");
        buff.append("<font color='#fe6462'");
        buff.append(">&nbsp;&nbsp;");
        buff.append(resultEntity.getQuestionAnswer());
        buff.append("&nbsp;&nbsp;</font>");
    }

    /**
     * State 7 renders exactly as state 4, so a change to formatCheck changes both states.
     */
    private static void formatCheckCorrect(StringBuilder buff, String answer, QTResultEntity resultEntity) {
        formatCheck(buff, answer, resultEntity);
    }

    /**
     * State 8 writes a wrong/total button wired to completionObjCheckCorrectAllCheck, so 4 wrong
     * of 30 shows 4/30. Then comes the standard answer, then a 订正 button with the correction count
     * wired to completionObjCheckCorrectAllCorrect. Both buttons pass the same index.
     */
    private static void formatCheckCorrectAll(StringBuilder buff, int index, String answer, QTQuestionContent questionContent, QTQuestion mQTQuestion) {
        QTStatisticsEntity topicInfoEntity = mQTQuestion.getStatisticsArray().get(index);
        if (topicInfoEntity == null) {
            topicInfoEntity = new QTStatisticsEntity();
        }
        buff.append("<button");
        QTHtmlFormatUtil.addOnClick(buff, index, "completionObjCheckCorrectAllCheck");
        buff.append(">");
        buff.append(topicInfoEntity.getWrongAnswerCount());
        buff.append("/");
        buff.append(topicInfoEntity.getTotalAnswerCount());
        buff.append("</button>");
        QTHtmlFormatUtil.showAnswer(buff, answer);
        buff.append("<button");
        QTHtmlFormatUtil.addOnClick(buff, index, "completionObjCheckCorrectAllCorrect");
        buff.append(">订正");
        buff.append(topicInfoEntity.getCorrectCount());
        buff.append("</button>");
    }

    /**
     * Same reply-and-mark markup as formatFinish, except that the standard answer is appended
     * unconditionally and the image tag closes without a space.
     */
    private static void formatCheck(StringBuilder buff, String answer, QTResultEntity resultEntity) {
        // 如果正确 显示勾号 不正确 显示叉
        buff.append("<font color='qt_blue'>");
        if (!TextUtils.isEmpty(resultEntity.getStuReply())) {
            buff.append(TextUtils.htmlEncode(resultEntity.getStuReply()));
        }
        buff.append("</font>");
        buff.append("<img src='");
        buff.append(QTHtmlFormatUtil.IMG_TAG);
        switch (resultEntity.getResult()) {
            case 1:
                buff.append(QTHtmlFormatUtil.IMG_RIGHT);
                break;
            default:
                buff.append(QTHtmlFormatUtil.IMG_WRONG);
                break;
        }
        buff.append("'/>");
        QTHtmlFormatUtil.showAnswer(buff, answer);
    }

    /**
     * State 3 wraps the reply and its mark in parentheses and makes the reply's font element
     * clickable through completionObjCorrect for this index. addOnClick writes between the tag
     * name and the color attribute, so what it appends must fit inside an open tag.
     */
    private static void formatCorrect(StringBuilder buff, int index, QTResultEntity resultEntity) {
        // 如果正确 显示勾号 不正确 显示叉
        buff.append("(");
        buff.append("<font");
        QTHtmlFormatUtil.addOnClick(buff, index, "completionObjCorrect");
        buff.append(" color='qt_blue'>");
        if (!TextUtils.isEmpty(resultEntity.getStuReply())) {
            buff.append(TextUtils.htmlEncode(resultEntity.getStuReply()));
        }
        buff.append("</font>");
        buff.append("<img src='");
        buff.append(QTHtmlFormatUtil.IMG_TAG);
        switch (resultEntity.getResult()) {
            case 1:
                buff.append(QTHtmlFormatUtil.IMG_RIGHT);
                break;
            default:
                buff.append(QTHtmlFormatUtil.IMG_WRONG);
                break;
        }
        buff.append("' />");
        buff.append(")");
    }

    /**
     * State 6 gives the same parenthesised reply and mark as formatCorrect, but with no click
     * handler; the index is not used.
     */
    private static void formatSubmit(StringBuilder buff, int index, QTResultEntity resultEntity) {
        // 如果正确 显示勾号 不正确 显示叉
        buff.append("(");
        buff.append("<font");
        buff.append(" color='qt_blue'>");
        if (!TextUtils.isEmpty(resultEntity.getStuReply())) {
            buff.append(TextUtils.htmlEncode(resultEntity.getStuReply()));
        }
        buff.append("</font>");
        buff.append("<img src='");
        buff.append(QTHtmlFormatUtil.IMG_TAG);
        switch (resultEntity.getResult()) {
            case 1:
                buff.append(QTHtmlFormatUtil.IMG_RIGHT);
                break;
            default:
                buff.append(QTHtmlFormatUtil.IMG_WRONG);
                break;
        }
        buff.append("' />");
        buff.append(")");
    }

    private static void formatProofread(StringBuilder buff) {

    }

    /**
     * State 1 writes an editable span whose id is answerSpan plus the index and whose onInput
     * calls completionObjDoing with that index. For index 2 that gives answerSpan2 and
     * completionObjDoing(2). The stored reply is pre-filled after a leading non-breaking space and
     * HTML-encoded, so a typed < stays text.
     */
    private static void formatDoing(StringBuilder buff, int index, QTResultEntity resultEntity) {
        String stuReply = resultEntity.getStuReply();
        buff.append("<span contenteditable='true' ");
        buff.append("class='completionObjectivesInput' ");
        buff.append("id='answerSpan");
        buff.append(index);
        buff.append("' ");
        buff.append("onInput='javascript:completionObjDoing(");
        buff.append(index);
        buff.append(");'");
        buff.append(">");
        buff.append("&nbsp;");
        buff.append(TextUtils.htmlEncode(QTStringUtils.replaceNull(stuReply)));
        buff.append("</span>");
    }

    /**
     * State 10 shows only the standard answer, with no reply or mark.
     */
    private static void formatAssign(StringBuilder buff, String answer) {
        QTHtmlFormatUtil.showAnswer(buff, answer);
    }

    /**
     * State 0: when isShowAnswer is false an empty read-only placeholder is rendered with no index
     * in its id or handler; otherwise the answer is shown. The flag is used the way its name
     * says.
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
