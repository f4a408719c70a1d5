package com.melritec.common.global.entity.js;

/** lbRefresh: reload the page; ignoreCache skips the cached copies. */
public class JsBridgeRefresh {
    public boolean ignoreCache;

    @Override
    public String toString() {
        return "JsBridgeRefresh{ignoreCache=" + ignoreCache + '}';
    }
}
