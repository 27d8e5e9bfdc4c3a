/*
 * Shows one entry of the student's course schedule: its title and type, cover images, a lesson
 * list, and actions for scheduling, renaming and adding similar courses. The activity is the
 * passive view of a presenter. initView registers with EventBus, has the presenter parse the
 * launch intent and installs the lesson adapter. It then asks the presenter for local data before
 * network data. The presenter answers through the IMyClassInfoView methods, which fill the screen.
 * Events from other screens either close the page or trigger a reload, and onDestroy dismisses the
 * dialogs and unregisters.
 */
package com.xh.student.mycourse.ui.impl;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xh.common.base.BaseActivity;
import com.xh.common.base.XHApplication;
import com.xh.common.util.TipUtils;
import com.xh.common.util.ToastUtils;
import com.xh.common.util.Utils;
import com.xh.student.R;
import com.xh.student.bean.eventbusbean.AddCourseBackEvent;
import com.xh.student.bean.eventbusbean.ApplyEvent;
import com.xh.student.bean.eventbusbean.ScheduleClassEvent;
import com.xh.student.bean.parsebean.MyCourseDetailBean;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.MyCourseDetailItemEntity;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.mycourse.adapter.CommonLessonAdapter;
import com.xh.student.mycourse.presenter.impl.MyClassInfoPresenter;
import com.xh.student.mycourse.ui.IMyClassInfoView;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 单个课程表课程展示页面
 */

public class MyClassInfoActivity extends BaseActivity<IMyClassInfoView,MyClassInfoPresenter> implements IMyClassInfoView, View.OnClickListener {
    @Bind(R.id.class_info_title)
    TextView classInfoTitle;
    @Bind(R.id.class_info_type)
    TextView classInfoType;
    @Bind(R.id.class_info_change_title_ibtn)
    ImageView classInfoChangeTitleIbtn;
    @Bind(R.id.my_class_detail_book_iv_layout)
    LinearLayout myClassDetailBookIvLayout;
    @Bind(R.id.my_class_detail_group_arrange_layout)
    FrameLayout myClassDetailGroupArrangeLayout;
    @Bind(R.id.my_class_detail_lv)
    ListView myClassDetailLv;
    @Bind(R.id.my_class_detail_add_course_layout)
    LinearLayout myClassDetailAddCourseLayout;
    @Bind(R.id.my_class_combination_layout)
    LinearLayout myClassCombinationLayout;
    @Bind(R.id.my_class_part_layout)
    RelativeLayout myClassPartLayout;
    @Bind(R.id.info_course_iv)
    ImageView infoCourseIv;
    @Bind(R.id.info_grade_tv)
    TextView infoGradeTv;
    @Bind(R.id.info_intro_tv)
    TextView infoIntroTv;
    @Bind(R.id.info_use_number_tv)
    TextView infoUseNumberTv;
    @Bind(R.id.info_tv)
    TextView infoTv;
    /**
     * Bound to info_course_tv despite its name. It shows the sayNumStr text passed to
     * showTotalOrPartData.
     */
    @Bind(R.id.info_course_tv)
    TextView infoSayNumTv;

    /**
     * Rename dialog, rebuilt on each tap of the rename button and dismissed after a successful
     * rename or in onDestroy.
     */
    private Dialog dialog;
    /**
     * Lesson list adapter, created empty in initView. Local details replace its contents through
     * replaceAll, while network details go through refreshData.
     */
    private CommonLessonAdapter adapter;
    /**
     * Each instance of this page has its own inflater. It is set in initView, and
     * showBookImage depends on initView having run first.
     */
    private LayoutInflater inflater;
    /**
     * Holds only the most recent intro dialog, so showIntroDialog can close it before opening
     * another.
     */
    private Dialog introDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_class_info;
    }

    @Override
    public void initView() {
        super.initView();
        // The three @Subscribe methods receive events only between this registration and the
        // matching unregister in onDestroy.
        EventBus.getDefault().register(this);
        inflater = LayoutInflater.from(this);
        //解析传入的参数
        presenter.parseIntent(getIntent());

        // Starts with no data and shows no download control. The presenter's callbacks fill it
        // later.
        adapter = new CommonLessonAdapter(this,null);
        adapter.setShowDownload(false);
        adapter.setShowIntroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when Utils.isFastDoubleClick reports a rapid repeat tap.
                if(Utils.isFastDoubleClick()){
                    return;
                }
                // The clicked view's tag must be a MyCourseDetailEntity. A null tag or a finishing
                // activity skips the dialog, and an empty intro string shows nothing.
                MyCourseDetailEntity entity = (MyCourseDetailEntity)v.getTag();
                if(entity != null && !isFinishing()){
                    String introStr = entity.getMcd_intro();
                    if(!TextUtils.isEmpty(introStr)){
                        showIntroDialog(introStr);
                    }
                }
            }
        });
        adapter.setShowHistoryIntroClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastDoubleClick()){
                    return;
                }
                // Unlike the listener above, this one passes the intro to showIntroDialog without
                // checking whether the text is empty.
                MyCourseDetailEntity entity = (MyCourseDetailEntity)v.getTag();
                if(entity == null || isFinishing()){
                    return;
                }
                String introStr = entity.getMcd_intro();
                showIntroDialog(introStr);
            }
        });
        myClassDetailLv.setAdapter(adapter);
        //获取本地数据
        presenter.getLocalCourseCoverData();
        presenter.getLocalCourseDetailList();
        //获取网络数据
        presenter.getNetCourseDetailData();
    }

    @Override
    public MyClassInfoPresenter initPresenter() {
        return new MyClassInfoPresenter();
    }

    @OnClick({R.id.class_toolbar_back,R.id.my_class_detail_arrange_iv,
            R.id.my_class_detail_add_course_layout,R.id.class_info_change_title_ibtn,R.id.info_intro_tv,R.id.my_class_detail_book_iv_layout})
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked id. An id with no case, such as the book layout, falls through
        // the switch with no action.
        switch (view.getId()) {
            case R.id.class_toolbar_back:   //返回
                finish();
                break;
            case R.id.my_class_detail_arrange_iv: //安排课程
                presenter.onScheduleClassClick();
                break;
            case R.id.my_class_detail_add_course_layout: //相似课程加入课程表按钮点击事件
                presenter.onSimilarButtonClick();
                break;
            case R.id.class_info_change_title_ibtn://改变课程表课程标题名
                // A new dialog is built on every tap and stored in dialog, so dismissDialog and
                // the rename-success callback act on the newest one.
                dialog = returnChangeTitleDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sure button's tag is the dialog's EditText, set in
                        // returnChangeTitleDialog. The trimmed text goes to the presenter even
                        // when it is empty, and the dialog stays open until the rename succeeds.
                        Object obj = v.getTag();
                        EditText et = (EditText)obj;
                        String newTitle = et.getText().toString().trim();
                        presenter.renameMyCourseItemName(newTitle);
                    }
                });
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
                WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                // The size is a fraction of the default display. On a 1080 by 1920 screen the
                // dialog becomes 648 wide and 288 high, and the int cast drops any fraction.
                p.width = (int) (d.getWidth() * 0.6); // 宽度设置为屏幕的0.6
                p.height = (int) (d.getHeight() * 0.15);
                dialog.onWindowAttributesChanged(p);
                dialog.show();
                break;

            case R.id.info_intro_tv:        //获取课程介绍
                presenter.getCourseInstruct();
                break;
        }
    }
    private void showIntroDialog(String introString){
        // Closes any intro dialog still showing, so at most one is open through this field.
        dismissIntroDialog();
        introDialog = TipUtils.showIntroDialog(this, introString);
    }
    /**
     * 更改标题名字dialog
     * @param context 必须传入
     * @param sureOnclickListener 确定按钮的监听
     * @return 对应dialog
     */
    public static  Dialog returnChangeTitleDialog(Context context, View.OnClickListener sureOnclickListener) {
        //找到布局
        View dialogView = View.inflate(context, R.layout.dialog_change_title, null);
        //dialog样式
        final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        //布局
        dialog.setContentView(dialogView);
        //可以取消
        dialog.setCancelable(true);
        //获取控件
        EditText changeEt = (EditText) ButterKnife.findById(dialogView, R.id.dialog_change_title_et);
        Button cancelBtn = (Button) ButterKnife.findById(dialogView, R.id.dialog_change_cancel_btn);
        Button sureBtn = (Button) ButterKnife.findById(dialogView, R.id.dialog_change_sure_btn);
        //取消按钮监听
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog and never reaches the sure listener.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        //确定按钮监听

        sureBtn.setTag(changeEt);
        // The sure listener reads the text through the tag set just above, so the EditText must be
        // tagged before the listener is installed.
        sureBtn.setOnClickListener(sureOnclickListener);

        return dialog;
    }
    private void showBookImage(List<MyCourseDetailItemEntity> datas){
        // Clears the previous items first, so each call replaces the row instead of appending to
        // it.
        myClassDetailBookIvLayout.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            MyCourseDetailItemEntity item = datas.get(i);
            // Each item inflates its own view with no parent before being added to the row.
            View view = inflater.inflate(R.layout.layout_myclss_course_iv_name,null);
            ImageView courseIv = (ImageView)ButterKnife.findById(view,R.id.compcourse_detail_course_iv);
            TextView courseName = (TextView)ButterKnife.findById(view,R.id.compcourse_detail_course_name_tv);
            TextView attendNumTv = (TextView)ButterKnife.findById(view,R.id.compcourse_detail_course_count_tv);
            String url = item.getMci_cover_img();
            // An empty cover URL skips Glide and leaves the image view as inflated. Otherwise the
            // image loads through the application context.
            if(!TextUtils.isEmpty(url)){
                Glide.with(XHApplication.sXHApplication).load(url)
                        .asBitmap().centerCrop().into(courseIv);
            }
            courseName.setText(item.getMci_co_name());
            // Formats the attended count in the default locale with the suffix, so a count of 12
            // shows as 12讲.
            attendNumTv.setText(String.format(Locale.getDefault(), "%d讲", item.getMci_attended_num()));
            myClassDetailBookIvLayout.addView(view);
            // Copies the loop index into a final local so the listener can report which item was
            // tapped. The index equals the item's position in datas.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onCoverItemClick(finalI);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed so neither outlives the activity.
        super.onDestroy();
        dismissDialog();
        dismissIntroDialog();
        EventBus.getDefault().unregister(this);
    }

    //加入课程表成功回调事件
    @Subscribe
    public void getEventBusMsg(ScheduleClassEvent event){
        // Any ScheduleClassEvent closes this page, and the isFinishing check avoids a second
        // finish call.
        if(!isFinishing()){
            finish();
        }
    }
    //相似课程加入课程表成功回调事件
    @Subscribe
    public void getMyCourseChangeEvent(AddCourseBackEvent event){
        if(event != null){
            MyCourseItemEntity newMyCourse = event.getMyCourse();
            int changeFlag = event.getChangeFlag();
            // Only flag 101 is handled, and any other flag or a null event is ignored. When the
            // flag matches, a null course still triggers the network reload.
            if(changeFlag == 101){
                if(newMyCourse != null){
                    presenter.parseNewMyCourseItem(newMyCourse);
                }
                presenter.getNetCourseDetailData();
            }
        }
    }
    @Subscribe
    public void getEventBusMsg(ApplyEvent event){
        List<MyCourseItemEntity> myCourseList = event.getMyCourseList();
        // When Utils.isListEmpty reports no items, nothing happens. Otherwise only the first
        // course is passed on, and the reload runs even if that entry is null.
        if(!Utils.isListEmpty(myCourseList)){
            MyCourseItemEntity newMyCourse = myCourseList.get(0);
            if(newMyCourse != null){
                presenter.parseNewMyCourseItem(newMyCourse);
            }
            presenter.getNetCourseDetailData();
        }
    }
    private void dismissDialog(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
    private void dismissIntroDialog(){
        if(introDialog != null && introDialog.isShowing()){
            introDialog.dismiss();
        }
    }
    @Override
    public void showCourseTitle(String title) {
        classInfoTitle.setText(title);
    }

    //团报课
    @Override
    public void showGroupCourse() {
        // Group courses are the only type that shows the rename button. The part and total
        // variants below hide it.
        classInfoType.setVisibility(View.VISIBLE);
        classInfoType.setText(R.string.myclass_group);
        classInfoChangeTitleIbtn.setVisibility(View.VISIBLE);
    }
    //单独部分报
    @Override
    public void showPartCourse() {
        classInfoType.setVisibility(View.VISIBLE);
        classInfoType.setText(R.string.myclass_part);
        classInfoChangeTitleIbtn.setVisibility(View.GONE);
    }
    //单独全部报
    @Override
    public void showTotalCourse() {
        // Total courses show no type label and no rename button.
        classInfoType.setVisibility(View.GONE);
        classInfoChangeTitleIbtn.setVisibility(View.GONE);
    }
    @Override
    public void showTotalOrPartLayout() {
        // The part layout and the combination layout are shown one at a time. showGroupLayout does
        // the reverse.
        myClassPartLayout.setVisibility(View.VISIBLE);
        myClassCombinationLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTotalOrPartData(String gradeInfoStr, String learnNum, String url, String intro, String sayNumStr) {

        infoGradeTv.setText(gradeInfoStr);
        Glide.with(XHApplication.getXHApplication()).load(url).asBitmap().centerCrop().into(infoCourseIv);
        infoIntroTv.setText(intro);
        // INVISIBLE keeps infoTv's space in the layout, unlike GONE.
        infoTv.setVisibility(View.INVISIBLE);
        infoSayNumTv.setText(sayNumStr);
        // The cover listener is replaced each time this method runs, so repeated calls do not
        // stack handlers.
        infoCourseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSingleCoverClick();
            }
        });
    }

    @Override
    public void showGroupLayout() {
        myClassPartLayout.setVisibility(View.GONE);
        myClassCombinationLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddGroupItem(List<MyCourseDetailItemEntity> data) {
        showBookImage(data);
    }

    @Override
    public void showSimilarButton() {
        myClassDetailAddCourseLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSimilarButton() {
        myClassDetailAddCourseLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLocalCourseCoverList(List<MyCourseDetailItemEntity> datas) {
    }

    @Override
    public void showNetCourseCoverListSuccess(List<MyCourseDetailItemEntity> datas) {
        // Network covers go through showBookImage, which rebuilds the whole row.
        showBookImage(datas);
    }

    @Override
    public void showLocalCourseDetailList(List<MyCourseDetailBean> datas) {
        if(adapter != null){
            adapter.replaceAll(datas);
        }
    }

    @Override
    public void showNetCourseDetailListSuccess(List<MyCourseDetailBean> datas) {
        if(myClassDetailLv != null){
            adapter.refreshData(datas);
        }
    }

    @Override
    public void showNetCourseDetailFailed(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override
    public void showRenameMyCourseItemNameSuccess(String newTitleName) {
        // The rename dialog closes only on success. After a failure it stays open while the error
        // toast shows.
        dismissDialog();
        classInfoTitle.setText(newTitleName);
    }

    @Override
    public void showRenameMyCourseItemNameFailed(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override
    public void alertClearScheduleClassData() {
        String msg = "已经排完课，重新排课需先取消原先排课，是否重新排课？";
        TipUtils.showCallBackDialog(this, msg, new TipUtils.CallBack() {
            @Override
            public void back(int pos, Object obj) {
                // Only pos 1 from the callback dialog clears the existing allotment. Any other
                // value does nothing here.
                if(pos == 1){
                    presenter.clearAllotMyCourse();
                }
            }
        });
    }

    @Override
    public void showClearAllotMyCourseFailed(String errorStr) {
        ToastUtils.showErrorToast(errorStr);
    }

    @Override
    public void showCourseIntroDialog(String introStr) {
        showIntroDialog(introStr);
    }

    @Override
    public void setGroupParams() {
        // Copies only the width and height from the current params into new FrameLayout params,
        // then sets a 40-pixel start margin and START gravity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(myClassDetailBookIvLayout.getLayoutParams());
        params.setMargins(40,0,0,0);
        params.gravity = Gravity.START;
        myClassDetailBookIvLayout.setLayoutParams(params);
    }

    @Override
    public void setOtherParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(myClassDetailBookIvLayout.getLayoutParams());
        // The new params carry no margin, so any start margin from setGroupParams is dropped and
        // the row is centered.
        params.gravity = Gravity.CENTER;
        myClassDetailBookIvLayout.setLayoutParams(params);
    }

    @Override
    public void clearLayoutView() {
        // Empties the cover row without adding new items, leaving it blank until showBookImage
        // runs again.
        myClassDetailBookIvLayout.removeAllViews();
    }
}
