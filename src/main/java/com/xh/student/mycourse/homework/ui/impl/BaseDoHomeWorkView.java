/*
 * Base for the homework pages. The constructor checks its arguments, empties the root container
 * and calls initView, which takes the page's view from the subclass's prepareView. Because
 * initView runs inside this constructor, subclass field initializers have not run yet when it
 * executes.
 */
package com.xh.student.mycourse.homework.ui.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xh.common.base.BaseActivity;
import com.xh.student.mycourse.homework.ui.IDoHomeWorkBaseView;

public abstract class BaseDoHomeWorkView implements IDoHomeWorkBaseView {

    protected ViewGroup rootView;
    protected BaseActivity activity;
    protected View view;

    public BaseDoHomeWorkView(Activity activity, ViewGroup rootView) {
        // The cast comes before the null check. A null passes the cast, but an Activity that is
        // not a BaseActivity throws ClassCastException.
        this.activity = (BaseActivity) activity;
        this.rootView = rootView;
        if (activity == null)
            throw new NullPointerException("DoHomeWork activity can not null");
        if (rootView == null)
            throw new NullPointerException("DoHomeWork rootView can not null");
        // Clears whatever page was shown before, so only the new page is in the container.
        rootView.removeAllViews();
        initView();
    }

    @Override
    public void initView() {
        this.view = prepareView();
        if (this.view == null)
            throw new NullPointerException("DoHomeWork view can not null");
    }

    /**
     * Must not return null, or initView throws.
     */
    public abstract View prepareView();

    @Override
    public void destroyView() {
        if (rootView != null) {
            rootView.removeAllViews();
        }
    }

    @Override
    public void onPauseView() {

    }

    @Override
    public void onResumeView() {

    }

}
