/*
 * Marker view contract that adds no methods to IBaseView.
 */
package com.xh.student.mycourse.ui;

import com.xh.xhcore.common.base.IBaseView;

public interface IScoreLevelSummaryView extends IBaseView {

}
