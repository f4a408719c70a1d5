package com.melritec.common.global.entity.js;

/** lbOpenBrowser / lbOpenWebview / lbOpenPDF: the address. */
public class JsBridgeUrl {
    public String url;
}
