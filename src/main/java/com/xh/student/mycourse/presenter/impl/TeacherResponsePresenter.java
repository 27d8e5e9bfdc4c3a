/*
 * Backs the chat with the student's teacher. The teacher id comes from shared preferences under
 * tea_us_id, and the name comes from AppConfig. Fetching and sending both pass the model the
 * latest stored message time for that teacher. On success, the view reloads the whole conversation
 * from the local DAO, filtered by that teacher id. Sending rejects emoji before any network call,
 * and the input is cleared only after a send succeeds.
 */
package com.xh.student.mycourse.presenter.impl;

import com.xh.common.base.AppConfig;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.TeacherResponseEntity;
import com.xh.student.mycourse.model.ITeacherResponseModel;
import com.xh.student.mycourse.model.impl.TeacherResponseModel;
import com.xh.student.mycourse.presenter.ITeacherResponsePresenter;
import com.xh.student.mycourse.ui.ITeacherResponseView;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.List;

/**
 * 老师答疑聊天
 */
public class TeacherResponsePresenter extends XhBasePresenter<ITeacherResponseView> implements ITeacherResponsePresenter {

    private static final String TAG = "TeacherResponsePresenter";
    private ITeacherResponseModel iTeacherResponseModel = new TeacherResponseModel();

    public TeacherResponsePresenter() {
    }

    @Override
    public String getTeacherName() {
        return (String) AppConfig.get("tea_us_name");
    }

    @Override
    public void getNetResponseMessage() {
        mView.showProgress();
        int iTargetId = XHSPUtil.getInt("tea_us_id");
        iTeacherResponseModel.getNetResponseMessage(iTargetId, getLastTime(), new ITeacherResponseModel.ResponseCallBack() {
            @Override
            public void success(List<TeacherResponseEntity> list) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.loadData(getLoacalList());
                }
            }

            @Override
            public void failed(int code, String error) {
                // Fetch failures only hide progress and show no toast, unlike send failures.
                if (mView != null) {
                    mView.hideProgress();
                }
            }
        });
    }


    @Override
    public void sendResponseMessage(String content) {

        // This check runs before showProgress, so a rejected message never leaves a spinner
        // running.
        if (Utils.containsEmoji(content)) {
            ToastUtils.showErrorToast("暂不支持输入Emoji表情!");
            return;
        }
        mView.showProgress();
        int iTargetId = XHSPUtil.getInt("tea_us_id");

        iTeacherResponseModel.sendResponse(iTargetId, content, getLastTime(), new ITeacherResponseModel.ResponseCallBack() {
            @Override
            public void success(List<TeacherResponseEntity> list) {
                if (mView != null) {

                    mView.hideProgress();
                    // Clearing happens only on success, so after a failed send the typed text
                    // stays for a retry.
                    mView.clearSendEditText();
                    mView.loadData(getLoacalList());
                }
            }

            @Override
            public void failed(int code, String error) {
                if (mView != null) {
                    mView.hideProgress();
                }
                ToastUtils.showErrorToast(error);
            }
        });
    }


    public String getLastTime() {

        // The time is looked up per teacher id, so the sync bound matches the conversation that
        // queryAllByDestUsId later loads.
        return DBUtil.getsTeacherRespDao().getLastTime(XHSPUtil.getInt("tea_us_id"));
    }


    private List<TeacherResponseEntity> getLoacalList() {

        int tea_id = XHSPUtil.getInt("tea_us_id");
        return DBUtil.getsTeacherRespDao().queryAllByDestUsId(tea_id);
    }

}
