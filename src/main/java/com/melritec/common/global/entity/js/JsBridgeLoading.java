package com.melritec.common.global.entity.js;

/** lbShowLoading: the text under the spinner. */
public class JsBridgeLoading {
    public String title;

    public String getTitle() { return title; }
}
