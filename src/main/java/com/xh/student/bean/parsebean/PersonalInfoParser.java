/*
 * Holds a user's profile (ids, name, sex, grade, school, portrait and four phone numbers). It can
 * be built three ways: from an ObjectParse by keyed optInt/optString lookups, from explicit
 * constructor arguments, or from the empty constructor followed by chained setters. Every setter
 * returns this, so fields can be filled in one expression. toString prints all eleven fields,
 * including each phone number.
 */
package com.xh.student.bean.parsebean;

import com.xh.common.parse.ObjectParse;

import java.io.Serializable;

public class PersonalInfoParser implements Serializable {
    private static final long serialVersionUID = 7918617506516020065L;

    /**
     * Although it is a String, this is filled from the key "sPortrait", so the field name and the
     * data key differ.
     */
    private String iPortrait;

    private int iUserId;

    private int iSchoolId;

    private String sUserName;

    private String sUserSex;

    private String sGrade;

    private String sSchoolName;

    private String sSelfPhone;

    private String sFatherPhone;

    private String sMotherPhone;

    private String sOtherPhone;

    /**
     * Reads each value by an exact key string, so renaming a field here must keep its key in step
     * with the incoming data. A missing key yields whatever optInt or optString return for it.
     */
    public PersonalInfoParser(ObjectParse parser) {
        iUserId = parser.optInt("iUserId");
        sUserName = parser.optString("sUserName");
        sUserSex = parser.optString("sUserSex");
        sGrade = parser.optString("sGrade");
        iSchoolId = parser.optInt("iSchoolId");
        sSchoolName = parser.optString("sSchoolName");
        sSelfPhone = parser.optString("sSelfPhone");
        sFatherPhone = parser.optString("sFatherPhone");
        sMotherPhone = parser.optString("sMotherPhone");
        sOtherPhone = parser.optString("sOtherPhone");
        // The only lookup whose key differs from its field name; searching the data for
        // "iPortrait" finds nothing.
        iPortrait = parser.optString("sPortrait");
    }

    /**
     * Leaves both ids at 0 and all strings null until setters run.
     */
    public PersonalInfoParser() {
        super();
    }

    /**
     * Parameters come in alphabetical field-name order, not declaration order or the parsing order
     * above. Seven String parameters sit side by side, so a swapped pair compiles unnoticed.
     */
    public PersonalInfoParser(String iPortraitId, int iSchoolId, int iUserId, String sFatherPhone, String sGrade, String sMotherPhone,
                              String sOtherPhone, String sSchoolName, String sSelfPhone, String sUserName, String sUserSex) {
        this.iPortrait = iPortraitId;
        this.iSchoolId = iSchoolId;
        this.iUserId = iUserId;
        this.sFatherPhone = sFatherPhone;
        this.sGrade = sGrade;
        this.sMotherPhone = sMotherPhone;
        this.sOtherPhone = sOtherPhone;
        this.sSchoolName = sSchoolName;
        this.sSelfPhone = sSelfPhone;
        this.sUserName = sUserName;
        this.sUserSex = sUserSex;
    }

    /**
     * String fields are wrapped in single quotes but iPortrait is not, and null prints as null.
     * For example, user 5 named Ann gives "PersonalInfoParser{iPortrait=null, iUserId=5,
     * sUserName='Ann', ...".
     */
    @Override
    public String toString() {
        return "PersonalInfoParser{" +
                "iPortrait=" + iPortrait +
                ", iUserId=" + iUserId +
                ", sUserName='" + sUserName + '\'' +
                ", sUserSex='" + sUserSex + '\'' +
                ", sGrade='" + sGrade + '\'' +
                ", iSchoolId=" + iSchoolId +
                ", sSchoolName='" + sSchoolName + '\'' +
                ", sSelfPhone='" + sSelfPhone + '\'' +
                ", sFatherPhone='" + sFatherPhone + '\'' +
                ", sMotherPhone='" + sMotherPhone + '\'' +
                ", sOtherPhone='" + sOtherPhone + '\'' +
                '}';
    }

    public String getiPortrait() {
        return iPortrait;
    }

    /**
     * Returns this so setters chain, e.g. new
     * PersonalInfoParser().setiUserId(5).setsUserName("Ann").
     */
    public PersonalInfoParser setiPortrait(String iPortrait) {
        this.iPortrait = iPortrait;
        return this;
    }

    public int getiSchoolId() {
        return iSchoolId;
    }

    public PersonalInfoParser setiSchoolId(int iSchoolId) {
        this.iSchoolId = iSchoolId;
        return this;
    }

    public int getiUserId() {
        return iUserId;
    }

    public PersonalInfoParser setiUserId(int iUserId) {
        this.iUserId = iUserId;
        return this;
    }

    public String getsFatherPhone() {
        return sFatherPhone;
    }

    public PersonalInfoParser setsFatherPhone(String sFatherPhone) {
        this.sFatherPhone = sFatherPhone;
        return this;
    }

    public String getsGrade() {
        return sGrade;
    }

    public PersonalInfoParser setsGrade(String sGrade) {
        this.sGrade = sGrade;
        return this;
    }

    public String getsMotherPhone() {
        return sMotherPhone;
    }

    public PersonalInfoParser setsMotherPhone(String sMotherPhone) {
        this.sMotherPhone = sMotherPhone;
        return this;
    }

    public String getsOtherPhone() {
        return sOtherPhone;
    }

    public PersonalInfoParser setsOtherPhone(String sOtherPhone) {
        this.sOtherPhone = sOtherPhone;
        return this;
    }

    public String getsSchoolName() {
        return sSchoolName;
    }

    public PersonalInfoParser setsSchoolName(String sSchoolName) {
        this.sSchoolName = sSchoolName;
        return this;
    }

    public String getsSelfPhone() {
        return sSelfPhone;
    }

    public PersonalInfoParser setsSelfPhone(String sSelfPhone) {
        this.sSelfPhone = sSelfPhone;
        return this;
    }

    public String getsUserName() {
        return sUserName;
    }

    public PersonalInfoParser setsUserName(String sUserName) {
        this.sUserName = sUserName;
        return this;
    }

    public String getsUserSex() {
        return sUserSex;
    }

    public PersonalInfoParser setsUserSex(String sUserSex) {
        this.sUserSex = sUserSex;
        return this;
    }
}
