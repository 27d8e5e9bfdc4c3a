/*
 * Lists eight work states whose int codes 0 to 7 follow declaration order, and maps a code back to
 * its constant.
 */
package com.xh.student.mycourse.homework.enumeration;

/**
 * 做课后辅导作业状态
 */
public enum DoHomeWorkStatus {
    SIGN(0),
    LISTEN(1),
    IN_WORK(2),
    REST(3),
    OUT_WORK(4),
    UPLOAD_WORK(5),
    COMPLETE_WORK(6),
    LISTEN_AGAIN(7),
    ;

    private int code = 0;

    DoHomeWorkStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Any other code, such as 8 or -1, gives SIGN, the same result as code 0.
     */
    public static DoHomeWorkStatus toDoHomeWorkStatus(int code) {
        for (DoHomeWorkStatus doHomeWorkStatus : DoHomeWorkStatus.values()) {
            if (doHomeWorkStatus.getCode() == code)
                return doHomeWorkStatus;
        }
        return SIGN;
    }
}
