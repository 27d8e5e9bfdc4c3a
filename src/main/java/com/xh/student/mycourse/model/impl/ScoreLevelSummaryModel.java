/*
 * Declares an implementation of IScoreLevelSummaryModel that has no members of its own.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.student.mycourse.model.IScoreLevelSummaryModel;

public class ScoreLevelSummaryModel implements IScoreLevelSummaryModel {
}
