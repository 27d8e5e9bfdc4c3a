package com.xh.xhcore.common.base;

/**
 * Holds the view a presenter talks to. The view is attached when its screen is created and detached when it is
 * destroyed, after which mView is null: presenters check it before every call back into the screen.
 */
public class XhBasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }
}
