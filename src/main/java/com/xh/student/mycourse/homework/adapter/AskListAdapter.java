/*
 * Lists the questions of a homework as rows numbered from one by list position, each with a marker
 * that shows while the entry's unread count is not zero.
 */
package com.xh.student.mycourse.homework.adapter;

import android.content.Context;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.student.R;
import com.xh.student.mycourse.homework.dao.entity.AskListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AskListAdapter extends QuickAdapter<AskListEntity> {
    public AskListAdapter(Context context) {
        this(context, null);
    }

    public AskListAdapter(Context context, List<AskListEntity> data) {
        super(context, R.layout.item_ask_list, data);
    }

    @Override
    public void replaceAll(List<AskListEntity> list) {
        super.replaceAll(list == null ? new ArrayList<AskListEntity>() : list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, AskListEntity item) {
        // The label comes from the row position, not from the item: position 0 reads 问1, position
        // 4 reads 问5.
        helper.setText(R.id.item_ask_sort_tv, String.format(Locale.getDefault(), "问%d", helper.getPosition() +
                1));
        // Both branches set the visibility explicitly, so a recycled row never keeps a stale
        // marker; any non-zero count, negative included, shows it.
        if (item.getAl_stu_un_read_num() == 0) {
            helper.setVisible(R.id.item_ask_new_iv, false);
        } else {
            helper.setVisible(R.id.item_ask_new_iv, true);
        }
    }
}
