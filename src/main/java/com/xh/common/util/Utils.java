/*
 * Static helpers with no instance state apart from two click timestamps. Debouncing compares the
 * clock with a last accepted time kept per helper, and the file-name helpers hash URLs through
 * SessionMD5. playExplainFile ties a dialog, an optional download and an ExplainPlayer together so
 * that the first of completion, failure or cancel ends the play and reports once. goCWPPlayer
 * packs its arguments into one Bundle for an outside activity.
 */
package com.xh.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.xh.common.http.HttpBaseDownload;
import com.xh.common.http.RequestCallBack;
import com.xh.student.mycourse.homework.constant.HWConstant;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: list and dialog checks, click debouncing, input checks, file names of
 * downloaded files, the explanation player and the hand-over to the courseware player.
 */
public class Utils {
    /**
     * Debounce windows in milliseconds for isFastDoubleClick and isUpLoadFastDoubleClick.
     */
    private static final long FAST_CLICK_INTERVAL = 800;
    private static final long UPLOAD_FAST_CLICK_INTERVAL = 1000;
    /** Action the outside courseware player answers to. */
    private static final String ACTION_CWP_PLAYER = "com.xh.cwp.action.PLAY";
    /**
     * Kept in FilePathUtil.getErrorLogPathFromFileBase(); every writeLog2Local line appends to
     * this one file.
     */
    private static final String ERROR_LOG_FILE_NAME = "error_log.txt";
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Process-wide and starting at 0, so the first click after start is always accepted.
     */
    private static long sLastClickTime;
    private static long sLastUploadClickTime;

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Same answer as isListEmpty: true for null and for a list with no items.
     */
    public static boolean listIsEmpty(List<?> list) {
        return isListEmpty(list);
    }

    /**
     * True when the previous accepted click was less than 800 ms ago; such a click is dropped.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Example: clicks 500 and 850 ms after an accepted one; the first is dropped and leaves
        // the time unchanged, the second is accepted because 850 ≥ 800.
        if (now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    /**
     * Like isFastDoubleClick, with its own timestamp, for the upload and listen buttons.
     */
    public static boolean isUpLoadFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Separate timestamp, so a recent normal click never blocks an upload click, and the
        // reverse.
        if (now - sLastUploadClickTime < UPLOAD_FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastUploadClickTime = now;
        return false;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void setBackgroundDrawble(Context context, View view, int drawableRes) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Checks only for null, not whether the dialog is showing.
     */
    public static boolean isDialogEmpty(Dialog dialog) {
        return dialog == null;
    }

    public static boolean isProgressEmpty(ProgressDialog dialog) {
        return dialog == null;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String phone) {
        // matches() needs the whole text to fit the pattern, so extra spaces or a leading +86
        // fail; null gives false.
        return phone != null && MOBILE_PATTERN.matcher(phone).matches();
    }

    /**
     * True when the text holds an emoji (pictographs, dingbats, misc symbols or the emoji variation selector).
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        // Steps by code point: characters above 0xFFFF are two chars in Java, and charCount moves
        // past both so they are tested as one value.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
                    || (cp >= 0x2300 && cp <= 0x23FF) || (cp >= 0x2B00 && cp <= 0x2BFF) || cp == 0xFE0F) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    public static void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public static void closeSoftInput(Context context, EditText editText) {
        // The token comes from editText; context only supplies the input method service.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Same spans as HwUtils.getSpannableStringBuilder, with the arguments in this order.
     */
    public static SpannableStringBuilder getSpannableStringBuilder(Context context, String str, boolean isColor,
                                                                   int colorRes, boolean isSize, int start, int end) {
        return HwUtils.getSpannableStringBuilder(context, colorRes, isColor, isSize, str, start, end);
    }

    /**
     * The cache file name of a remote file: the lower-case hex MD5 of its URL.
     */
    public static String getMd5FromPathUrl(String url) {
        return SessionMD5.getMD5Str(url);
    }

    /**
     * The name of a batch-downloaded stroke package: getMd5FromPathUrl(url) + ".hw".
     */
    public static String getMd5FromPathUrlWithHw(String url) {
        return getMd5FromPathUrl(url) + ".hw";
    }

    /**
     * A random key of three digits.
     */
    public static int[] getIntKey() {
        // Each digit is drawn on its own from 0 to 9, so digits may repeat, e.g. {4, 4, 0}.
        Random random = new Random();
        return new int[]{random.nextInt(10), random.nextInt(10), random.nextInt(10)};
    }

    /**
     * Appends a dated line to the error log of the user's file base, when that directory exists.
     */
    public static void writeLog2Local(String msg) {
        File dir = new File(FilePathUtil.getErrorLogPathFromFileBase());
        // The directory is not made here; without it the message is dropped silently.
        if (!dir.isDirectory()) {
            return;
        }
        FileWriter writer = null;
        try {
            // true opens in append mode so earlier lines stay; the writer uses the platform's
            // default charset.
            writer = new FileWriter(new File(dir, ERROR_LOG_FILE_NAME), true);
            writer.write(TimeUtil.getYear2SecondFromDate(new Date()) + " " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the file handle is freed even when the write fails.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Total memory of the device from /proc/meminfo, in MB.
     */
    public static String getTotalMemory() {
        BufferedReader reader = null;
        try {
            // Non-digits are stripped from the first line and the kB value divided by 1024, e.g.
            // 3921452 kB gives 3829MB; an empty file makes readLine return null, and that
            // NullPointerException, like a bad number, lands in the catch and gives 0MB.
            reader = new BufferedReader(new FileReader("/proc/meminfo"));
            // The first line is "MemTotal: <n> kB".
            return Long.parseLong(reader.readLine().replaceAll("\\D+", "")) / 1024 + "MB";
        } catch (IOException | RuntimeException e) {
            return "0MB";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Memory still available to apps, in MB.
     */
    public static String getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // availMem is in bytes; dividing by 1,048,576 truncates, e.g. 1,610,612,736 bytes gives
        // 1536MB.
        return info.availMem / (1024 * 1024) + "MB";
    }

    /**
     * Shows a horizontal progress dialog (0 to 100) that the caller advances and dismisses.
     */
    public static ProgressDialog initAndShowProgressDialog(Activity activity, String msg) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setMessage(msg);
        // Neither back nor outside taps close it; the caller must call setProgress and dismiss.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Plays the explanation of a question. With fromNet the url is remote: the file is cached under
     * FilePathUtil.getExplainFilePath(MD5 of the url) and downloaded first when missing; otherwise the url names
     * the file of the lesson data (FilePathUtil.getExplainFilePathFromDB). The returned dialog shows while it plays;
     * cancelling it stops the play. callBack gets tag 0 when the play finished, 1 when it failed or was stopped.
     */
    public static ProgressDialog playExplainFile(Activity activity, final String url, int myCourseId, int sayId,
                                                 int hoId, boolean fromNet, final CallBack callBack) {
        // Still cancelable by back, which fires the cancel listener; outside taps are ignored.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("正在播放讲解...");
        dialog.setCanceledOnTouchOutside(false);
        // One player per call, shared by the cancel listener and the download callback; whichever
        // calls finish first decides the reported tag.
        final ExplainPlayer player = new ExplainPlayer(callBack);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                player.finish(1, null);
            }
        });
        // Shown before play or download starts, so it is up even when the work fails at once.
        dialog.show();
        if (!fromNet) {
            player.play(FilePathUtil.getExplainFilePathFromDB(myCourseId, sayId, url));
            return dialog;
        }
        String localPath = FilePathUtil.getExplainFilePath(getMd5FromPathUrl(url));
        // length() is 0 both for a missing file and an empty one, so either is downloaded again.
        if (new File(localPath).length() > 0) {
            player.play(localPath);
        } else {
            dialog.setMessage("正在下载讲解...");
            HttpBaseDownload.httpDownload(url, localPath, "", new RequestCallBack.HttpBaseDownloadCallBack() {
                @Override
                public void onDownloadSuccess(String path) {
                    // If the dialog was cancelled during the download, play returns at once
                    // because the player is already finished.
                    player.play(path);
                }

                @Override
                public void onProgress(double progress) {
                }

                @Override
                public void onDownloadFailed(String msg) {
                    ToastUtils.showErrorToast("讲解下载失败！");
                    player.finish(1, msg);
                }
            });
        }
        // Nothing here dismisses the dialog when play ends; the caller must, e.g. from callBack.
        return dialog;
    }

    /**
     * Hands a courseware to the outside player (result code HWConstant.LISTEN_REQUEST). The player reports back
     * through its files: the keys go to keyFilePath and the play state to progressFilePath. Without a player the
     * user is told so and nothing starts.
     */
    public static void goCWPPlayer(Activity activity, String courseWare, String[] keyCode, int sectionId, int closeKey,
                                   String keyFilePath, String progressFilePath) {
        // All arguments travel in one Bundle under CWP_PARAMETER_KEY; closeKey and
        // progressFilePath use literal key names.
        Bundle parameter = new Bundle();
        parameter.putString(HWConstant.CWP_PATH_KEY, courseWare);
        parameter.putStringArray(HWConstant.CWP_RANDOM_KEY, keyCode);
        parameter.putInt(HWConstant.CWP_NODE_NUM, sectionId);
        parameter.putInt("closeKey", closeKey);
        parameter.putString(HWConstant.CWP_KEY_FILE_PATH, keyFilePath);
        parameter.putString("progressFilePath", progressFilePath);
        // An implicit intent, so any installed activity declaring this action can answer; its
        // result returns to the activity's onActivityResult with request code
        // HWConstant.LISTEN_REQUEST.
        Intent intent = new Intent(ACTION_CWP_PLAYER);
        intent.putExtra(HWConstant.CWP_PARAMETER_KEY, parameter);
        try {
            activity.startActivityForResult(intent, HWConstant.LISTEN_REQUEST);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showErrorToast("未找到课件播放器，无法听课！");
        }
    }

    /**
     * One play of an explanation; reports to the callback once.
     */
    private static class ExplainPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener {
        private final CallBack mCallBack;
        private MediaPlayer mPlayer;
        /**
         * Once true, play, finish and onPrepared do nothing, which makes the callback fire at most
         * once.
         */
        private boolean mFinished;

        ExplainPlayer(CallBack callBack) {
            mCallBack = callBack;
        }

        void play(String path) {
            if (mFinished) {
                return;
            }
            // Listeners are set before prepareAsync so no callback is missed; prepareAsync returns
            // at once and onPrepared starts playback later.
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
            try {
                mPlayer.setDataSource(path);
                mPlayer.prepareAsync();
            } catch (IOException | RuntimeException e) {
                ToastUtils.showErrorToast("讲解文件无法播放！");
                finish(1, e.getMessage());
            }
        }

        void finish(int tag, Object obj) {
            if (mFinished) {
                return;
            }
            mFinished = true;
            if (mPlayer != null) {
                // release frees the native player; clearing the field stops a second release.
                mPlayer.release();
                mPlayer = null;
            }
            if (mCallBack != null) {
                mCallBack.back(tag, obj);
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (!mFinished) {
                mp.start();
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            finish(0, null);
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            ToastUtils.showErrorToast("讲解播放失败！");
            finish(1, what);
            // true marks the error handled, so MediaPlayer does not call onCompletion afterwards
            // and the play never reports tag 0.
            return true;
        }
    }
}
