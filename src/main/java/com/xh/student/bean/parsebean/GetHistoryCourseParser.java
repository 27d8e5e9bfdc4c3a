/*
 * Turns a response object holding a "data" array of finished-course records into a list of
 * HistoryCourseEntity objects. The constructor reads the array and hands it, with a fresh list, to
 * parserArray, which appends one entity per element in array order. getDatas then returns that
 * same list. When "data" is absent the list stays empty rather than null.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;
import com.xh.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

public class GetHistoryCourseParser { 
	//history course
	private static final String HC_DATA = "data";
	private static final String HC_MY_COURSE_ID = "iMyCourseId";
	private static final String HC_ORDER_NO = "iOrderNo";
	private static final String HC_COURSE_TITLE = "sCourseTitle";
	private static final String HC_STU_ID = "iStudentId";
	private static final String HC_COACH_ID = "iInstructorId";
	private static final String HC_COURSE_TYPE = "iCourseType";
	private static final String HC_DISCIPLINE_NAME = "sDisciplineName";
	private static final String HC_START_TIME = "tStartTime";
	private static final String HC_END_TIME = "tEndTime";
	private static final String HC_COUNT_SAY = "iCountSay";
	private static final String HC_AVERAGE_SCORE = "iOwnAverageScore";
	private static final String HC_COVER_IMG = "sCoverImg";
	private static final String HC_GRADE_NAME = "sGradeName";
	private static final String HC_COURSE_AVG = "sCourseAvg";
	
	/**
	 * Created in the constructor and never reassigned, so every caller of getDatas shares this one
	 * list.
	 */
	private ArrayList<HistoryCourseEntity> datas;

	public GetHistoryCourseParser(ObjectParse json) {
		ArrayParse arrayJson = json.optJSONArray(HC_DATA);
		datas = new ArrayList<HistoryCourseEntity>();

		parserArray(arrayJson, datas);

	}

	private void parserArray(ArrayParse jsonArray,
			ArrayList<HistoryCourseEntity> datas) {
		if (jsonArray == null) {
			return;
		}

		for (int index = 0; index < jsonArray.length(); index++) {
			ObjectParse item = jsonArray.optJSONObject(index);

			int mcId = item.optInt(HC_MY_COURSE_ID);
			String order_no = item.optString(HC_ORDER_NO);
			String title = item.optString(HC_COURSE_TITLE);
			int stu_id = item.optInt(HC_STU_ID);
			int coach_id = item.optInt(HC_COACH_ID);
			int course_type = item.optInt(HC_COURSE_TYPE);
			String discipline_name = item.optString(HC_DISCIPLINE_NAME);
			String start_time = item.optString(HC_START_TIME);
			// Start and end times are both read as text and passed to TimeUtil.getDaySecondFromStr
			// with no empty check first.
			Date start_time_date = TimeUtil.getDaySecondFromStr(start_time);
			String end_time = item.optString(HC_END_TIME);
			Date end_time_date = TimeUtil.getDaySecondFromStr(end_time);
			int count_say = item.optInt(HC_COUNT_SAY);
			// The average score is kept as a string, not read as an int like the other counters.
			String avg_score = item.optString(HC_AVERAGE_SCORE);
			String cover_img = item.optString(HC_COVER_IMG);
			String grade_name = item.optString(HC_GRADE_NAME);
			String course_avg = item.optString(HC_COURSE_AVG);

			// Arguments follow the constructor's order, not the order the keys were read:
			// grade_name comes right after discipline_name, and null fills the first slot.
			HistoryCourseEntity hcItem = new HistoryCourseEntity(null, mcId,
					order_no, title, stu_id, coach_id, course_type,
					discipline_name, grade_name, start_time_date, end_time_date, 
					count_say, avg_score, cover_img, course_avg);
			
			datas.add(hcItem);
		}
	}

	public ArrayList<HistoryCourseEntity> getDatas() {
		return datas;
	}

}
