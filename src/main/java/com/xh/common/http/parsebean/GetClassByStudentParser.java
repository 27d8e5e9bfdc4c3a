/*
 * Pulls a class id and the head teacher's id, name, sex, portrait and phone from one object. Only
 * the first entry of the teacher array is read; later entries are ignored. All reading happens in
 * the constructor, and the getters return the stored values.
 */
package com.xh.common.http.parsebean;

import com.xh.common.parse.ArrayParse;
import com.xh.common.parse.ObjectParse;

public class GetClassByStudentParser {

    private static final String GC_COLL_ID = "iCollId";   //班级Id
    private static final String GC_TEACHER = "teacher";

    //班主任信息
    private static final String GC_TE_US_ID = "iUserId";                //班主任Id
    private static final String GC_TE_US_NAME = "sUserName";            //老师名
    private static final String GC_TE_US_SEX = "sUserSex";              //老师性别
    private static final String GC_TE_PORTRAIT = "sPortrait";           //老师头像
    private static final String GC_TE_PHONE = "sSelfPhone";             //老师手机号码


    private int collId;         //班级ID
    private int teaUsId;
    private String teaUsName;
    private String teaUsSex;
    private String teaPortrait;
    private String teaPhone;

    public GetClassByStudentParser(ObjectParse objectPerse) {
        collId = objectPerse.optInt(GC_COLL_ID);

        // The array is used without a null check, so the object must contain a teacher array.
        ArrayParse ja = objectPerse.optJSONArray(GC_TEACHER);
        // Only index 0 is read, so the teacher array must hold at least one entry.
        ObjectParse jo = ja.optJSONObject(0);

        teaUsId = jo.optInt(GC_TE_US_ID);
        teaUsName = jo.optString(GC_TE_US_NAME);
        teaUsSex = jo.optString(GC_TE_US_SEX);
        teaPortrait = jo.optString(GC_TE_PORTRAIT);
        teaPhone = jo.optString(GC_TE_PHONE);
    }

    public int getCollId() {
        return collId;
    }

    public int getTeaUsId() {
        return teaUsId;
    }

    public String getTeaUsName() {
        return teaUsName;
    }

    public String getTeaUsSex() {
        return teaUsSex;
    }

    public String getTeaPortrait() {
        return teaPortrait;
    }

    public String getTeaPhone() {
        return teaPhone;
    }

}
