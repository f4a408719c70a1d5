package com.melritec.libnews.utils.newsdetail;

import android.webkit.WebView;
import android.text.TextUtils;

import com.melritec.libnews.media.NewsMediaState;

/** Keeps the article page told whether this article is being read aloud. */
public class WebViewHelper {

    private WebView webView;

    /** playing: whether the page starts in the playing state. */
    public void bind(WebView webView, boolean playing) {
        this.webView = webView;
        if (playing) syncPlayingState(webView, NewsMediaState.getInstance().getCurrentArticleId(), true);
    }

    public void syncPlayingState(WebView webView, String playingArticleId, boolean playing) {
        if (webView == null || TextUtils.isEmpty(playingArticleId)) return;
        webView.evaluateJavascript(String.format("javascript:changePlayState(\"%s\",%b)", playingArticleId, playing), null);
    }

    public void release() {
        webView = null;
    }
}
