/*
 * Builds a self-contained HTML page for an article, loads it into a WebView, and fetches
 * translated article JSON for the page's renderNews. build embeds the escaped title, the article
 * content as HTML, the escaped risk note, and script functions that the screen can call later.
 * translate chains two requests: first the article detail, then an HTML translation of its
 * content. It passes the rebuilt JSON to the callback.
 */
package com.melritec.libnews.utils.newsdetail;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melritec.android.mdcomment.export.entity.Article;
import com.melritec.common.webview.WebUrlUtils;
import com.melritec.libnews.R;

import java.util.function.Consumer;

import app.api.AppApi;
import callback.RequestCallback2;

/**
 * The article's page: an HTML document with the article and the risk note under it, and the
 * functions the screen calls (renderNews, changeFontSize, changeTheme); and its translation.
 */
public class NewsRiskHelper {

    private static final String[] FONT_SIZES = {"15px", "17px", "19px", "21px", "23px"};

    private final Activity activity;

    public NewsRiskHelper(Activity activity) {
        this.activity = activity;
    }

    public String build(boolean isLightMode, Article article) {
        StringBuilder sizes = new StringBuilder();
        // Turns FONT_SIZES into the body of a JavaScript array, "15px","17px",…,"23px", with a
        // comma before every item except the first.
        for (String s : FONT_SIZES) sizes.append(sizes.length() == 0 ? "" : ",").append('"').append(s).append('"');
        // The title and risk note are HTML-escaped, while the content goes in as markup.
        // changeFontSize clamps its index, so 7 gives 23px and -1 gives 15px. changeTheme replaces
        // the body's whole class list.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head>"
                + "<body class=\"" + (isLightMode ? "light-theme" : "") + "\">"
                + "<h1 id=\"title\">" + escape(article.getTitle()) + "</h1>"
                + "<div id=\"content\">" + (article.getContent() == null ? "" : article.getContent()) + "</div>"
                + "<p id=\"risk\">" + escape(activity.getString(R.string.news_risk_note)) + "</p>"
                + "<script>var sizes=[" + sizes + "];"
                + "function renderNews(n,abbr){if(!n)return;document.getElementById('title').innerText=n.title||'';"
                + "document.getElementById('content').innerHTML=n.content||'';}"
                + "function changeFontSize(i){document.body.style.fontSize=sizes[Math.min(Math.max(i,0),sizes.length-1)];}"
                + "function changeTheme(t){document.body.className=t;}"
                + "</script></body></html>";
    }

    /** Loads the page in the web view; an empty page runs the fallback instead. */
    public void loadHtml(WebView webView, String html, Runnable fallback) {
        if (TextUtils.isEmpty(html)) {
            fallback.run();
            return;
        }
        // The base URL from WebUrlUtils lets relative links and resources in the content resolve
        // against it.
        webView.loadDataWithBaseURL(WebUrlUtils.getBaseUrl(), html, "text/html", "utf-8", null);
    }

    /** The article with its body translated to lang, as JSON, for the page's renderNews. */
    public void translate(Activity host, String articleId, String lang, Consumer<String> onTranslated) {
        AppApi.api.getNewsDetail(articleId).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String result) {
                JSONObject article = JSON.parseObject(result);
                // The content is translated from the article's original_lang to lang, and the
                // translated HTML replaces content in the same JSON object.
                AppApi.api.translateHtml(article.getString("content"), article.getString("original_lang"), lang)
                        .enqueue(new RequestCallback2<String>() {
                            @Override
                            public void onReqSuccess(String html) {
                                // Once the host activity is finishing, the result is dropped and
                                // onTranslated is not called.
                                if (host.isFinishing()) return;
                                article.put("content", html);
                                onTranslated.accept(article.toJSONString());
                            }
                        });
            }
        });
    }

    private static String escape(String s) {
        // A null string becomes empty rather than the text "null" in the page.
        return s == null ? "" : TextUtils.htmlEncode(s);
    }
}
