/*
 * Runs the screen for one enrolled course and its lessons. It reads the course from the launching
 * Intent and fills the header from the local database according to the course type. It asks the
 * model for the lesson list, from local storage or the network, and turns each result into display
 * beans through processMyCourseDetailList. Each lesson's download status is kept in step in three
 * places: the bean's TFileDownloadEntity, the download table written by changeFileDownState, and
 * an AppConfig entry keyed by say id that holds the URL last opened. While a download runs, a
 * Timer posts to a Handler every 200 ms so the list redraws, and tapping a downloaded lesson runs
 * CheckExamAsyncTask before DoHomeWorkActivity opens.
 */
package com.xh.student.mycourse.presenter.impl;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.xh.common.base.AppConfig;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.util.FilePathUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.manager.SayDownloadManager;
import com.xh.student.bean.parsebean.MyCourseDetailBean;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.MyCourseDetailItemEntity;
import com.xh.student.bean.parsebean.MyCourseItemEntity;
import com.xh.student.bean.parsebean.TFileDownloadEntity;
import com.xh.student.mycourse.homework.constant.HWConstant;
import com.xh.student.mycourse.model.IHaveClassCourseDetailModel;
import com.xh.student.mycourse.model.impl.HaveClassCourseDetailModel;
import com.xh.student.mycourse.presenter.IHaveClassCourseDetailPresenter;
import com.xh.student.mycourse.ui.IHaveClassCourseDetailView;
import com.xh.student.mycourse.ui.impl.DoHomeWorkActivity;
import com.xh.student.mycourse.ui.impl.HaveClassCourseDetailActivity;
import com.xh.student.mycourse.ui.impl.SwitchSpeakDateActivity;
import com.xh.student.mycourse.ui.impl.WrongTopicActivity;
import com.xh.xhcore.common.base.XhBasePresenter;
import com.xh.xhcore.common.util.XHActivityUtil;
import com.xh.xhcore.common.util.XHFileUtil;
import com.xh.xhcore.common.util.XHLog;
import com.velrotro.unpack.Cs1;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Have class course detail presenter
 *
 */

public class HaveClassCourseDetailPresenter extends
    XhBasePresenter<IHaveClassCourseDetailView> implements
    IHaveClassCourseDetailPresenter,
    IHaveClassCourseDetailModel.IHaveClassCourseDetailModelListener {

  private final String TAG = "HaveClassCourseDetailPresenter";
  // 已被选择的子项
  private MyCourseDetailBean mCurrentSelectItem;
  // Have Class Model
  private IHaveClassCourseDetailModel mHaveClassCourseDetailModel;
  // MyCourseItemEntity
  private MyCourseItemEntity mMyCourseItemEntity;
  // MyCourseDetailBean list
  private List<MyCourseDetailBean> mLists;
  // MyCourseDetailItemEntity
  private MyCourseDetailItemEntity myCourseDetailItemEntity;

  /**
   * 使用Timer和Handler刷新所有条目
   */
  private Timer mTimer;
  private TimerTask mTimerTask;
  /**
   * The Handler is built with no Looper argument, so it binds to the Looper of the thread that
   * constructs the presenter. The timer thread posts here, and the redraw then runs on that
   * thread. Any message triggers refreshAdapter, whatever its what value.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if(mView != null){
        mView.refreshAdapter();
      }
    }
  };

  // Constructor
  public HaveClassCourseDetailPresenter() {
    // The model is created once. The presenter passes itself as the listener on every request, so
    // results come back through the onGet callbacks at the end of the class.
    mHaveClassCourseDetailModel = new HaveClassCourseDetailModel();
  }

  // 解析Intent
  @Override
  public void parseIntent(Intent intent) {
    // A null Intent fails at once. A missing extra only leaves mMyCourseItemEntity null, and the
    // later methods check for that.
    if (intent == null) {
      throw new NullPointerException("HaveClassCourseDetailActivity getIntent() can not be null!");
    } else {
      mMyCourseItemEntity = (MyCourseItemEntity)intent.getSerializableExtra("KEY_TO_MY_COURSE");
      // 显示标题、剩余调课次数、设计填充
      if (mView != null) {
        // switchTotalOrGroup calls mView without its own null check, so it only runs here when a
        // view is attached.
        switchTotalOrGroup();
      }
    }
  }

  @Override
  public void getLocalMyCourseDetailBeanList() {
    if(mMyCourseItemEntity != null){
      // The local query takes the id as an int, while the network query below sends it as a
      // string.
      mHaveClassCourseDetailModel.doGetLocalMyCourseDetailList(mMyCourseItemEntity.getId().intValue(), this);
    }
  }

  @Override
  public void getNetMyCourseDetailBeanList() {
    if(mMyCourseItemEntity != null){
      // The progress shown here is hidden by both network callbacks, on success and on failure.
      if (mView != null) mView.showProgress();
      mHaveClassCourseDetailModel.doGetNetMyCourseDetailList(mMyCourseItemEntity.getId().toString(), this);
    }
  }

  // 调课
  @Override
  public void onSwitchSpeakDateClick() {
    if (mMyCourseItemEntity == null) return;
    if (mView != null) {
      // 检验剩余调课次数
      if (mMyCourseItemEntity.getMc_co_remain_adjust_num() == 0) {
        mView.showAlertDialog("剩余调课次数为0，请联系辅导员!");
        return;
      } else {
        // Go to SwitchSpeakDateActivity
        XHActivityUtil.startActivity((HaveClassCourseDetailActivity) mView, SwitchSpeakDateActivity.class);
      }
    }
  }

  @Override
  public void onWrongTopicClick() {
    if(mMyCourseItemEntity != null){
      Intent intent = new Intent();
      // The course is passed on under the same key that parseIntent reads.
      intent.putExtra("KEY_TO_MY_COURSE", mMyCourseItemEntity);
      XHActivityUtil.startActivity((HaveClassCourseDetailActivity) mView, WrongTopicActivity.class, intent);
    }
  }

  @Override
  public void onAllDownloadClick() {
    if(mView != null){
      // mLists stays null until a list callback has arrived. A non-null empty list instead gives
      // total 0 equal to size 0, and so shows the all-downloaded message.
      if(mLists == null){
        mView.showAlertDialog("无可下载讲次!");
      } else {
        int total = 0;
        MyCourseDetailBean bd;
        for (int i = 0; i < mLists.size(); i++) {
          bd = mLists.get(i);
          if(bd.getFileDownload() == null) {
            // The download record is loaded lazily from the table, keyed by the lesson's download
            // URL.
            TFileDownloadEntity fileDownload = DBUtil.getTFileDownloadDao().getFileDownByKey(bd.getMyCourseDetail().getMcd_down_url());
            bd.setFileDownload(fileDownload);
          }
          // 未下载完成(12)的讲次开始下载，状态置为"下载中"
          if (bd.getFileDownload().getFd_status() != 12) {
            downloadSingleSay(bd);
          } else {
            total += 1;
          }
        }
        // For example, with 3 lessons of which 2 have status 12, total is 2, which is not 3. The
        // remaining lesson starts downloading and the list redraws.
        if(total == mLists.size()){
          mView.showAlertDialog("已下载全部讲次!");
        } else {
          mView.refreshAdapter();
        }
      }
    }
  }

  // 下载题库
  private void downloadSingleSay(@NonNull MyCourseDetailBean item) {
    // Starts one lesson download. Before it starts, any local copy whose stored URL differs is
    // discarded, and the status is set to 11 both in the bean and in the table.
    MyCourseDetailEntity myCourseDetail = item.getMyCourseDetail();
    if (myCourseDetail != null) {
      final String downloadUrl = myCourseDetail.getMcd_down_url();
      final String localPath = FilePathUtil.getExamPathFromUrl(downloadUrl);
      // With an empty URL or local path, only the alert is shown and no status changes.
      if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(localPath)) {
        // 题库不存在，提醒请联系辅导员
        if (mView != null) {
          mView.showAlertDialog("题库不存在，请联系辅导员!");
        }
      } else {
        // 无论本地有无题库文件，都需要下载
        int sayId = myCourseDetail.getMcd_say_id();
        // AppConfig holds the URL recorded when this lesson's homework was last opened, which is
        // written in onJumpToHomeWorkIml.
        String mcdDownUrl = (String) AppConfig.get(String.valueOf(sayId));
        if (!TextUtils.isEmpty(mcdDownUrl)) {
          // A different stored URL means the resource changed. The old zip and its unzipped folder
          // are deleted, and the key is cleared so the check does not repeat.
          if (!mcdDownUrl.equals(downloadUrl)) {
            // URL已发生改变，说明此次资源有更新，本地此次资源需要删除重新下载
            XHFileUtil.deleteFile(FilePathUtil.getExamPathFromUrl(mcdDownUrl));
            XHFileUtil.deleteFilesInDir(FilePathUtil.getFullExamPathDir(myCourseDetail.getMcd_mc_id(),
                sayId));
            AppConfig.put(String.valueOf(sayId), "");
          }
        }
        // 开始下载题库便状态置为"下载中"(11)，并让adapter启用Timer
        item.getFileDownload().setFd_status(11);
        // The status is also saved in the table, so a lesson whose bean is reloaded later still
        // reads as downloading.
        changeFileDownState(downloadUrl, 11);

        if (mView != null) mView.setAdapterExistTimer(true);

        // The item is passed as the tag object and comes back to the callback as obj, which is how
        // the callback knows which bean to update.
        SayDownloadManager.getInstance().downloadByCurlHttpDownload(downloadUrl, localPath, item,
              new SayDownloadManager.CallBack() {
                @Override
                public void back(int tag, Object obj) {
                  XHLog.i(TAG, "localPath = " + localPath);
                  MyCourseDetailBean detail = (MyCourseDetailBean) obj;
                  // 0 为下载成功，状态置为已下载(12)，失败置为未下载(0)
                  if (tag == 0) {
                    detail.getFileDownload().setFd_status(12);
                    changeFileDownState(detail.getMyCourseDetail().getMcd_down_url(),
                          12);
                    if (mView != null) {
                      mView.refreshAdapter();
                      // The refresh timer started through startTimer is stopped once this download
                      // reports success.
                      cancelTimer();
                    }
                  } else {
                    // The failed download's file at localPath is removed before the status is
                    // reset.
                    XHFileUtil.deleteFile(localPath);
                    // The status goes back to not downloaded (0) whether or not a view is
                    // attached, so a later tap can download again.
                    detail.getFileDownload().setFd_status(0);
                    changeFileDownState(detail.getMyCourseDetail().getMcd_down_url(),
                        0);
                    if (mView != null) {
                      mView.showDownloadFailed("下载失败!");
                      cancelTimer();
                    }
                  }
                }
              }
        );
      }
    }
  }

  /**
   * Reads the record for the URL, sets its status and writes it back with insertFileDownload. It
   * is called with 0 (not downloaded), 11 (downloading) and 12 (downloaded).
   */
  public void changeFileDownState(String downUrl, int statusDownloaded) {
    TFileDownloadEntity file = DBUtil.getTFileDownloadDao().getFileDownByKey(downUrl);
    file.setFd_status(statusDownloaded);
    DBUtil.getTFileDownloadDao().insertFileDownload(file);
  }

  @Override
  public void onDownloadExamIml(int position) {
    if (mLists != null) {
      // position must be a valid index into mLists.
      MyCourseDetailBean myCourseDetailBean = mLists.get(position);
      downloadSingleSay(myCourseDetailBean);
      if (mView != null) {
        mView.refreshAdapter();
      }
    }
  }

  @Override
  public void onCourseItemClick(int position) {
    // Each guard below returns quietly except for the missing-schedule case, which shows a tip.
    if (mLists == null || mView == null) return;

    mCurrentSelectItem = mLists.get(position);
    if (mCurrentSelectItem == null) return;

    final MyCourseDetailEntity myCourseDetail = mCurrentSelectItem.getMyCourseDetail();
    if (myCourseDetail == null) return;

    // A lesson without a scheduled time is rejected before any download or homework step.
    if (myCourseDetail.getMcd_school_time() == null) {
      // 排课信息有误
      mView.showClickErrorTip("本讲排课信息有误！请联系辅导员");
      return;
    }

    if (mCurrentSelectItem.getFileDownload() == null){
      return;
    }

    // A lesson at 11 is still downloading, so the tap only shows a wait tip.
    if (mCurrentSelectItem.getFileDownload().getFd_status() == 11) {
      // 正在下载题库
      mView.showClickErrorTip("正在下载课件，请稍等...");
    } else {
      final int sayId = myCourseDetail.getMcd_say_id();
      final String mcdDownUrl = (String) AppConfig.get(String.valueOf(sayId));
      // A lesson at 12 goes to the unzip check and then to homework. The stored URL is only
      // compared when the lesson is not yet downloaded.
      if (mCurrentSelectItem.getFileDownload() != null &&
            mCurrentSelectItem.getFileDownload().getFd_status() ==
            12) {
        // 已下载，跳转做作业
        onJumpToHomeWorkIml(mCurrentSelectItem);
      } else if(!TextUtils.isEmpty(mcdDownUrl) && !mcdDownUrl.equals(myCourseDetail.getMcd_down_url())) {
        // URL已发生改变，说明此次资源有更新，本地此次资源需要删除重新下载
        XHFileUtil.deleteFile(FilePathUtil.getExamPathFromUrl(mcdDownUrl));
        // The stale zip and unzipped folder for this say id are removed, so the next download
        // starts fresh.
        XHFileUtil.deleteFilesInDir(FilePathUtil.getFullExamPathDir(myCourseDetail.getMcd_mc_id(),
              sayId));
        mCurrentSelectItem.getFileDownload().setFd_status(
            0);
        changeFileDownState(myCourseDetail.getMcd_down_url(),
            0);
        // The stored URL is cleared so this update notice is not repeated on the next tap.
        AppConfig.put(String.valueOf(sayId), "");
        mView.showClickErrorTip("该讲次资源有更新，需要重新下载！");
      } else {
        // Confirming this dialog reaches onAlertCancelDialogClick, which resets the status to not
        // downloaded.
        mView.showAlertCancelDialog("题库不存在，请先下载!");
      }
    }
  }

  @Override
  public void onAlertCancelDialogClick(int pos) {
    // Only pos 1 resets the selected lesson. Other positions, or no selection yet, leave
    // everything unchanged.
    if (mCurrentSelectItem == null || pos != 1) {
      return;
    }
    // 状态置为未下载状态
    mCurrentSelectItem.getFileDownload().setFd_status(0);
    // The reset also goes to the table, so a reload shows the lesson as downloadable.
    changeFileDownState(mCurrentSelectItem.getMyCourseDetail().getMcd_down_url(),
        0);
    mView.refreshAdapter();
  }

  @Override
  public void startTimer(final boolean isExistTimer) {
    // 定时器，1秒后每200毫秒刷新一次
    mTimer = new Timer(true);
    mTimerTask = new TimerTask() {
      @Override
      public void run() {
        // With isExistTimer false the task still fires on schedule but posts nothing.
        if (isExistTimer) {
          XHLog.i("Timer", "TimerTask schedule");
          if (mHandler != null) {
            mHandler.sendEmptyMessage(1);
          }
        }
      }
    };
    // The first run comes after 1000 ms, then every 200 ms, which is five redraws a second.
    mTimer.schedule(mTimerTask, 1000, 200);
  }

  @Override
  public void cancelTimer() {
    // Cancelling the Timer drops its scheduled tasks. The task is cancelled as well, so it cannot
    // run again.
    if (mTimer != null) {
      mTimer.cancel();
    }

    if (mTimerTask != null) {
      mTimerTask.cancel();
    }
  }

  @Override
  public void getCourseInstruct() {
    // myCourseDetailItemEntity is only set by populateTotalOrPartData, so group courses show no
    // introduction here.
    if (mView != null && myCourseDetailItemEntity != null) {
      String introStr = myCourseDetailItemEntity.getMci_co_intro();
      if (!TextUtils.isEmpty(introStr)) {
        mView.showCourseIntroDialog(myCourseDetailItemEntity.getMci_co_intro());
      }
    }
  }

  /**
   * 说明：异步校验本地题库文件，必要时解压下载的zip文件，成功后跳转做作业页面
   */
  private void onJumpToHomeWorkIml(MyCourseDetailBean item) {
    // isFastDoubleClick drops rapid repeat taps, so only one check task starts at a time.
    if (item != null && !Utils.isFastDoubleClick()) {
      if (mView != null) mView.showOnCheckQuestionDataBase("正在检查题库... ...");
      // AsyncTask delivers the callback from onPostExecute on the main thread, where it can use
      // mView.
      CheckExamAsyncTask checkExamAsyncTask = new CheckExamAsyncTask(item, new SayDownloadManager.CallBack() {
        @Override
        public void back(int tag, Object obj) {
          MyCourseDetailBean item = (MyCourseDetailBean) obj;
          if (mView != null) {
            // Tag 2 means the downloaded zip is missing. Confirming the dialog resets the status
            // so the lesson can be downloaded again.
            if (tag == CheckExamAsyncTask.RESULT_FAILURE_CHECK_ENCRY_FILE) {
              mView.showAlertCancelDialog("下载的题库不存在，点击确定重新下载!");
            } else if (tag == CheckExamAsyncTask.RESULT_FAILURE_UNZIP_FILE) {
              String apendUnZipFailMsg = "";
              if (!TextUtils.isEmpty(item.getMyCourseDetail().getMcd_down_url())) {
                // The message adds the last path segment of the URL. For example, "a/b/exam.zip"
                // gives "exam.zip".
                apendUnZipFailMsg = "  文件：" + item.getMyCourseDetail().getMcd_down_url()
                    .split("/")[item.getMyCourseDetail().getMcd_down_url().split("/").length - 1];
              }
              mView.showAlertCancelDialog("解压题库失败!" + apendUnZipFailMsg);
            } else if (tag == CheckExamAsyncTask.RESULT_DEFAULT) {
              // 解压题库失败
              String apendUnZipFailMsg = "";
              if (!TextUtils.isEmpty(item.getMyCourseDetail().getMcd_down_url())) {
                apendUnZipFailMsg = "  文件：" + item.getMyCourseDetail().getMcd_down_url()
                    .split("/")[item.getMyCourseDetail().getMcd_down_url().split("/").length - 1];
              }
              mView.showAlertCancelDialog("解压题库失败!" + apendUnZipFailMsg);
            } else {
              // The checking indicator is hidden only in this branch. The failure branches above
              // replace it with a dialog instead.
              mView.hideOnCheckQuestionDataBase();
              if (tag == CheckExamAsyncTask.RESULT_SUCCESS) {
                MyCourseDetailEntity detail = item.getMyCourseDetail();
                // 校验通过，解压成功，跳转
                Intent intent = new Intent();
                int sayId = detail.getMcd_say_id();
                intent.putExtra(HWConstant.MY_COURSE_ID, detail.getMcd_mc_id());
                intent.putExtra(HWConstant.COURSE_ID, detail.getMcd_co_id());
                intent.putExtra(HWConstant.SAY_ID, sayId);
                intent.putExtra(HWConstant.SAY_INFO, detail.getMcd_intro());
                intent.putExtra(HWConstant.LEVEL, detail.getMcd_difficulty_id());
                intent.putExtra(HWConstant.IS_TEST, false);
                intent.putExtra(HWConstant.IS_FINISH_ALL, item.getIsFinishAll());
                intent.putExtra(HWConstant.TITLE, detail.getMcd_say_name());
                intent.putExtra(HWConstant.SCHOOL_TIME, detail.getMcd_school_time());
                intent.putExtra("current_status", detail.getMcd_status());
                XHActivityUtil.startActivity((HaveClassCourseDetailActivity) mView,
                        DoHomeWorkActivity.class, intent);
                // The URL is recorded after opening homework. downloadSingleSay and
                // onCourseItemClick compare against it later to spot an updated resource.
                AppConfig.put(String.valueOf(sayId), detail.getMcd_down_url());
              } else {
                String s = "";
                if (!TextUtils.isEmpty(item.getMyCourseDetail().getMcd_down_url())) {
                  s = "  文件：" + item.getMyCourseDetail().getMcd_down_url()
                      .split("/")[item.getMyCourseDetail().getMcd_down_url().split("/").length - 1];
                }
                mView.showAlertCancelDialog("解压题库失败!" + s);
              }
            }
          }
        }
      });
      checkExamAsyncTask.execute();
    }
  }

  // 根据课程的类型填充不同的显示数据
  private void switchTotalOrGroup() {
    int co_type;
    if (mMyCourseItemEntity != null) {
      // 标题
      mView.showTitle(mMyCourseItemEntity.getMc_title());
      // 剩余调课次数
      mView.showCanSwitchSpeakNum("(余" + mMyCourseItemEntity.getMc_co_remain_adjust_num() + "次)");

      // Types 1 and 2 share one layout, type 3 uses the group layout, and any other value shows
      // the error layout.
      co_type = mMyCourseItemEntity.getMc_co_type();
      switch (co_type) {
        case 1:   //全班课
        case 2:   //部分课
          mView.showTotalOrPartLayout();
          populateTotalOrPartData();
          break;
        case 3:   //小组课
          mView.showGroupLayout();
          populateGroupData();
          break;
        default:
          mView.showErrorLayout();
          break;
      }
    }
  }

  /**
   * 全班课,部分课程都使用这种样式
   */
  private void populateTotalOrPartData() {
    // The detail row is kept in a field so that getCourseInstruct can use it later.
    myCourseDetailItemEntity = DBUtil.getMyCourseDetailItemDao().queryByMcId(mMyCourseItemEntity.getId().intValue());
    if (myCourseDetailItemEntity != null) {
      String gradeInfoStr;
      // A grade name that is empty or the literal text "null" is left out. For example, subject
      // Math with grade G3 gives "Math-G3", and with no grade just "Math".
      if (!TextUtils.isEmpty(myCourseDetailItemEntity.getMci_grade_name()) &&
              !"null".equalsIgnoreCase(myCourseDetailItemEntity.getMci_grade_name())) {
        gradeInfoStr = String.format(Locale.getDefault(),"%s-%s",
                myCourseDetailItemEntity.getMci_subject_name(), myCourseDetailItemEntity.getMci_grade_name());
      } else {
        gradeInfoStr = String.format(Locale.getDefault(),"%s",
                myCourseDetailItemEntity.getMci_subject_name());
      }
      // The attended count is formatted with the 讲 suffix, so 5 gives "5讲".
      String attendNumStr = String.format(Locale.getDefault(),
              "%d讲", myCourseDetailItemEntity.getMci_attended_num());
      mView.showTotalOrPartData(gradeInfoStr,
              String.valueOf(myCourseDetailItemEntity.getMci_learn_number()),
              myCourseDetailItemEntity.getMci_cover_img(),
              myCourseDetailItemEntity.getMci_co_intro(),
              attendNumStr);
    }
  }

  // Group课的数据填充
  private void populateGroupData() {
    List<MyCourseDetailItemEntity> myCourseItems;
    myCourseItems = DBUtil.getMyCourseDetailItemDao().queryItemByMyCourseId(mMyCourseItemEntity.getId().intValue());

    if (myCourseItems != null) {
      // The layout is cleared first, so a repeat call after a network refresh does not duplicate
      // the group items.
      mView.clearLayoutView();
      // 动态绘制各项小组课内容
      MyCourseDetailItemEntity myCourseItem;
      // Exactly one item switches to the single-group layout before that item is added.
      if (myCourseItems.size() == 1) {
        // 单个小组课
        mView.showSingleGroupLayout();
      }
      for (int i = 0; i < myCourseItems.size(); i++) {
        myCourseItem = myCourseItems.get(i);
        if (myCourseItem != null) {
          String attendNumberStr = String.format(Locale.getDefault(),"%d讲",
                  myCourseItem.getMci_attended_num());
          mView.showAddGroupItem(myCourseItem.getMci_cover_img(), myCourseItem.getMci_co_name(),
                  attendNumberStr);
        }
      }
    }
  }

  /**
   * 核心方法：只有排课时间不为空的讲次才根据讲次状态设置显示状态，
   * 状态为1的讲次中上课时间最早的一讲标记为当前讲次(2)。
   */
  private List<MyCourseDetailBean> processMyCourseDetailList(List<MyCourseDetailEntity> lists) {
    List<MyCourseDetailBean> myCourseDetailBeen;
    // A null or empty input gives an empty list, never null.
    if (lists == null || lists.size() == 0) {
      myCourseDetailBeen = new ArrayList<>();
    } else {
      myCourseDetailBeen = new ArrayList<>(lists.size());
      MyCourseDetailEntity myCourseDetail;
      MyCourseDetailBean bean, nearlyBean;
      nearlyBean = null;
      for (MyCourseDetailEntity aList : lists) {
        myCourseDetail = aList;
        bean = new MyCourseDetailBean();
        bean.setMyCourseDetail(myCourseDetail);
        // A lesson with no scheduled time keeps the bean's default sayStatus.
        if (myCourseDetail.getMcd_school_time() != null) {
          int status = myCourseDetail.getMcd_status();
          // Status maps as follows: 0 to 1, 1 to 1 (the earliest then becomes 2), 2 to 3, 3 to 4
          // with finish-all set, and anything else to 5.
          if (status == 0) {
            bean.setSayStatus(1);
          } else if (status == 1) {
            bean.setSayStatus(1);
            if (nearlyBean == null) {
              bean.setSayStatus(1);
              nearlyBean = bean;
            } else {
              // Whenever firstLargeThanSecond reports the held time later than this one, this bean
              // replaces nearlyBean. For example, status-1 lessons at 10:00 and then 09:00 leave
              // the 09:00 one held.
              if (TimeUtil.firstLargeThanSecond(nearlyBean.getMyCourseDetail().getMcd_school_time(),
                  bean.getMyCourseDetail().getMcd_school_time())) {
                bean.setSayStatus(1);
                nearlyBean = bean;
              } else {
                bean.setSayStatus(1);
              }
            }
          } else if (status == 2) {    // 已上课
            bean.setSayStatus(3);
          } else if (status == 3) { // 全部上完
            bean.setIsFinishAll(true);
            bean.setSayStatus(4);
          } else {
            bean.setSayStatus(5);
          }
        }
        myCourseDetailBeen.add(bean);
      }
      if (nearlyBean != null) {
        // The mark is set after the loop, so only the one surviving status-1 lesson gets 2.
        nearlyBean.setSayStatus(2);
      }
    }
    return myCourseDetailBeen;
  }

  /**
   * 从数据库重新读取当前课程信息
   */
  public void loadMyCourseFromDB() {
    // Re-reads the course by its Long id. mMyCourseItemEntity must already be set.
    mMyCourseItemEntity = DBUtil.getMyCourseItemDao().queryByMyCourseId(mMyCourseItemEntity.getId());
  }

  @Override
  public void detach() {
    super.detach();
    // Pending redraw messages are dropped and the timer stops, so no refreshAdapter runs after
    // detach.
    mHandler.removeCallbacksAndMessages(null);
    cancelTimer();
  }

  /**
   * 异步校验题库：已解压的题库存在即成功，否则解压已下载的zip文件
   */
  private static class CheckExamAsyncTask extends AsyncTask<Void, Void, Void> {
    /**
     * These values are the tag passed to the callback. Every path in doInBackground sets
     * resultCode to SUCCESS, CHECK_ENCRY_FILE or UNZIP_FILE.
     */
    private static final int RESULT_DEFAULT = 0;
    private static final int RESULT_FAILURE_CHECK_EXAM = 1; // 数据库校验失败
    private static final int RESULT_FAILURE_CHECK_ENCRY_FILE = 2; // 文件校验失败
    private static final int RESULT_FAILURE_UNZIP_FILE = 3;
    private static final int RESULT_SUCCESS = 10;

    private SayDownloadManager.CallBack successCallback;
    private MyCourseDetailBean bean;
    private int resultCode;

    public CheckExamAsyncTask(MyCourseDetailBean bean, SayDownloadManager.CallBack successCallback) {
      this.bean = bean;
      this.successCallback = successCallback;
    }

    @Override
    protected void onPreExecute() {
      // The code is reset on the main thread before each run starts in the background.
      resultCode = RESULT_DEFAULT;
      super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      if (successCallback != null) {
        successCallback.back(resultCode, bean);
      }
    }

    @Override
    protected Void doInBackground(Void... params) {
      int my_course_id = bean.getMyCourseDetail().getMcd_mc_id();
      int say_id = bean.getMyCourseDetail().getMcd_say_id();
      String dbPath = FilePathUtil.getFullExamPath(my_course_id, say_id);
      File file = new File(dbPath);
      // An unzipped exam file that exists and is non-empty counts as success without unzipping
      // again.
      if (file.exists() && file.length() > 0) {
        resultCode = RESULT_SUCCESS;
      } else {
        String downloadUrl = bean.getMyCourseDetail().getMcd_down_url();
        String local = FilePathUtil.getExamPathFromUrl(downloadUrl);
        // 解压操作
        File file1 = new File(local);
        // With no downloaded zip at the path built from the URL, the result is code 2.
        if (!file1.exists()) {
          resultCode = RESULT_FAILURE_CHECK_ENCRY_FILE;
        } else {
          String pathDir = FilePathUtil.getFullExamPathDir(my_course_id, say_id);
          File file2 = new File(pathDir);
          if (!file2.exists()) {
            // The target folder is created first, in case unzipping needs it to exist.
            file2.mkdirs();
          }
          // A nonzero return is treated as an unzip failure.
          int result = Cs1.unzRepath(local, pathDir, null);//解压
          if (result != 0) {
            // The partly written folder is removed, so the next check does not see a half-unzipped
            // bank as valid.
            XHFileUtil.deleteDir(pathDir);
            resultCode = RESULT_FAILURE_UNZIP_FILE;
          } else {
            resultCode = RESULT_SUCCESS;
          }
        }
      }
      return null;
    }
  }

  @Override
  public void onGetLocalMyCourseDetailList(List<MyCourseDetailEntity> lists) {
    // The local results replace mLists outright, so later taps index into this list.
    mLists = processMyCourseDetailList(lists);
    if (mView != null) {
      mView.showLocalMyCourseDetailList(mLists);
    }
  }

  @Override
  public void onGetNetMyCourseDetailListSuccess(List<MyCourseDetailEntity> lists) {
    mLists = processMyCourseDetailList(lists);
    if (mView != null) {
      mView.hideProgress();
      // On network success the course row is read again and the header is redrawn before the list
      // is shown.
      loadMyCourseFromDB();
      switchTotalOrGroup();
      mView.showGetNetMyCourseDetailListSuccess(mLists);
    }
  }

  @Override
  public void onGetNetMyCourseDetailListFailed(String errorStr) {
    // The progress shown by getNetMyCourseDetailBeanList is hidden here too. mLists keeps whatever
    // it held before.
    if (mView != null) {
      mView.hideProgress();
      mView.showGetNetMyCourseDetailListFailed(errorStr);
    }
  }
}
