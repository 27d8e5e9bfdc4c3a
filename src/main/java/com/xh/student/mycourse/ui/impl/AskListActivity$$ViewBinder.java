/*
 * Connects an AskListActivity's list view and its empty-state image to the target's fields, and
 * nulls them again in unbind; neither view gets a listener.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.xh.student.R;

public class AskListActivity$$ViewBinder<T extends com.xh.student.mycourse.ui.impl.AskListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ask_list_lv, "field 'mAskListLv'");
        target.mAskListLv = finder.castView(view, R.id.ask_list_lv, "field 'mAskListLv'");
        // The field named mAskEmptyTv holds an ImageView bound from ask_empty_iv.
        view = finder.findRequiredView(source, R.id.ask_empty_iv, "field 'mAskEmptyTv'");
        target.mAskEmptyTv = finder.castView(view, R.id.ask_empty_iv, "field 'mAskEmptyTv'");
    }

    @Override
    public void unbind(T target) {
        target.mAskListLv = null;
        target.mAskEmptyTv = null;
    }
}
