/*
 * Builds the detail view of one enrolled course from a response with four parts: adjustment and
 * relisten counters, course items, lessons and per-lesson scores. The constructor runs the parsers
 * in a fixed order, and that order matters. parserSayArray fills a SparseArray keyed by lesson id,
 * and parserScoreArray then looks up those same entries and adds scores to them. The my_course_id
 * given to the constructor is stamped on each course item and lesson; it is not read from the
 * response. getMyCourseSays turns the keyed lessons into a list sorted by their order number.
 */
package com.xh.student.bean.parsebean;

import android.text.TextUtils;
import android.util.SparseArray;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;
import com.xh.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class GetMyCourseDetailParser {

	// course confine

	private static final String CO_REMAIN_ADJUST_NUM = "iRemainAdjustNum";
	private static final String CO_ALREADY_ADJUST_NUM = "iAlreadyAdjustNum";
	private static final String CO_REMAIN_REPLAY_NUM = "iRemainRelistenNum";
	private static final String CO_ALREADY_REPLAY_NUM = "iAlreadyRelistenNum";
	private static final String CO_ADJUST_NUMBER = "oConfine";

	// course

	private static final String CO_INTRO = "sIntro";
	private static final String CO_ID = "iCourseId";
	private static final String CO_NAME = "sCourseName";
	private static final String CO_LEARN_NUM = "iCountLearn";
	private static final String CO_GRADE = "sGradeName";
	private static final String CO_DATA_COURSE = "oCourse";
	private static final String CO_SUB_NAME = "sDisciplineName";
	private static final String CO_APPLY_SAY = "iAlreadyApplySay";
	private static final String COV_IMG = "sCoverImg";

	// lessons

	private static final String SAY_ID = "iSayId";
	private static final String SAY_CO_ID = "iCourseId";
	private static final String SAY_NAME = "sSayName";
	private static final String SAY_INFO = "sIntro";
	private static final String SAY_FILE_TIME = "sDuration";
	private static final String SAY_FILE_SIZE = "sFileSize";
	private static final String SAY_DOWN_URL = "sDownUrl";
	private static final String SAY_TIME = "tSchoolTime";
	private static final String SAY_STATUS = "iStatus";
	private static final String SAY_DATA_SAY = "oSay";
	private static final String SAY_DIFFICULTY_ID = "iDifficultyId";
	private static final String SAY_ORDERS = "iOrders";
	private static final String SAY_CLOSE_KEY = "iCloseKey";

	// score

	private static final String CO_DATA_SCORE = "oScore";
	private static final String SIGN_SCORE = "iSignInScore";
	private static final String ATTEND_SCORE = "iAttendScore";
	private static final String WORK_SCORE = "iWorkScore";
	private static final String EVALUATE = "iWorkiEvaluate";

	private static final String TOTAL_SCORE = "iTotalScore";

	/**
	 * Supplied by the caller, not read from JSON; it must be set before the parse methods run,
	 * because they copy it into every entity.
	 */
	private int my_course_id;

	/**
	 * The four counters stay 0 when "oConfine" is missing, since parserObj returns before
	 * assigning them.
	 */
	private int remain_adjust_num;
	private int already_adjust_num;
	private int remain_replay_num;
	private int already_replay_num;

	private ArrayList<MyCourseDetailItemEntity> myCourseItems;

	/**
	 * Lessons keyed by their iSayId; parserScoreArray relies on this key to attach scores.
	 */
	private SparseArray<MyCourseDetailEntity> myCourseSaySparseArray;

	public int getAlready_adjust_num() {
		return already_adjust_num;
	}

	public int getAlready_replay_num() {
		return already_replay_num;
	}

	public int getRemain_adjust_num() {
		return remain_adjust_num;
	}

	public int getRemain_replay_num() {
		return remain_replay_num;
	}

	public GetMyCourseDetailParser(ObjectParse objectJson, int my_course_id) {

		// Assigned first because parserArray and parserSayArray read this field while building
		// entities.
		this.my_course_id = my_course_id;

		myCourseItems = new ArrayList<MyCourseDetailItemEntity>();
		myCourseSaySparseArray = new SparseArray<MyCourseDetailEntity>();

		ObjectParse cofineJson = objectJson.optJSONObject(CO_ADJUST_NUMBER);
		parserObj(cofineJson);

		ArrayParse courseArray = objectJson.optJSONArray(CO_DATA_COURSE);
		parserArray(courseArray, myCourseItems);

		ArrayParse sayArray = objectJson.optJSONArray(SAY_DATA_SAY);
		parserSayArray(sayArray, myCourseSaySparseArray);

		// Must run after parserSayArray, because a score row only lands on a lesson already in the
		// SparseArray.
		ArrayParse scoreArray = objectJson.optJSONArray(CO_DATA_SCORE);
		parserScoreArray(scoreArray, myCourseSaySparseArray);
	}

	private void parserObj(ObjectParse objectJson) {

		if (objectJson == null) {
			return;
		}

		// Each counter is read as an int; a missing key reads as 0.
		remain_adjust_num = objectJson.optInt(CO_REMAIN_ADJUST_NUM);
		already_adjust_num = objectJson.optInt(CO_ALREADY_ADJUST_NUM);
		remain_replay_num = objectJson.optInt(CO_REMAIN_REPLAY_NUM);
		already_replay_num = objectJson.optInt(CO_ALREADY_REPLAY_NUM);
	}

	private void parserArray(ArrayParse courseArray,
			ArrayList<MyCourseDetailItemEntity> myCourseItems) {

		if (courseArray == null) {
			return;
		}

		// Items are appended in array order; nothing is keyed or deduplicated here, unlike the
		// lessons.
		for (int i = 0; i < courseArray.length(); i++) {

			ObjectParse objJson = courseArray.optJSONObject(i);

			int co_id = objJson.optInt(CO_ID);
			String name = objJson.optString(CO_NAME);
			String cov_img = objJson.optString(COV_IMG);
			int learnCount = objJson.optInt(CO_LEARN_NUM);
			String gradeName = objJson.optString(CO_GRADE);
			String subjectName = objJson.optString(CO_SUB_NAME);
			String myCourseIntro = objJson.optString(CO_INTRO);
			int applySay = objJson.optInt(CO_APPLY_SAY);

			// Arguments follow the constructor's order; null fills the first slot.
			MyCourseDetailItemEntity mcItem = new MyCourseDetailItemEntity(
					null, my_course_id, co_id, name, cov_img, gradeName,
					subjectName, learnCount, myCourseIntro, applySay);

			myCourseItems.add(mcItem);
		}
	}

	private void parserSayArray(ArrayParse courseArray,
			SparseArray<MyCourseDetailEntity> myCourseSparseArray) {
		if (courseArray == null) {
			return;
		}

		for (int i = 0; i < courseArray.length(); i++) {

			ObjectParse objJson = courseArray.optJSONObject(i);

			int say_id = objJson.optInt(SAY_ID);
			int co_id = objJson.optInt(SAY_CO_ID);
			String name = objJson.optString(SAY_NAME);
			String info = objJson.optString(SAY_INFO);
			String say_time = objJson.optString(SAY_TIME);
			// The lesson time stays null when the text is empty or is the literal string "null",
			// so TimeUtil only sees other values here.
			Date say_time_date = null;
			if (!TextUtils.isEmpty(say_time) && !say_time.equals("null")) {
				say_time_date = TimeUtil.getDaySecondFromStr(say_time);
			}

			int status = objJson.optInt(SAY_STATUS);
			String url = objJson.optString(SAY_DOWN_URL);
			String file_time = objJson.optString(SAY_FILE_TIME);
			String file_size = objJson.optString(SAY_FILE_SIZE);
			int difficulty_id = objJson.optInt(SAY_DIFFICULTY_ID);
			int say_orders = objJson.optInt(SAY_ORDERS);
			int closeKey = objJson.optInt(SAY_CLOSE_KEY);

			// Lessons are filled through setters; the score fields are left for parserScoreArray
			// to set later.
			MyCourseDetailEntity detailEntity = new MyCourseDetailEntity();
			detailEntity.setMcd_say_close_key(closeKey);
			detailEntity.setMcd_say_id(say_id);
			detailEntity.setMcd_mc_id(my_course_id);
			detailEntity.setMcd_co_id(co_id);
			detailEntity.setMcd_say_name(name);
			detailEntity.setMcd_intro(info);
			detailEntity.setMcd_status(status);
			detailEntity.setMcd_down_url(url);
			detailEntity.setMcd_school_time(say_time_date);
			detailEntity.setMcd_file_size(file_size);
			detailEntity.setMcd_file_time(file_time);
			detailEntity.setMcd_difficulty_id(difficulty_id);
			detailEntity.setMcd_say_orders(say_orders);

			// With SparseArray.append, a later lesson with the same say_id replaces the earlier
			// one, and keys that arrive out of order are still stored in sorted key order.
			myCourseSparseArray.append(say_id, detailEntity);
		}
	}

	private void parserScoreArray(ArrayParse courseArray,
			SparseArray<MyCourseDetailEntity> myCourseSparseArray) {
		if (courseArray == null) {
			return;
		}

		for (int i = 0; i < courseArray.length(); i++) {

			ObjectParse objJson = courseArray.optJSONObject(i);

			int say_id = objJson.optInt(SAY_ID);
			objJson.optInt(SAY_CO_ID);

			String total_score = objJson.optString(TOTAL_SCORE);
			// dealBadData turns empty or "null" scores into "0": a total of "null" is stored as
			// "0", while "85" stays "85".
			total_score = dealBadData(total_score);
			String sign_score = objJson.optString(SIGN_SCORE);
			sign_score = dealBadData(sign_score);
			String attend_score = objJson.optString(ATTEND_SCORE);
			attend_score = dealBadData(attend_score);
			String work_score = objJson.optString(WORK_SCORE);
			work_score = dealBadData(work_score);
			// The evaluation is stored as read, without the "0" substitution the four scores get.
			String evaluate = objJson.optString(EVALUATE);

			MyCourseDetailEntity detailEntity = myCourseSparseArray
					.get(say_id);

			// Score rows whose iSayId matched no lesson are dropped without notice.
			if (detailEntity != null) {
				detailEntity.setMcd_sign_in_score(sign_score);
				detailEntity.setMcd_attend_score(attend_score);
				detailEntity.setMcd_work_score(work_score);
				detailEntity.setMcd_work_evaluate(evaluate);
				detailEntity.setMcd_total_score(total_score);
			}
		}
	}

	/**
	 * Maps empty input and the literal text "null" to "0"; any other string, including non-numeric
	 * text, is returned unchanged.
	 */
	private String dealBadData(String data) {
		if (TextUtils.isEmpty(data) || data.equals("null")) {
			return "0";
		}

		return data;
	}

	public ArrayList<MyCourseDetailItemEntity> getMyCourseItems() {
		return myCourseItems;
	}

	public ArrayList<MyCourseDetailEntity> getMyCourseSays() {

		// Builds a new list on each call, so sorting it leaves the SparseArray as it was.
		ArrayList<MyCourseDetailEntity> myCourseDetails = new ArrayList<MyCourseDetailEntity>(
				myCourseSaySparseArray.size());
		for (int i = 0; i < myCourseSaySparseArray.size(); i++) {
			int key = myCourseSaySparseArray.keyAt(i);
			myCourseDetails.add(myCourseSaySparseArray.get(key));
		}

		// Sorts ascending by iOrders: lessons with orders 3, 1, 2 come back as 1, 2, 3. Lessons
		// that share an order keep their key order, because Collections.sort is stable.
		Collections.sort(myCourseDetails, new Comparator<MyCourseDetailEntity>() {

			@Override
			public int compare(MyCourseDetailEntity lhs,
					MyCourseDetailEntity rhs) {
				return lhs.getMcd_say_orders() - rhs.getMcd_say_orders();
			}
		});

		return myCourseDetails;
	}

}
