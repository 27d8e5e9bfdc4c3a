package com.xh.student.mine.presenter;

import android.content.Intent;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Presenter contract for editing the three guardian phone numbers, each typed twice.
 */
public interface IChangeGuardianPhonePresenter extends IBasePresenter {
    /**
     * 获取上界面传递的数据
     *
     * @param intent
     */
    void getSuperIntent(Intent intent);

    /**
     * 点击修改按钮
     *
     * @param motherPhoneOne
     * @param motherPhoneTwo
     * @param fatherPhoneOne
     * @param fatherPhoneTwo
     * @param otherPhoneOne
     * @param otherPhoneTwo
     */
    void clickConfirm(String motherPhoneOne, String motherPhoneTwo, String fatherPhoneOne, String fatherPhoneTwo, String otherPhoneOne, String otherPhoneTwo);
}
