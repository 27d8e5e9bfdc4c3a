/*
 * Binds each row of a lesson list to one of two layouts inside list_item_common_lesson: rows whose
 * detail status is 3 get the history layout with scores and evaluation, and all others get the
 * lesson layout with file time, size, intro and a checkbox. The owner sets flags and listeners
 * through setters, and they take effect the next time rows are bound. When the upload or download
 * flag is on, showDownloadStartClassBtn fills the download area. It reads the file record from the
 * database and live progress from SayDownloadManager, and calls the tip routine for the class
 * label. Clicks go to listeners the caller supplies, which read the row position or detail entity
 * from view tags.
 */
package com.xh.student.mycourse.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.xh.common.db.dao.DBUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.manager.SayDownloadManager;
import com.xh.common.widget.AlertSignHandleDialog;
import com.xh.common.widget.CircleLoadingView;
import com.xh.student.R;
import com.xh.student.bean.parsebean.MyCourseDetailBean;
import com.xh.student.bean.parsebean.MyCourseDetailEntity;
import com.xh.student.bean.parsebean.TFileDownloadEntity;
import com.xh.xhcore.common.util.XHLog;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommonLessonAdapter extends QuickAdapter<MyCourseDetailBean> {
    /**
     * Every row shares these two intro listeners, so each row tags its intro view with its
     * MyCourseDetailEntity for the listener to tell which lesson was tapped.
     */
    private View.OnClickListener showIntroClickListener;
    private View.OnClickListener showHistoryIntroClickListener;

    /**
     * These display flags are read on every bind. isShowUpload applies to history rows and
     * isShowDownload to lesson rows, so visible rows change only when they are bound again.
     */
    private boolean isShowCheck = false;
    private boolean isShowDownload = false;
    private boolean isShowUpload = false;
    /**
     * Set true by showDownloadStartClassBtn as soon as any bound row has progress from
     * SayDownloadManager, and cleared only by refreshData or setExistTimer. Callers can poll
     * isExistTimer() to learn whether a bound row had progress.
     */
    private boolean isExistTimer = false;
    /**
     * When the checkbox is shown, 0 leaves every checkbox unchecked and any other value checks all
     * of them.
     */
    private int selectFlag;
    private View.OnClickListener onDownloadClickListener;
    private View.OnClickListener toClassingOnclickListener;
    /**
     * Called only from the confirm button of the re-download dialog.
     */
    private RedownloadClickListener redownloadClickListener;

    /**
     * The row layout holds both the history and the lesson layouts, and convert toggles which one
     * is visible.
     */
    public CommonLessonAdapter(Context context, List<MyCourseDetailBean> myCourseDetailList) {
        super(context, R.layout.list_item_common_lesson, myCourseDetailList);
    }

    public void setShowIntroClickListener(View.OnClickListener showIntroClickListener) {
        this.showIntroClickListener = showIntroClickListener;
    }

    public void setShowHistoryIntroClickListener(View.OnClickListener showHistoryIntroClickListener) {
        this.showHistoryIntroClickListener = showHistoryIntroClickListener;
    }

    public void setToClassingOnclickListener(View.OnClickListener toClassingOnclickListener) {
        this.toClassingOnclickListener = toClassingOnclickListener;
    }


    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public void setSelectFlag(int selectFlag) {
        this.selectFlag = selectFlag;
    }

    public void setShowDownload(boolean showDownload) {
        isShowDownload = showDownload;
    }


    public void setShowUpload(boolean showUpload) {
        isShowUpload = showUpload;
    }

    /**
     * Attached to the progress view of rows whose file record status is not 12, and that view is
     * tagged with the row position.
     */
    public void setOnDownloadClickListener(View.OnClickListener onClickListener) {
        this.onDownloadClickListener = onClickListener;
    }

    /**
     * Must be set before a status-12 row's dialog is confirmed, because submit calls it directly.
     */
    public void setRedownloadClickListener(RedownloadClickListener redownloadClickListener) {
        this.redownloadClickListener = redownloadClickListener;
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, final MyCourseDetailBean
            item) {

        // Null items are skipped. For any other item, getMyCourseDetail() must be non-null, since
        // isHaveClass and both branches read from it.
        if (item != null) {
            // Stored as a tag on the class label and the progress view so the shared listeners can
            // find the row.
            final int position = helper.getPosition();
            final MyCourseDetailEntity detail = item.getMyCourseDetail();
            if (isHaveClass(item)) {
                helper.setVisible(R.id.list_item_common_history, true);
                helper.setVisible(R.id.list_item_common_lesson, false);

                // Formats the order number and name, e.g. order 3 with name "Intro" renders "第3讲
                // Intro"; Locale.getDefault() controls how the digits are formatted.
                helper.setText(R.id.list_lesson_title_tv, String.format(Locale.getDefault(),
                        "第%d讲 %s", detail.getMcd_say_orders(), detail.getMcd_say_name()));
                helper.setText(R.id.list_lesson_total_score_tv, detail.getMcd_total_score());
                helper.setText(R.id.list_lesson_report_score_tv, detail
                        .getMcd_sign_in_score());
                helper.setText(R.id.list_lesson_listen_score_tv, detail
                        .getMcd_attend_score());
                helper.setText(R.id.list_lesson_work_score_tv, detail.getMcd_work_score
                        ());
                helper.setText(R.id.list_lesson_result_tv, detail.getMcd_work_evaluate());
                helper.setOnClickListener(R.id.list_lesson_intro_tv,
                        showHistoryIntroClickListener);
                // The tag is the entity itself rather than the bean, for
                // showHistoryIntroClickListener to read.
                helper.setTag(R.id.list_lesson_intro_tv, detail);
                TextView classTimeTv = (TextView) helper.getView(R.id
                        .list_lesson_school_time);
                // Both parts come from the same school time and are joined with a space. When
                // isShowUpload is on, the tip routine receives this same label and may overwrite
                // its text and color.
                String time2month = TimeUtil.getMonth2DayFromDate(detail.getMcd_school_time());
                String time2hour = TimeUtil.getHour2MinuFromDate(detail.getMcd_school_time());
                classTimeTv.setText(time2month + " " + time2hour);
                // History rows reuse the download helper with their own view ids, passing the time
                // label set just above instead of a separate one.
                if (isShowUpload) {
                    final LinearLayout frameLayout = (LinearLayout) helper.getView(R.id
                            .list_lesson_arranged_download_layout);
                    TextView startClassTxt = (TextView) helper.getView(R.id
                            .list_lesson_start_class_tv);
                    TextView redownloadTv = (TextView) helper.getView(R.id
                            .lesson_redownload_tv);
                    final CircleLoadingView circleLoadingView = (CircleLoadingView)
                            helper.getView(R.id.list_lesson_download_ibtn);
                    showDownloadStartClassBtn(position, frameLayout, startClassTxt,
                            classTimeTv, redownloadTv, circleLoadingView, item);

                } else {
                    // Hidden explicitly so a recycled view does not keep a download area that an
                    // earlier row showed.
                    helper.setVisible(R.id.list_lesson_arranged_download_layout, false);
                }

            } else {
                helper.setVisible(R.id.list_item_common_history, false);
                helper.setVisible(R.id.list_item_common_lesson, true);

                helper.setText(R.id.lesson_title_tv, String.format(Locale.getDefault(),
                        "第%d讲 %s", detail.getMcd_say_orders(), detail.getMcd_say_name()));
                helper.setText(R.id.lesson_time_tv, detail.getMcd_file_time());
                helper.setText(R.id.lesson_size_tv, detail.getMcd_file_size());
                helper.setText(R.id.lesson_intro_tv, detail.getMcd_intro());
                helper.setOnClickListener(R.id.lesson_intro_tv, showIntroClickListener);
                helper.setTag(R.id.lesson_intro_tv, detail);
                // Checkbox state is recomputed on every bind from the adapter flags rather than
                // stored per item, so every row shows the same state.
                CheckBox checkBox = (CheckBox) helper.getView(R.id.lesson_select_cb);
                // Example: isShowCheck true with selectFlag 2 gives a visible, checked box, and
                // selectFlag 0 gives a visible, unchecked one.
                if (isShowCheck) {
                    checkBox.setVisibility(View.VISIBLE);
                    if (selectFlag == 0) {
                        checkBox.setVisibility(View.VISIBLE);
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                } else {
                    // Hidden boxes are still left checked.
                    checkBox.setVisibility(View.INVISIBLE);
                    checkBox.setChecked(true);
                }
                if (isShowDownload) {
                    final LinearLayout frameLayout = (LinearLayout) helper.getView(R.id
                            .lesson_arranged_download_layout);
                    TextView startClassTxt = (TextView) helper.getView(R.id
                            .lesson_start_class_tv);
                    TextView classTimeTv = (TextView) helper.getView(R.id
                            .lesson_class_time_tv);
                    TextView redownloadTv = (TextView) helper.getView(R.id
                            .lesson_item_redownload_tv);
                    final CircleLoadingView circleLoadingView = (CircleLoadingView)
                            helper.getView(R.id.lesson_download_ibtn);
                    showDownloadStartClassBtn(position, frameLayout, startClassTxt,
                            classTimeTv, redownloadTv, circleLoadingView, item);
                } else {
                    helper.setVisible(R.id.lesson_arranged_download_layout, false);
                }
            }
        }
    }

    /**
     * Status 3 selects the history layout; any other value, including 0, selects the lesson
     * layout.
     */
    private boolean isHaveClass(MyCourseDetailBean item) {
        return item.getMyCourseDetail().getMcd_status() == 3;
    }

    /**
     * Caches the file record on the bean, then sets the tip labels, then picks icon, progress and
     * click targets from the download state. It works the same for views taken from either layout.
     */
    private void showDownloadStartClassBtn(final int position,
                                           final LinearLayout
                                                   frameLayout,
                                           TextView startClassTxt, TextView classTimeTv,
                                           TextView redownloadTv,
                                           final CircleLoadingView
                                                   circleLoadingView, final MyCourseDetailBean item) {
        frameLayout.setVisibility(View.VISIBLE);
        final MyCourseDetailEntity detail = item.getMyCourseDetail();
        TFileDownloadEntity fileDownEntity = item.getFileDownload();
        // The row's download record is loaded from the database once, keyed by the download URL,
        // and cached on the item. Later binds of the same item skip the lookup. If the database
        // has no record, the DAO returns a new unsaved entity with status 0.
        if (fileDownEntity == null) {
            fileDownEntity = DBUtil.getTFileDownloadDao().getFileDownByKey(item
                    .getMyCourseDetail().getMcd_down_url());
            item.setFileDownload(fileDownEntity);
        }

        // Runs before the status check below, and the class label's visibility set there is always
        // replaced: it is visible for status 12 and invisible otherwise, whatever the tip routine
        // chose.
        showDownloadStartClassBtnForTipTxt(position, startClassTxt, classTimeTv, item);

        // Status 12 is the state that offers re-download. The same check below decides
        // whether the row's click opens the re-download dialog instead of the plain download
        // listener.
        if (fileDownEntity.getFd_status() == 12) {
            startClassTxt.setVisibility(View.VISIBLE);
            redownloadTv.setVisibility(View.VISIBLE);
        } else {
            startClassTxt.setVisibility(View.INVISIBLE);
            redownloadTv.setVisibility(View.GONE);
        }

        // Progress is looked up by download URL on every bind rather than taken from the cached
        // record.
        int percent = SayDownloadManager.getInstance().getPercentByKey(detail
                .getMcd_down_url());
        XHLog.i("下载进度:", "percent:" + percent);
        // Example: a URL at 40 shows a 40% ring with the stop icon, while a URL the manager
        // reports -1 for shows a full 100% ring with the start icon.
        if (percent != -1) {
            if (!isExistTimer) {
                isExistTimer = true;
            }
            circleLoadingView.setPercent(percent);
            // The bitmap is decoded from resources again on every bind.
            circleLoadingView.setImageBitmap(BitmapFactory.decodeResource(context
                    .getResources(), R.mipmap.ic_download_stop));
            // The tag is set in both branches, so the download listener can read the row position
            // from the clicked view.
            circleLoadingView.setTag(position);
        } else {
            circleLoadingView.setPercent(100);
            circleLoadingView.setImageBitmap(BitmapFactory.decodeResource(context
                    .getResources(), R.mipmap.ic_download_start));
            circleLoadingView.setTag(position);
        }

        // Logs the URL of the first row only.
        if (position == 0) {
            XHLog.e("fileurl", item.getMyCourseDetail().getMcd_down_url());
        }
        if (fileDownEntity.getFd_status() == 12) {
            // When status is 12, the whole layout is also made clickable. When it is not 12, the
            // layout's listener is cleared, so a recycled row does not keep an older listener.
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChooseRedownloadDialog(item, circleLoadingView);
                }
            });
            circleLoadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChooseRedownloadDialog(item, circleLoadingView);
                }
            });
        } else {
            frameLayout.setOnClickListener(null);
            // Clearing the listener does not reset clickability on Android, so setClickable(false)
            // is needed for the layout to stop taking taps after an earlier listener made it
            // clickable.
            frameLayout.setClickable(false);
            // Replaces any re-download listener a recycled view may still carry.
            circleLoadingView.setOnClickListener(onDownloadClickListener);
        }
    }

    /**
     * 下载和上课提示
     */
    private void showDownloadStartClassBtnForTipTxt(final int position, TextView
            startClassTxt, TextView classTimeTv, MyCourseDetailBean item) {
        // Each sayStatus branch sets the color, text and click target of the time label and the
        // class label. Statuses 1 and default clear the class label's listener, so a recycled view
        // keeps none from earlier.
        switch (item.getSayStatus()) {
            // The time label gets the tertiary color and the month-to-minute time, and the class
            // label is emptied, hidden and made unclickable.
            case 1:
                Date schoolDateTime1 = item.getMyCourseDetail().getMcd_school_time();
                if (schoolDateTime1 != null) {
                    classTimeTv.setTextColor(Utils.getColor(context, R.color
                            .text_color_tertiary));
                    classTimeTv.setText(TimeUtil.getMonth2MinuteFromDate
                            (schoolDateTime1));
                }
                startClassTxt.setText("");
                startClassTxt.setVisibility(View.GONE);
                startClassTxt.setOnClickListener(null);
                startClassTxt.setClickable(false);
                break;
            case 2:
                // The primary color is applied even when the school time is null.
                classTimeTv.setTextColor(Utils.getColor(context, R.color.app_primary));
                Date schoolDateTime2 = item.getMyCourseDetail().getMcd_school_time();
                if (schoolDateTime2 != null) {
                    int time = TimeUtil.compareTimeMinute(schoolDateTime2);

                    classTimeTv.setText(TimeUtil.getMonth2MinuteFromDate
                            (schoolDateTime2));
                    // Example: a returned value of 10 or -5 shows the start text, while 21 or -6
                    // leaves the label empty but still visible and clickable.
                    if (time >= -5 && time <= 20) {
                        startClassTxt.setText("开始上课");
                    } else {
                        startClassTxt.setText("");
                    }
                    startClassTxt.setTextColor(Utils.getColor(context, R.color
                            .app_primary));
                    startClassTxt.setVisibility(View.VISIBLE);
                    startClassTxt.setTag(R.id.tag_first, position);
                    startClassTxt.setOnClickListener(toClassingOnclickListener);
                } else {
                    // Without a school time only the text of both labels is cleared.
                    startClassTxt.setText("");
                    classTimeTv.setText("");
                }

                break;
            // Every change here happens only when a school time exists.
            case 3:
                Date schoolDateTime3 = item.getMyCourseDetail().getMcd_school_time();
                if (schoolDateTime3 != null) {
                    classTimeTv.setText(TimeUtil.getMonth2MinuteFromDate
                            (schoolDateTime3));
                    classTimeTv.setTextColor(Utils.getColor(context, R.color
                            .app_primary));
                    startClassTxt.setTextColor(Utils.getColor(context, R.color
                            .app_primary));
                    startClassTxt.setText("正在上课");
                    startClassTxt.setVisibility(View.VISIBLE);
                    startClassTxt.setTag(R.id.tag_first, position);
                    startClassTxt.setOnClickListener(toClassingOnclickListener);
                }
                break;
            // Case 4 touches only the class label; the time label keeps whatever text and color
            // were set earlier in the bind.
            case 4:
                startClassTxt.setText("上课详情");
                startClassTxt.setVisibility(View.VISIBLE);
                startClassTxt.setTag(R.id.tag_first, position);
                startClassTxt.setOnClickListener(toClassingOnclickListener);
                break;
            // Case 5 colors both labels red, and like case 3 it acts only when a school time
            // exists.
            case 5:
                Date schoolDateTime4 = item.getMyCourseDetail().getMcd_school_time();
                if (schoolDateTime4 != null) {
                    classTimeTv.setText(TimeUtil.getMonth2MinuteFromDate
                            (schoolDateTime4));
                    classTimeTv.setTextColor(Color.RED);
                    startClassTxt.setTextColor(Color.RED);
                    startClassTxt.setText("缺课");
                    startClassTxt.setVisibility(View.VISIBLE);
                    startClassTxt.setTag(R.id.tag_first, position);
                    startClassTxt.setOnClickListener(toClassingOnclickListener);
                }
                break;
            // Any other sayStatus empties both labels.
            default:
                startClassTxt.setText("");
                classTimeTv.setText("");
                startClassTxt.setOnClickListener(null);
                startClassTxt.setClickable(false);
                break;
        }
    }

    /**
     * Resets isExistTimer before replacing the data, so the flag reflects only rows bound from the
     * new list.
     */
    public void refreshData(List<MyCourseDetailBean> myCourseDetailList) {
        isExistTimer = false;
        this.replaceAll(myCourseDetailList);
    }

    public boolean isExistTimer() {
        return isExistTimer;
    }

    /**
     * Returns this so the call can be chained.
     */
    public CommonLessonAdapter setExistTimer(boolean existTimer) {
        isExistTimer = existTimer;
        return this;
    }

    public List<MyCourseDetailBean> getAllItems() {
        // Returns QuickAdapter's own data list rather than a copy, so changing it changes the
        // adapter's contents without any notification.
        return data;
    }

    public interface RedownloadClickListener {
        /**
         * Receives the progress view of the row whose re-download was confirmed.
         */
        void onReDownloadClick(View redownloadView);
    }

    public void showChooseRedownloadDialog(final MyCourseDetailBean item, final CircleLoadingView
            circleLoadingView) {
        // Reads the record again from the database instead of the copy cached on the bean, so
        // status changes since the last bind are seen.
        TFileDownloadEntity fileDownEntity = DBUtil.getTFileDownloadDao().getFileDownByKey
                (item.getMyCourseDetail().getMcd_down_url());
        // The dialog appears only for an existing record whose status is not 11, with an empty
        // title; otherwise the tap does nothing.
        if (fileDownEntity != null && fileDownEntity.getFd_status() != 11) {
            AlertSignHandleDialog alertSignHandleDialog = new AlertSignHandleDialog(context,
                    "",
                    context.getResources().getString(R.string.redownload_msg),
                    context.getResources().getString(R.string.redownload_cancel),
                    context.getResources().getString(R.string.redownload_submit)) {
                @Override
                public void submit() {
                    // The dialog's own submit handling runs first, then the listener gets this
                    // row's progress view.
                    super.submit();
                    redownloadClickListener.onReDownloadClick(circleLoadingView);
                }

                @Override
                public void cancel() {
                    // Cancel defers only to the dialog's default handling.
                    super.cancel();
                }
            };
            alertSignHandleDialog.show();
        }
    }
}
