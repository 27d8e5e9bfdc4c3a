/*
 * Declares no operations; ReserveCourseModel implements it without members.
 */
package com.xh.student.other.model;

public interface IReserveCourseModel {

}
