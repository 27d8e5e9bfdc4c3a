package com.xh.xhcore.common.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment base of the question types: reads its arguments in onCreate, inflates layoutId() into mRootView,
 * attaches the presenter and then calls initView().
 */
public abstract class XhBaseFragment<V extends IBaseView, P extends XhBasePresenter<V>> extends Fragment
        implements IBaseView {
    protected View mRootView;
    protected P presenter;
    private ProgressDialog mProgressDialog;

    protected abstract int layoutId();

    protected abstract void getBundleData();

    protected abstract void initView();

    public abstract P initPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundleData();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(layoutId(), container, false);
        presenter = initPresenter();
        presenter.attach((V) this);
        initView();
        return mRootView;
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
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCancelable(false);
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
