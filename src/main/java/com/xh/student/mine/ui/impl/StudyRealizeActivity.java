/*
 * Shows study notes. initView sets the header, attaches an empty adapter to the list and asks the
 * presenter to load entries from the database. initData replaces the adapter's contents with
 * whatever list it receives. The send button passes the trimmed input to the presenter, and
 * finishView shows a success toast, clears the box and requests the list again.
 */
package com.xh.student.mine.ui.impl;

import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.StudyRealizeEntity;
import com.xh.student.mine.adapter.StudyRealizeAdapter;
import com.xh.student.mine.presenter.impl.StudyRealizePresenter;
import com.xh.student.mine.ui.IStudyRealizeView;

import java.util.List;

/**
 * 学习感悟
 */
public class StudyRealizeActivity extends BaseActivity<IStudyRealizeView, StudyRealizePresenter> implements IStudyRealizeView {


    @Bind(R.id.mycenter_study_edit_msg)
    EditText mMyCenterStudyEditMsg;
    @Bind(R.id.study_lv)
    ListView mStudyLv;

    private StudyRealizeAdapter mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_study_realize;
    }

    @Override
    public void initView() {
        super.initView();
        new HeaderView(this).setTitle(R.string.my_center_study_realize);
        // The adapter must exist before the load is requested, because initData writes into it.
        mAdapter = new StudyRealizeAdapter(this);
        mStudyLv.setAdapter(mAdapter);
        presenter.getStudyRealizeFromDB();
    }

    @Override
    public StudyRealizePresenter initPresenter() {
        return new StudyRealizePresenter();
    }


    @OnClick(R.id.mycenter_study_btn_send)
    public void onClick() {
        // Utils decides whether this tap comes too soon after the previous one, and if so the send
        // is skipped. The input is trimmed, so whitespace-only text reaches the presenter as an
        // empty string.
        if (!Utils.isUpLoadFastDoubleClick()) {
            String content = mMyCenterStudyEditMsg.getText().toString().trim();
            presenter.sendStudyRealize(content);
        }
    }

    @Override
    public void finishView() {
        ToastUtils.showSuccessToast(getResources().getString(R.string.my_center_send_ok));
        mMyCenterStudyEditMsg.setText(null);
        presenter.getStudyRealizeFromDB();
    }

    /**
     * 展示数据
     * @param studyRealizeEntities
     */
    @Override
    public void initData(List<StudyRealizeEntity> studyRealizeEntities) {
        mAdapter.replaceAll(studyRealizeEntities);
    }
}
