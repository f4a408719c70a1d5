/*
 * Measures how long an article stayed open and how far it was scrolled, and reports both when
 * pause is called. start must run first; every pause measures from that same start time.
 */
package com.melritec.libnews.utils.newsdetail;

import android.os.SystemClock;
import android.webkit.WebView;

import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.common.utils.track.NewsTrackUtils;

/** The reading time of an article, sent when the page is left. */
public class TrackingHelper {

    private long startedAt;
    private Article article;

    public void start(String articleId, Article article) {
        startedAt = SystemClock.elapsedRealtime();
        this.article = article;
    }

    public void updateArticle(Article article) {
        this.article = article;
    }

    public void pause(WebView webView, String articleId, Article current) {
        Article a = current != null ? current : article;
        long stay = SystemClock.elapsedRealtime() - startedAt;
        // The progress is the visible bottom divided by the content height in pixels. scrollY 1000
        // plus height 2000, over contentHeight 1500 × density 2, gives 1.0. With no web view or an
        // empty page, the progress is 0.
        float progress = webView == null || webView.getContentHeight() == 0 ? 0f
                : (webView.getScrollY() + webView.getHeight()) * 1f
                        / (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
        NewsTrackUtils.trackPageExit(a == null ? null : a.getTitle(), articleId, "read", progress,
                a == null ? null : a.getSourceName(), a == null ? null : a.getUrl(), stay, a != null && a.isOutLink(), null);
    }
}
