/*
 * Parses one page of a course list response into CourseItemEntity objects plus paging numbers. The
 * constructor reads page, pageCount and total first. It then walks the data array through
 * parserArray, appending one entity per element in response order. Callers read the list and the
 * paging values through the getters; the parser keeps no other state.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;

import java.util.ArrayList;
import java.util.List;

/*
 *{"total":1,"data":[{"courseId":5,"courseName":"...","addTime":"...","cover":"...","coverImg":"...","countSay":0,"gradeName":"...","disciplineName":"...","countLearn":0,"price":0}],"page":1,"pageCount":10}
 */
public class CourseListParser {
	public static final String TOTAL_PAGE = "total"; /*一共几页*/
	public static final String COURSE_DATA = "data";
	public static final String COURSE_ID = "courseId";
	public static final String COURSE_NAME = "courseName";
	public static final String ADD_TIME = "addTime";
	public static final String COVER = "cover";
	public static final String COVER_IMG = "coverImg";
	public static final String SPEAK_NUM = "countSay";
	public static final String GRADE_NAME = "gradeName";
	public static final String DISCIPLINE_NAME = "disciplineName";
	public static final String LEARN_NUM = "countLearn";
	public static final String COUNT_STUDY_APPLY = "countStudyApply";
	public static final String CUR_PAGE = "page"; /*当前的页数*/
	public static final String PAGE_NUM = "pageCount"; /*每页显示条数*/
	public static final String PRICE = "price";
	public static final String MARKETPRICE = "marketPrice";

	private ArrayList<CourseItemEntity> datas = new ArrayList<CourseItemEntity>();

	private int cur_page;
	private int total_page;
	private int page_num;

	public CourseListParser(ObjectParse parse) {
		// The three paging values are read before the data array, so they are set even when the
		// array is missing.
		cur_page = parse.optInt(CUR_PAGE);
		page_num = parse.optInt(PAGE_NUM);
		total_page = parse.optInt(TOTAL_PAGE);

		ArrayParse courseParser = parse.optJSONArray(COURSE_DATA);
		parserArray(courseParser, datas);
	}

	private void parserArray(ArrayParse arrayParse, List<CourseItemEntity> list) {
		ObjectParse objectParse;

		// A missing data array leaves the list empty.
		if (arrayParse != null) {
			for (int i = 0; i < arrayParse.length(); i++) {
				objectParse = arrayParse.optJSONObject(i);
				// courseId is read with optLong and autoboxed into the entity's Long id.
				Long course_id = objectParse.optLong(COURSE_ID);
				String course_name = objectParse.optString(COURSE_NAME);
				String add_time = objectParse.optString(ADD_TIME);
				String cover = objectParse.optString(COVER);
				String cover_img = objectParse.optString(COVER_IMG);
				int speak_num = objectParse.optInt(SPEAK_NUM);
				String grade_name = objectParse.optString(GRADE_NAME);
				String discipline_name = objectParse.optString(DISCIPLINE_NAME);
				int learn_num = objectParse.optInt(LEARN_NUM);
				// Keys missing from an element fall back to whatever optInt or optString returns,
				// so a course without countStudyApply or marketPrice still produces an entity.
				int count_study_apply = objectParse.optInt(COUNT_STUDY_APPLY);
				int price = objectParse.optInt(PRICE);
				int marketPrice = objectParse.optInt(MARKETPRICE);
				// The intro is passed as an empty string because it is not read from the response;
				// the argument order must match the constructor, with count_study_apply, price and
				// marketPrice last.
				CourseItemEntity courseList = new CourseItemEntity(course_id,
						course_name, speak_num, add_time, cover,
						cover_img, grade_name, discipline_name, learn_num, "", count_study_apply, price, marketPrice);
				list.add(courseList);
			}
		}
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<CourseItemEntity> getDatas() {
		return datas;
	}

	public int getCur_page() {
		return cur_page;
	}

	public int getTotal_page() {
		return total_page;
	}

	public int getPage_num() {
		return page_num;
	}

}
