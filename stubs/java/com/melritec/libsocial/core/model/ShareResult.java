package com.melritec.libsocial.core.model;

/**
 * Stand-in for the maker's social share library (libsocial), which is not served: how a share to
 * one target ended, code 0 when it went out.
 */
public class ShareResult {
    public final int code;

    public ShareResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
