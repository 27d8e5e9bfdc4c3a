/*
 * Reads the "data" array out of a parsed response and turns each element into a TimeTableEntity,
 * which it collects into a list that getDatas hands back. The constructor does all the work in one
 * pass, so the list is complete as soon as the object exists. When optJSONArray yields null,
 * parsing stops and the list stays empty rather than null. Each element's school time string goes
 * through TimeUtil into a Date before the entity is built.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;
import com.xh.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

public class TimeTableParser {
	private static final String TT_DATA = "data";

	private static final String TT_MY_COURSE_ID = "iMyCourseId";
	private static final String TT_MY_COURSE_TITLE = "sCourseTitle";// 课程标题
	private static final String TT_STU_ID = "iStudentId";
	private static final String TT_CO_ID = "iCourseId";// 课程id
	private static final String TT_SAY_ID = "iSayId";// 课节id
	private static final String TT_SCHOOL_TIME = "tSchoolTime";
	private static final String TT_DISCIPLINE_ID = "sDisciplineId";// 学科id
	private static final String TT_DISCIPLINE_NAME = "sDisciplineName";
	private static final String TT_COUNT_SAY = "iCountSay";// 总课节数
	private static final String TT_CUR_SAY = "iOrders";// 当前课节序号
	private static final String TT_SAY_NAME = "sSayName";
	/**
	 * Filled once by the constructor; getDatas returns this same list object, so a caller that
	 * changes it changes the parser's list too.
	 */
	private ArrayList<TimeTableEntity> datas;

	public TimeTableParser(ObjectParse parse) {
		this.datas = new ArrayList<TimeTableEntity>();
		// optJSONArray may hand back null, which parserArray checks before looping.
		ArrayParse array = parse.optJSONArray(TT_DATA);
		parserArray(array);
	}

	private void parserArray(ArrayParse array) {
		if (array == null) {
			return;
		}
		for (int i = 0; i < array.length(); i++) {
			// Each field is read with an opt getter keyed by the constants above, so an absent key
			// falls back to that getter's default instead of throwing.
			ObjectParse dataP = array.optJSONObject(i);
			int my_course_id = dataP.optInt(TT_MY_COURSE_ID);
			String my_course_title = dataP.optString(TT_MY_COURSE_TITLE);
			int stu_id = dataP.optInt(TT_STU_ID);
			int co_id = dataP.optInt(TT_CO_ID);
			int say_id = dataP.optInt(TT_SAY_ID);
			String school_time = dataP.optString(TT_SCHOOL_TIME);
			Date school_time_date = TimeUtil.getDaySecondFromStr(school_time);
			int discipline_id = dataP.optInt(TT_DISCIPLINE_ID);
			String discipline_name = dataP.optString(TT_DISCIPLINE_NAME);
			int count_say = dataP.optInt(TT_COUNT_SAY);
			int cur_say = dataP.optInt(TT_CUR_SAY);
			String say_name = dataP.optString(TT_SAY_NAME);

			// The first argument is null, leaving the entity's own id unset; the other arguments
			// follow the order in which the values were read above.
			TimeTableEntity timeTable = new TimeTableEntity(null, my_course_id,
					my_course_title, stu_id, co_id, say_id, school_time_date,
					discipline_id, discipline_name, count_say, cur_say,
					say_name);
			this.datas.add(timeTable);
		}

	}

	public ArrayList<TimeTableEntity> getDatas() {
		return this.datas;
	}
}
