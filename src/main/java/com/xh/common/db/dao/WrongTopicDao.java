/*
 * Declares an empty class with no fields or methods.
 */
package com.xh.common.db.dao;

public class WrongTopicDao {

}
