/*
 * Classifies a question by its integer type code against ContentType codes, and turns a
 * handwriting stroke string into a Bitmap. The predicates nest. Completion covers the auto-marked
 * and student-marked forms. Subjective also includes listening. Needing marking means
 * student-marked completion or subjective. getBitmapFromStroke can Base64-decode the stroke first,
 * reads the canvas size through getImageSize, and draws the stroke with HandWritingViewHelper.
 */
package com.xh.student.mycourse.homework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.xh.common.util.BASE64;
import com.xh.common.util.NumberUtil;
import com.xh.student.mycourse.homework.enumeration.ContentType;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.io.UnsupportedEncodingException;

public class ProblemUtil {
    /**
     * 选择题
     */
    public static boolean isProblemChoose(int yy){
        return yy == ContentType.AUTO_CHOICE.getCode();
    }
    /**
     * 填空
     */
    public static boolean isProblemCompletion(int yy){
        return isProblemCompletionAutoProofread(yy) || isProblemCompletionStuProofread(yy);
    }
    /**
     * 填空
     * 学生可见答案-->一般是学生来批改
     */
    public static boolean isProblemCompletionStuProofread(int yy){
        return yy == ContentType.STU_COMPLETION.getCode();
    }
    /**
     * 填空
     * 学生不可见答案,一般由系统给出批改结果
     */
    public static boolean isProblemCompletionAutoProofread(int yy){
        // Two separate codes, AUTO_COMPLETION and AUTO_COMPLETION2, both count as auto-marked
        // completion.
        return yy == ContentType.AUTO_COMPLETION.getCode() || yy == ContentType.AUTO_COMPLETION2.getCode();
    }

    /**
     * 主观题
     */
    public static boolean isProblemSubject(int yy){
        // Listening codes count as subjective here, so problemNeedProofread also returns true for
        // them.
        return yy == ContentType.STU_SUBJECT.getCode() || yy == ContentType.STU_SUBJECT2.getCode() || isProblemListen(yy);
    }

    /**
     * 听力
     */
    public static boolean isProblemListen(int yy){
        return yy == ContentType.LISTEN_READ.getCode();
    }

    /**
     * 阅读题
     */
    public static boolean isProblemReading(int yy){
        return yy == ContentType.READING.getCode();
    }

    /**
     * 该问题是否需要批改
     * @param yy
     * @return
     */
    public static boolean problemNeedProofread(int yy){
        // True for STU_COMPLETION, STU_SUBJECT, STU_SUBJECT2 and LISTEN_READ; choice and
        // auto-marked completion codes give false.
        return isProblemCompletionStuProofread(yy) || isProblemSubject(yy);
    }

    /**
     * stuke 转化为 bitmap
     * @param ctx
     * @param stroke
     * @param transfer
     * @return
     */
    public static Bitmap getBitmapFromStroke(Context ctx , String stroke, boolean transfer){
        Bitmap bitmap = null;
        String answerImage = stroke;
        // An empty stroke returns null before any decoding.
        if (TextUtils.isEmpty(stroke)) return bitmap;

        // With transfer set, the stroke is treated as Base64 text. If decoding throws, the trace
        // is printed and the raw stroke is used unchanged.
        if (transfer) {
            try {
                answerImage = new String(BASE64.decode(stroke));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Decoding can produce empty text, which also returns null.
        if(TextUtils.isEmpty(answerImage)) return bitmap;

        // Width and height both stay 0 when the string has no '&' separator.
        int[] wh = getImageSize(answerImage);
        HandWritingView handWritingView = HandWritingViewHelper.getHandWriteViewByStrokeOrDefault(ctx, answerImage, wh[0], wh[1]);

        bitmap = handWritingView.getBitmap();
        return bitmap;
    }

    /**
     * Reads the size from the part before the first '&', which is expected to be "width,height".
     * For example, "800,600&..." gives [800,600], and a string without '&' gives [0,0].
     */
    public static int[] getImageSize(String mstrImage) {
        int[] ss = new int[2];
        String[] mstrImageArr = mstrImage.split("&");
        if (mstrImageArr.length >= 2) {
            int mwidth, mheight;
            String[] strArr = mstrImageArr[0].split(",");
            mwidth = NumberUtil.toInt(strArr[0]);
            mheight = NumberUtil.toInt(strArr[1]);
            ss[0] = mwidth;
            ss[1] = mheight;
        }
        return ss;
    }


}
