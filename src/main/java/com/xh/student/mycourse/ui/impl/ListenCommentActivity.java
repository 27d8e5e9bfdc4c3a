/*
 * Screen that lists WrongTopicBean entries in a ListView as the view side of
 * ListenCommentPresenter. initView creates the header, hands the intent to the presenter and asks
 * it for local data. The IListenCommentView methods below then let the presenter set the title,
 * build the adapter, fill and refresh the list, show errors and play explanation files. Clicks
 * inside list rows read their data from view tags and are passed back to the presenter.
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
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.student.mycourse.homework.adapter.ListenCommentAdapter;
import com.xh.student.mycourse.presenter.impl.ListenCommentPresenter;
import com.xh.student.mycourse.ui.IListenCommentView;

import java.util.List;

/**
 * 听点评类
 */

public class ListenCommentActivity extends BaseActivity<IListenCommentView, ListenCommentPresenter> implements IListenCommentView {
    @Bind(R.id.listen_comment_lv)
    ListView mListenCommentLv;
    private HeaderView mHeaderView;
    private ListenCommentAdapter mAdapter;
    @Bind(R.id.ic_no_data_img)
    ImageView mIcNoDataImg;
    /**
     * Kept in a field so the playback callback can dismiss the dialog that playExplainFile
     * returned.
     */
    private ProgressDialog progressBar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_listen_comment;
    }

    @Override
    public void initView() {
        super.initView();
        //添加头部
        mHeaderView = new HeaderView(this);
        presenter.parseIntent(getIntent());
        presenter.getLocalListCommentData();
    }

    @Override
    public ListenCommentPresenter initPresenter() {
        return new ListenCommentPresenter();
    }

    @Override
    public void showTitle(String title) {
        mHeaderView.setTitle(title);
    }

    @Override
    public void initAdapter(int sayId, boolean isOutHomeWork, boolean isTest, boolean isCompleteWork) {
        mAdapter = new ListenCommentAdapter(this);
        mAdapter.setSayId(sayId);
        mAdapter.setIsOutHomwWork(isOutHomeWork);
        mAdapter.setIsTest(isTest);
        mAdapter.setCompleteWork(isCompleteWork);
        mAdapter.setOnExplainFileClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The adapter must have stored the URL and two Integer ids on the clicked view;
                // the (int) casts unbox those tags, so a missing id tag throws instead of giving a
                // default.
                String explainFileUrl = v.getTag(R.id.tag_first).toString();
                int hoId = (int) v.getTag(R.id.tag_second);
                int sayId = (int) v.getTag(R.id.tag_third);
                presenter.onExplainFileClick(explainFileUrl, hoId, sayId);
            }
        });
        mAdapter.setJumpAskTopicClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                int workId = (int) v.getTag(R.id.tag_work_id);
                presenter.onAskTopicClick(workId);
            }
        });
        mAdapter.setOnAddWrongTopicClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                WrongTopicBean bean = (WrongTopicBean) v.getTag();
                presenter.onAddWringTopicClick(bean);
            }
        });
        // With the empty view set, the ListView shows the no-data image whenever the adapter
        // reports no items.
        mListenCommentLv.setEmptyView(mIcNoDataImg);
        mListenCommentLv.setAdapter(mAdapter);
    }

    @Override
    public void showListenCommentList(int totalTopicNum, List<WrongTopicBean> lists) {
        // Unlike refreshAdapter, this has no null check on mAdapter, so initAdapter must run
        // before it.
        mAdapter.setTotalSize(totalTopicNum);
        mAdapter.replaceAll(lists);
    }

    @Override
    public void refreshAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorMsg(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override
    public void showPlayExplainFile(String explainFileUrl, int myCourseId, int sayId, int hoId) {
        progressBar = Utils.playExplainFile(this, explainFileUrl, myCourseId, sayId, hoId, false, new CallBack() {
            @Override
            public void back(int tag, Object obj) {
                // The dialog is closed for every result; only tag 0 leads to saving the play
                // count.
                Utils.dismissDialog(progressBar);
                if (tag == 0) {
                    presenter.savePlayExplainCount(myCourseId, sayId, hoId);
                }
            }
        });
    }
}
