/*
 * Renders one question-and-answer thread as chat rows. Entries flagged as coming from the student
 * sit on the right with the student's own portrait and name; all other entries sit on the left
 * with the teacher's portrait and name. The teacher name, the teacher portrait and the student's
 * profile are read from AppConfig once, in the constructor. The student name must be pushed in
 * through setStudentName, and until then the right-hand name label is set to null.
 */
package com.xh.student.mycourse.homework.adapter;

import android.content.Context;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.common.base.AppConfig;
import com.xh.common.util.AvatarUtil;
import com.xh.common.util.TimeUtil;
import com.xh.student.R;
import com.xh.student.bean.parsebean.AskInfoEntity;
import com.xh.student.bean.parsebean.PersonalInfoParser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AskInfoAdapter extends QuickAdapter<AskInfoEntity> {

    //我的数据
    private String studentName;
    private String tea_name;
    private String teaAvatar;
    /**
     * Profile object read from AppConfig, used here only for its portrait through getAvatar.
     */
    private PersonalInfoParser mPersonalInfoParser;
    private int us_id;

    public AskInfoAdapter(Context context) {
        this(context, null);
    }

    public AskInfoAdapter(Context context, List<AskInfoEntity> data) {

        super(context, R.layout.list_item_ask_info, data);
        tea_name = (String) AppConfig.get("tea_us_name");
        teaAvatar = String.valueOf((Object) AppConfig.get("tea_portrait"));
        mPersonalInfoParser = (PersonalInfoParser) AppConfig.get("MYCENTER_PERSONAL_INFO");
    }

    @Override
    public void replaceAll(List<AskInfoEntity> list) {
        // A null list is swapped for a new empty list, so the base adapter is never handed null.
        super.replaceAll(list == null ? new ArrayList<AskInfoEntity>() : list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, AskInfoEntity item) {
        // Only the value 1 marks a student entry; any other value, 0 included, is drawn as a
        // teacher row. Each branch hides the opposite side's layout because a recycled row may
        // still be showing it.
        if (item.getAi_is_student() == 1) {
            CircleImageView avatar = (CircleImageView) helper.getView(R.id.item_ask_info_right_userhead);
            AvatarUtil.showAvatar(context, getAvatar(), avatar);
            helper.setVisible(R.id.item_ask_info_left_layout, false)
                    .setVisible(R.id.item_ask_info_right_layout, true)
                    .setText(R.id.item_ask_info_right_content, item.getAi_text())
                    .setText(R.id.item_ask_info_right_user_name, studentName);
        } else {
            CircleImageView avatar = (CircleImageView) helper.getView(R.id.item_ask_info_left_userhead);
            AvatarUtil.showAvatar(context, teaAvatar, avatar);
            helper.setVisible(R.id.item_ask_info_right_layout, false)
                    .setVisible(R.id.item_ask_info_left_layout, true)
                    .setText(R.id.item_ask_info_left_content, item.getAi_text())
                    .setText(R.id.item_ask_info_left_user_name, tea_name);
        }
        // The timestamp is set on every row, whichever side it is drawn on.
        helper.setText(R.id.item_ask_info_timestamp, TimeUtil.getYear2SecondFromDate(item.getAi_add_time()));
    }

    /**
     * Falls back to an empty string when the profile or its portrait is missing, so AvatarUtil
     * never gets null from this path.
     */
    private String getAvatar() {
        return mPersonalInfoParser != null && mPersonalInfoParser.getiPortrait() != null ? mPersonalInfoParser
                .getiPortrait
                ()
                : "";
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
