/*
 * Runs a chain of startup requests and then routes the user to the entry test or the main screen.
 * Each success starts the next step, in the order class info, course classification, personal
 * info, then basic info. The last success hides the progress indicator and opens the next
 * activity. The first failure at any step hides progress and shows an error, and a shared flag
 * keeps later failures silent. A class-info failure also requests a reserve-course URL and shows a
 * dialog if one comes back.
 */
package com.xh.student.other.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xh.common.http.CommonReqUtils;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.parsebean.ReserveCourseParseBean;
import com.xh.student.mycourse.ui.impl.ListeningTestActivity;
import com.xh.student.other.model.IWelcomeModel;
import com.xh.student.other.model.impl.WelcomeModel;
import com.xh.student.other.presenter.IWelcomePresenter;
import com.xh.student.other.ui.IWelcomeView;
import com.xh.student.other.ui.impl.MainActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHLog;
import com.xh.xhcore.common.util.XHSPUtil;

public class WelcomePresenter extends XhBasePresenter<IWelcomeView> implements IWelcomePresenter {


    /**
     * Handles the classification and personal-info requests; the class-info and basic-info calls
     * go through CommonReqUtils instead.
     */
    private IWelcomeModel mIWelcomeModel = new WelcomeModel();

    /**
     * Shared by all four failure handlers and never cleared in this class. The first failure sets
     * it, so at most one error message appears per presenter. It is set even when no view is
     * attached.
     */
    private boolean isFirstDialog;


    @Override
    public void populateDatas() {
        //获取基础信息
        getBaseInfo();
    }

    private void getBaseInfo() {
        CommonReqUtils.getClassInfoByStudent(new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                getCourseClassify();
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (!isFirstDialog) {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showErrorMsg("取学生班级信息失败！" + errorStr);
                        // The reserve-course lookup runs only when a view is attached, because the
                        // call sits inside the view null check.
                        getReserveCourseUrl();
                    }
                    isFirstDialog = true;
                }
            }
        });

    }


    private void getReserveCourseUrl(){
        CommonReqUtils.getReserveCourseUrl(new RequestCallBack.XHHttpBaseCallBack() {
            @Override
            public void success(String data) {
                XHLog.d("ReserveCourseFragment", "data: " + data);
                try {
                    // Gson maps the response onto ReserveCourseParseBean, and the dialog appears
                    // only when the bean, its data and a non-empty URL are all present. Malformed
                    // JSON is printed and otherwise ignored, and a request failure is only logged,
                    // so this lookup never shows an error to the user.
                    ReserveCourseParseBean reserveCoursePraseBean = new Gson().fromJson(data, ReserveCourseParseBean.class);
                    if (reserveCoursePraseBean != null && reserveCoursePraseBean.getData() != null && !TextUtils.isEmpty(reserveCoursePraseBean.getData().getUrl())){
                        if (mView != null) {
                            String url = reserveCoursePraseBean.getData().getUrl();
                            mView.showReserveCourseDialog(url);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                XHLog.d("ReserveCourseFragment", "errorMsg: " + errorStr);
            }
        },"appStart");
    }



    /*********************
     * 取课程分类信息，成功后取个人信息
     ********************/
    private void getCourseClassify() {
        // The model stores the classification results before getNetSuccess fires, and only then
        // does the chain move on to personal info.
        mIWelcomeModel.getNetCourseClassify(new IWelcomeModel.GetCourseClassifyCallBack() {
            @Override
            public void getNetSuccess() {
                getPersonalInfo();
            }

            @Override
            public void getNetFailure(final String msg) {
                if (!isFirstDialog) {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showErrorMsg("取课程基础信息失败！" + msg);
                    }
                    isFirstDialog = true;
                }
            }
        });
    }


    private void getPersonalInfo() {
        // The model places personal info in AppConfig before getPersonalSuccess runs, which then
        // starts the basic-info request.
        mIWelcomeModel.getNetPersonalInfo(new IWelcomeModel.GetPersonalInfoCallBack() {
            @Override
            public void getPersonalSuccess() {
                getBasisInfo();
            }

            @Override
            public void getPersonalFailure(String msg) {
                if (!isFirstDialog) {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showErrorMsg("取个人信息失败！" + msg);
                    }
                    isFirstDialog = true;
                }
            }
        });

    }

    /*********************
     * 取基础信息，成功后跳转至下一个页面
     ********************/
    private void getBasisInfo() {
        CommonReqUtils.getBasicInfo(new CommonReqUtils.CommonReqCallBack() {
            @Override
            public void success(String parse) {
                // On the success path, progress is hidden only at this point; the earlier steps
                // leave it showing until this request succeeds.
                if (mView != null) {
                    mView.hideProgress();
                }
                //判断是否做过入学测试 1--是 0---否
                int isCompleteTest = XHSPUtil.getInt("complete_test");
                if (isCompleteTest == 0) {
                    if (mView != null) {
                        Intent intent = new Intent();
                        intent.putExtra("KEY_FIRST_TEST", true);
                        // The view is cast to Activity, so the attached IWelcomeView must be an
                        // Activity or this cast throws.
                        XHActivityUtil.startActivity((Activity) mView, ListeningTestActivity.class, intent, true);
                    }
                } else {
                    if (mView != null) {
                        XHActivityUtil.startActivity((Activity) mView, MainActivity.class, true);
                    }

                }
            }

            @Override
            public void failed(int errorCode, String errorStr) {
                if (!isFirstDialog) {
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showErrorMsg("取基础信息失败！" + errorStr);
                    }
                    isFirstDialog = true;
                }
            }
        });
    }


    /*********************
     * 跳转至下一个页面
     * 1、入学测试
     * 2、主页
     ********************/
    private void jump2NextActivity() {
        if (mView != null) {
            mView.hideProgress();
        }
        int isCompleteTest = XHSPUtil.getInt("complete_test");
        //判断是否做过入学测试 1--是 0---否
        if (isCompleteTest == 0) {
            if (mView != null) {
                Intent intent = new Intent();
                intent.putExtra("KEY_FIRST_TEST", true);
                XHActivityUtil.startActivity((Activity) mView, ListeningTestActivity.class, intent, true);
            }
        } else {
            if (mView != null) {
                XHActivityUtil.startActivity((Activity) mView, MainActivity.class, true);
            }

        }
    }
}
