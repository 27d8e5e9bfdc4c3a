/*
 * Turns one paged ask-list response into AskListEntity objects plus paging numbers. The
 * constructor first keeps the caller's courseId and sayId. It then reads total, page and pageCount
 * from the top level and hands the "data" array to parserArray, which builds one entity per
 * element and appends it to datas. courseId and sayId never come from the JSON: every entity gets
 * the pair passed to the constructor. Callers read the results through the getters after
 * construction.
 */
package com.xh.student.mycourse.homework.http.responsebean;

import android.text.TextUtils;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;
import com.xh.common.util.TimeUtil;
import com.xh.student.mycourse.homework.dao.entity.AskListEntity;

import java.util.ArrayList;
import java.util.Date;

public class GetAskParser {
	private static final String AL_TOTAL = "total";
	private static final String AL_PAGE = "page";
	private static final String AL_PAGE_COUNT = "pageCount";
	private static final String AL_DATA = "data";
	private static final String AL_INSTRUCTOR_ID = "iInstructorId";
	private static final String AL_WORK_ID = "iWorkId";
	private static final String AL_CREATE_TIME = "tCreateTime";
	private static final String AL_RECEIVED_TIME = "tReceivedTime";
	private static final String AL_LAST_TIME = "tLastTime";
	private static final String AL_STATUS = "iStatus";
	private static final String AL_STU_UN_READ_NUM = "iStudentUnreadNumber";
	private static final String AL_TEA_UN_READ_NUM = "iTeacherUnreadNumber";
	private ArrayList<AskListEntity> datas;
	private int totalNum;
	private int page;
	private int pageCount;
	private int courseId, sayId;

	/**
	 * courseId and sayId are assigned before parserArray runs because it reads these fields for
	 * each entity it builds.
	 */
	public GetAskParser(ObjectParse parse, int courseId, int sayId) {
		this.courseId = courseId;
		this.sayId = sayId;
		datas = new ArrayList<AskListEntity>();
		totalNum = parse.optInt(AL_TOTAL);
		page = parse.optInt(AL_PAGE);
		pageCount = parse.optInt(AL_PAGE_COUNT);
		ArrayParse arrayParse = parse.optJSONArray(AL_DATA);
		parserArray(arrayParse, datas);
	}

	private void parserArray(ArrayParse arrayParse,
			ArrayList<AskListEntity> datas) {
		// A null array leaves datas empty, so getDatas still returns a list rather than null.
		if (arrayParse != null) {
			for (int i = 0; i < arrayParse.length(); i++) {
				ObjectParse objectParse = arrayParse.optJSONObject(i);
				int instructorId = objectParse.optInt(AL_INSTRUCTOR_ID);
				int workId = objectParse.optInt(AL_WORK_ID);
				String createTimeStr = objectParse.optString(AL_CREATE_TIME);
				Date createTime = null;
				// An empty or null time string gives a null Date and skips the parse call.
				if (!TextUtils.isEmpty(createTimeStr)) {
					createTime = TimeUtil.getDaySecondFromStr(createTimeStr);
				}
				String receivedTimeStr = objectParse.optString(AL_RECEIVED_TIME);
				Date receivedTime = null;
				if (!TextUtils.isEmpty(receivedTimeStr)) {
					receivedTime = TimeUtil.getDaySecondFromStr(receivedTimeStr);
				}
				// The last time is read as an int, unlike the two time strings above that become
				// Dates.
				int lastTime = objectParse.optInt(AL_LAST_TIME);
				int status = objectParse.optInt(AL_STATUS);
				int stu_un_read_num = objectParse.optInt(AL_STU_UN_READ_NUM);
				int tea_un_read_num = objectParse.optInt(AL_TEA_UN_READ_NUM);
				AskListEntity item = new AskListEntity(null, workId, courseId,
						sayId, instructorId, createTime, receivedTime,
						lastTime, status, stu_un_read_num, tea_un_read_num);
				datas.add(item);
			}
		}
	}

	public ArrayList<AskListEntity> getDatas() {
		return datas;
	}

	public int getPage() {
		return page;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getTotalNum() {
		return totalNum;
	}

}
