/*
 * Syncs system messages newer than the last stored time through the model. On success it shows
 * every row read back from the local message DAO; on failure it hides progress and toasts the
 * error with its code. removeAll deletes the local rows and reloads the emptied list.
 */
package com.xh.student.mycourse.presenter.impl;

import com.xh.common.db.dao.DBUtil;
import com.xh.common.util.ToastUtils;
import com.xh.student.bean.parsebean.SystemMessageEntity;
import com.xh.student.mycourse.model.ISystemMessageModel;
import com.xh.student.mycourse.model.impl.SystemMessageModel;
import com.xh.student.mycourse.presenter.ISystemMessagePresenter;
import com.xh.student.mycourse.ui.ISystemMessageView;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHSPUtil;

import java.util.List;

public class SystemMessagePresenter extends XhBasePresenter<ISystemMessageView> implements ISystemMessagePresenter {
    private ISystemMessageModel iSystemMessageModel = new SystemMessageModel();

    public SystemMessagePresenter() {
    }

    @Override
    public void getNetSystemMessageList() {
        mView.showProgress();
        int iStudentId = XHSPUtil.getInt("us_id");
        String tLastTime = DBUtil.getsSystemMsgDao().getLastTime();
        iSystemMessageModel.getSystemMessageList(iStudentId, tLastTime, new ISystemMessageModel.GetMessageCallBack() {
            @Override
            public void success(List<SystemMessageEntity> list) {
                if (mView != null) {
                    mView.hideProgress();
                    // The callback's list is ignored; the view gets the whole DAO contents, not
                    // only the new batch.
                    mView.loadData(getLoacal());
                }
            }

            @Override
            public void failed(int code, String error) {
                if (mView != null) {
                    mView.hideProgress();
                }
                // The toast shows even if the view has detached, as error text followed by the
                // code in brackets, such as message[404].
                ToastUtils.showErrorToast(error + "[" + code + "]");
            }
        });
    }


    @Override
    public void removeAll() {
        DBUtil.getsSystemMsgDao().deleteAll();
        mView.loadData(getLoacal());
    }


    private List<SystemMessageEntity> getLoacal() {

        return DBUtil.getsSystemMsgDao().queryAll();
    }
}
