package com.xh.student.mine.presenter;

import com.xh.xhcore.common.base.IBasePresenter;

/**
 * Presenter contract for user info; each phone has a WithStart getter and, for guardians, a plain
 * getter.
 */
public interface IUserInfoPresenter extends IBasePresenter {
    /**
     * 获取账号
     *
     * @return
     */
    String getAccount();

    /**
     * 获取姓名
     *
     * @return
     */
    String getUserName();

    /**
     * 获取性别
     *
     * @return
     */
    String getSex();

    /**
     * 获取手机号
     *
     * @return
     */
    String getPhoneNumWithStart();

    /**
     * 获取所在校区
     *
     * @return
     */
    String getSchoolName();

    /**
     * 获取母亲手机号
     *
     * @return
     */
    String getMumPhoneNumWithStart();

    /**
     * 获取母亲的手机号
     *
     * @return
     */
    String getMumPhone();

    /**
     * 获取父亲手机号,带*号
     *
     * @return
     */
    String getFatherPhoneNumWithStart();

    /**
     * 获取父亲手机号
     *
     * @return
     */
    String getFatherPhone();

    /**
     * 获取其他手机号
     *
     * @return
     */
    String getOtherPhoneNumWithStart();

    /**
     * 获取其他手机号
     *
     * @return
     */
    String getOtherPhone();

    /**
     * 获取用户头像
     *
     * @return
     */
    String getAvatar();

    /**
     * 获取用户年级
     *
     * @return
     */
    String getGrade();

    /**
     * 获取用户信息
     */
    void getPersonalInfo();
}
