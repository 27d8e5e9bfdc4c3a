/*
 * Turns a course-list response into a count and a list of course item entities. The constructor
 * does all the work at once: it reads the total, fetches the data array and hands it to
 * parserArray. For each element, parserArray reads the keys, converts time strings to Date values
 * and builds one MyCourseItemEntity, appending them in array order. After that the two getters
 * only expose the stored results, so construction is the only call that must come first.
 */
package com.xh.student.bean.parsebean;

import android.text.TextUtils;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;
import com.xh.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

public class MyCourseItemParser {

	/**
	 * Top-level keys of the response object; the constants below are keys inside each element of
	 * the data array.
	 */
	private static final String CO_TOTAL = "total";
	private static final String CO_DATA = "data";

	private static final String CO_ID = "iMyCourseId";
	private static final String CO_STU_ID = "iStudentId";
	private static final String COV_IMG = "sCoverImg";
	private static final String CO_TITLE = "sCourseTitle";
	private static final String CO_TYPE = "iCourseType";
	private static final String CO_CREATE_TIME = "tCreateTime";
	private static final String CO_DISCIPLINE_ID = "iDisciplineId";
	private static final String CO_PAY_STATUS = "bPayStatus";
	private static final String CO_ORDER_NO = "iOrderNo";
	private static final String CO_COACH_NO = "iInstructorId";
	private static final String CO_STATUS = "iStatus";
	private static final String CO_COUNT_SAY = "iCountSay";
	private static final String CO_COUNT_DONE = "iCountDone";
	private static final String CO_COUNT_PLAN = "iCountPlan";
	private static final String CO_COUNT_ADJUST = "iCountAdjust";

	private static final String CO_SCHOOL_TIME = "tSchoolTime";
	private static final String CO_START_TIME = "tStartTime";
	private static final String CO_END_TIME = "tEndTime";
	private static final String CO_ALLOT_STATUS = "bAllotStatus";

	private static final String CO_SIGNED_COURSES = "oCourseIds";

	private static final String CO_NEXT_SAY = "iOrders";
	/**
	 * Taken as the response reports it and never compared with the number of parsed items, so it
	 * can differ from getDatas().size().
	 */
	private int total_num;

	/**
	 * Created here so it is never null; it stays empty when the data array is absent.
	 */
	private ArrayList<MyCourseItemEntity> datas = new ArrayList<MyCourseItemEntity>();

	public MyCourseItemParser(ObjectParse parse) {
		this.total_num = parse.optInt(CO_TOTAL);
		ArrayParse arrayParse = parse.optJSONArray(CO_DATA);
		// Passes the field list itself, so the same-named parameter in parserArray refers to this
		// same list.
		parserArray(arrayParse, datas);
	}

	private void parserArray(ArrayParse arrayParse,
			ArrayList<MyCourseItemEntity> datas) {
		// A missing data array leaves the list empty rather than failing, while total_num still
		// keeps the value read above.
		if (arrayParse == null) {
			return;
		}
		for (int i = 0; i < arrayParse.length(); i++) {
			ObjectParse objectParse = arrayParse.optJSONObject(i);
			// 我的课程ID
			Long id = objectParse.optLong(CO_ID);
			// 学生ID
			int stu_id = objectParse.optInt(CO_STU_ID);
			// 课程封面
			String co_img = objectParse.optString(COV_IMG);
			// 课程标题
			String co_title = objectParse.optString(CO_TITLE);
			// 课程类型
			int co_type = objectParse.optInt(CO_TYPE);
			// 课程添加时间
			String create_time = objectParse.optString(CO_CREATE_TIME);
			Date create_time_date = TimeUtil.getDaySecondFromStr(create_time);
			// 课程学科ID
			int discipline_id = objectParse.optInt(CO_DISCIPLINE_ID);
			// 支付状态与订单号
			int pay_status = objectParse.optInt(CO_PAY_STATUS);
			String order_no = objectParse.optString(CO_ORDER_NO);
			// 辅导老师ID
			int coach_no = objectParse.optInt(CO_COACH_NO);
			// 课程状态
			int status = objectParse.optInt(CO_STATUS);
			// 课程节点总数
			int say_count = objectParse.optInt(CO_COUNT_SAY);
			// 课程已上课数
			int done_count = objectParse.optInt(CO_COUNT_DONE);
			// 课程待上课数
			int plan_count = objectParse.optInt(CO_COUNT_PLAN);
			// 课程可调课数
			int adjust_count = objectParse.optInt(CO_COUNT_ADJUST);
			// 课程时间，为空时不解析
			// 最近课时间
			String school_time = objectParse.optString(CO_SCHOOL_TIME);
			// An empty time string becomes null instead of being parsed, so the entity's recent,
			// start and end times can be null.
			Date school_time_date;
			if (TextUtils.isEmpty(school_time)) {
				school_time_date = null;
			} else {
				school_time_date = TimeUtil.getDaySecondFromStr(school_time);
			}
			// 课程开始时间
			String start_time = objectParse.optString(CO_START_TIME);
			Date start_time_date;
			if (TextUtils.isEmpty(start_time)) {
				start_time_date = null;
			} else {
				start_time_date = TimeUtil.getDaySecondFromStr(start_time);
			}
			// 课程结束时间
			String end_time = objectParse.optString(CO_END_TIME);
			Date end_time_date;
			if (TextUtils.isEmpty(end_time)) {
				end_time_date = null;
			} else {
				end_time_date = TimeUtil.getDaySecondFromStr(end_time);
			}

			// 是否分配老师
			int allot_status = objectParse.optInt(CO_ALLOT_STATUS);

			// 已报课程 课程IDS
			String signedCourseIds = objectParse.optString(CO_SIGNED_COURSES);
			
			// 下节课节点值
			int nextSay=objectParse.optInt(CO_NEXT_SAY);

			// 调课数与补课数不由接口返回，置为0
			MyCourseItemEntity item = new MyCourseItemEntity(id, stu_id,
					co_img, co_title, co_type, create_time_date, discipline_id,
					pay_status, order_no, coach_no, status, allot_status,
					say_count, done_count, plan_count, adjust_count,
					school_time_date, start_time_date, end_time_date, 0, 0, 0,
					0, signedCourseIds,nextSay);
			// The constructor call above is positional. allot_status goes in after status even
			// though it is read later. adjust_count fills mc_say_adjust_num, not the zeroed remain
			// and already counters. The school time becomes mc_co_recent_time and nextSay becomes
			// mc_recent_say.
			datas.add(item);
		}
	}

	/**
	 * Returns the internal list itself, so changes a caller makes are visible through this parser
	 * too.
	 */
	public ArrayList<MyCourseItemEntity> getDatas() {
		return datas;
	}

	public int getTotal_num() {
		return total_num;
	}

}
