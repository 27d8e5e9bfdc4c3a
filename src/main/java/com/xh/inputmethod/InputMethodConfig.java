/*
 * Holds one process-wide InputMethodConfig, keyed by the first caller's package name, whose JSON
 * object of keyboard settings is mirrored to a file on external storage. getInstance builds it
 * lazily, and the constructor loads the file, falling back to an empty object. updateConfig puts
 * one value into the JSON and rewrites the whole file, while clearConfig deletes the file and
 * resets the object. The static updateInputExtras and updateCandidatesSize methods touch neither
 * the JSON nor the file; they write keyboard options into a TextView's input-extras bundle and
 * return false when the target is null.
 */
package com.xh.inputmethod;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.xh.inputmethod.constant.BooleanExtras;
import com.xh.inputmethod.constant.InputKeyboardType;
import com.xh.inputmethod.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 键盘配置文件
 */
public class InputMethodConfig {

    /** 配置文件所在目录 */
    private static final String CONFIG_FILE_FOLDER = "XHInputMethodConfigs";
    private static final String XUE_HAI_FOLDER = "zalnerex";
    private static final String CONFIG_FILE_NAME = "config";
    /**
     * Selects the per-package subfolder, so each app gets its own config file.
     */
    private String packageName;// 包名(用于区分配置)

    /**
     * Created once per process, so only the first caller's package name is ever used.
     */
    private static InputMethodConfig inputMethodConfig;

    /**
     * The in-memory copy that every write serializes in full; it is never null after construction.
     */
    private JSONObject jsonObject;

    /**
     * 更新配置到文件中
     */
    private boolean updateConfigsToFile() {
        // Creates missing parent folders, deletes the old file, creates an empty one and writes
        // the full JSON into it; returns false if the folder, the delete or the create fails.
        String filePath = initConfigFilePath(packageName);
        File configFile = new File(filePath);// 需要替换或创建的文件
        File configFolder = new File(configFile.getParent());
        if (!configFolder.exists() && !configFolder.mkdirs()) {
            return false;
        }
        if (configFile.exists() && !configFile.delete()) {// 如果文件存在，先删除文件
            return false;
        }
        try {
            if (!configFile.createNewFile()) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 写入文件
        String configJsonString = jsonObject.toString();
        FileUtils.writeStringToFile(configFile, configJsonString);
        return true;
    }

    /**
     * A missing file (null) or an empty one ("") gives an empty object, and malformed JSON is
     * caught and also gives an empty object.
     */
    private InputMethodConfig(String packageName) {
        this.packageName = packageName;
        try {
            String configString = readConfig(packageName);
            if (TextUtils.isEmpty(configString)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(configString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
    }

    /**
     * 获取指定包名的配置文件内容
     * @param packageName 指定包名
     */
    public static String readConfig(String packageName) {
        // Returns null when the file does not exist or reading it throws.
        String json = null;
        String configFilePath = initConfigFilePath(packageName);
        File infoFile = new File(configFilePath);
        if (!infoFile.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(infoFile);// 读取文件内容

            byte[] buffer;
            // The buffer is sized by available() and filled with a single read; for an empty file
            // the buffer has length 0, read returns 0 and json becomes "", which the constructor
            // treats as empty.
            buffer = new byte[fis.available()];
            int len = fis.read(buffer);
            if (len != -1) {
                json = new String(buffer);
            }
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** 生成配置文件全路径 */
    private static String initConfigFilePath(String packageName) {
        // 路径格式为 SD 卡根目录 + zalnerex/XHInputMethodConfigs/<包名>/config；拼接时假定 getSDCardRoot 返回的路径以分隔符结尾。
        return FileUtils.getSDCardRoot() + XUE_HAI_FOLDER + File.separator + CONFIG_FILE_FOLDER + File.separator + packageName + File.separator + CONFIG_FILE_NAME;
    }

    /**
     * synchronized so that concurrent first calls still create only one instance; on later calls
     * the context is ignored.
     */
    public synchronized static InputMethodConfig getInstance(Context context) {
        if (inputMethodConfig == null) {
            inputMethodConfig = new InputMethodConfig(context.getPackageName());
        }
        return inputMethodConfig;
    }

    private void updateConfigObject(String filed, Object value) {
        try {
            jsonObject.put(filed, value);
            updateConfigsToFile();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void updateConfig(BooleanExtras inputExtra, boolean value) {
        // Stored under the enum's value string; passing true stores a JSON true, and the file is
        // rewritten right away.
        updateConfigObject(inputExtra.value, value);
    }

    /** 清除键盘配置，让键盘重置 */
    public void clearConfig() {
        // The singleton stays alive after this, so a later updateConfig writes a new file that
        // contains only the keys set since the clear.
        String configFilePath = initConfigFilePath(packageName);
        FileUtils.deleteFile(configFilePath);
        jsonObject = new JSONObject();
    }

    private static boolean checkTarget(TextView target) {
        // Returns true when there is no target, and every caller then returns false.
        return target == null;
    }

    /** 更新键盘扩展配置 */
    public static boolean updateInputExtras(TextView target, BooleanExtras booleanExtra, boolean value) {
        if (checkTarget(target)) {
            return false;
        } else {
            // 获取已有字段
            Bundle inputBundles = target.getInputExtras(true);
            inputBundles.putBoolean(booleanExtra.value, value);
            return true;
        }
    }

    /** 更新键盘扩展配置 */
    public static boolean updateInputExtras(TextView target, @InputKeyboardType int inputKeyboardType) {
        if (checkTarget(target)) {
            return false;
        } else {
            // 获取已有字段
            Bundle inputBundles = target.getInputExtras(true);
            inputBundles.putInt("InputKeyboardType", inputKeyboardType);
            return true;
        }
    }

    /** 更新键盘候选词数量(最少显示1个 最多显示5个) */
    public static boolean updateCandidatesSize(TextView target, int candidateSize) {
        if (checkTarget(target)) {
            return false;
        } else {
            // Clamps the count to the range 1 to 5: 0 becomes 1, 9 becomes 5 and 3 stays 3.
            candidateSize = (candidateSize < 1) ? 1 : candidateSize;
            candidateSize = (candidateSize > 5) ? 5 : candidateSize;
            Bundle inputBundles = target.getInputExtras(true);
            inputBundles.putInt("CandidateSize", candidateSize);
            return true;
        }
    }

}
