/*
 * Keeps key/value settings in a properties file on external storage. Each write loads the whole
 * file, changes it and stores it back. It is deprecated and has no link to the database classes
 * here.
 */
package com.zalnerex.provider.core.db;

import android.os.Environment;

import com.zalnerex.provider.utils.CPVDUtil;

import java.io.File;
import java.util.Map;
import java.util.Properties;

@Deprecated
class CPVDConfigHelper {

    /**
     * Built once, at class load, from the external storage directory.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory()+"/zalnerex/config/provider.ini";

    public static void setProperty(String key, String value){
        // Null keys or values are ignored, because Properties, being a Hashtable, rejects null in
        // setProperty and put.
        if(key == null || value == null)
            return;

        try {
            // The file is created first so the load has something to read; if creation fails the
            // error is printed and the load still runs.
            CPVDUtil.createFile(FILE_PATH);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Properties properties = CPVDPropertiesUtil.load(FILE_PATH);
        properties.setProperty(key, value);
        CPVDPropertiesUtil.store(FILE_PATH, properties);
    }

    public static void store(String key, String value) {
        if(key == null || value == null)
            return;

        try {
            CPVDUtil.createFile(FILE_PATH);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Properties properties = CPVDPropertiesUtil.load(FILE_PATH);
        // Behaves like setProperty, since Properties.setProperty calls put.
        properties.put(key, value);
        CPVDPropertiesUtil.store(FILE_PATH, properties);
    }

    public static void storeAll(Map<String,String> maps) {
        if(maps == null)
            return;

        try {
            CPVDUtil.createFile(FILE_PATH);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Properties properties = CPVDPropertiesUtil.load(FILE_PATH);
        // Entries from the map override existing keys, and keys absent from the map are kept.
        properties.putAll(maps);
        CPVDPropertiesUtil.store(FILE_PATH, properties);
    }

    public static String getProperty(String key){
        return CPVDPropertiesUtil.getProperty(FILE_PATH,key);
    }

    public static Properties load(){
        File file = new File(FILE_PATH);
        // Returns an empty Properties without reading when the file is missing; unlike the
        // writers, this never creates the file.
        return file.exists() ? CPVDPropertiesUtil.load(FILE_PATH) : new Properties();
    }


}
