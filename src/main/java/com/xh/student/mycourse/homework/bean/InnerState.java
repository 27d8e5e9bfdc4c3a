/*
 * Serializable wrapper around one long time value whose setter returns this for chaining.
 */
package com.xh.student.mycourse.homework.bean;

import java.io.Serializable;

public class InnerState implements Serializable {
	private static final long serialVersionUID = 4988530034442266499L;
	
	private long time;

	public long getTime() {
		return time;
	}

	public InnerState setTime(long time) {
		this.time = time;
		return this;
	}
}
