/*
 * Declares no operations; MainModel implements it without members.
 */
package com.xh.student.other.model;

public interface IMainModel {

}
