/*
 * Binds each lecture row of a course to its item layout and collects the selected lectures into
 * CourseApplyBean entries for submission. The styling depends on whether the lecture is already
 * applied for and, in my-course mode, on the row's select and change flags. Three values set from
 * outside drive both parts: isShowCheck, isFromMyCourse and the shared checkbox click listener.
 * They should be set before the list is bound and before getCourseApplyList walks the same data
 * list. removeSelected clears every row's select flag and redraws the list.
 */
package com.xh.student.courseresource.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.student.R;
import com.xh.student.bean.parsebean.CourseApplyBean;
import com.xh.student.bean.parsebean.CourseSayBean;
import com.xh.student.bean.parsebean.CourseSayItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CourseApplyAdapter extends QuickAdapter<CourseSayBean> {
    /**
     * Besides hiding the checkbox, this changes the rule used by getCourseApplyList: when false,
     * flag 0 includes every not-yet-applied lecture whether selected or not.
     */
    private boolean isShowCheck = false;
    private boolean isFromMyCourse = false;
    private View.OnClickListener onCheckClickListener;
    /**
     * Flag value for getCourseApplyList that picks the after-trial rule; any other byte value uses
     * the selection rules.
     */
    private final int UN_APPLY = 0;
    public CourseApplyAdapter(Context context, List<CourseSayBean> data) {
        super(context, R.layout.item_course_say, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CourseSayBean item) {
        LinearLayout itemSayLayout =  (LinearLayout)helper.getView(R.id.item_say_layout);
        TextView txtTitle = (TextView) helper.getView(R.id.lesson_title_tv);
        CheckBox cbSelect = (CheckBox) helper.getView(R.id.lesson_select_cb);
        TextView txtIntro = (TextView)(helper.getView(R.id.lesson_intro_tv));
        ImageView ivSignupLogo = (ImageView) helper.getView(R.id.iv_signup_logo);

        // When the entity is null, nothing below runs, so a recycled row keeps the previous item's
        // text, styling and checkbox.
        CourseSayItemEntity courseSayItemEntity = item.getCourseSayItemEntity();

        if(courseSayItemEntity != null){
            txtTitle.setText(String.format(Locale.getDefault(),"第%d讲 %s",courseSayItemEntity.getCs_orders(),courseSayItemEntity.getCs_name()));
            txtIntro.setText(String.format(Locale.getDefault(),"本讲简介：%s",courseSayItemEntity.getCs_info()));
            // The tag carries the whole bean so the shared click listener can tell which row's
            // checkbox was tapped.
            cbSelect.setTag(item);
            //非"我的课表页面课表"
            if(!isFromMyCourse){
                // Outside my-course mode only the applied value matters: 1 greys the row and shows
                // the disabled check image, and any other value gives the clickable look and
                // normal selector.
                if(courseSayItemEntity.getCs_already_apply() == 1){
                    itemSayLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f5f5f5));
                    cbSelect.setBackgroundResource(R.mipmap.btn_check_disabled);
                }else{
                    itemSayLayout.setBackgroundResource(R.drawable.bg_item_click);
                    cbSelect.setBackgroundResource(R.drawable.bg_check_box_selector);
                }
            }else{
                // In my-course mode a selected row shows the checked image unless it is unchanged
                // and already applied. For example, select=true, change=false, applied=1 gives a
                // grey row with a disabled box. An unselected row is clickable only if changed, so
                // select=false, change=false gives the disabled look.
                if(item.isSelect()){
                    if(!item.isChange()){
                        if(courseSayItemEntity.getCs_already_apply() == 1){
                            itemSayLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f5f5f5));
                            cbSelect.setBackgroundResource(R.mipmap.btn_check_disabled);
                        }else{
                            itemSayLayout.setBackgroundResource(R.drawable.bg_item_click);
                            cbSelect.setBackgroundResource(R.mipmap.bg_check_box_sel);
                        }
                    }else{
                        itemSayLayout.setBackgroundResource(R.drawable.bg_item_click);
                        cbSelect.setBackgroundResource(R.mipmap.bg_check_box_sel);
                    }
                }else{
                    if(item.isChange()){
                        itemSayLayout.setBackgroundResource(R.drawable.bg_item_click);
                        cbSelect.setBackgroundResource(R.drawable.bg_check_box_selector);
                    }else{
                        itemSayLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f5f5f5));
                        cbSelect.setBackgroundResource(R.mipmap.btn_check_disabled);
                    }
                }
            }

            // The signed-up badge follows only the applied value, in both modes.
            if(courseSayItemEntity.getCs_already_apply() == 1){
                ivSignupLogo.setVisibility(View.VISIBLE);
            }else{
                ivSignupLogo.setVisibility(View.GONE);
            }
            if(isShowCheck){
                cbSelect.setVisibility(View.VISIBLE);
                // Checked state is reset from the bean on every bind because recycled views keep
                // the previous row's state.
                boolean isSelect = item.isSelect();
                cbSelect.setChecked(isSelect);
                // The listener is attached only while isShowCheck is true at bind time, so set it
                // before the list is drawn or redrawn.
                cbSelect.setOnClickListener(onCheckClickListener);
            }else{
                cbSelect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used only by convert when the checkbox is shown; a null here leaves taps unhandled.
     */
    public void setOnCheckClickListener(View.OnClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    /**
     * 清除选择
     */
    public void removeSelected(){
        // Each row's select flag is cleared and the list is redrawn so every checkbox is unchecked
        // on the next bind.
        for(CourseSayBean courseSayBean : data){
            courseSayBean.setSelect(false);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取已选择的课程
     * @param flag
     * @return
     */
    public List<CourseApplyBean> getCourseApplyList(byte flag){
        // Trace with flag 0: a row that has never been applied for is added if the checkbox is
        // hidden or the row is selected; applied=1 is never added. With another flag outside
        // my-course mode, every selected row is added. In my-course mode, only rows that are both
        // changed and selected are added.
        List<CourseApplyBean> courseApplyBeanList = new ArrayList<CourseApplyBean>();
        for(int i=0;i<data.size();i++){
            CourseSayBean courseSayBean = data.get(i);
            CourseSayItemEntity courseSayItemEntity = courseSayBean.getCourseSayItemEntity();
            boolean isChange = courseSayBean.isChange();
            boolean isSelectd = courseSayBean.isSelect();
            CourseApplyBean courseApplyBean;
            if(flag == UN_APPLY){
                //试听完是否报名
                if(!isShowCheck || (isShowCheck && isSelectd)){
                    //如果未选择则不需要传
                    //如果选择了的就表示可考虑选择报名的
                    if(courseSayItemEntity.getCs_already_apply() == 0){
                        //报名前也没报名过，那么传报名
                        //报名前已经试听并选择了报名，则也传报名确认
                        courseApplyBean = new CourseApplyBean(courseSayItemEntity.getCs_course_id(),courseSayItemEntity.getId());
                        courseApplyBeanList.add(courseApplyBean);
                    }
                }
            }else{
                //未报名时：isChang（未用）
                //          已选择（该已选择表示试听完，并报名的）传递报名
                //          未选择：表示不报名，不需要向后台传递信息
                //已报名时：
                //          已变化的，选择了则为报名传递报名信息
                //          未变化的表示未变化，不需要向后台传递信息
                if(!isFromMyCourse){
                    //该已选择表示试听完，并报名的
                    if(isSelectd){
                        //报名
                        courseApplyBean = new CourseApplyBean(courseSayItemEntity.getCs_course_id(),courseSayItemEntity.getId());
                        courseApplyBeanList.add(courseApplyBean);
                    }
                }else{
                    if(isChange && isSelectd){
                        //选择了为表示报名
                        courseApplyBean = new CourseApplyBean(courseSayItemEntity.getCs_course_id(),courseSayItemEntity.getId());
                        courseApplyBeanList.add(courseApplyBean);
                    }
                }

            }

        }
        return  courseApplyBeanList;
    }

    /**
     * Affects both the styling in convert and the rule used by getCourseApplyList, so call it
     * before binding and collecting.
     */
    public void setFromMyCourse(boolean fromMyCourse) {
        isFromMyCourse = fromMyCourse;
    }

}
