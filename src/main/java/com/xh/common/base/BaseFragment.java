/*
 * Gives the tab fragments one view-creation sequence and the same progress dialog handling as the
 * activity base. onCreateView runs the steps in a fixed order, and onDestroy detaches the
 * presenter and hides the dialog.
 */
package com.xh.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xh.common.widget.CustomProgressDialog;
import com.xh.xhcore.common.base.IBaseView;
import com.xh.xhcore.common.base.XhBasePresenter;

import butterknife.ButterKnife;

/**
 * Fragment base of the main tabs: inflates layoutId() into mView, binds the views, reads the arguments,
 * attaches the presenter and then calls initView().
 */
public abstract class BaseFragment<V extends IBaseView, P extends XhBasePresenter<V>> extends Fragment
        implements IBaseView {
    protected View mView;
    protected P presenter;
    /**
     * The page counter of paged lists; it starts at 1.
     */
    protected int page = 1;
    private CustomProgressDialog mProgressDialog;

    protected abstract int layoutId();

    protected abstract void getBundleData();

    protected abstract void initView();

    public abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the fragment manager adds the returned view to the container itself.
        mView = inflater.inflate(layoutId(), container, false);
        ButterKnife.bind(this, mView);
        // Arguments are read before initPresenter, so the presenter can be built from them.
        getBundleData();
        presenter = initPresenter();
        presenter.attach((V) this);
        initView();
        return mView;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // getActivity is null once the fragment is detached; no dialog is shown then, nor on a
        // finishing activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(getActivity());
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
}
