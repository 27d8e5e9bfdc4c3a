/*
 * Homework text helpers: split comma-separated text into string or int arrays, and build styled
 * text in which one character range is recoloured, enlarged, or both.
 */
package com.xh.student.mycourse.homework.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.xh.common.util.NumberUtil;
import com.xh.student.R;

public class HwUtils {
    /**
     * 将 “1,2”转化为"1",  "2"数组
     * @param str
     * @return
     */
    public static String[] convertStrToArray(String str){
        String[] strArray = null;
        // Null or empty input gives a zero-length array, not null. Without this check, splitting
        // an empty string would give one empty element.
        if(TextUtils.isEmpty(str)){
            strArray = new String[]{};
        }else{
            // Example: "1,2" gives ["1","2"]. String.split drops trailing empty strings, so "1,2,"
            // also gives two elements.
            strArray = str.split(","); //拆分字符为"," ,然后把结果交给数组strArray
        }
        return strArray;
    }

    /**
     * Each element goes through NumberUtil.toInt in index order, so ["1","2"] gives [1,2]; strArr
     * must not be null.
     */
    public static int[] strToIntArray(String[] strArr){
        int[] intArray = new int[strArr.length];
        for (int i=0;i<strArr.length;i++){
            intArray[i] = NumberUtil.toInt(strArr[i]);
        }
        return intArray;
    }

    /**
     * Returns null when the text is empty, so callers must check for it. If neither flag is set,
     * the plain text comes back with no spans. Colour comes from the resource id R_color. Size
     * comes from a dimension resource: sp_24 when only enlarging, sp_26 when enlarging and
     * recolouring. start and end must lie within the text, since setSpan checks them.
     */
    public static SpannableStringBuilder getSpannableStringBuilder(Context mContext,int R_color,boolean changeColor,boolean changeSize,String xhResultText,int start,int end){
        SpannableStringBuilder ssb = null;
        if(!TextUtils.isEmpty(xhResultText)) {
            ssb = new SpannableStringBuilder(xhResultText);
            if(changeColor && !changeSize) {  //变色不变大
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(!changeColor && changeSize){ //变大不变色
                ssb.setSpan(new AbsoluteSizeSpan((int)mContext.getResources().getDimension(R.dimen.sp_24)),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(changeColor && changeSize){//变大变色
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan((int)mContext.getResources().getDimension(R.dimen.sp_26)),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }



}
