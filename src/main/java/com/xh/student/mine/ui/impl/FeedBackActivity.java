package com.xh.student.mine.ui.impl;

import android.view.View;
import android.widget.EditText;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.mine.presenter.impl.FeedBackPresenter;
import com.xh.student.mine.ui.IFeedBackView;

/**
 * 意见反馈：输入内容并提交，成功后提示并关闭。
 */
public class FeedBackActivity extends BaseActivity<IFeedBackView, FeedBackPresenter> implements IFeedBackView {

    private EditText mEditText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public FeedBackPresenter initPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        new HeaderView(this).setTitle(R.string.my_center_feed_back);
        mEditText = (EditText) findViewById(R.id.feed_back_edit);
        findViewById(R.id.feed_back_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isUpLoadFastDoubleClick()) {
                    presenter.sendFeedBackString(mEditText.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void finishView() {
        ToastUtils.showSuccessToast(getString(R.string.feed_back_ok));
        finish();
    }
}
