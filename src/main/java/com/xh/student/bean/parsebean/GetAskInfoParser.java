/*
 * Builds a list of AskInfoEntity from the data array of one ask response. The ids passed by the
 * caller are stored before parsing and copied into every item, while the text, attachment, scrawl,
 * transcribe id, sender flag and add time of each item come from its own array element.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;

import java.util.ArrayList;
import java.util.Date;

public class GetAskInfoParser {
    //问答详细Json
    private static final String AI_DATA = "data";
    private static final String AI_TEXT_CONTENT = "sText";
    private static final String AI_ATTACH_ID = "sAttachId";
    private static final String AI_SCRAWL = "sScrawl";
    private static final String AI_TRANSCRIBE_ID = "sTranscribeId";
    private static final String AI_IS_STUDENT_FLAG = "iIsStudentSend";
    private static final String AI_ADD_TIME = "fAddTime";

    private ArrayList<AskInfoEntity> datas;

    private int courseId;
    private int sayId;
    private int workId;
    private int studentId;
    private int instructorId;

    /**
     * The id fields must be assigned before parserArray runs, since it reads them for each item.
     */
    public GetAskInfoParser(ObjectParse obj, int courseId, int sayId, int workId, int studentId, int instructorId) {

        this.instructorId = instructorId;
        this.studentId = studentId;
        this.courseId = courseId;
        this.sayId = sayId;
        this.workId = workId;

        // Created before parsing, so a missing data array yields an empty list.
        datas = new ArrayList<AskInfoEntity>();
        ArrayParse arrayParse = obj.optJSONArray(AI_DATA);
        parserArray(arrayParse, datas);
    }


    private void parserArray(ArrayParse arrayParse, ArrayList<AskInfoEntity> datas) {
        if (arrayParse != null) {
            for (int i = 0; i < arrayParse.length(); i++) {
                ObjectParse objectParse = arrayParse.optJSONObject(i);
                String txtContent = objectParse.optString(AI_TEXT_CONTENT);
                String attachId = objectParse.optString(AI_ATTACH_ID);
                String scrawlContent = objectParse.optString(AI_SCRAWL);
                String transcribeId = objectParse.optString(AI_TRANSCRIBE_ID);
                int isStudentSend = objectParse.optInt(AI_IS_STUDENT_FLAG);
                String addTime = objectParse.optString(AI_ADD_TIME);
                // An empty add time stays 0, giving a Date at the epoch; any other text must parse
                // as a long, otherwise Long.parseLong throws NumberFormatException out of the
                // constructor. For example "1500" becomes new Date(1500).
                long timeLong = 0;
                if (!addTime.equals("")) {
                    timeLong = Long.parseLong(addTime);
                }

                AskInfoEntity item = new AskInfoEntity(null, courseId, sayId, workId, txtContent, attachId, scrawlContent, transcribeId, studentId, instructorId, new Date(timeLong), isStudentSend);
                datas.add(item);
            }
        }

    }

    public ArrayList<AskInfoEntity> getDatas() {
        return datas;
    }

}
