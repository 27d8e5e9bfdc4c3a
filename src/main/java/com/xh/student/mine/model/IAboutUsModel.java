/*
 * Empty model interface with no methods, so implementing it requires nothing.
 */
package com.xh.student.mine.model;

public interface IAboutUsModel {
}
