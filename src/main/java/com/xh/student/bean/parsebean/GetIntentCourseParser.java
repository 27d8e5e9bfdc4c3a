/*
 * Reads a student's intended-course text and a list of per-course-type self-assessment values from
 * one response object. The constructor reads "sPurposeCourse" first, then passes the "oSelfAssess"
 * array to parserArray, which adds one SelfAssess per element in order.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;

import java.util.ArrayList;

public class GetIntentCourseParser {

	private static final String PURPOSE_COURSE = "sPurposeCourse";
	private static final String SELF_ASSESS = "oSelfAssess";
	private static final String COURSE_TYPE = "iCourseType";
	private static final String SELF_ASS = "iSelfAss";

	private String purposeCourse;
	private ArrayList<SelfAssess> datas;

	public GetIntentCourseParser(ObjectParse objJson) {
		datas = new ArrayList<SelfAssess>();

		purposeCourse = objJson.optString(PURPOSE_COURSE);
		ArrayParse arryJson = objJson.optJSONArray(SELF_ASSESS);

		parserArray(arryJson);
	}

	private void parserArray(ArrayParse arryJson) {
		if (arryJson == null) {
			return;
		}

		for (int i = 0; i < arryJson.length(); i++) {
			ObjectParse objJson = arryJson.optJSONObject(i);

			int courseType = objJson.optInt(COURSE_TYPE);
			int selfAss = objJson.optInt(SELF_ASS);

			// Each element is kept as two ints, course type first and self-assessment value
			// second, in the order the SelfAssess constructor takes them.
			SelfAssess selfAssEntity = new SelfAssess(courseType, selfAss);

			datas.add(selfAssEntity);
		}
	}

	public ArrayList<SelfAssess> getDatas() {
		return datas;
	}

	public String getPurposeCourse() {
		return purposeCourse;
	}

}
