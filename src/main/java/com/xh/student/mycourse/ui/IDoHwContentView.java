/*
 * View contract for answering questions. It shows the current and next QTQuestion, proofread and
 * unfinished dialogs, a score from a wrong count, a calculate dialog, and enable flags for
 * navigation and writing.
 */
package com.xh.student.mycourse.ui;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface IDoHwContentView extends IBaseView
{
    void showCannotSubmitDialog();

    void showTopic(QTQuestion currentTopic, QTQuestion nextTopic);

    /**
     * Both this dialog and the unfinished one receive the submit answers as one String plus a list
     * of correct topic indexes.
     */
    void showProofreadDialog(String submitAnswers, List<Integer> correctTopicIndex);

    void showUnFinishedDialog(String submitAnswers, List<Integer> correctTopicIndex);

    void showScores(int wrongNum);

    void submitProofread();

    void hideCalculateDialog();

    void showCalculateDialog();

    void confirmToHandIn();

    void disableLastTopic(boolean disable);

    void disableNextTopic(boolean disable);

    void disableWriteOrRubber(boolean disable);

    void setLineType();
}
