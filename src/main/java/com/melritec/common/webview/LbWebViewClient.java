package com.melritec.common.webview;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melritec.common.router.Router;
import com.melritec.common.utils.UrlUtils;

/**
 * The app's web view client: web addresses load in the page; the app's own links (lb://...)
 * open the app's screens instead.
 */
public class LbWebViewClient extends WebViewClient {

    private final Activity activity;

    public LbWebViewClient() {
        this(null);
    }

    public LbWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        if (url == null || UrlUtils.isWebUrl(url.toString())) {
            return false;
        }
        return activity != null ? Router.open(activity, url.toString()) : Router.open(url.toString());
    }
}
