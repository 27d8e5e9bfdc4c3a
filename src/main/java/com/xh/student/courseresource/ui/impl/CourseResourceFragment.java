/*
 * Shows a paged list of course resources that can be searched and filtered. Every load goes
 * through CourseResourcePresenter.searchOrFilter with the inherited page counter, the trimmed
 * search text and the grade, subject and session filters. Search clicks, the keyboard search
 * action, emptying the search box, pull-down and SiftEvent filter events all reset page to 1
 * before loading, while pull-up loads the page currently held. The presenter answers through
 * loadMoreData, which replaces or appends rows and advances page, or through stopRefreshView.
 * initView registers with EventBus and onDestroyView unregisters, so filter events arrive only
 * while the view exists.
 */
package com.xh.student.courseresource.ui.impl;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xh.common.base.BaseFragment;
import com.xh.common.util.InputMethodUtil;
import com.xh.common.util.OnClickHelper;
import com.xh.common.util.StringUtil;
import com.xh.common.widget.HeaderView;
import com.xh.common.widget.SiftView;
import com.xh.student.R;
import com.xh.student.bean.eventbusbean.SiftEvent;
import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.student.courseresource.adapter.CourseResourceAdapter;
import com.xh.student.courseresource.model.impl.CourseResourceModel;
import com.xh.student.courseresource.presenter.impl.CourseResourcePresenter;
import com.xh.student.courseresource.ui.ICourseResourceFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程资源页面
 */
public class CourseResourceFragment extends BaseFragment<ICourseResourceFragment, CourseResourcePresenter> implements ICourseResourceFragment, AdapterView.OnItemClickListener, TextWatcher {
    @Bind(R.id.resource_search_tv)
    TextView            tvResouceSearch;
    @Bind(R.id.rv_course_resource)
    PullToRefreshListView pullToRefreshListView;
    @Bind(R.id.resource_search_et)
    EditText            resourceSearchEt;
    @Bind(R.id.course_filter_layout)
    LinearLayout        courseFilterLayout;

    private CourseResourceAdapter courseResourceAdapter;
    private List<CourseItemEntity> dataList;

    /**
     * These filter ids go with every query. They stay null until a SiftEvent sets them, and once
     * set they persist across later searches and refreshes.
     */
    private String grade    = null;  //年级
    private String subject  = null;  //科目
    private String session  = null;  //学期

    /**
     * The filter panel lives inside courseFilterLayout, and the toolbar action shows or hides it.
     */
    private SiftView siftView;

    @Override
    protected int layoutId() {
        return R.layout.fragment_tab_two;
    }

    @Override
    protected void getBundleData() {

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        new HeaderView(mView).setTitle(R.string.course_resource)
                .hideHome()
                .setAction1(R.string.course_resource_screening, true);

        // The container is emptied first, so it only ever holds this one filter panel.
        courseFilterLayout.removeAllViews();
        siftView = new SiftView(getActivity());
        siftView.add(courseFilterLayout);
        resourceSearchEt.addTextChangedListener(this);
        resourceSearchEt.setOnEditorActionListener(editorActionListener);

        dataList = new ArrayList<>();

        courseResourceAdapter = new CourseResourceAdapter(getContext(), dataList);


        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);//在上下都是时可以刷新
        // The flags select the end loading layout but not the start one, so only the pull-up
        // indicator gets these labels.
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        pullToRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));

        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, which makes loadMoreData replace the rows instead
                // of appending to them.
                page = 1;
                presenter.searchOrFilter(page, getSearchText(), grade, subject, session);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up does not reset page, because it was already advanced after the last
                // load. For example, loading page 1 leaves page at 2, so this requests page 2.
                presenter.searchOrFilter(page, getSearchText(), grade, subject, session);
            }
        });
        pullToRefreshListView.setAdapter(courseResourceAdapter);
        pullToRefreshListView.setOnItemClickListener(this);

        presenter.searchOrFilter(page, getSearchText(), grade, subject, session);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public CourseResourcePresenter initPresenter() {
        return new CourseResourcePresenter();
    }

    /**
     * Both branches first stop any running refresh animation. On page 1 the adapter takes the new
     * list and page becomes 2. On later pages, a null list or a currentPage beyond totalPage only
     * redraws the rows and leaves page unchanged, so the next pull-up asks for the same page
     * again. Otherwise the rows are appended and page goes up by one. Example: page 3 is
     * requested, and a reply with currentPage 3 of totalPage 5 appends its rows and sets page to
     * 4.
     */
    @Override
    public void loadMoreData(List<CourseItemEntity> list, final int currentPage, final int totalPage) {
        if (pullToRefreshListView.isRefreshing()) {
            pullToRefreshListView.onRefreshComplete();
        }

        if (page == 1) {
            courseResourceAdapter.replaceAll(list);
            page++;
        } else {
            if (list == null || currentPage > totalPage) {
                this.courseResourceAdapter.notifyDataSetChanged();
                return;
            }
            this.courseResourceAdapter.addAll(list);
            page++;
        }
    }

    @Override
    public void stopRefreshView() {
        if (pullToRefreshListView.isRefreshing()) {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    /**
     * Both clicks are run through OnClickHelper. The search text restarts the list at page 1 with
     * the current text and filters. The screening action hides the soft keyboard before toggling
     * the filter panel.
     */
    @OnClick({R.id.resource_search_tv, R.id.toolbar_action_1})
    public void onClick(View view) {
        OnClickHelper.setSingleDoListener(new OnClickHelper.SingleDoListener() {
            @Override
            public void doIt(Object... objects) {
                switch (view.getId()) {
                    case R.id.resource_search_tv:
                        page = 1;
                        presenter.searchOrFilter(page, getSearchText(), grade, subject, session);
                        break;
                    case R.id.toolbar_action_1:
                        InputMethodUtil.dismiss(getActivity());
                        siftView.changeVisibilityStatus();
                        break;
                }
            }
        });
    }

    /**
     * Only the keyboard's search action reloads from page 1. The listener returns true for every
     * action, so other editor actions are consumed as well.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    page = 1;
                    presenter.searchOrFilter(page, getSearchText(), grade, subject, session);
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    private String getSearchText() {
        return resourceSearchEt.getText().toString().trim();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row's item is fetched by position from the adapter view, and a null item is ignored.
        CourseItemEntity courseItemEntity = (CourseItemEntity) adapterView.getItemAtPosition(position);
        if (null != courseItemEntity) {
            presenter.courseItemClick(courseItemEntity);

        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread for each SiftEvent. Types 0, 1 and 2 set grade, subject or session
     * by passing the event value through CourseResourceModel.getIdByName. Any other type leaves
     * the filters unchanged, and in every case the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filter(SiftEvent siftEvent) {
        page = 1;
        switch (siftEvent.getType()) {
            case 0:
                grade = CourseResourceModel.getIdByName(siftEvent.getValue());
                break;
            case 1:
                subject = CourseResourceModel.getIdByName(siftEvent.getValue());
                break;
            case 2:
                session = CourseResourceModel.getIdByName(siftEvent.getValue());
                break;
        }

        presenter.searchOrFilter(page, getSearchText(), grade, subject, session);

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * The list reloads from page 1 only when StringUtil.stringIsNull holds for the new text. Any
     * other edit waits for an explicit search.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (StringUtil.stringIsNull(charSequence.toString())) {
            page = 1;
            presenter.searchOrFilter(page, getSearchText(), grade, subject, session);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
