package com.melritec.core.network;

/**
 * Tag of a built request: the Api method it was built from and the param text its signature
 * covers ("" for public methods).
 */
public class RequestTag {
    public final ApiMethod api;
    public final String params;

    public RequestTag(ApiMethod api, String params) {
        this.api = api;
        this.params = params;
    }
}
