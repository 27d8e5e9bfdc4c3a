/*
 * Presenter that links the course-resource list screen to CourseResourceModel. The plain list,
 * paged list and search/filter requests all go to the model with one shared callback,
 * mCourseResourceCallBack. On success that callback forwards a page of courses, with its current
 * and total page numbers, to the view; on failure it shows the error and stops pull-to-refresh.
 * Grade and subject option lists are read synchronously from the model's local data and are never
 * returned as null. The presenter also joins tagged filter TextViews into a comma-separated key
 * string and opens CourseApplyActivity for a tapped course.
 */
package com.xh.student.courseresource.presenter.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.xh.common.util.BASE64;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.logutils.LogManager;
import com.xh.student.R;
import com.xh.student.bean.parsebean.CourseClassifyEntity;
import com.xh.student.bean.parsebean.CourseItemEntity;
import com.xh.student.bean.parsebean.CourseListParser;
import com.xh.student.courseresource.model.ICourseResourceModel;
import com.xh.student.courseresource.model.impl.CourseResourceModel;
import com.xh.student.courseresource.presenter.ICourseResourcePresenter;
import com.xh.student.courseresource.ui.ICourseResourceFragment;
import com.xh.student.courseresource.ui.impl.CourseApplyActivity;
import com.xh.student.courseresource.ui.impl.CourseResourceFragment;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CourseResourcePresenter extends
        XhBasePresenter<ICourseResourceFragment>
        implements ICourseResourcePresenter {

    // region 选择分类类型常量：类型--年级 类型--科目
    public static final int TYPE_GRADE = 1;

    /**
     * Passed by getDiscipline to CourseResourceModel.getLocalGradeAndDiscipline to pick the
     * subject list; TYPE_GRADE plays the same role in getGradeList.
     */
    public static final int TYPE_DISCIPLINE = 2;
    public static final int TYPE_PERIOD = 3;

    // endregion

    private ICourseResourceModel mICourseResourceModel = new CourseResourceModel();

    // 查询课程资源列表的回调
    private ICourseResourceModel.GetNetCourseResourceCallBack mCourseResourceCallBack = new ICourseResourceModel.GetNetCourseResourceCallBack() {
        // This callback serves the unpaged, paged and search requests alike, so a response from
        // any of them ends up here.
        @Override
        public void getCourseListSuccess(CourseListParser courseListParser) {
            // mView is checked first so that a result arriving while no view is attached is
            // dropped instead of touching a missing screen.
            if (mView != null) {
                mView.hideProgress();
                // Progress is hidden in every case, but a null parser or a null data list leaves
                // the list unchanged rather than appending an empty page.
                if (courseListParser != null && courseListParser.getDatas() != null) {
                    mView.loadMoreData(courseListParser.getDatas(),
                            courseListParser.getCur_page(), courseListParser.getPage_num());
                }
            }
        }

        @Override
        public void getCourseListFailed(String errorStr) {
            // With no attached view the error is not shown at all; otherwise progress is hidden,
            // the toast shown and the refresh indicator stopped.
            if (mView != null) {
                mView.hideProgress();

                // 查询课程资源列表失败提示
                ToastUtils.showErrorToast(errorStr);
                // 关闭下拉刷新
                mView.stopRefreshView();
            }
        }
    };

    /***
     * 对搜索关键字进行base64转码
     *
     * @param keyWord 搜索关键字
     * @return 转码后的关键字
     */
    private String encodeKeyWord(String keyWord) {
        // Null and empty keywords are returned unchanged; only a non-empty keyword is encoded,
        // from its bytes in the platform default charset.
        String result = keyWord;
        if (!TextUtils.isEmpty(keyWord)) {
            result = BASE64.encode(keyWord.getBytes());
        }
        return result;
    }

    /**
     * Fire-and-forget: the result comes back later through mCourseResourceCallBack, not as a
     * return value.
     */
    @Override
    public void getNetCourseResourceList() {
        // 查询课程资源列表
        mICourseResourceModel.getNetCourseResourceList(mCourseResourceCallBack);
    }

    /**
     * The page number is passed to the model unchanged; paging limits, if any, are applied there.
     */
    @Override
    public void getNetCourseResourceListByPage(int page) {
        // 查询课程资源列表
        mICourseResourceModel.getNetCourseResourceListByPage(page, mCourseResourceCallBack);
    }

    @Override
    public List<CourseItemEntity> getLocalCourseList() {
        // Synchronous read from the model's local store with no callback; the returned list goes
        // straight to the caller.
        return mICourseResourceModel.queryLocalCourseList();
    }

    /**
     * 通过年级和科目筛选 或者 关键字搜索 获取课程列表（分页）
     *
     * @param page 页码
     */
    @Override
    public void searchOrFilter(int page, String keyword, String gradeId, String disciplineId, String semesterId) {
        // 不支持输入emoji
        if (Utils.containsEmoji(keyword)) {
            // Progress was never shown on this path, so only the refresh indicator needs stopping.
            ToastUtils.showErrorToast("暂不支持输入Emoji表情!");
            //关闭下拉刷新
            mView.stopRefreshView();
        } else {
            // 显示加载中
            mView.showProgress();
            // Progress is shown before the try so the catch block can hide it again. The model
            // takes a null first argument and the subject id before the grade id, the reverse of
            // this method's parameter order.
            try {
                // 校验关键字能否进行UTF-8编码，搜索时仍使用原关键字
                URLEncoder.encode(keyword, "UTF-8");
                // 搜索课程列表（分页）
                mICourseResourceModel.getCourseListBySearchPage(null, keyword, disciplineId, gradeId, semesterId, page,
                        mCourseResourceCallBack);
            } catch (UnsupportedEncodingException e) {
                // On failure the stack trace is printed and the class name plus message uploaded,
                // then the UI is restored: progress hidden and refresh stopped.
                e.printStackTrace();
                LogManager.getInstance().uploadLog(CourseResourcePresenter.class.getSimpleName() + e.getMessage());
                //数据转码失败
                ToastUtils.showErrorToast("数据转码失败!");
                //隐藏加载中
                mView.hideProgress();
                //关闭下拉刷新
                mView.stopRefreshView();
            }
        }
    }


    @Override
    public List<CourseClassifyEntity> getGradeList() {
        // A null result from the model becomes an empty list, so callers can iterate without a
        // null check.
        List<CourseClassifyEntity> CourseClassifyEntityList = CourseResourceModel.getLocalGradeAndDiscipline(CourseResourcePresenter.TYPE_GRADE);
        if (CourseClassifyEntityList == null) {
            CourseClassifyEntityList = new ArrayList<>();
        }
        return CourseClassifyEntityList;
    }

    @Override
    public List<CourseClassifyEntity> getDiscipline() {
        // Same null-to-empty rule as getGradeList, for the subject list.
        List<CourseClassifyEntity> CourseClassifyEntityList = CourseResourceModel.getLocalGradeAndDiscipline(CourseResourcePresenter.TYPE_DISCIPLINE);
        if (CourseClassifyEntityList == null) {
            CourseClassifyEntityList = new ArrayList<>();
        }
        return CourseClassifyEntityList;
    }


    @Override
    public String mergeGradeIdOrDisciplineId(List<TextView> textViews) {
        // Only views whose tag_first is 1 (the TYPE_GRADE value) contribute; others are skipped.
        // Each view needs an Integer under tag_first, since unboxing a null tag throws, and a
        // CourseClassifyEntity under tag_second. Example: grade views with keys "7" and "8" plus
        // one subject view give "7,8"; an empty list gives "".
        StringBuilder gradeBuild = new StringBuilder();
        for (TextView textView : textViews) {
            int type = (int) textView.getTag(R.id.tag_first);
            if (type == 1) {
                CourseClassifyEntity courseClassify = (CourseClassifyEntity) textView.getTag(R.id.tag_second);
                // A comma is added only before the second and later keys, so the result never
                // starts or ends with one.
                if (gradeBuild.length() != 0) {
                    gradeBuild.append(",");
                }
                gradeBuild.append(courseClassify.getCc_key());
            }
        }
        return gradeBuild.toString();
    }

    @Override
    public void courseItemClick(CourseItemEntity courseItemEntity) {
        Intent intent = new Intent();
        // CourseApplyActivity passes its intent to its presenter's getIntentFromSuper to get this
        // course back; is_single_cover is sent as a fixed true.
        intent.putExtra("KEY_TO_COURSE_ITEM", courseItemEntity);
        intent.putExtra("is_single_cover", true);
        // The cast requires the attached view to be a CourseResourceFragment; any other
        // ICourseResourceFragment would throw ClassCastException here.
        XHActivityUtil.startActivity((CourseResourceFragment) mView, CourseApplyActivity.class, intent);
    }
}
