package com.melritec.common.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** The app's web chrome client: the page's load progress on the given bar while it loads. */
public class LbWebChromeClient extends WebChromeClient {

    private final ProgressBar progressBar;
    private final boolean showProgress;

    public LbWebChromeClient() {
        this(null, false);
    }

    public LbWebChromeClient(ProgressBar progressBar, boolean showProgress) {
        this.progressBar = progressBar;
        this.showProgress = showProgress;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (view instanceof LBWebView && ((LBWebView) view).getPageCallback() != null) {
            ((LBWebView) view).getPageCallback().onProgressChanged(newProgress);
        }
        if (progressBar == null || !showProgress) {
            return;
        }
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
