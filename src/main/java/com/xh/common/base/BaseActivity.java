/*
 * Gives every screen activity one start-up and tear-down sequence: onCreate builds the layout,
 * binds views, creates and attaches the presenter and registers the activity before initView;
 * onDestroy undoes those steps. A dialog made on first use serves showProgress and hideProgress. A
 * static list shared by all subclasses lets closeAllActivity finish every registered activity at
 * once.
 */
package com.xh.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.xh.common.widget.CustomProgressDialog;
import com.xh.xhcore.common.base.IBaseView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Activity base of the app: sets the layout, binds the views, attaches the presenter, then calls initView().
 * Every open activity is kept in a list so that closeAllActivity() can finish them all.
 */
public abstract class BaseActivity<V extends IBaseView, P extends XhBasePresenter<V>> extends FragmentActivity
        implements IBaseView {
    /**
     * Process-wide; an activity is in it from the end of its onCreate until its onDestroy.
     */
    private static final List<Activity> sActivityList = new ArrayList<>();

    protected P presenter;
    private CustomProgressDialog mProgressDialog;

    public abstract int getLayoutResId();

    public abstract P initPresenter();

    public void initView() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        presenter = initPresenter();
        // The cast is unchecked, so a subclass must itself implement V; the compiler cannot verify
        // it.
        presenter.attach((V) this);
        sActivityList.add(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        ButterKnife.unbind(this);
        hideProgress();
        sActivityList.remove(this);
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // Showing a dialog on a finishing activity can fail with a bad window token, so the call
        // is ignored then.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Finishes every activity that is still open.
     */
    public static void closeAllActivity() {
        // Iterating a copy keeps the loop valid if an activity leaves the list while it runs;
        // clear then drops any entry left.
        for (Activity activity : new ArrayList<>(sActivityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivityList.clear();
    }
}
