/*
 * Handles the study-reflection screen. sendStudyRealize validates the text, sends it through
 * StudyRealizeModel, and on success stores it locally and closes the view. getStudyRealizeFromDB
 * reads all stored reflections from the DAO and hands them to the view. Content therefore reaches
 * the local store only after a successful send.
 */
package com.xh.student.mine.presenter.impl;

import android.text.TextUtils;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.bean.parsebean.StudyRealizeEntity;
import com.xh.student.mine.model.IStudyRealizeModel;
import com.xh.student.mine.model.impl.StudyRealizeModel;
import com.xh.student.mine.presenter.IStudyRealizePresenter;
import com.xh.student.mine.ui.IStudyRealizeView;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.List;

public class StudyRealizePresenter extends XhBasePresenter<IStudyRealizeView> implements IStudyRealizePresenter {
    private IStudyRealizeModel mIStudyRealizeModel;

    public StudyRealizePresenter() {
        mIStudyRealizeModel = new StudyRealizeModel();
    }

    @Override
    public void sendStudyRealize(final String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showInfoToast("请输入学习体会！");
        } else if (Utils.containsEmoji(content)) {
            ToastUtils.showErrorToast("暂不支持输入Emoji表情!");
        } else {
            mView.showProgress();
            mIStudyRealizeModel.sendStudyRealize(content, new IStudyRealizeModel.SendStudyRealizeCallBack() {
                @Override
                public void sendSuccess() {
                    if (mView != null) {
                        mView.hideProgress();
                        // The local record is written only after the server accepts it, and only
                        // while the view is still attached. A failed send leaves the database
                        // unchanged.
                        mIStudyRealizeModel.insertItem(content);
                        mView.finishView();
                    }
                }

                @Override
                public void sendFailed(String errorStr) {
                    if (mView != null) {
                        mView.hideProgress();
                        ToastUtils.showErrorToast("发送失败!" + errorStr);
                    }
                }
            });
        }
    }

    @Override
    public void getStudyRealizeFromDB() {
        // The query runs on the calling thread, and the view receives the list as returned, even
        // when it is empty.
        List<StudyRealizeEntity> list = DBUtil.getStudyRealizeDao().queryAllData();
        if (mView != null) {
            mView.initData(list);
        }
    }
}
