/*
 * Screen listing question-and-answer threads. initView sets the title and the adapter, makes the
 * image the list's empty view, passes the intent to the presenter, and asks for local data and
 * then network data. Each batch replaces the adapter's rows, and a row tap sends only its position
 * to the presenter.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.mycourse.homework.adapter.AskListAdapter;
import com.xh.student.mycourse.homework.dao.entity.AskListEntity;
import com.xh.student.mycourse.presenter.impl.AskListPresenter;
import com.xh.student.mycourse.ui.IAskListView;

import java.util.List;

public class AskListActivity extends BaseActivity<IAskListView, AskListPresenter> implements IAskListView, AdapterView.OnItemClickListener {

    @Bind(R.id.ask_list_lv)
    ListView mAskListLv;
    @Bind(R.id.ask_empty_iv)
    ImageView mAskEmptyTv;

    AskListAdapter mAdapter;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_ask_list;
    }

    @Override
    public void initView() {
        super.initView();
        // The header is not kept; only its title is set.
        new HeaderView(this).setTitle(R.string.ask_answer);
        mAdapter = new AskListAdapter(this);
        mAskListLv.setAdapter(mAdapter);
        // The ListView shows this image instead of rows while the adapter has no items.
        mAskListLv.setEmptyView(mAskEmptyTv);
        mAskListLv.setOnItemClickListener(this);
        presenter.parseIntent(getIntent());
        presenter.getLocalAskListData();
        // Both loads replace all rows, so the later of the two results is the one shown.
        presenter.getNetAskListData();
    }

    @Override
    public AskListPresenter initPresenter() {
        return new AskListPresenter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is passed; the presenter resolves which entry was tapped.
        presenter.onItemClick(position);
    }

    @Override
    public void refreshAdapter() {
        // Redraws the current rows without replacing them.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLocalAskListData(List<AskListEntity> lists) {
        mAdapter.replaceAll(lists);
    }

    @Override
    public void showNetAskListDataSuccess(List<AskListEntity> lists) {
        mAdapter.replaceAll(lists);
    }

    @Override
    public void showNetAskListDataFailed(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override
    public void showErrorAlertMsg(String errorMsg) {
        // Alerts use a dialog, while network load failures use a toast.
        TipUtils.showNoCallBackDialog(this, errorMsg);
    }
}
