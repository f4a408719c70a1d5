package com.melritec.common.global.entity;

/** lbWebViewHeight: the content height a page reports, posted on the event bus. */
public class WebHeightModel {
    public float height;
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
