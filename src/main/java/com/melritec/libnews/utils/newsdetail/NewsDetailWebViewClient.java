package com.melritec.libnews.utils.newsdetail;

import android.app.Activity;

import com.melritec.common.webview.LbWebViewClient;

/** The article page's web view client: links in the article open in the app (or its web page). */
public class NewsDetailWebViewClient extends LbWebViewClient {

    public NewsDetailWebViewClient(Activity activity) {
        super(activity);
    }
}
