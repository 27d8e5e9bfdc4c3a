/*
 * Parses one history course detail response into three results: a list of HistoryCourseItemEntity
 * from the oCourse array, the remaining adjust count, and one HistoryCourseSayDetailEntity per
 * say, keyed by say id. Say details are built from the oSay array first, then the oScore array
 * fills score fields into the entries that already exist for the same say id, so the two passes
 * must run in that order. Every course item and say detail gets the history course id passed to
 * the constructor, and getHistoryCourseSays copies the keyed details into a list ordered by
 * ascending say id.
 */
package com.xh.student.bean.parsebean;

import android.text.TextUtils;
import android.util.SparseArray;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;
import com.xh.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

public class GetHistoryCourseDetailParser {
    //返回数据格式
    private static final String CO_DATA_COURSE = "oCourse";
    private static final String CO_DATA_SAY = "oSay";
    private static final String CO_DATA_SCORE = "oScore";
    //历史课程修订次数
    private static final String CO_REMAIN_ADJUST_NUM = "iCountRemainAdjust";

    //历史课程详细信息Json
    private static final String CO_GRADE = "sGradeName";
    /**
     * Course objects and say objects both use iCourseId, through CO_ID and SAY_CO_ID.
     */
    private static final String CO_ID = "iCourseId";
    private static final String CO_INTRO = "sIntro";
    private static final String CO_LEARN_NUM = "iCountLearn";
    private static final String CO_NAME = "sCourseName";
    private static final String CO_SUB_NAME = "sDisciplineName";
    private static final String COV_IMG = "sCoverImg";

    //历史课程听课课程详细信息Json
    private static final String SAY_CO_ID = "iCourseId";
    private static final String SAY_DOWN_URL = "sDownUrl";
    private static final String SAY_ID = "iSayId";
    private static final String SAY_INFO = "sIntro";
    private static final String SAY_NAME = "sSayName";
    private static final String SAY_FILE_TIME = "sDuration";
    private static final String SAY_FILE_SIZE = "sFileSize";
    private static final String SAY_TIME = "tSchoolTime";
    private static final String SAY_STATUS = "iStatus";
    private static final String SAY_ORDERS = "iOrders";

    //历史课程听课课程分数详细信息Json
    private static final String SIGN_SCORE = "iSignInScore";
    private static final String ATTEND_SCORE = "iAttendScore";
    private static final String WORK_SCORE = "iWorkScore";
    private static final String TOTAL_SCORE = "iTotalScore";
    private static final String EVALUATE = "iWorkiEvaluate";

    private ArrayList<HistoryCourseItemEntity> historyCourseItems;
    //key: 说id
    private SparseArray<HistoryCourseSayDetailEntity> historyCourseDetailSparseArray;

    private int remain_adjust_num;
    /**
     * History course id from the caller, set first in the constructor so every parsing pass can
     * copy it into its entities.
     */
    private int history_course_id;


    public GetHistoryCourseDetailParser(ObjectParse obj, int history_course_id) {
        this.history_course_id = history_course_id;
        historyCourseItems = new ArrayList<HistoryCourseItemEntity>();
        // Both containers are created before parsing, so missing arrays leave them empty rather
        // than null.
        historyCourseDetailSparseArray = new SparseArray<HistoryCourseSayDetailEntity>();

        // Read from the top level of the response, not from a course element.
        remain_adjust_num = obj.optInt(CO_REMAIN_ADJUST_NUM);

        ArrayParse courseArrayParse = obj.optJSONArray(CO_DATA_COURSE);
        parserArray(courseArrayParse, historyCourseItems);

        ArrayParse sayArrayParse = obj.optJSONArray(CO_DATA_SAY);
        // Must run before parserScoreArray, because scores are only attached to say details that
        // are already in the array.
        parserSayArray(sayArrayParse, historyCourseDetailSparseArray);

        ArrayParse scoreArrayParse = obj.optJSONArray(CO_DATA_SCORE);
        parserScoreArray(scoreArrayParse, historyCourseDetailSparseArray);
    }

    /**
     * Maps each oCourse element to a HistoryCourseItemEntity with a null id, keeping array order.
     */
    private void parserArray(ArrayParse courseArrayParse, ArrayList<HistoryCourseItemEntity> historyCourseItems) {
        if (courseArrayParse != null) {
            for (int i = 0; i < courseArrayParse.length(); i++) {
                ObjectParse objectParse = courseArrayParse.optJSONObject(i);
                int co_id = objectParse.optInt(CO_ID);
                String name = objectParse.optString(CO_NAME);
                String cov_img = objectParse.optString(COV_IMG);
                int learnCount = objectParse.optInt(CO_LEARN_NUM);
                String gradeName = objectParse.optString(CO_GRADE);
                String subjectName = objectParse.optString(CO_SUB_NAME);
                String myCourseIntro = objectParse.optString(CO_INTRO);

                HistoryCourseItemEntity item = new HistoryCourseItemEntity(null, history_course_id, co_id, name, cov_img, gradeName, subjectName, learnCount, myCourseIntro);
                historyCourseItems.add(item);
            }
        }
    }

    private void parserSayArray(ArrayParse courseArrayParse, SparseArray<HistoryCourseSayDetailEntity> historyCourseItemSparseArray) {
        if (courseArrayParse != null) {
            for (int i = 0; i < courseArrayParse.length(); i++) {
                ObjectParse objectParse = courseArrayParse.optJSONObject(i);
                int say_id = objectParse.optInt(SAY_ID);
                int co_id = objectParse.optInt(SAY_CO_ID);
                String name = objectParse.optString(SAY_NAME);
                String info = objectParse.optString(SAY_INFO);
                String say_time = objectParse.optString(SAY_TIME);
                Date say_time_date = null;
                // TextUtils.isEmpty covers null and "", and the literal text "null" is also
                // skipped, so the school time stays null unless the response holds real text to
                // convert.
                if (!TextUtils.isEmpty(say_time) && !say_time.equals("null")) {
                    say_time_date = TimeUtil.getDaySecondFromStr(say_time);
                }
                int status = objectParse.optInt(SAY_STATUS);
                String down_url = objectParse.optString(SAY_DOWN_URL);
                String file_time = objectParse.optString(SAY_FILE_TIME);
                String file_size = objectParse.optString(SAY_FILE_SIZE);
                int say_orders = objectParse.optInt(SAY_ORDERS);

                HistoryCourseSayDetailEntity detail = new HistoryCourseSayDetailEntity();
                detail.setHcd_say_id(say_id);
                detail.setHcd_hc_id(history_course_id);
                detail.setHcd_co_id(co_id);
                detail.setHcd_say_name(name);
                detail.setHcd_intro(info);
                detail.setHcd_file_size(file_size);
                detail.setHcd_file_time(file_time);
                detail.setHcd_school_time(say_time_date);
                detail.setHcd_say_orders(say_orders);
                // SparseArray.append acts like put when say_id is not above the last key, so the
                // keys stay sorted; a repeated say_id keeps only the later detail.
                historyCourseItemSparseArray.append(say_id, detail);
            }
        }
    }

    /**
     * Second pass: looks up the say id of each score element among the details built by
     * parserSayArray and writes its five score values there as text.
     */
    private void parserScoreArray(ArrayParse courseArrayParse, SparseArray<HistoryCourseSayDetailEntity> historyCourseDetailSparseArray) {
        if (courseArrayParse != null) {
            for (int i = 0; i < courseArrayParse.length(); i++) {
                ObjectParse objectParse = courseArrayParse.optJSONObject(i);
                int say_id = objectParse.optInt(SAY_ID);
                int co_id = objectParse.optInt(SAY_CO_ID);
                String total_score = objectParse.optString(TOTAL_SCORE);
                String sign_score = objectParse.optString(SIGN_SCORE);
                String attend_score = objectParse.optString(ATTEND_SCORE);
                String work_score = objectParse.optString(WORK_SCORE);
                String evaluate = objectParse.optString(EVALUATE);

                HistoryCourseSayDetailEntity detail = historyCourseDetailSparseArray.get(say_id);
                // A score for a say id that has no detail is dropped without error.
                if(detail!=null) {
                    detail.setHcd_sign_in_score(sign_score);
                    detail.setHcd_attend_score(attend_score);
                    detail.setHcd_work_score(work_score);
                    detail.setHcd_work_evaluate(evaluate);
                    detail.setHcd_total_score(total_score);
                }
            }
        }
    }

    /**
     * Builds a new list sized to the array and walks indexes 0 to size-1; SparseArray keeps its
     * keys ascending, so say ids 9, 3, 5 in the response come out as 3, 5, 9 whatever their
     * say_orders.
     */
    public ArrayList<HistoryCourseSayDetailEntity> getHistoryCourseSays() {
        ArrayList<HistoryCourseSayDetailEntity> historyCourseDetails = new ArrayList<HistoryCourseSayDetailEntity>(historyCourseDetailSparseArray.size());
        for(int i=0; i< historyCourseDetailSparseArray.size(); i++) {
            int key = historyCourseDetailSparseArray.keyAt(i);
            historyCourseDetails.add(historyCourseDetailSparseArray.get(key));
        }
        return historyCourseDetails;
    }

    public int getRemain_adjust_num() {
        return remain_adjust_num;
    }

    /**
     * Replaces the parsed list outright; later getHistoryCourseItems calls return the new list.
     */
    public void setHistoryCourseItems(ArrayList<HistoryCourseItemEntity> historyCourseItems) {
        this.historyCourseItems = historyCourseItems;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<HistoryCourseItemEntity> getHistoryCourseItems() {
        return historyCourseItems;
    }
}
