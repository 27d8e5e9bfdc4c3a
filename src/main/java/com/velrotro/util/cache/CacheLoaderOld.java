/*
 * Holds a single soft-referenced object in one static slot shared by every instance. Because
 * autoClear starts true, a read normally consumes the value, so it behaves as a one-shot handoff.
 */
package com.velrotro.util.cache;

import java.lang.ref.SoftReference;

/**
 * 缓存类
 *
 */
@Deprecated
public class CacheLoaderOld {

    private static SoftReference<Object> cache;

    private boolean autoClear = true;


    public Object getCache() {
        if(cache == null)
            return null;

        // The slot is emptied after the reference is taken, so this call can still return the
        // value.
        SoftReference<Object> datas = dealCacheData(cache);
        if(autoClear)
            clearCache();
        return datas.get();
    }

    /**
     * 对将要取出来的缓存做进一步处理（处理自己的缓存）
     */
    protected SoftReference<Object> dealCacheData(SoftReference<Object> cache) {
        return cache;
    }

    public void setCache(Object cache) {
        CacheLoaderOld.cache = new SoftReference<>(cache);
    }

    public void clearCache() {
        cache = null;
    }

    public void openAutoClear() {
        autoClear = true;
    }

    public void closeAutoClear() {
        autoClear = false;
    }


}
