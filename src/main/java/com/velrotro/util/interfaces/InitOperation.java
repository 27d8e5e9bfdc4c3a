/*
 * Declares five no-argument setup hooks for an implementing class to fill in.
 */
package com.velrotro.util.interfaces;

/**
 * 基类的初始化操作
 */
public interface InitOperation {
    void initArgc();

    void init();

    void initDatas();

    void initView();

    void setListener();
}
