/*
 * Maps the integer user-type codes to enum constants and back by a linear scan of values().
 */
package com.velrotro.util.enums;

/**
 * 用户类型： 1-student(学生)、4-teacher(老师)
 *
 */
public enum UserType {
    Unknown(-1),

    STUDENT(1),

    TEACHER(4);

    private int code = 0;

    private UserType(int code){
        this.code = code;
    }

    public int getCode(){
        return this.code;
    }

    /**
     * Any code not listed, for example 2 or 0, yields Unknown.
     */
    public static UserType toUserType(int code) {
        UserType res = Unknown;
        for(UserType item : UserType.values()){
            if(item.getCode() == code){
                res = item;
                break;
            }
        }
        return res;
    }
}
