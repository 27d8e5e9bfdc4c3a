/*
 * Binds teacher chat messages as two-sided bubbles. The constructor reads the signed-in user id,
 * the teacher's name and portrait, and the user's profile once from stored settings. convert
 * compares each message's sender with that id. It shows the user's own messages on the right with
 * their portrait and all others on the left with the teacher's name and portrait. Every row also
 * shows a timestamp in yy-MM-dd HH:mm:ss form.
 */
package com.xh.student.mycourse.adapter;

import android.content.Context;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.common.base.AppConfig;
import com.xh.common.util.AvatarUtil;
import com.xh.common.util.TimeUtil;
import com.xh.student.R;
import com.xh.student.bean.parsebean.PersonalInfoParser;
import com.xh.student.bean.parsebean.TeacherResponseEntity;
import com.xh.xhcore.common.util.XHSPUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherResponseAdapter extends QuickAdapter<TeacherResponseEntity> {

    private int us_id;
    private String tea_name;
    private String teaAvatar;
    private PersonalInfoParser mPersonalInfoParser;


    public TeacherResponseAdapter(Context context, List<TeacherResponseEntity> data) {
        super(context, R.layout.list_teacher_chat_item, data);
        us_id = XHSPUtil.getInt("us_id");
        tea_name = (String) AppConfig.get("tea_us_name");
        // String.valueOf on a null stored value gives the text null rather than a null reference.
        teaAvatar = String.valueOf((Object) AppConfig.get("tea_portrait"));
        mPersonalInfoParser = (PersonalInfoParser)AppConfig.get("MYCENTER_PERSONAL_INFO");
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TeacherResponseEntity item) {
        // Only one side's layout is made visible per row, so a recycled row never shows both
        // bubbles.
        if(item.getXy_sender_id() == us_id){
            CircleImageView rightUserHead = (CircleImageView) helper.getView(R.id.item_xy_right_userhead);
            AvatarUtil.showAvatar(context, getAvatar(), rightUserHead);
            helper.setVisible(R.id.item_xy_layout_left,false)
                    .setVisible(R.id.item_xy_layout_right,true)
                    .setText(R.id.item_xy_right_chatcontent,item.getXy_content());
        }else {
            CircleImageView rightUserHead = (CircleImageView) helper.getView(R.id.item_xy_left_userhead);
            AvatarUtil.showAvatar(context, teaAvatar, rightUserHead);
            helper.setVisible(R.id.item_xy_layout_left,true)
                    .setVisible(R.id.item_xy_layout_right,false)
                    .setText(R.id.item_xy_left_chatcontent,item.getXy_content())
                    .setText(R.id.item_xy_left_userid,tea_name);
        }
        helper.setText(R.id.item_xy_timestamp, TimeUtil.getYear2SecondFromDate(item.getXy_time(),
                "yy-MM-dd HH:mm:ss"));
    }

    @Override
    public void replaceAll(List<TeacherResponseEntity> list) {
        // A null list is replaced by an empty one before reaching the base adapter.
        super.replaceAll(list == null ? new ArrayList<TeacherResponseEntity>() : list);
    }

    /**
     * Returns an empty string when the profile or its portrait is missing.
     */
    private String getAvatar() {
        return mPersonalInfoParser == null || mPersonalInfoParser.getiPortrait() == null
                ? "" : mPersonalInfoParser.getiPortrait();
    }
}
