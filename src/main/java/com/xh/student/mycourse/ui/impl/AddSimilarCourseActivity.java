/*
 * Search screen for similar courses. initView sets up the search box, builds a list backed by
 * mData, and asks the presenter for local results and then for a network search with an empty
 * query. Both presenter callbacks replace the list through refreshView. The search key and the
 * search button start a network search with the trimmed text, and a row tap sends only its
 * position to the presenter. An ApplyEvent stores the chosen course list and finishes the screen.
 * On back, an AddCourseBackEvent is posted with changeFlag and the first course, if there is one.
 */
package com.xh.student.mycourse.ui.impl;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.xh.common.base.BaseActivity;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.common.widget.HeaderView;
import com.xh.student.R;
import com.xh.student.bean.eventbusbean.AddCourseBackEvent;
import com.xh.student.bean.eventbusbean.ApplyEvent;
import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.courseresource.adapter.CourseResourceAdapter;
import com.xh.student.mycourse.presenter.impl.AddSimilarCoursePresenter;
import com.xh.student.mycourse.ui.IAddSimilarCourseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @类描述：加相似课程页
 */
public class AddSimilarCourseActivity extends BaseActivity<IAddSimilarCourseView, AddSimilarCoursePresenter> implements
        IAddSimilarCourseView, AdapterView.OnItemClickListener {

    @Bind(R.id.my_class_add_course_search_et)
    EditText myClassAddCourseSearchEt;
    @Bind(R.id.my_class_add_course_search_iv)
    ImageView myClassAddCourseSearchIv;
    @Bind(R.id.my_class_add_course_delete_iv)
    ImageView myClassAddCourseDeleteIv;
    @Bind(R.id.my_class_add_course_search_frameLayout)
    FrameLayout myClassAddCourseSearchFrameLayout;
    @Bind(R.id.my_class_add_course_lv)
    ListView myClassAddCourseLv;
    /**
     * The title comes from the presenter through onShowSimilarCourseTitle.
     */
    private HeaderView mHeaderView;
    private CourseResourceAdapter mAdapter;
    private TextWatcher mTextWatch;
    /**
     * One list shared by the adapter and refreshView, which rewrites it in place instead of
     * replacing it.
     */
    private List<CourseItemEntity> mData;

    /**
     * Empty from initView until an ApplyEvent replaces it. Both back paths post only when it is
     * non-empty and send only element 0.
     */
    private List<MyCourseItemEntity> myCourseList;
    /**
     * Starts at 0 and is set to 101 only by getEventBusMsg; it travels in the AddCourseBackEvent.
     */
    private int changeFlag;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_similar_course;
    }

    @Override
    public void initView() {
        super.initView();
        mHeaderView = new HeaderView(this);
        myCourseList = new ArrayList<>();
        presenter.parseIntent(getIntent());
        // Pairs with unregister in onDestroy; without it getEventBusMsg never receives ApplyEvent.
        EventBus.getDefault().register(this);
        initTextWatch();
        myClassAddCourseSearchEt.addTextChangedListener(mTextWatch);
        myClassAddCourseSearchEt.setOnEditorActionListener(editorActionListener);
        // mData is created before the adapter so that both hold the same list object.
        mData = new ArrayList<CourseItemEntity>();
        mAdapter = new CourseResourceAdapter(this, mData);
        myClassAddCourseLv.setAdapter(mAdapter);
        myClassAddCourseLv.setOnItemClickListener(this);
        // Both results fill the list through refreshView, which replaces the whole list, so
        // whichever callback arrives last decides what is shown.
        presenter.getLocalSearchSimilarCourse();
        presenter.getNetSearchSimilarCourse("");

    }

    @Override
    public AddSimilarCoursePresenter initPresenter() {
        return new AddSimilarCoursePresenter();
    }

    //输入框监听对象
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            /*判断是否是搜索键*/
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //调网络请求搜索数据
                presenter.getNetSearchSimilarCourse(getSearchStr());
            }
            // true is returned for every action, search or not, so the editor's default handling
            // of the action is consumed.
            return true;
        }
    };

    private void initTextWatch() {
        mTextWatch = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE hides the delete icon but keeps its layout space, so the search row
                // does not shift as the user types.
                if (TextUtils.isEmpty(s)) {
                    myClassAddCourseDeleteIv.setVisibility(View.INVISIBLE);
                } else {
                    myClassAddCourseDeleteIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * 获取搜索框内字符串
     *
     * @return
     */
    private String getSearchStr() {
        // Trimmed, so a box holding only spaces searches with "".
        return myClassAddCourseSearchEt.getText().toString().trim();
    }

    private void refreshView(List<CourseItemEntity> lists) {
        // Skips the refresh if a callback arrives after unbind has set the list field to null.
        if (myClassAddCourseLv != null) {
            mData.clear();
            mData.addAll(lists);
            mAdapter.replaceAll(mData);
        }
    }

    @OnClick({R.id.my_class_add_course_delete_iv, R.id.my_class_add_course_search_tv, R.id.toolbar_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                // Same post as onBackPressed, sent only after an ApplyEvent has filled
                // myCourseList. This branch does not call finish.
                if (!Utils.isListEmpty(myCourseList)) {
                    EventBus.getDefault().post(new AddCourseBackEvent(changeFlag, myCourseList.get(0)));
                }
                break;
            case R.id.my_class_add_course_delete_iv:
                // Setting empty text fires onTextChanged, which hides the delete icon again.
                myClassAddCourseSearchEt.setText("");
                break;
            case R.id.my_class_add_course_search_tv:
                //调网络请求搜索数据
                presenter.getNetSearchSimilarCourse(getSearchStr());
                break;
            default:
                break;
        }
    }

    @Override
    public void onShowSimilarCourseTitle(String title) {
        mHeaderView.setTitle(title);
    }

    @Override
    public void showLocalSearchSimilarCourse(List<CourseItemEntity> lists) {
        refreshView(lists);
    }

    @Override
    public void showSearchSimilarCourseSuccess(List<CourseItemEntity> lists) {
        refreshView(lists);
    }

    @Override
    public void showSearchSimilarCourseFailed(String errorStr) {
        // Shown as a toast, with the presenter's error text after a fixed prefix.
        ToastUtils.showErrorToast("搜索失败！" + errorStr);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is passed; the presenter maps it to a course.
        presenter.onListItemClick(position);
    }

    /**
     * Called for an ApplyEvent: it keeps the event's list, sets the flag to 101 and finishes.
     * finish() does not go through onBackPressed, so no AddCourseBackEvent is posted from here.
     */
    @Subscribe
    public void getEventBusMsg(ApplyEvent event) {
        changeFlag = 101;
        myCourseList = event.getMyCourseList();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; the event is posted afterwards from the same instance.
        super.onBackPressed();
        if (!Utils.isListEmpty(myCourseList)) {
            EventBus.getDefault().post(new AddCourseBackEvent(changeFlag, myCourseList.get(0)));
        }
    }
}
