package com.melritec.common.global.entity.js;

/** lbCloseWebView: root closes the whole stack of web pages. */
public class JsBridgeCloseWeb {
    public boolean root;
}
