/*
 * View contract for doing homework. It sets the title and switches among section views: sign,
 * listen, listen again, in-work, complete, upload, out-work and rest. It also drives a summary
 * voice button with its red dot and animation, and an ask button.
 */
package com.xh.student.mycourse.ui;

import com.xh.xhcore.common.base.IBaseView;

public interface IDoHomeWorkView extends IBaseView
{
    void showTitle(String msg);

    void showDoHwSignView();

    /**
     * Marked deprecated; showLayoutManagerColumnsAndTotalScore also takes the total score String,
     * along with a column count.
     */
    @Deprecated
    void showCurrentTotalScore(String score);

    void showLayoutManagerColumnsAndTotalScore(int columns, String score);

    void showDoHwSectionListenView();

    void showDoHwSectionListenAgainView();

    void showSummaryVoiceRedPointer();

    void hideSummaryVoiceRedPointer();

    void showSummaryVoiceButton(String duration);

    void hideSummaryVoiceButton();

    void startVoiceButtonAnim();

    void stopVoiceButtonAnim();

    void showAskButton();

    void hideAskButton();

    void showDoHwSectionInWorkView();

    void showDoHwSectionCompleteView();

    void showDoHwSectionUploadView();

    void showDoHwSectionOutWorkView();

    void showPlayVoiceFailed(String msg);

    void showNetHWFinishDataFailed(String msg);

    void showDoHwSectionRestView();
    
    void showDoHomeWorkViewPre();
}
