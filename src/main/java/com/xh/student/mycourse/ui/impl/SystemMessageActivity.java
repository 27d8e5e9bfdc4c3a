package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.ListView;

import com.xh.common.base.BaseActivity;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.SystemMessageEntity;
import com.xh.student.mycourse.adapter.SystemMessageAdapter;
import com.xh.student.mycourse.presenter.impl.SystemMessagePresenter;
import com.xh.student.mycourse.ui.ISystemMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息：打开时取新消息，列表按时间倒序；“清空”把本地消息全部标为删除。
 */
public class SystemMessageActivity extends BaseActivity<ISystemMessageView, SystemMessagePresenter> implements ISystemMessageView {

    private SystemMessageAdapter mAdapter;
    private View mEmptyView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_system_message;
    }

    @Override
    public SystemMessagePresenter initPresenter() {
        return new SystemMessagePresenter();
    }

    @Override
    public void initView() {
        super.initView();
        new HeaderView(this).setTitle(R.string.system_message).setAction1(R.string.system_message_clear);
        findViewById(R.id.toolbar_action_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.removeAll();
            }
        });
        mEmptyView = findViewById(R.id.system_message_empty_tv);
        mAdapter = new SystemMessageAdapter(this, new ArrayList<SystemMessageEntity>());
        ((ListView) findViewById(R.id.system_message_lv)).setAdapter(mAdapter);
        presenter.getNetSystemMessageList();
    }

    @Override
    public void loadData(List<SystemMessageEntity> list) {
        mAdapter.replaceAll(list);
        mEmptyView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
