/*
 * Helpers that turn comma-separated text into int arrays and that style one span of a string with
 * a color, a size or both. Parsing never throws on bad numbers, and the span builders return null
 * for empty text.
 */
package com.xh.common.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.xh.aoscstu.R;

/**
 * 手写工具类
 */

public class HwUtils {

    /**
     * 将逗号分隔的字符串转为 String[]
     *
     * @param arrayStr
     * @return
     */
    public static String[] convertStrToArray(String arrayStr) {
        // Null or empty input gives an empty array. split drops trailing empty items, so "1,2,"
        // gives two items, while "1,,2" keeps an empty middle item.
        if (TextUtils.isEmpty(arrayStr))
            return new String[0];
        return arrayStr.split(",");
    }

    /***
     *  把字符串数组转成int数组
     */
    public static int[] strToIntArray(String[] strArray) {
        int[] intArray = new int[strArray.length];
        for (int i = 0; i < strArray.length; i++) {
            // Items that do not parse become 0 through NumberUtil.toInt, so "1,,2" ends as {1, 0,
            // 2}.
            intArray[i] = NumberUtil.toInt(strArray[i]);
        }
        return intArray;
    }

    public static SpannableStringBuilder getSpannableStringBuilder(Context context, int colorId, boolean isColor, boolean isSize, String str, int start, int end) {
        SpannableStringBuilder builder = null;
        // Returns null, not an empty builder, for empty text. Spans cover start inclusive to end
        // exclusive. Color alone, size alone (the sp_16 dimension) or both (color plus the sp_38
        // dimension) can be applied. With both flags false, the text is returned without spans.
        if (!TextUtils.isEmpty(str)) {
            builder = new SpannableStringBuilder(str);
            if (isColor && !isSize)
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else if (!isColor && isSize)
                builder.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.sp_16))), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else if (isColor && isSize) {
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.sp_38))), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * The size parameter is used only when both flags are set, as AbsoluteSizeSpan's pixel value.
     * The size-only branch still takes the sp_16 dimension and ignores size.
     */
    public static SpannableStringBuilder getSpannableStringBuilder(Context context, int colorId, boolean isColor, int size, boolean isSize, String str, int start, int end) {
        SpannableStringBuilder builder = null;
        if (!TextUtils.isEmpty(str)) {
            builder = new SpannableStringBuilder(str);
            if (isColor && !isSize)
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else if (!isColor && isSize)
                builder.setSpan(new AbsoluteSizeSpan((int) (context.getResources().getDimension(R.dimen.sp_16))), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else if (isColor && isSize) {
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
