package com.melritec.common.webview.cache;

import android.util.LruCache;

/** Web page resources kept in memory by key, up to maxBytes in all (the least used go first). */
public class MemoryCache {

    private final LruCache<String, WebCache.Entry> entries;

    public MemoryCache(int maxBytes) {
        entries = new LruCache<String, WebCache.Entry>(maxBytes) {
            @Override
            protected int sizeOf(String key, WebCache.Entry value) {
                return value.data == null ? 1 : Math.max(1, value.data.length);
            }
        };
    }

    public void put(String key, WebCache.Entry entry) {
        if (key != null && entry != null) {
            entries.put(key, entry);
        }
    }

    public WebCache.Entry get(String key) {
        return key == null ? null : entries.get(key);
    }

    public void clear() {
        entries.evictAll();
    }
}
