/*
 * Implements IReserveCourseModel, which declares nothing, so this class has no behavior.
 */
package com.xh.student.other.model.impl;

import com.xh.student.other.model.IReserveCourseModel;

public class ReserveCourseModel implements IReserveCourseModel {
}
