/*
 * View contract that shows time used, the result count, right and wrong counts and the total
 * score. It adds one result view per HWorkContentBean at a given index.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.mycourse.homework.bean.HWorkContentBean;
import com.xh.xhcore.common.base.IBaseView;

/**
 * Description: 展示课后作业成绩
 */

public interface IOutHomeWorkScoreListView extends IBaseView
{
    void showUseTime(String useTime);

    void showResult(int num);

    void showRightResult(int num);

    void showWrongResult(int num);

    void showTotalScore(String totalScoreStr);

    void addResultView(HWorkContentBean hWorkContentBean, int index);
}
