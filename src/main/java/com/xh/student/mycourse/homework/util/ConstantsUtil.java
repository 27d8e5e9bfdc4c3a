/*
 * Holds global switches: network access is a constant, while the three debug and handwriting flags
 * are mutable statics; initConfig has an empty body.
 */
package com.xh.student.mycourse.homework.util;

public class ConstantsUtil {
    public static final boolean OPEN_NET=true;
    public static boolean DEBUG_DO_HW=false;
    public static boolean OPEN_HAND_WRITE=false;
    public static boolean DEBUG_LISTEN_MUSIC=false;

    public static void initConfig(){
    }
}
