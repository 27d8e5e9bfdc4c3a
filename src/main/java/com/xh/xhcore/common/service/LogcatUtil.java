/*
 * Copies this process's logcat output into a size-capped file. The Context and path overloads fill
 * in defaults and all lead to the four-argument startCatchLog, which runs the command through an
 * sh process and appends each output line to the file. The static isRunning flag is shared by that
 * read loop and stopCatchLog, so the capture blocks its calling thread until another thread clears
 * the flag.
 */
package com.xh.xhcore.common.service;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.xh.logutils.LogLevel;
import com.xh.xhcore.common.util.XHFileUtil;
import com.xh.xhcore.common.util.XHLog;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 日志捕获工具类
 */
class LogcatUtil {

    /**
     * Keeps the read loop alive and makes a second start return at once; cleared by stopCatchLog
     * or when the loop ends or throws.
     */
    private static boolean isRunning = false;

    public static boolean isRunning() {
        return isRunning;
    }

    /**
     * The loop sees the cleared flag only after its blocking readLine returns, so the next logcat
     * line ends the capture.
     */
    public static void stopCatchLog() {
        XHLog.setLogLevel(LogLevel.LOG_LEVEL_ERROR);
        isRunning = false;
    }

    /**
     * 开始捕获日志，保存文件 路径：外部存储/zalnerex/log/catch#包名#.log
     *
     * @param context : 捕获当前应用程序的日志
     * @return : 已在捕获时返回true
     */
    public static boolean startCatchLog(Context context) {
        XHLog.setLogLevel(LogLevel.LOG_LEVEL_VERBOSE);

        String path = String.format("%s/catch#%s#.log", Environment.getExternalStorageDirectory() + "/zalnerex/log", context.getPackageName());
        return startCatchLog(path);
    }

    /**
     *
     * @param path : 保存日志路径
     * @return : 已在捕获时返回true
     */
    public static boolean startCatchLog(String path) {
        // Default cap is 524288 bytes (512 KiB).
        return startCatchLog(path, 512 * 1024);
    }

    /**
     *
     * @param path
     *            : 保存日志路径
     * @param maxSizePath
     *            : 日志最大值
     */
    public static boolean startCatchLog(String path, long maxSizePath) {
        // Keeps only lines that contain the pid as text; pid 1234 keeps any line with 1234
        // anywhere in it.
        String command = "logcat -v time process |grep " + android.os.Process.myPid();
        return startCatchLog(command, path, maxSizePath);
    }

    /**
     *
     * @param command
     *            : 执行的命令
     * @param path
     *            : 保存日志路径
     * @param maxSizePath
     *            : 日志最大值
     */
    public static boolean startCatchLog(String command, String path,
                                        long maxSizePath) {
        XHLog.i("LogcatUtil", "command : " + command);
        // The command is logged before this check, so it is logged even when a capture is already
        // running.
        if (isRunning) {
            return true;
        }
        isRunning = true;
        int result = -1;
        if (TextUtils.isEmpty(command)) {
            return result == 0;
        }
        Process process = null;
        try {
            // The command goes to the shell's stdin rather than to exec, so sh interprets the
            // pipe.
            process = Runtime.getRuntime().exec("sh");
            BufferedReader successResult = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.write(command.getBytes());
            os.writeBytes("\n");
            os.flush();
            String line = "";
            while (isRunning) {
                if ((line = successResult.readLine()) != null) {
                    // Once the file is over maxSizePath, its contents are copied to path.1,
                    // replacing any older backup, and the file is deleted so that later lines
                    // start a new one.
                    if (new File(path).length() > maxSizePath) {
                        String newFile = path + ".1";
                        File nf = new File(newFile);
                        if (nf.exists()) {
                            nf.delete();
                        }
                        XHFileUtil.writeFileFromIS(nf, new FileInputStream(
                                path), false);
                        new File(path).delete();
                    } else {
                        XHFileUtil.writeFileFromString(path, line + "\n",
                                true);
                    }
                }
            }
            // Reached only on a normal stop; after an exception the catch below clears the flag so
            // capture can be restarted.
            isRunning = false;
        } catch (Exception e) {
            e.printStackTrace();
            isRunning = false;
        } finally {
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // result stays -1, so a capture started by this call returns false once it stops.
        return result == 0;
    }

}
