/*
 * Shows each StudyRealizeEntity as a study_realize_item row with its time and content text, and
 * treats a null list passed to replaceAll as an empty one, which clears the rows.
 */
package com.xh.student.mine.adapter;

import android.content.Context;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.student.R;
import com.xh.student.bean.parsebean.StudyRealizeEntity;

import java.util.ArrayList;
import java.util.List;

public class StudyRealizeAdapter extends QuickAdapter<StudyRealizeEntity> {
    public StudyRealizeAdapter(Context context) {
        super(context, R.layout.study_realize_item);
    }


    @Override
    public void replaceAll(List<StudyRealizeEntity> elem) {
        if (elem == null) {
            elem = new ArrayList<>();
        }
        super.replaceAll(elem);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, StudyRealizeEntity item) {
        helper.setText(R.id.study_item_time, item.getTime());
        helper.setText(R.id.study_item_content, item.getContent());
    }

}
