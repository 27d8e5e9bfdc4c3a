/*
 * Turns a classification response with grade, discipline, semester and period arrays into one flat
 * list of CourseClassifyEntity items. The constructor reads the four arrays in that order and
 * hands each one to parserArray, together with its type code and the field names for key and name.
 * As a result, the list holds all grades first, then disciplines, semesters and periods. Callers
 * read the list through getDatas once construction is done.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;

import java.util.ArrayList;
import java.util.List;

/*
 *{"grade":[],"discipline":[],"semester":[],"period":[]}
 */
public class CourseClassifyParser {

	public static final String GRADE = "grade";
	public static final String GRADE_ID = "gradeId";
	public static final String GRADE_NAME = "gradeName";
	public static final String DISCIPLINE = "discipline";

	public static final String DISCIPLINE_ID = "disciplineId";
	public static final String DISCIPLINE_NAME = "disciplineName";
	public static final String SEMESTER = "semester";
	public static final String SEMESTER_ID = "semesterId";
	public static final String SEMESTER_NAME = "semesterName";
	public static final String PERIOD = "period";
	public static final String PERIOD_ID = "iPeriodId";
	public static final String PERIOD_NAME = "iPeriodName";

	private ArrayList<CourseClassifyEntity> datas = new ArrayList<CourseClassifyEntity>();

	public CourseClassifyParser(ObjectParse parse) {
		ArrayParse gradeParser = parse.optJSONArray(GRADE);
		parserArray(gradeParser, datas, ClassifyEntity.TYPE_GRADE, GRADE_ID, GRADE_NAME);

		ArrayParse desciplineParser = parse.optJSONArray(DISCIPLINE);
		parserArray(desciplineParser, datas, ClassifyEntity.TYPE_DISCIPLINE, DISCIPLINE_ID, DISCIPLINE_NAME);

		ArrayParse semesterParser = parse.optJSONArray(SEMESTER);
		// Semester entries are tagged with TYPE_SESSION (4), while periods below get TYPE_PERIOD
		// (3) even though they are parsed last, so list order does not follow the type codes.
		parserArray(semesterParser, datas, ClassifyEntity.TYPE_SESSION, SEMESTER_ID, SEMESTER_NAME);

		ArrayParse periodParser = parse.optJSONArray(PERIOD);
		parserArray(periodParser, datas, ClassifyEntity.TYPE_PERIOD, PERIOD_ID, PERIOD_NAME);
	}

	private void parserArray(ArrayParse arrayParse, List<CourseClassifyEntity> list, int type, String NNODE_KEY,
	                         String NODE_NAME) {
		ObjectParse objectParse;
		// A missing array is skipped and adds no items, leaving the other groups unaffected.
		if (arrayParse != null) {
			for (int i = 0; i < arrayParse.length(); i++) {
				objectParse = arrayParse.optJSONObject(i);
				// The key and name field names differ for each group, so each call must pass the
				// pair that matches its array.
				int key = objectParse.optInt(NNODE_KEY);
				String name = objectParse.optString(NODE_NAME);
				// The id stays null; only type, key and name come from the response.
				CourseClassifyEntity classifyEntity = new CourseClassifyEntity(null, type, key, name);
				list.add(classifyEntity);
			}
		}
	}

	/**
	 * Returns the internal list itself, so changes made by the caller alter the parser's data.
	 */
	public ArrayList<CourseClassifyEntity> getDatas() {
		return datas;
	}

}
