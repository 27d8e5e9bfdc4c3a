package com.xh.xhcore.common.base;

/**
 * Marker of the presenters; the view reaches them only through the methods their own interfaces declare.
 */
public interface IBasePresenter {
}
