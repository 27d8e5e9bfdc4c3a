/*
 * Question-and-answer conversation screen. initView sets the header title and the list adapter,
 * passes the intent to the presenter, loads the local entries and then calls createGetNetMsg. The
 * presenter then drives the view through callbacks: it replaces the rows, scrolls to the newest
 * one, sets the student name, clears the input and reports errors. Send reads the trimmed input
 * and hands it to the presenter.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.AskInfoEntity;
import com.xh.student.mycourse.homework.adapter.AskInfoAdapter;
import com.xh.student.mycourse.presenter.impl.AskInfoPresenter;
import com.xh.student.mycourse.ui.IAskInfoView;

import java.util.List;

public class AskInfoActivity extends BaseActivity<IAskInfoView, AskInfoPresenter> implements IAskInfoView {

    @Bind(R.id.ask_answer_topic_layout)
    LinearLayout askAnswerTopicLayout;
    @Bind(R.id.ask_answer_topic_sv)
    ScrollView askAnswerTopicSv;

    @Bind(R.id.ask_answer_mid_iv)
    ImageView askAnswerMidIv;
    @Bind(R.id.ask_answer_lv)
    ListView askAnswerLv;
    @Bind(R.id.ask_answer_input_et)
    EditText askAnswerInputEt;
    /**
     * The title is fixed to ask_answer; it is not changed later.
     */
    HeaderView headerView;

    private AskInfoAdapter mAdapter;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_ask_info;
    }

    @Override
    public void initView() {
        super.initView();
        headerView = new HeaderView(this).setTitle(R.string.ask_answer);
        mAdapter = new AskInfoAdapter(this);
        askAnswerLv.setAdapter(mAdapter);
        presenter.parseIntent(getIntent());
        presenter.getLocalAskInfoList();
        presenter.createGetNetMsg();
    }

    @Override
    public AskInfoPresenter initPresenter() {
        return new AskInfoPresenter();
    }

    @OnClick({R.id.ask_answer_hand_write_ibtn, R.id.ask_answer_send})
    public void onClick(View view) {
        // A second guard on top of the binder's debouncing: the click is dropped whenever
        // Utils.isUpLoadFastDoubleClick reports true.
        if (Utils.isUpLoadFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ask_answer_send:
                // Trimmed, so whitespace-only input reaches onSendClick as "".
                String msg = askAnswerInputEt.getText().toString().trim();
                presenter.onSendClick(msg);
                break;

        }
    }

    @Override
    public void showProblemContent() {
    }

    @Override
    public void refreshListView(List<AskInfoEntity> data) {
        // Skipped if a callback runs before initView has created the adapter.
        if (mAdapter != null) {
            mAdapter.replaceAll(data);
        }
    }

    @Override
    public void setListViewSelection() {
        // Selects the last row, so the newest entry is shown: with 5 entries, position 4.
        askAnswerLv.setSelection(mAdapter.getCount() - 1);
    }

    @Override
    public void showSendAskFail(String errorStr) {
        // Send failures use a dialog, while load failures in showGetAskFail use a toast.
        TipUtils.showNoCallBackDialog(this, "发送问答失败！" + errorStr);
    }

    @Override
    public void showGetAskFail(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override
    public String getEditTextString() {
        // Same trimmed read as onClick, so the presenter can pull the input itself.
        return askAnswerInputEt.getText().toString().trim();
    }

    @Override
    public void setStuName(String studentName) {
        if (mAdapter != null) {
            mAdapter.setStudentName(studentName);
        }
    }

    @Override
    public void clearText() {
        this.askAnswerInputEt.setText("");
    }
}
