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
    private webview.WebLoadCallback loadCallback;
    private yc.WebPageHost pageHost;
    private boolean errorReported;
    private listener.WebLoadListener networkErrorListener;
    private SslErrorListener sslErrorListener;

    /** Told of a certificate error of the page; the listener decides whether to go on. */
    public interface SslErrorListener {
        void onSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error);
    }

    public LbWebViewClient() {
        this(null);
    }

    public LbWebViewClient(Activity activity) {
        this.activity = activity;
    }

    /** The screen told once per load when the page fails to load. */
    public void setPageHost(yc.WebPageHost pageHost) {
        this.pageHost = pageHost;
    }

    /** Starts over before the page is loaded again: a new failure is reported again. */
    public void reset() {
        errorReported = false;
    }

    /** Told when the page fails to load (its main frame). */
    public void setNetworkErrorListener(listener.WebLoadListener listener) {
        this.networkErrorListener = listener;
    }

    public void setSslErrorListener(SslErrorListener listener) {
        this.sslErrorListener = listener;
    }

    @Override
    public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
        if (sslErrorListener != null) {
            sslErrorListener.onSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /** Told how the page's loading goes. */
    public void setLoadCallback(webview.WebLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onReceivedError(WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (loadCallback != null && request.isForMainFrame()) {
            loadCallback.onErrorReceived(error.getErrorCode());
        }
        if (networkErrorListener != null && request.isForMainFrame()) {
            networkErrorListener.onLoadError(error.getErrorCode());
        }
        if (pageHost != null && request.isForMainFrame() && !errorReported) {
            errorReported = true;
            pageHost.onError(error.getErrorCode());
        }
        if (request.isForMainFrame() && view instanceof LBWebView && ((LBWebView) view).getPageCallback() != null) {
            ((LBWebView) view).getPageCallback().onReceivedError(String.valueOf(error.getDescription()));
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (loadCallback != null) {
            loadCallback.onReceivedHttpError(request.getUrl().toString(), errorResponse.getStatusCode());
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (loadCallback != null) {
            loadCallback.onPageFinished();
        }
        if (view instanceof LBWebView && ((LBWebView) view).getPageCallback() != null) {
            ((LBWebView) view).getPageCallback().onPageFinished();
        }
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
