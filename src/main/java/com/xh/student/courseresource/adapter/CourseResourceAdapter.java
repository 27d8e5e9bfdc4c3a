/*
 * Fills each course card from a CourseItemEntity. It loads the cover through Glide, sets the
 * title, lecture count, subject label, learner count and applied-lecture count, and shows two
 * prices converted by NumberUtil.toYuan.
 */
package com.xh.student.courseresource.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.common.base.XHApplication;
import com.xh.common.util.NumberUtil;
import com.xh.common.util.StringUtil;
import com.xh.student.R;
import com.xh.student.bean.parsebean.CourseItemEntity;

import java.util.List;
import java.util.Locale;

public class CourseResourceAdapter extends QuickAdapter<CourseItemEntity> {
    public CourseResourceAdapter(Context context, List<CourseItemEntity> data) {
        super(context, R.layout.item_course_resource, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CourseItemEntity item) {
        ImageView imgCover = (ImageView) helper.getView(R.id.iv_course_cover);
        String cover_url = item.getCl_cover_img();
        // With an empty URL no load is made, so the ImageView keeps whatever the recycled view
        // last showed.
        if (!StringUtil.stringIsNull(cover_url)) {
            Glide.with(XHApplication.sXHApplication).load(item.getCl_cover_img()).asBitmap().centerCrop().into(imgCover);
        }

        helper.setText(R.id.tv_course_title, item.getCl_name());
        helper.setText(R.id.tv_course_total, context.getString(R.string.course_total, item.getCl_speak_num()));
        // The grade is appended only when it is non-empty and not the literal text "null" in any
        // letter case. For example, discipline D with grade "NULL" shows just D, while grade G
        // shows "D-G".
        if(!TextUtils.isEmpty(item.getCl_grade_name()) && !"null".equalsIgnoreCase(item.getCl_grade_name())){
            helper.setText(R.id.tv_course_studying, item.getCl_discipline() + "-" + item.getCl_grade_name());
        }else{
            helper.setText(R.id.tv_course_studying, item.getCl_discipline() );
        }
        helper.setText(R.id.tv_course_signup, context.getString(R.string.course_signup_total, 4));
        helper.setText(R.id.tv_learning_num, String.valueOf(item.getCl_learn_num()));
        // The final text of this view comes from this call, built from the applied count.
        helper.setText(R.id.tv_course_signup,String.format(Locale.getDefault(), "已报%s讲", item.getCl_count_study_apply()));
        helper.setText(R.id.price_tv,context.getString(R.string.price,NumberUtil.toYuan(item.getPrice())));
        TextView priceTv = (TextView)helper.getView(R.id.price_tv);
        TextPaint paint = priceTv.getPaint();
        paint.setAntiAlias(true);
        // setFlags replaces every paint flag, so anti-aliasing is put back in the same mask as
        // strike-through; the price text is drawn struck through.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.market_price_tv,context.getString(R.string.market_price,NumberUtil.toYuan(item.getMarket_price())));

    }

}
