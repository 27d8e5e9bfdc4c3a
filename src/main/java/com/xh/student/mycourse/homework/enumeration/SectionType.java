/*
 * Lists three section states with codes 0, 1 and 2 and maps a code back to its constant.
 */
package com.xh.student.mycourse.homework.enumeration;

/**
 * 区域状态
 */
public enum SectionType {
    UN_LISTEN(0),
    UN_DO_HW(1),
    COMPLET_HW(2),
    ;

    private int code = 1;

    SectionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * An unmatched code, such as 3, returns UN_LISTEN, the same as code 0.
     */
    public static SectionType toSectionType(int code) {
        for (SectionType sectionType : SectionType.values()) {
            if (sectionType.getCode() == code)
                return sectionType;
        }
        return UN_LISTEN;
    }
}
