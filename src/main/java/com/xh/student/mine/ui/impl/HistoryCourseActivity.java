/*
 * Lists history courses: on start it sets up the adapter, empty view and click handling, shows
 * progress and asks the presenter for the list. The result arrives through refreshDatas, which
 * hands the list to the adapter's replaceAll, and a tapped row is passed back to the presenter as
 * a HistoryCourseEntity.
 */
package com.xh.student.mine.ui.impl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.xh.common.base.BaseActivity;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.HistoryCourseEntity;
import com.xh.student.mine.adapter.HistoryCourserAdapter;
import com.xh.student.mine.presenter.impl.HistoryCoursePresenter;
import com.xh.student.mine.ui.IHistoryCourseView;

import java.util.List;

/**
 * 历史课程
 */
public class HistoryCourseActivity extends BaseActivity<IHistoryCourseView,HistoryCoursePresenter>
        implements IHistoryCourseView,AdapterView.OnItemClickListener{
    @Bind(R.id.history_course_lv)
    ListView mHistoryCourseLv;
    @Bind(R.id.ic_history_no_data_img)
    ImageView mIcHistoryNoDataImg;

    /**
     * Created in initData before the list is requested, so refreshDatas finds an adapter whenever
     * it runs after initView.
     */
    private HistoryCourserAdapter mCourserAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_history_course;
    }

    @Override
    public void initView() {
        super.initView();
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.course_learned);
        initData();
    }

    private void initData() {
        mCourserAdapter = new HistoryCourserAdapter(this);
        mHistoryCourseLv.setAdapter(mCourserAdapter);
        // The no-data image shows whenever the adapter reports no items, including after a refresh
        // with an empty list.
        mHistoryCourseLv.setEmptyView(mIcHistoryNoDataImg);
        mHistoryCourseLv.setOnItemClickListener(this);
        showProgress();
        presenter.getHistoryCourseList();
    }

    @Override
    public HistoryCoursePresenter initPresenter() {
        return new HistoryCoursePresenter();
    }

    @Override
    public void refreshDatas(List<HistoryCourseEntity> historyCourseEntityList) {
        mCourserAdapter.replaceAll(historyCourseEntityList);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast assumes the adapter's items are HistoryCourseEntity, since getItemAtPosition
        // returns whatever the adapter supplies for that position.
        HistoryCourseEntity item = (HistoryCourseEntity) adapterView.getItemAtPosition(position);
        presenter.onItemClick(item);
    }
}
