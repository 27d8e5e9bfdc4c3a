/*
 * Turns one course response object into a course id, an intro text and a list of
 * CourseSayItemEntity built from its says array. The constructor does all the work, reading the
 * top-level fields first so that parserArray can stamp course_id onto each item; the getters then
 * hand out the results.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;

import java.util.ArrayList;
import java.util.List;

public class CourseSayParser {
	public static final String COURSE_ID = "courseId";
	/**
	 * Holds the same key as SAY_INFO, read once at the top level for the course and once inside
	 * each say object.
	 */
	public static final String COURSE_INFO = "intro";
	public static final String SAY_DATA = "says";
	public static final String SAY_ID = "sayId";
	public static final String SAY_NAME = "sayName";
	public static final String SAY_INFO = "intro";
	public static final String SAY_FILE_SIZE = "fileSize";
	public static final String SAY_FILE_TIME = "fileTime";
	public static final String SAY_ORDER = "iOrders";
	public static final String SAY_ALREADY_APPLY = "iAlreadyApply"; //是否加入再听一遍数据库 0 为没有加入 1为 加入

	private int course_id;
	private String course_info;
	/**
	 * Created at declaration, so a missing says array leaves an empty list rather than null.
	 */
	private List<CourseSayItemEntity> datas = new ArrayList<CourseSayItemEntity>();

	public CourseSayParser(ObjectParse obj) {
		course_id = obj.optInt(COURSE_ID);
		course_info = obj.optString(COURSE_INFO);
		ArrayParse courseParser = obj.optJSONArray(SAY_DATA);
		parserArray(courseParser, datas);
	}

	private void parserArray(ArrayParse arrayParse,
			List<CourseSayItemEntity> list) {
		if (arrayParse != null) {
			for (int i = 0; i < arrayParse.length(); i++) {
				ObjectParse objectParse = arrayParse.optJSONObject(i);
				Long id = objectParse.optLong(SAY_ID);
				String name = objectParse.optString(SAY_NAME);
				String info = objectParse.optString(SAY_INFO);
				String file_size = objectParse.optString(SAY_FILE_SIZE);
				String file_time = objectParse.optString(SAY_FILE_TIME);
				int already_apply = objectParse.optInt(SAY_ALREADY_APPLY);
				int orders = objectParse.optInt(SAY_ORDER);
				// Download state starts at 0 for every parsed item.
				CourseSayItemEntity courseList = new CourseSayItemEntity(id,
						course_id, name, info,  file_size,file_time, 0,
						orders,already_apply);
				list.add(courseList);
			}
		}

	}

	public List<CourseSayItemEntity> getDatas() {
		return datas;
	}

	public int getCourse_id() {
		return course_id;
	}

	public String getCourse_info() {
		return course_info;
	}

}
