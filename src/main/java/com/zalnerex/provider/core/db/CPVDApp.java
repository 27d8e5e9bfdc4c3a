/*
 * The class has no setters and no constructor, so its fields can only be filled by a reflective
 * JSON reader such as Gson.
 */
package com.zalnerex.provider.core.db;

/**
 * 共享缓存中的应用版本信息（JSON），versionCode 与已安装版本不同且 forced 时须强制更新
 */
public class CPVDApp {

    private String pkgName;
    private int versionCode;
    private String versionName;
    private boolean forced;

    public String getPkgName() {
        return pkgName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForced() {
        return forced;
    }
}
