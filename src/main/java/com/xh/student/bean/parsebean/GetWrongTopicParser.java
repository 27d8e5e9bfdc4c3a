/*
 * Turns a response object into two lists in one pass at construction: each element of
 * data.oWorkList becomes a WrongTopicEntity and each element of data.oMinute becomes a
 * WrongTopicMinuteBean, both in source order. The constructor does all the work, and the two
 * getters only hand back the filled lists, so one instance reflects exactly one response. A null
 * array is skipped and leaves its list empty rather than null.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;

import java.util.ArrayList;

/**
 * 类描述：获取错题本列表解析类(工具类)
 */
public class GetWrongTopicParser {

    //二次入库数据
    private ArrayList<WrongTopicMinuteBean> mWrongTopicMinuteBeanArrayList;
    /**
     * 错题记录
     */
    private ArrayList<WrongTopicEntity> wrongTopics;

    /**
     * JSON keys. The WORK_* keys and the first five id keys read oWorkList entries, and the
     * MINUTE_* keys read oMinute entries. The two arrays spell some ids differently (courseId
     * versus iCourseId, sayId versus iSayId), while both use iMyCourseId.
     */
    private final static String DATA = "data";
    private final static String WORK_LIST = "oWorkList";//错题表
    private final static String WORK_MINUTE = "oMinute";//二次入库表
    private final static String WORK_ID = "workId";
    private final static String MY_COURSE_ID = "iMyCourseId";
    private final static String COURSE_ID = "courseId";
    private final static String SAY_ID = "sayId";
    private final static String WORK_TYPE = "type";
    private final static String WORK_ASSIST_ANSWER = "assistAnswer";
    private final static String WORK_EXPLAIN_FILE_URL = "sExplainFileUrl";
    private final static String WORK_HEARING_FILE_URL = "sHearingFileUrl";
    private final static String WORK_WORK_PIC_FILE_URL = "sWorkPicFileUrl";
    private final static String WORK_CONTENT = "content";
    private final static String WORK_SON = "sonWork";
    private final static String WORK_PARENT_ID = "parentId";
    private final static String WORK_STEM_CORRECT = "sStemCorrect";
    private final static String WORK_ANSWER_DATA = "oAnswerData";
    private final static String INPUT_MODE = "inputMode";
    private final static String MINUTE_MY_COURSE_ID = "iMyCourseId";
    private final static String MINUTE_COURSE_ID = "iCourseId";
    private final static String MINUTE_SAY_ID = "iSayId";
    private final static String MINUTE_STUDENT_ID = "iStudentId";
    private final static String MINUTE_CORRECT_STATUS = "iCorrectStatus";
    private final static String MINUTE_STUDENT = "sStudentMinute";
    private final static String MINUTE_TEACHER = "sTeacherMinute";


    public GetWrongTopicParser(ObjectParse mObject) {
        //初始化json数据
        ArrayParse arrayParse = mObject.optJSONObject(DATA).optJSONArray(WORK_LIST);
        ArrayParse arrayParseMinute = mObject.optJSONObject(DATA).optJSONArray(WORK_MINUTE);
        // Both lists must exist before the parse calls below, because each parse method appends to
        // one of them.
        mWrongTopicMinuteBeanArrayList = new ArrayList<>();
        wrongTopics = new ArrayList<>();
        parserArray(arrayParse);
        parserArrayMinute(arrayParseMinute);
    }


    /**
     * Reads seven fields from each object and passes them in this fixed order to the bean
     * constructor; a null array adds nothing. For example, three elements give three beans at
     * indexes 0, 1 and 2.
     */
    private void parserArrayMinute(ArrayParse arrayParseMinute) {
        if (arrayParseMinute != null) {
            for (int i = 0; i < arrayParseMinute.length(); i++) {
                ObjectParse objectParse = arrayParseMinute.optJSONObject(i);
                int iMyCourseId = objectParse.optInt(MINUTE_MY_COURSE_ID);
                int iCourseId = objectParse.optInt(MINUTE_COURSE_ID);
                int iSayId = objectParse.optInt(MINUTE_SAY_ID);
                int iStudentId = objectParse.optInt(MINUTE_STUDENT_ID);
                int iCorrectStatus = objectParse.optInt(MINUTE_CORRECT_STATUS);
                String sStudentMinute = objectParse.optString(MINUTE_STUDENT);
                String sTeacherMinute = objectParse.optString(MINUTE_TEACHER);

                WrongTopicMinuteBean wrongTopicMinuteBean = new WrongTopicMinuteBean(iMyCourseId, iCourseId, iSayId,
                        iStudentId, iCorrectStatus, sStudentMinute, sTeacherMinute);
                mWrongTopicMinuteBeanArrayList.add(wrongTopicMinuteBean);
            }
        }

    }

    //解析Json数据
    private void parserArray(ArrayParse array) {
        // Reads fifteen fields from each oWorkList object and passes them by position. The order
        // must match the entity constructor, because many neighbouring arguments share a type and
        // a swap would still compile. The picture URL is passed before the hearing URL, although
        // it is read after it here.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ObjectParse obj = array.optJSONObject(i);
                int workId = obj.optInt(WORK_ID);
                int iMyCourseId = obj.optInt(MY_COURSE_ID);
                int courseId = obj.optInt(COURSE_ID);
                int sayId = obj.optInt(SAY_ID);
                int type = obj.optInt(WORK_TYPE);
                String assistAnswer = obj.optString(WORK_ASSIST_ANSWER);
                String explainFileUrl = obj.optString(WORK_EXPLAIN_FILE_URL);
                String workPicFileUrl = obj.optString(WORK_WORK_PIC_FILE_URL);
                String hearingFileUrl = obj.optString(WORK_HEARING_FILE_URL);
                String content = obj.optString(WORK_CONTENT);
                String sonWork = obj.optString(WORK_SON);
                int parentId = obj.optInt(WORK_PARENT_ID);
                String sStemCorrect = obj.optString(WORK_STEM_CORRECT);
                String oAnswerData = obj.optString(WORK_ANSWER_DATA);
                String inputMode = obj.optString(INPUT_MODE);

                // The first argument is passed as null; only the fifteen parsed values come from
                // the JSON.
                WrongTopicEntity wrongTopicEntity = new WrongTopicEntity(null, workId, iMyCourseId, courseId,
                        sayId, type, assistAnswer, explainFileUrl, workPicFileUrl, hearingFileUrl,
                        content, sonWork, parentId, sStemCorrect, oAnswerData, inputMode);

                wrongTopics.add(wrongTopicEntity);
            }
        }
    }

    /**
     * Returns the list itself, not a copy, so changes made by a caller show up in later calls.
     */
    public ArrayList<WrongTopicEntity> getWrongTopics() {
        return wrongTopics;
    }

    //获取二次入库数据
    public ArrayList<WrongTopicMinuteBean> getWrongTopicMinuteBeanArrayList() {
        return mWrongTopicMinuteBeanArrayList;
    }
}
