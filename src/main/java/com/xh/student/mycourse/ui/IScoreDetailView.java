/*
 * View contract that shows a total score String and a list of ScoreDetailEntity rows.
 */
package com.xh.student.mycourse.ui;

import com.xh.student.bean.parsebean.ScoreDetailEntity;
import com.xh.xhcore.common.base.IBaseView;

import java.util.List;

public interface IScoreDetailView extends IBaseView {
    void setTotalScore(String totalScore);

    void loadData(List<ScoreDetailEntity> list);
}
