/*
 * Lists homework content types, each with an int code and a description that toString returns
 * instead of the constant name.
 */
package com.xh.student.mycourse.homework.enumeration;

/**
 * 作业内容类型
 */
public enum ContentType {
    UNKNOWN(-1, "未知类型"),
    AUTO_CHOICE(1, "选择题"),
    AUTO_COMPLETION(2, "客观填空"),
    STU_COMPLETION(3, "主观填空"),
    STU_SUBJECT(4, "简答题"),
    READING(5, "阅读题"),
    LISTEN_READ(6, "口语训练题"),
    STU_SUBJECT2(7, "解答题"),
    AUTO_COMPLETION2(8, "选择性填空题");

    private int code = 0;
    private String description;

    ContentType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the nine constants in declaration order; a code none of them holds, such as 0 or 9,
     * yields UNKNOWN, which is also what -1 yields.
     */
    public static ContentType toContentType(int code) {
        for (ContentType contentType : ContentType.values()) {
            if (contentType.getCode() == code)
                return contentType;
        }
        return UNKNOWN;
    }

    @Override
    public String toString() {
        return description;
    }
}
