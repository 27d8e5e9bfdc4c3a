/*
 * Interface with no methods declared, usable only as a type.
 */
package com.xh.student.mycourse.model;

public interface IScoreLevelSummaryModel {
}
