/*
 * Keeps one object per class name in a process-wide static map of soft references. Every
 * CacheLoader built for the same class or name reads and writes the same slot, and the garbage
 * collector may clear a value at any time.
 */
package com.velrotro.util.cache;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 缓存类
 *
 */
public class CacheLoader {

    private static Map<String, SoftReference<Object>> memoryCache;

    private boolean autoClear = false;

    private String clazzName;

    public CacheLoader(Class<?> clazz) {
        clazzName = clazz.getName();
    }

    public CacheLoader(String clazzName) {
        this.clazzName = clazzName;
    }


    /**
     * Returns null when no map exists yet, when the name has no entry, or when the soft reference
     * was cleared. When autoClear is on, the entry is removed before the value is read, so the
     * next call returns null.
     */
    public Object getCache() {
        Object o = null;
        if(memoryCache != null){
            if(memoryCache.containsKey(clazzName)){
                SoftReference<Object> datas = dealCacheData(memoryCache.get(clazzName));
                if(autoClear)
                    clearCache();

                o = datas.get();
            }
        }
        return o;
    }

    /**
     * 对将要取出来的缓存做进一步处理（处理自己的缓存）
     */
    protected SoftReference<Object> dealCacheData(SoftReference<Object> cache) {
        return cache;
    }

    public void setCache(Object cache) {
        // The map is created lazily, and again after clearMemoryCache set it to null.
        if(memoryCache == null) {
            memoryCache = new HashMap<>();
        }
        memoryCache.put(clazzName, new SoftReference<>(cache));
    }

    public void clearCache() {
        if(memoryCache != null){
            memoryCache.remove(clazzName);
        }
    }

    /**
     * Drops the whole map, so every key is lost, not only this loader's name.
     */
    public void clearMemoryCache() {
        memoryCache = null;
    }

    public void openAutoClear() {
        autoClear = true;
    }

    public void closeAutoClear() {
        autoClear = false;
    }


}
