/*
 * Shows a conversation of teacher responses and lets the student send a new message, as the view
 * that TeacherResponsePresenter feeds. initView takes the header title from the presenter, adds a
 * refresh action, attaches an empty adapter, wires the send button and fetches the messages. The
 * presenter answers through loadData, and through clearSendEditText once the input should be
 * emptied. The toolbar refresh action fetches the messages again.
 */
package com.xh.student.mycourse.ui.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.NoDoubleClickListener;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.TeacherResponseEntity;
import com.xh.student.mycourse.adapter.TeacherResponseAdapter;
import com.xh.student.mycourse.presenter.impl.TeacherResponsePresenter;
import com.xh.student.mycourse.ui.ITeacherResponseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class: TeacherResponseActivity
 * Description: 老师回复
 */
public class TeacherResponseActivity extends BaseActivity<ITeacherResponseView, TeacherResponsePresenter> implements
                                                                                                          ITeacherResponseView {
    @Bind(R.id.list_view) ListView listView;
    @Bind(R.id.myclass_xy_input) EditText myClassXyInput;
    @Bind(R.id.myclass_xy_send) TextView myClassXySend;
    private TeacherResponseAdapter mTeacherResponseAdapter;
    private HeaderView mHeaderView;

    @Override public int getLayoutResId() {
        return R.layout.activity_teacher_response;
    }

    @Override public void initView() {
        mHeaderView = new HeaderView(this).setAction3(R.mipmap.ic_refresh);
        mHeaderView.setTitle(presenter.getTeacherName());
        ArrayList<TeacherResponseEntity> tmp = new ArrayList<>();
        mTeacherResponseAdapter = new TeacherResponseAdapter(this, tmp);
        listView.setAdapter(mTeacherResponseAdapter);
        // The text is trimmed before the check, so input made only of spaces is rejected with a
        // toast and nothing is sent. The field is not cleared here; clearSendEditText does that.
        myClassXySend.setOnClickListener(new NoDoubleClickListener() {
            @Override protected void onNoDoubleClick(View v) {
                String msg = myClassXyInput.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showErrorToast("请输入文字！");
                } else {
                    presenter.sendResponseMessage(msg);
                }
            }
        });

        presenter.getNetResponseMessage();
    }

    @Override public TeacherResponsePresenter initPresenter() {
        return new TeacherResponsePresenter();
    }

    /**
     * An empty result keeps the messages already shown instead of clearing them. The list then
     * scrolls to the newest entry; for example, 12 entries select index 11, and with no entries it
     * doesn't scroll.
     */
    @Override public void loadData(List<TeacherResponseEntity> list) {
        if (!Utils.isListEmpty(list)) {
            mTeacherResponseAdapter.replaceAll(list);
            mTeacherResponseAdapter.notifyDataSetChanged();
        }
        if (mTeacherResponseAdapter.getCount() > 0) {
            listView.setSelection(mTeacherResponseAdapter.getCount() - 1);
        }
    }

    @Override public void clearSendEditText() {
        myClassXyInput.setText("");
    }

    /**
     * A fast second click returns early. Otherwise the refresh runs inside the listener passed to
     * OnClickHelper.setSingleDoListener, which reads view, so view is declared final.
     */
    @OnClick({ R.id.toolbar_action_3 }) public void onClick(final View view) {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        OnClickHelper.setSingleDoListener(new OnClickHelper.SingleDoListener() {
            @Override public void doIt(Object... data) {
                switch (view.getId()) {
                    case R.id.toolbar_action_3:
                        presenter.getNetResponseMessage();
                        break;
                }
            }
        });
    }
}
