/*
 * Reads a student summary from the data object of a response: weekly working times, unread system
 * message count, total score, test flag, reply message count and phone number. All parsing happens
 * in the constructor; the getters only return stored values. Missing keys yield whatever the opt
 * methods of ObjectParse return for them.
 */
package com.xh.common.http.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;

import java.util.ArrayList;
import java.util.List;

public class BasicStudentInfoParser {
    private static final String BI_DATA = "data";
    private static final String WORKING_TIME = "oWorkingTime";
    public static final String WEEK = "iWeek";//周
    private static final String SWORKINGTIME = "sWorkingTime";//上课时间描述
    private static final String BI_TOTAL_MSG = "iTotalSasMsg";//小安提醒里面的 未读 系统消息 个数
    private static final String BT_TOTAL_SCORE = "iTotalScore";//目前学生的总分数
    private static final String BT_COMPLETE_TEST = "bCompleteTest";//0 为未测试，1为已测试
    private static final String BT_XY_NOTICE = "iResponseMsgNum";//小言 通知提醒 数量
    private static final String PHONE = "sPhone";     //手机号码

    private List<WorkingTime> mWorkingTimeList;
    private int unReadSystemMsg;//目前小安提醒里面的 未读 系统消息 个数
    private String totalScore;//目前学生的总分数
    private int completeTest; //0 为未测试，1为已测试
    private int xyNewMsg;
    private String sPhone;




    public BasicStudentInfoParser(ObjectParse objectPerse) {
        // Every later read uses this object, so the response must contain a data object.
        ObjectParse dataObjectPerse = objectPerse.optJSONObject(BI_DATA);


        // Created before parsing, so the list is empty, not null, when oWorkingTime is absent.
        mWorkingTimeList = new ArrayList<>();
        ArrayParse jsonArray = dataObjectPerse.optJSONArray(WORKING_TIME);
        parserArray(jsonArray, mWorkingTimeList);

        unReadSystemMsg = dataObjectPerse.optInt(BI_TOTAL_MSG);
        // Read with optString, so the score is kept as text.
        totalScore = dataObjectPerse.optString(BT_TOTAL_SCORE);
        completeTest = dataObjectPerse.optInt(BT_COMPLETE_TEST);
        xyNewMsg = dataObjectPerse.optInt(BT_XY_NOTICE);
        sPhone = dataObjectPerse.optString(PHONE);
    }


    /**
     * A null array leaves the list unchanged; otherwise each element becomes one WorkingTime,
     * added in array order.
     */
    private void parserArray(ArrayParse jsonArray, List<WorkingTime> list) {
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                ObjectParse jsonobject = jsonArray.optJSONObject(i);
                int iWeek = jsonobject.optInt(WEEK);//周
                String sWorkingTime = jsonobject.optString(SWORKINGTIME);//上课时间描述
                WorkingTime workingTime = new WorkingTime(iWeek, sWorkingTime);
                list.add(workingTime);
            }
        }
    }


    public int getUnReadSystemMsg() {
        return unReadSystemMsg;
    }


    public String getTotalScore() {
        return totalScore;
    }

    public int getCompleteTest() {
        return completeTest;
    }

    public int getXyNewMsg() {
        return xyNewMsg;
    }

    public String getsPhone() {
        return sPhone;
    }

    /**
     * Returns the internal list itself, so changes made by a caller show up in this object.
     */
    public List<WorkingTime> getWorkingTimeList() {
        return mWorkingTimeList;
    }
}
