package com.melritec.core.network;

/** Tag of a built request: the param text its signature covers ("" for public methods). */
public class RequestTag {
    public final String params;

    public RequestTag(String params) {
        this.params = params;
    }
}
