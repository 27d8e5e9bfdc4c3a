/*
 * Binds the level-summary view to XhBasePresenter and adds no fields or methods of its own.
 */
package com.xh.student.mycourse.presenter.impl;

import com.xh.student.mycourse.presenter.IScoreLevelSummaryPresenter;
import com.xh.student.mycourse.ui.IScoreLevelSummaryView;
import com.xh.xhcore.common.base.XhBasePresenter;

public class ScoreLevelSummaryPresenter extends XhBasePresenter<IScoreLevelSummaryView> implements IScoreLevelSummaryPresenter {
}
