package com.melritec.common.webview.cache;

/** A cache of web page resources. */
public interface WebCache {

    /** One cached resource: its bytes. */
    class Entry {
        public byte[] data;
    }
}
