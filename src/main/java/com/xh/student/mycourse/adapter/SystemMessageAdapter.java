/*
 * Binds system messages to system_msg_item_message rows, showing each message's content and its
 * creation time split into a time-of-day field and a month-day field.
 */
package com.xh.student.mycourse.adapter;

import android.content.Context;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.common.util.TimeUtil;
import com.xh.student.R;
import com.xh.student.bean.parsebean.SystemMessageEntity;

import java.util.List;

/**
 * 说明：系统消息adapter
 */

public class SystemMessageAdapter extends QuickAdapter<SystemMessageEntity> {

    public SystemMessageAdapter(Context context, List<SystemMessageEntity> dataList) {
        super(context, R.layout.system_msg_item_message, dataList);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SystemMessageEntity item) {
        // One creation date feeds both the time and the date fields.
        helper.setText(R.id.tv_message_content,item.getSmc_content());
        helper.setText(R.id.tv_message_time,TimeUtil.getHour2MinuFromDate(item.getSmc_create_time()));
        helper.setText(R.id.tv_message_date,TimeUtil.getMonth2DayFromDate(item.getSmc_create_time()));
    }
}
