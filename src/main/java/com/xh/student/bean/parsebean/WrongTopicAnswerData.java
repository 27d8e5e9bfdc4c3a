/*
 * Holds one answer record for a wrong topic: ids, a correctness flag, input mode, and the
 * locations of a student annotation and a teacher correction. setStuAnswerBitmap and
 * setTeaAnswerBitmap turn those locations into file contents and keep what they read in
 * stuAnswerString and teaCorrectString, so later calls answer straight from the field. Each
 * reports through a CallBack, passing 1 when it answers at once and 2 when the content arrives
 * after a download. Downloads go through TestCourseDownloadManager into a local path built from an
 * MD5 of the URL, so one URL always maps to one local file.
 */
package com.xh.student.bean.parsebean;

import android.text.TextUtils;

import com.xh.common.util.CallBack;
import com.xh.common.util.FilePathUtil;
import com.xh.common.util.FileUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.manager.TestCourseDownloadManager;
import com.xh.xhcore.common.util.XHLog;

import java.io.File;

public class WrongTopicAnswerData {

	/**
	 * A boxed Long, so the id can be null, as the all-field constructor allows.
	 */
	private Long id;
	// 多小题的题目选项id
	private int iAssistTopicId;
	// 多小题的学生答案选项
	private String sResult;
	// 批注地址
	private String sPostil;
	// 批注内容
	private String stuAnswerString;
	/**
	 * A local file path, read by setStuAnswerBitmap only when sPostil is empty.
	 */
	private String sLocalPostil;
	// 老师矫正题目批注
	private String sAloneCorrect;
	// 老师题目批改内容
	private String teaCorrectString;

	// 是否错题
	private int iRight;
	// 题目ID
	private int iTopicId;
	// 课节ID
	private int sayId;
	// 子题ID
	private int iSonTopicId;
	private int iType;
	// 答案输入方式
	private int inputMode;

	public WrongTopicAnswerData(Long id, int iAssistTopicId, String sResult,
			String sPostil, String stuAnswerString, String sLocalPostil,
			String sAloneCorrect, String teaCorrectString, int iRight,
			int iTopicId, int sayId, int iSonTopicId, int iType, int inputMode) {
		super();
		this.id = id;
		this.iAssistTopicId = iAssistTopicId;
		this.sResult = sResult;
		this.sPostil = sPostil;
		this.stuAnswerString = stuAnswerString;
		this.sLocalPostil = sLocalPostil;
		this.sAloneCorrect = sAloneCorrect;
		this.teaCorrectString = teaCorrectString;
		this.iRight = iRight;
		this.iTopicId = iTopicId;
		this.sayId = sayId;
		this.iSonTopicId = iSonTopicId;
		this.iType = iType;
		this.inputMode = inputMode;
	}

	public WrongTopicAnswerData() {
		super();
	}

	/**
	 * Looks for the student annotation in this order: the stuAnswerString field, the local file
	 * for sPostil, a download of sPostil, then the file at sLocalPostil. If neither sPostil nor
	 * sLocalPostil is set, the callback gets 1 with a null string. If sLocalPostil names a file
	 * that does not exist, the callback is never called.
	 */
	public void setStuAnswerBitmap(final CallBack callBack) {
		if (stuAnswerString != null) {
			callBack.back(1, stuAnswerString);
			return;
		}
		if (!TextUtils.isEmpty(sPostil)) {
			// The MD5 of the URL names the local file, so repeated calls for the same URL reuse
			// one file instead of downloading again.
			String md5 = Utils.getMd5FromPathUrl(sPostil);
			final String localPath = FilePathUtil.getHandWritePath(md5);
			File file_cache = new File(localPath);
			if (file_cache.exists()) {
				// Storing the text in the field means the next call returns at the null check
				// above without touching the disk.
				stuAnswerString = FileUtil.readFromFile(file_cache);
				callBack.back(1, stuAnswerString);
			} else {
				TestCourseDownloadManager.getInstance()
						.downloadByCurlHttpDownload(sPostil, localPath,
								new CallBack() {

									@Override
									public void back(int suc, Object obj) {
										// The download manager signals success with 2. Any other
										// code is only logged, and the outer callback never fires,
										// so callers must not wait on it.
										if (suc != 2) {
											XHLog.d("WrongTopicAnswerData",
													"sPostil = "
															+ sPostil
															+ "localPath = "
															+ localPath);
											return;
										}
										File file = new File(localPath);
										if (file.exists()) {
											stuAnswerString = FileUtil
													.readFromFile(file);
											// Code 2 tells the caller that the content came from a
											// download that just finished, not from an immediate
											// answer.
											callBack.back(
													2,
													stuAnswerString);
										}
									}
								});
			}
		} else if (!TextUtils.isEmpty(sLocalPostil)) {
			File file = new File(sLocalPostil);
			if (file.exists()) {
				stuAnswerString = FileUtil.readFromFile(file);
				callBack.back(1, stuAnswerString);
			}
		} else {
			callBack.back(1, stuAnswerString);
		}
	}

	/**
	 * Follows the same lookup as setStuAnswerBitmap, but for the teacher correction in
	 * sAloneCorrect, with no local-path fallback. A failed download is dropped without a log entry
	 * or a callback.
	 */
	public void setTeaAnswerBitmap(final CallBack callBack) {
		if (teaCorrectString != null) {
			callBack.back(1, teaCorrectString);
			return;
		}
		if (!TextUtils.isEmpty(sAloneCorrect)) {
			String md5 = Utils.getMd5FromPathUrl(sAloneCorrect);
			final String localPath = FilePathUtil.getHandWritePath(md5);
			File file_cache = new File(localPath);
			if (file_cache.exists()) {
				teaCorrectString = FileUtil.readFromFile(file_cache);
				callBack.back(1, teaCorrectString);
			} else {// 从服务器下载老师批注内容
				TestCourseDownloadManager.getInstance()
						.downloadByCurlHttpDownload(sAloneCorrect, localPath,
								new CallBack() {

									@Override
									public void back(int suc, Object obj) {
										if (suc != 2) {
											return;
										}
										File file = new File(localPath);
										if (file.exists()) {
											teaCorrectString = FileUtil
													.readFromFile(file);
											callBack.back(
													2,
													teaCorrectString);
										}
									}
								});
			}
		} else {
			// Reached only when teaCorrectString is null and sAloneCorrect is empty, so the
			// callback receives 1 and null.
			callBack.back(1, teaCorrectString);
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getIAssistTopicId() {
		return iAssistTopicId;
	}

	public void setIAssistTopicId(int iAssistTopicId) {
		this.iAssistTopicId = iAssistTopicId;
	}

	public String getSResult() {
		return sResult;
	}

	public void setSResult(String sResult) {
		this.sResult = sResult;
	}

	public String getSPostil() {
		return sPostil;
	}

	public void setSPostil(String sPostil) {
		this.sPostil = sPostil;
	}

	public String getStuAnswerString() {
		return stuAnswerString;
	}

	public void setStuAnswerString(String stuAnswerString) {
		this.stuAnswerString = stuAnswerString;
	}

	public String getSLocalPostil() {
		return sLocalPostil;
	}

	public void setSLocalPostil(String sLocalPostil) {
		this.sLocalPostil = sLocalPostil;
	}

	public String getSAloneCorrect() {
		return sAloneCorrect;
	}

	public void setSAloneCorrect(String sAloneCorrect) {
		this.sAloneCorrect = sAloneCorrect;
	}

	public String getTeaCorrectString() {
		return teaCorrectString;
	}

	public void setTeaCorrectString(String teaCorrectString) {
		this.teaCorrectString = teaCorrectString;
	}

	public int getIRight() {
		return iRight;
	}

	public void setIRight(int iRight) {
		this.iRight = iRight;
	}

	public int getITopicId() {
		return iTopicId;
	}

	public void setITopicId(int iTopicId) {
		this.iTopicId = iTopicId;
	}

	public int getSayId() {
		return sayId;
	}

	public void setSayId(int sayId) {
		this.sayId = sayId;
	}

	public int getISonTopicId() {
		return iSonTopicId;
	}

	public void setISonTopicId(int iSonTopicId) {
		this.iSonTopicId = iSonTopicId;
	}

	public int getIType() {
		return iType;
	}

	public void setIType(int iType) {
		this.iType = iType;
	}

	public int getInputMode() {
		return inputMode;
	}

	public void setInputMode(int inputMode) {
		this.inputMode = inputMode;
	}

}
