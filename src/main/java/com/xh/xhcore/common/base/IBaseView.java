package com.xh.xhcore.common.base;

/**
 * The part every screen's view interface shares: a progress indicator the presenters show while a request runs.
 */
public interface IBaseView {
    void showProgress();

    void hideProgress();
}
