package com.melritec.common.global.entity.js;

/** lbRefresh: whether the page reloads and whether the cache is skipped. */
public class JsBridgeRefresh {
    public boolean enable;
    public boolean ignoreCache;

    @Override
    public String toString() {
        return "JsBridgeRefresh{enable=" + enable + ", ignoreCache=" + ignoreCache + '}';
    }
}
