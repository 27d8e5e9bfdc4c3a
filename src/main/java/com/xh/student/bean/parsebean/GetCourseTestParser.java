/*
 * Reads a finished-course query response into a list of CourseTestEntity plus the top-level
 * bCompleteTest flag. The constructor reads the flag and the data array from the same response
 * object, then parserArray maps each array element to one entity by the TC_ keys, in array order;
 * the getters return the results.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;

import java.util.ArrayList;
import java.util.List;

/**
 * 已修完课程查询解析器
 * 
 * @Package com.xh.student.bean.parsebean
 */
public class GetCourseTestParser {

	/**
	 * Top-level key of the array; every other TC_ key except TC_COMPLETE_TEST is read from each
	 * element.
	 */
	private static final String TC_DATA = "data";
	private static final String TC_COURSE_NAME = "sCourseName";
	private static final String TC_COVER_IMG = "sCoverImg";
	private static final String TC_MY_COURSE_ID = "iMyCourseId";
	private static final String TC_COURSE_ID = "iCourseId";
	private static final String TC_SAY_ID = "iSayId";
	private static final String TC_SAY_NAME = "sSayName";
	private static final String TC_SCHOOL_TIME = "tSchoolTime";
	private static final String TC_DIFFICULTY_ID = "iDifficultyId";
	private static final String TC_DOWN_URL = "sDownUrl";
	private static final String TC_STATUS = "iStatus";
	/**
	 * Read with optString, so the score stays text in the entity.
	 */
	private static final String TC_SCORE = "iScore";
	private static final String TC_WORK_EVALUATE = "iWorkEvaluate";
	private static final String TC_NODE_ID = "iNodeId";
	private static final String TC_COMPLETE_TEST = "bCompleteTest"; // 是否做过结课测评
																	// 0 表示没有 1
																	// 表示做过

	private List<CourseTestEntity> courseTestList;
	/**
	 * Holds one flag for the whole response, not one per record.
	 */
	private int completeTest;

	public GetCourseTestParser(ObjectParse objectParse) {
		courseTestList = new ArrayList<CourseTestEntity>();
		ArrayParse arrayParse = objectParse.optJSONArray(TC_DATA);
		completeTest = objectParse.optInt(TC_COMPLETE_TEST);
		parserArray(arrayParse, courseTestList);

	}

	private void parserArray(ArrayParse arrayParse,
			List<CourseTestEntity> datas) {
		// A null array leaves courseTestList empty rather than null, because the list was created
		// first.
		if (arrayParse != null) {
			for (int i = 0; i < arrayParse.length(); i++) {
				ObjectParse objectParse = arrayParse.optJSONObject(i);

				String courseName = objectParse.optString(TC_COURSE_NAME);
				String coverImg = objectParse.optString(TC_COVER_IMG);
				int my_course_id = objectParse.optInt(TC_MY_COURSE_ID);
				int course_id = objectParse.optInt(TC_COURSE_ID);
				int sayId = objectParse.optInt(TC_SAY_ID);
				String sayName = objectParse.optString(TC_SAY_NAME);
				String schoolTime = objectParse.optString(TC_SCHOOL_TIME);
				int difficulty = objectParse.optInt(TC_DIFFICULTY_ID);
				String downUrl = objectParse.optString(TC_DOWN_URL);
				int status = objectParse.optInt(TC_STATUS);
				String score = objectParse.optString(TC_SCORE);
				int workEvaluate = objectParse.optInt(TC_WORK_EVALUATE);
				int noId = objectParse.optInt(TC_NODE_ID);
				// The id is null here, and the argument order must match the CourseTestEntity
				// constructor exactly.
				CourseTestEntity courseTest = new CourseTestEntity(null, courseName, coverImg, my_course_id, course_id, sayId, sayName, schoolTime, difficulty, downUrl, status, score, workEvaluate, noId);
				datas.add(courseTest);
			}
		}
	}

	/**
	 * Returns the list itself, so changes made by the caller show up in later calls.
	 */
	public List<CourseTestEntity> getCourseTestList() {
		return courseTestList;
	}

	public int getCompleteTest() {
		return completeTest;
	}
}
