/*
 * Loads and saves java.util.Properties files by path. A read or write error is printed and not
 * thrown, so callers never see an IOException.
 */
package com.zalnerex.provider.core.db;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 读写 properties 配置文件
 */
class CPVDPropertiesUtil {

    public static Properties load(String path) {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException e) {
            // If the file is missing or unreadable, the result is an empty Properties object.
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Rewrites the whole file with no header comment, replacing whatever it held before.
     */
    public static void store(String path, Properties properties) {
        try (OutputStream out = new FileOutputStream(path)) {
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getProperty(String path, String key) {
        // Returns null when the key is absent or the file can't be read.
        return load(path).getProperty(key);
    }
}
