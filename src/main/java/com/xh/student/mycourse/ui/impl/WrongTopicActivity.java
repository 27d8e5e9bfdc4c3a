/*
 * Shows a list of wrong answers in a ListView, with an image shown when the list is empty and a
 * toolbar action that toggles the answers on and off. The presenter receives the launching intent
 * and loads the list. Results come back through refreshView, which replaces the adapter's
 * contents. A tap on an item's explanation control is read from the view's tags and handed to the
 * presenter for playback. A download failure shows a dialog that closes the screen.
 */
package com.xh.student.mycourse.ui.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.NoDoubleClickListener;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.WrongTopicBean;
import com.xh.student.mycourse.adapter.WrongTopicAdapter;
import com.xh.student.mycourse.presenter.impl.WrongTopicPresenter;
import com.xh.student.mycourse.ui.IWrongTopicView;

import java.util.List;

public class WrongTopicActivity extends BaseActivity<IWrongTopicView,WrongTopicPresenter> implements IWrongTopicView{

    @Bind(R.id.wrong_topic_lv) ListView mWrongTopicLv;
    @Bind(R.id.wrong_topic_empty_txt) ImageView mWrongTopicEmptyTxt;

    private WrongTopicAdapter mWrongTopicAdapter;

    private HeaderView mHeaderView;

    /**
     * Starts false, so the first toolbar tap shows the answers and switches the label to the hide
     * text.
     */
    private boolean isShowAnswer = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wrong_topic;
    }

    @Override
    public void initView() {
        super.initView();

        mHeaderView = new HeaderView(this);
        mHeaderView.setTitle(R.string.course_resource_wrong);
        mHeaderView.setAction1(R.string.course_resource_show_answer);
        //获取错题列表数据
        presenter.getSuperIntent(getIntent());
        // The intent reaches the presenter just before this request is made. Results arrive
        // through refreshView, which writes into the adapter assigned below.
        presenter.getWrongHomeWorkList();

        mWrongTopicLv.setEmptyView(mWrongTopicEmptyTxt);
        mWrongTopicAdapter = new WrongTopicAdapter(this);
        mWrongTopicLv.setAdapter(mWrongTopicAdapter);

        mWrongTopicAdapter.setOnExplainFileClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The adapter must tag each clickable view with the explanation URL, hoId and
                // sayId. If either integer tag is missing, the unboxing cast throws an exception.
                String explainFileUrl = v.getTag(R.id.tag_first).toString();
                int hoId = (int) v.getTag(R.id.tag_second);
                int sayId = (int) v.getTag(R.id.tag_third);
                // A hoId of 0 counts as invalid, so it only shows an error toast and no playback
                // starts.
                if(hoId==0){
                    ToastUtils.showErrorToast("题目讲评有误");
                }else{
                    presenter.playExplainFile(explainFileUrl,presenter.getMyCoId(),sayId,hoId);
                }
            }
        });

        mWrongTopicAdapter.setSayNameList(presenter.getSayNameList());
    }

    @Override
    public WrongTopicPresenter initPresenter() {
        return new WrongTopicPresenter();
    }

    @Override
    public void refreshView(List<WrongTopicBean> wrongTopicBeanArrayList) {
        mWrongTopicAdapter.replaceAll(wrongTopicBeanArrayList);
    }

    @Override
    public void showDownLoadFailedDialog(String errorStr) {
        // Whichever button the user picks, the callback closes this activity.
        TipUtils.showCallBackDialog(this, "下载失败！ "+errorStr, new TipUtils.CallBack() {
            @Override
            public void back(int pos, Object obj) {
                finish();
            }
        });
    }

    @OnClick(R.id.toolbar_action_1)
    public void onClick() {
        isShowAnswer = !isShowAnswer;
        if(isShowAnswer){
            mHeaderView.setAction1(R.string.course_resource_hide_answer);
        }else{
            mHeaderView.setAction1(R.string.course_resource_show_answer);
        }
        //刷新列表的状态
        mWrongTopicAdapter.setShowOrHideAnswer(isShowAnswer);
    }
}
