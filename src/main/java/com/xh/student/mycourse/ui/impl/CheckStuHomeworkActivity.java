/*
 * Shows a student's homework topics in a list and plays or reports on their explanation files.
 * initView sets the header, lets the presenter read the launching intent, builds the adapter and
 * then requests network data. Data comes back through showLocalHomeworkData or
 * showNetHomeworkData, and each of these replaces the adapter's whole contents. Taps on an
 * explanation file go to the presenter, and playExplainFile and showDownLoadFailedDialog are this
 * view's responses for playback and download failure.
 */
package com.xh.student.mycourse.ui.impl;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.CallBack;
import com.xh.common.util.NoDoubleClickListener;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.student.mycourse.homework.adapter.CheckStuHomeWorkAdapter;
import com.xh.student.mycourse.presenter.impl.CheckStuHomeworkPresenter;
import com.xh.student.mycourse.ui.ICheckStuHomeworkView;

import java.util.List;

public class CheckStuHomeworkActivity extends BaseActivity<ICheckStuHomeworkView, CheckStuHomeworkPresenter>
                    implements ICheckStuHomeworkView{
    @Bind(R.id.last_hw_topic_lv)
    ListView mLastHwTopicLv;
    @Bind(R.id.ic_no_data_img)
    ImageView mIcNoDataImg;

    private CheckStuHomeWorkAdapter mAdapter;

    private ProgressDialog mProgressDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_check_stu_homework;
    }

    @Override
    public void initView() {
        super.initView();
        new HeaderView(this).setTitle("课后练习");
        presenter.parseIntent(getIntent());
        // The adapter is built before the network request, since both show callbacks write into
        // mAdapter and would fail on a null adapter.
        initAdapter();
        presenter.getNetHomeworkData();
    }

    private void initAdapter() {
        mAdapter = new CheckStuHomeWorkAdapter(this);
        mAdapter.setOnExplainFileClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The adapter must store the file url and two ids under these three tag keys. The
                // int casts unbox Integer tags, so a missing or non-Integer tag throws here.
                String explainFileUrl = v.getTag(R.id.tag_first).toString();
                int hoId = (int) v.getTag(R.id.tag_second);
                int sayId = (int) v.getTag(R.id.tag_third);
                // The presenter takes sayId before hoId, the reverse of the order the tags are
                // read in.
                presenter.onExplainFileClick(explainFileUrl, sayId, hoId);
            }
        });
        // The ListView shows mIcNoDataImg in place of the rows whenever the adapter is empty, so
        // an empty result needs no separate handling.
        mLastHwTopicLv.setEmptyView(mIcNoDataImg);
        mLastHwTopicLv.setAdapter(mAdapter);
        mAdapter.setSayNameList(presenter.getSayNameList());
    }

    @Override
    public CheckStuHomeworkPresenter initPresenter() {
        return new CheckStuHomeworkPresenter();
    }

    @Override
    public void showLocalHomeworkData(List<WrongTopicBean> lists) {
        mAdapter.replaceAll(lists);
    }

    @Override
    public void showNetHomeworkData(List<WrongTopicBean> lists) {
        mAdapter.replaceAll(lists);
    }

    @Override
    public void showNetOutHomeworkTopicListFailed(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override
    public void playExplainFile(String explainFileUrl, int myCourseId, int sayId, int hoId) {
        // The dialog returned by Utils.playExplainFile is kept in a field so the callback below
        // can dismiss it, whatever tag it reports.
        mProgressDialog = Utils.playExplainFile(this, explainFileUrl, myCourseId, sayId,
                                                hoId, true, new CallBack() {
            @Override
            public void back(int tag, Object obj) {
                Utils. dismissDialog(mProgressDialog);
            }
        });
    }

    @Override
    public void showDownLoadFailedDialog(String errorStr) {
        // Closing this dialog through its callback finishes the activity, so a failed download
        // always ends the screen.
        TipUtils.showCallBackDialog(this, "下载失败！ " + errorStr, new TipUtils.CallBack() {
            @Override
            public void back(int pos, Object obj) {
                finish();
            }
        });
    }
}
