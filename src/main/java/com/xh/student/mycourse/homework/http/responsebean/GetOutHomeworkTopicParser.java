/*
 * Reads a homework-topic response into TLastTopicEntity objects and two minute strings. The
 * constructor takes the "data" object from the response and reads its "oWorkList" array and its
 * "oMinute" object. It keeps sStudentMinute and sTeacherMinute from "oMinute", then passes the
 * array to parserLastHwArray, which builds one entity per element in array order. Unlike the
 * ask-list parser, every id here, courseId and sayId included, comes from each element itself.
 */
package com.xh.student.mycourse.homework.http.responsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;
import com.xh.student.mycourse.homework.dao.entity.TLastTopicEntity;

import java.util.ArrayList;

/**
 * 课后作业缓存
 * 
 */
public class GetOutHomeworkTopicParser {
	/**
	 * JSON keys read from the response by the constructor and parserLastHwArray.
	 */
	private static final String DATA = "data";
	private static final String SSTUDENTMINUTE = "sStudentMinute";
	private static final String STEACHERMINUTE = "sTeacherMinute";
	private static final String OMINUTE = "oMinute";
	private static final String WORK_LIST = "oWorkList";
	private static final String WORK_ID = "workId";
	private static final String MY_COURSE_ID = "iMyCourseId";
	private static final String COURSE_ID = "courseId";
	private static final String SAY_ID = "sayId";
	private static final String WORK_TYPE = "type";
	private static final String WORK_ASSIST_ANSWER = "assistAnswer";
	private static final String WORK_EXPLAIN_FILE_URL = "sExplainFileUrl";
	private static final String WORK_WORK_PIC_FILE_URL = "sWorkPicFileUrl";
	private static final String WORK_HEARING_FILE_URL = "sHearingFileUrl";
	private static final String WORK_CONTENT = "content";
	private static final String WORK_SON = "sonWork";
	private static final String WORK_PARENT_ID = "parentId";
	private static final String WORK_ANSWER_DATA = "oAnswerData";
	private static final String WORK_LISTEN_COUNT = "iListenExplainNumber";
	private static final String WORK_CORRECT = "sStemCorrect";
	private int nodeId;
	private int kind;
	private ArrayList<TLastTopicEntity> lastTopics;
	private String sStudentMinute, sTeacherMinute;
	private static final String INPUT_MODE = "inputMode";

	public GetOutHomeworkTopicParser(ObjectParse parse) {
		ArrayParse arrayParse = parse.optJSONObject(DATA).optJSONArray(
				WORK_LIST);
		ObjectParse objectParse = parse.optJSONObject(DATA).optJSONObject(
				OMINUTE);
		sStudentMinute = objectParse.optString(SSTUDENTMINUTE);
		sTeacherMinute = objectParse.optString(STEACHERMINUTE);
		// The list is created before parsing so getLastTopics returns an empty list, not null,
		// when the work list is null.
		lastTopics = new ArrayList<TLastTopicEntity>();
		parserLastHwArray(arrayParse, lastTopics);
	}

	private void parserLastHwArray(ArrayParse arrayParse,
			ArrayList<TLastTopicEntity> lastTopics) {
		// Each element yields exactly one entity, and a null array adds nothing.
		if (arrayParse != null) {
			for (int i = 0; i < arrayParse.length(); i++) {
				ObjectParse objectParse = arrayParse.optJSONObject(i);
				int work_id = objectParse.optInt(WORK_ID);
				int my_course_id = objectParse.optInt(MY_COURSE_ID);
				int course_id = objectParse.optInt(COURSE_ID);
				int say_id = objectParse.optInt(SAY_ID);
				int work_type = objectParse.optInt(WORK_TYPE);
				String work_assist_answer = objectParse
						.optString(WORK_ASSIST_ANSWER);
				String work_explain_file_url = objectParse
						.optString(WORK_EXPLAIN_FILE_URL);
				String work_pic_file_url = objectParse
						.optString(WORK_WORK_PIC_FILE_URL);
				String work_hearing_file_url = objectParse
						.optString(WORK_HEARING_FILE_URL);
				String work_content = objectParse.optString(WORK_CONTENT);
				String work_son = objectParse.optString(WORK_SON);
				int work_parent_id = objectParse.optInt(WORK_PARENT_ID);
				String work_answer_data = objectParse
						.optString(WORK_ANSWER_DATA);
				int listen_count = objectParse.optInt(WORK_LISTEN_COUNT);
				String correct = objectParse.optString(WORK_CORRECT);
				String inputMode = objectParse.optString(INPUT_MODE);
				// Arguments are positional and many are Strings, so swapping two would still
				// compile but put values in the wrong fields; keep this order in step with the
				// TLastTopicEntity constructor. The first argument is null for every entity.
				TLastTopicEntity wrongTopic = new TLastTopicEntity(
						null,
						work_id,
						my_course_id,
						course_id,
						say_id,
						work_type,
						work_assist_answer,
						work_explain_file_url,
						work_pic_file_url,
						work_hearing_file_url,
						work_content,
						work_son,
						work_parent_id,
						work_answer_data,
						listen_count,
						correct, inputMode);
				lastTopics.add(wrongTopic);
			}
		}
	}

	/**
	 * Returns the same list filled during construction, so changes a caller makes are seen by any
	 * later caller.
	 */
	public ArrayList<TLastTopicEntity> getLastTopics() {
		return lastTopics;
	}

	public String getsStudentMinute() {
		return sStudentMinute;
	}

	public String getsTeacherMinute() {
		return sTeacherMinute;
	}

}
