/*
 * Serializable result for one question, holding the answer, a reply, a wrong count, a height_scale
 * int and a correctness flag, plus an in-memory Bitmap cache. Setting correctness through
 * setResult also marks the result as proofread, so isSetProofread tells whether a verdict was ever
 * given.
 */
package com.xh.student.mycourse.homework.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class SubjectResult implements Serializable {
	private String answer;
	private boolean isSetProofread;
	private boolean result;
	private String reply;
	private int wrongNum;
	
	/**
	 * Transient, so the cached bitmap is dropped when the object is serialized and reads back as
	 * null.
	 */
	private transient Bitmap bitmap_cache;
	private int height_scale;
	
	public SubjectResult(String answer) {
		this.answer = answer;
	}

	public int getWrongNum() {
		return wrongNum;
	}

	public SubjectResult setWrongNum(int wrongNum) {
		this.wrongNum = wrongNum;
		return this;
	}

	public SubjectResult() {
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getReply() {
		return reply;
	}

	public SubjectResult setReply(String reply) {
		this.reply = reply;
		return this;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		// The proofread flag is set first, so even setResult(false) counts as a verdict;
		// setSetProofread can clear the flag again.
		this.isSetProofread = true;
		this.result = result;
	}
	
	/**
	 * 回收缓存bitmap资源，之后不能再调用 getBitmap_cache()获取
	 */
	public void recycleBitmaps() {
		if (bitmap_cache != null && ! bitmap_cache.isRecycled()) {
			bitmap_cache.recycle();
		}
	}

	public Bitmap getBitmap_cache() { return bitmap_cache; }

	public SubjectResult setBitmap_cache(Bitmap bitmap_cache) {
		this.bitmap_cache = bitmap_cache;
		return this;
	}

	public int getHeight_scale() {
		return height_scale;
	}

	public SubjectResult setHeight_scale(int height_scale) {
		this.height_scale = height_scale;
		return this;
	}

	public boolean isSetProofread() {
		return isSetProofread;
	}

	public void setSetProofread(boolean setProofread) {
		isSetProofread = setProofread;
	}
}
