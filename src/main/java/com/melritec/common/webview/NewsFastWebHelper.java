/*
 * Keeps one shared off-screen web view that loads a remotely configured script and uses it to turn
 * article HTML into processed HTML. The script URL comes from a remote config call, tried up to
 * three times per reset, and is stored so that a fetched URL reloads the view only when it differs
 * from the stored one. loadArticle gets the page HTML on a background thread when none is given,
 * packs it with the article fields into a JSON object, and calls the script's readability function
 * on the UI thread, handing the decoded result to a callback. The webView and pageLoaded fields
 * are shared by all callers. When the page is not ready, the view is reloaded and the request is
 * sent after three seconds. The file also builds simple HTML wrappers and a context wrapper whose
 * resources answer missing values with defaults.
 */
package com.melritec.common.webview;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.melritec.common.global.entity.NewsTopic;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.manager.CrashReporter;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.network.FResponse;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import app.api.AppApi;
import appcontext.AppContextHolder;
import callback.RequestCallback2;
import db.PreferenceKeys;

public class NewsFastWebHelper {
    /**
     * Cap on remote config attempts. retryCount counts them and resetAndReload sets it back to
     * zero, so each reset allows up to three more fetches.
     */
    private static final int MAX_RETRY_COUNT = 3;

    private LBWebView webView;
    /**
     * Set to true once the script page reports progress 100 and cleared only when setKeepAlive
     * destroys the view. loadArticle reads it to choose between sending now and reloading first.
     */
    private boolean pageLoaded;
    private int retryCount = 0;

    /**
     * Error path of fetchReadabilityUrl. It simply tries again, so failures chain until retryCount
     * reaches MAX_RETRY_COUNT.
     */
    private void onInitFailed(Throwable it) throws Exception {
        fetchReadabilityUrl();
    }

    private void fetchReadabilityUrl() {
        // The guard comes before the count. With a cap of 3, requests run only for calls that see
        // retryCount at 0, 1 and 2, and the fourth call returns at once.
        if (retryCount >= MAX_RETRY_COUNT) {
            return;
        }
        retryCount++;
        // The config request runs synchronously inside the emitter on an IO thread. The URL or the
        // error is then delivered on the main thread.
        Observable.<String>create(emitter -> {
            String readabilityUrl = null;
            String[] group = new String[1];
            group[0] = "readability";
            FResponse<Map<String, String>> response = AppApi.api.getRemoteConfig("web", group).execute2();
            Map<String, String> config;
            // The body's config entry is itself a JSON string. It is parsed to a map, its
            // readability entry is parsed again, and the url key is read from that; a missing
            // level at any step leaves readabilityUrl null.
            if (response != null && response.getBody() != null
                    && !CollectionUtils2.isEmpty(config = JsonUtils.jsonToMap(response.getBody().get("config")))) {
                Map<String, String> responseV = JsonUtils.jsonToMap(config.get("readability"));
                if (responseV != null) {
                    readabilityUrl = responseV.get("url");
                }
            }
            // An empty URL counts as failure, which leads through onInitFailed to another attempt.
            if (!TextUtils.isEmpty(readabilityUrl)) {
                emitter.onNext(readabilityUrl);
            } else {
                emitter.onError(new Throwable("init get js fail."));
                LbTrackerManager.track("20012", 40, "初始化获取 js 失败");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> {
                    onReadabilityUrlLoaded(str);
                }, e -> {
                    onInitFailed(e);
                });
    }

    private void onReadabilityUrlLoaded(String readabilityUrl) throws Exception {
        LogUtils.i("readability_url", readabilityUrl);
        String newsParseJs = PreferenceKeys.getNewsParseJs();
        // The URL is stored and loaded only when it differs from the stored one. resetAndReload
        // has already loaded the stored URL, so an unchanged URL causes no second load.
        if (!TextUtils.equals(newsParseJs, readabilityUrl)) {
            PreferenceKeys.setNewsParseJs(readabilityUrl);
            loadHtml(readabilityUrl);
        }
    }

    private void loadHtml(String readabilityUrl) {
        if (TextUtils.isEmpty(readabilityUrl)) {
            return;
        }

        // The web view is created and used on the UI thread. initWebView does nothing here when
        // the view already exists.
        ThreadUtils.runOnUiThread(new Runnable() {
            public void run() {
                initWebView();
                WebView webView = getWebView();
                if (webView == null) {
                    return;
                }
                // Replaces the chrome client set in initWebView so that reaching progress 100
                // marks the script page as loaded.
                webView.setWebChromeClient(new LbWebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (newProgress == 100) {
                            pageLoaded = true;
                        }
                    }
                });
                // The page has an empty body and a single script tag, so loading it only fetches
                // and runs the script.
                String content = wrapUrlHtml(readabilityUrl);
                JSHookAop.loadData(webView, content, "text/html; charset=UTF-8", "UTF-8");
                webView.loadData(content, "text/html; charset=UTF-8", "UTF-8");
            }
        });
    }

    /**
     * urlStr is placed verbatim in the src attribute, with no escaping.
     */
    private static String wrapUrlHtml(String urlStr) {
        return "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n" +
                "</head><body></body><script type=\"text/javascript\" src=\"" + urlStr + "\"></script></html>";
    }

    /**
     * Adds a viewport tag that fits the device width and disables zoom, plus a rule that scales
     * images down to the page width.
     */
    public static String wrapHtmlContent(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>" + content + "</body></html>";
    }


    /**
     * linkColor is written as the body background-color and textColor as its color, and each is
     * left out when empty. For example, ("#000", "") gives the rule body{background-color:#000;},
     * and content is appended unchanged.
     */
    public static String buildStyledHtml(String content, String linkColor, String textColor) {
        StringBuilder sb = new StringBuilder();

        sb.append("<html>");

        sb.append("<head>");

        sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ");

        sb.append("<style>");
        sb.append("img{max-width: 100%; width:auto; height:auto!important;}");
        sb.append("body{");
        if (!TextUtils.isEmpty(linkColor)) {
            sb.append(String.format("background-color:%s;", linkColor));
        }
        if (!TextUtils.isEmpty(textColor)) {
            sb.append(String.format("color:%s;", textColor));
        }
        sb.append("}");
        sb.append("</style>");
        sb.append("</head>");

        sb.append("<body>");

        sb.append(content);

        sb.append("</body>");

        sb.append("</html>");

        return sb.toString();

    }


    /**
     * The holder class is loaded, and INSTANCE built, only on the first getInstance call. JVM
     * class initialization makes that creation happen once, even across threads.
     */
    private static class SingletonHolder {
        private static final NewsFastWebHelper INSTANCE = new NewsFastWebHelper();

        static NewsFastWebHelper getInstance() {
            return INSTANCE;
        }
    }

    public static NewsFastWebHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    private NewsFastWebHelper() {

    }

    /**
     * Uses whatever web view exists now and does not create one, so the value passed may be null
     * before initWebView has run.
     */
    public void setJsCacheEnabled(boolean jsCacheEnabled) {
        WebUrlUtils.setCacheEnabled(getWebView(), jsCacheEnabled);
    }

    public interface BooleanCallback {
        void onResult(Boolean result);
    }

    /**
     * Calls the script's noAddHeader with the URL escaped for a single-quoted JS string.
     * Boolean.valueOf gives true only for the text true, ignoring case, so a null or any other
     * result gives false. If no web view can be created, the callback is never called.
     */
    public void checkNoAddHeader(String url, BooleanCallback callback) {
        initWebView();
        if (null == getWebView()) {
            return;
        }
        getWebView().evaluateJavascript(String.format("javascript:noAddHeader('%s')", escapeForJs(url)), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(final String value) {
                if (callback != null) {
                    Boolean result = Boolean.valueOf(value);
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * Runs on a background executor. When rawHtml is empty, the page at outUrl is downloaded with
     * no body size limit and a 15 second timeout. A failed download is tracked, reported to the
     * server when the HTTP status is 400 or above, passed to readabilityCallback.onError on the UI
     * thread, and ends the call.
     */
    public void loadArticle(String originJson, String newsId, String rawHtml, String rawTitle, String rawSummary,
                            String outUrl, List<String> spamImages,
                            String containers, int fontSize, String theme, long publishAt, String publishHost,
                            String locale, String curLocale, List<NewsTopic> topics, boolean hasPlay,
                            List<Stock> stocks, String sourceLogo, String sourceId, WebUrlUtils.ReadabilityCallback readabilityCallback) {
        LogUtils.i("out_url", outUrl);

        // Times are truncated to whole seconds. A start at 100.8 s and a finish at 102.1 s give
        // 102 - 100 = 2.
        final long start = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        ThreadUtils.BACKGROUND_EXECUTOR.execute(() -> {
            String html = rawHtml;
            if (TextUtils.isEmpty(html)) {
                long startTime = System.currentTimeMillis();
                Document rawDocument = null;
                try {
                    rawDocument = Jsoup.connect(outUrl)
                            .maxBodySize(0).timeout(15000)
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                    String err = "GET 第三方 HTML 失败，" + e.getMessage();
                    LbTrackerManager.track("20012", 43, err);
                    if (e instanceof org.jsoup.HttpStatusException) {
                        int errorCode = ((org.jsoup.HttpStatusException) e).getStatusCode();
                        if (errorCode >= 400) {
                            reportLoadFailure(newsId, 1, e.getMessage());
                        }
                    }
                    ThreadUtils.runOnUiThread(() -> {
                        readabilityCallback.onError(e);
                    });
                }
                long endTime = System.currentTimeMillis();
                if (rawDocument == null) {
                    return;
                }
                LogUtils.i("time", "end-start:" + (endTime - startTime));
                html = rawDocument.outerHtml();
            }

            long readabilityTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - start;
            if (readabilityCallback != null) {
                readabilityCallback.onTimeMeasured(readabilityTime);
            }

            // If the script page has not finished loading, the view is reset and the request is
            // still sent after 3000 ms, without checking pageLoaded again.
            if (pageLoaded) {
                sendReadabilityRequest(originJson, newsId, html, rawTitle, rawSummary, outUrl, spamImages, containers,
                        fontSize, theme, publishAt, publishHost, locale, curLocale, topics, hasPlay, stocks,
                        sourceLogo, sourceId, readabilityCallback);
            } else {
                resetAndReload();
                // Copied into an effectively final local so the delayed lambda can capture it.
                String finalHtml = html;
                ThreadUtils.runOnUiThreadDelayed(() -> retryBuildAndSend(originJson, newsId, finalHtml, rawTitle, rawSummary, outUrl,
                        spamImages, containers, fontSize, theme, publishAt, publishHost, locale, curLocale, topics,
                        hasPlay, stocks, sourceLogo, sourceId, readabilityCallback), 3000L);
            }
        });
    }

    /**
     * Forwards its arguments unchanged to sendReadabilityRequest. It is reached only from the
     * delayed path of loadArticle.
     */
    private void retryBuildAndSend(String originJson, String newsId, String html, String rawTitle, String rawSummary,
                                   String outUrl, List spamImages, String containers, int fontSize, String theme,
                                   long publishAt, String publishHost, String locale, String curLocale, List topics,
                                   boolean hasPlay, List stocks, String sourceLogo, String sourceId,
                                   WebUrlUtils.ReadabilityCallback readabilityCallback) {
        sendReadabilityRequest(originJson, newsId, html, rawTitle, rawSummary, outUrl, spamImages, containers, fontSize,
                theme, publishAt, publishHost, locale, curLocale, topics, hasPlay, stocks, sourceLogo, sourceId,
                readabilityCallback);
    }

    private void sendReadabilityRequest(String originJson, String newsId, String html, String rawTitle, String rawSummary,
                                        String outUrl, List<String> spamImages, String containers, int fontSize,
                                        String theme, long publishAt, String publishHost, String locale, String curLocale,
                                        List<NewsTopic> topics, boolean hasPlay, List<Stock> stocks, String sourceLogo,
                                        String sourceId, WebUrlUtils.ReadabilityCallback readabilityCallback) {
        // URLEncoder turns spaces into +, and these are replaced with %20 before Base64 encoding
        // without line breaks. getBytes uses the platform default charset.
        String encodedHtml = Base64.encodeToString(URLEncoder.encode(html).replace("+", "%20").getBytes(), Base64.NO_WRAP);
        String title = "";
        // An empty or null title stays as the empty string. Otherwise it is packed like html: for
        // example, a b becomes a+b, then a%20b, then YSUyMGI=.
        if (!TextUtils.isEmpty(rawTitle)) {
            rawTitle = URLEncoder.encode(rawTitle).replace("+", "%20");
            title = Base64.encodeToString(rawTitle.getBytes(), Base64.NO_WRAP);
        }

        LogUtils.i("readability_encodeToString", encodedHtml);

        JSONObject params = new JSONObject();
        params.put("title", title);
        params.put("desc", rawSummary);
        params.put("source_url", outUrl);
        params.put("current_locale", curLocale);
        params.put("html", encodedHtml);
        params.put("fontSize", fontSize);
        params.put("theme", theme);
        params.put("publish_at", publishAt);
        params.put("source", publishHost);
        params.put("locale", locale);
        // An empty or null topics list is sent as an empty string, not as an empty array.
        params.put("topics", CollectionUtils2.isEmpty(topics) ? "" : topics);
        params.put("stocks", stocks);
        params.put("news_id", newsId);
        params.put("play", hasPlay ? 1 : 0);
        params.put("share", 1);

        // Null or empty source values and a null spam image list are replaced, so these keys carry
        // an empty string or an empty list instead of null.
        if (TextUtils.isEmpty(sourceLogo)) {
            sourceLogo = "";
        }
        params.put("source_avatar", sourceLogo);
        if (TextUtils.isEmpty(sourceId)) {
            sourceId = "";
        }
        params.put("source_id", sourceId);
        if (spamImages == null) {
            spamImages = new ArrayList();
        }
        params.put("spam_images", spamImages);

        // containers is parsed only when given, so the key is absent otherwise. originJson is
        // parsed on every call.
        if (!TextUtils.isEmpty(containers)) {
            params.put("containers", JsonUtils.parseObject(containers, HashMap.class));
        }
        params.put("originJson", JsonUtils.parseObject(originJson, JSONObject.class));
        // Handed to the UI thread because the web view is called there. The raw html goes along
        // for the callback.
        ThreadUtils.runOnUiThread(() -> evaluateReadability(params, readabilityCallback, html));
    }

    private void evaluateReadability(JSONObject params, WebUrlUtils.ReadabilityCallback readabilityCallback, String finalHtml) {
        initWebView();
        if (null == getWebView()) {
            return;
        }
        // The output of params.toJSONString is inserted as a JS object literal, and JSON.stringify
        // turns it back into the string argument for readability.
        String js = String.format("javascript:readability(JSON.stringify(%s))", params.toJSONString());
        getWebView().evaluateJavascript(js, result -> {
            // Reverses the packing in sendReadabilityRequest by Base64-decoding the result and
            // then URL-decoding it. The callback receives this text along with the unprocessed
            // html.
            String dataStr = URLDecoder.decode(new String(Base64.decode(result, Base64.NO_WRAP)));
            if (readabilityCallback != null) {
                LogUtils.i("readability_dealHtml", dataStr);
                readabilityCallback.onHtmlReady(dataStr, finalHtml);
            }
        });
    }

    /**
     * Fire-and-forget report; both callbacks ignore the outcome.
     */
    private void reportLoadFailure(String newsId, int type, String reason) {
        AppApi.api.reportNewsPostError(newsId, type, reason)
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object data) {

                    }

                    @Override
                    public void onReqFailed(int code, String error) {

                    }

                });
    }

    /**
     * True only when the message is non-null and contains the fixed hex text; a null message
     * yields false.
     */
    private static boolean isResourceNotFound(Resources.NotFoundException e) {
        return e.getMessage() != null && e.getMessage().contains("0x1110007");
    }

    /**
     * Each pattern is a regex, and each replacement is taken literally through quoteReplacement.
     * Backslashes are doubled first so the backslashes added by later steps are not doubled again,
     * and CRLF is matched before a lone \n or \r so it becomes one \n rather than two. For
     * example, it's becomes it\'s.
     */
    private static String escapeForJs(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String[] fromPatterns = new String[]{"\\\\", "</", "\\r\\n", "\\n", "\\r", "\"", "'", "`", "\\$", "\\u2028", "\\u2029"};
        String[] toPatterns = new String[]{"\\\\", "<\\/", "\\n", "\\n", "\\n", "\\\"", "\\'", "\\`", "\\$", "\\u2028", "\\u2029"};
        for (int i = 0; i < fromPatterns.length; i++) {
            url = url.replaceAll(fromPatterns[i], Matcher.quoteReplacement(toPatterns[i]));
        }
        return url;
    }

    /**
     * Loads the stored script URL at once, then resets the retry budget and fetches the remote
     * URL, which triggers another load only if it has changed. It is called from initWebView and
     * from loadArticle's background thread.
     */
    public void resetAndReload() {
        String readabilityUrl = PreferenceKeys.getNewsParseJs();
        loadHtml(readabilityUrl);
        retryCount = 0;
        fetchReadabilityUrl();
    }

    public LBWebView getWebView() {
        return webView;
    }

    /** Whether the shared web view is kept for the next page; when not, it is destroyed now (and made again on next use). */
    public void setKeepAlive(boolean keepAlive) {
        if (!keepAlive && webView != null) {
            webView.destroy();
            webView = null;
            // Cleared so that a later loadArticle takes the reload-and-delay path instead of
            // calling into a new view whose script has not loaded.
            pageLoaded = false;
        }
    }

    /**
     * Creates the view only when none exists: first with the app context and, after a
     * Resources.NotFoundException, once more with SafeResourcesContextWrapper. Any other
     * exception, or a second failure, leaves webView null, which callers check.
     */
    public void initWebView() {
        if (webView == null) {
            try {
                webView = new LBWebView(AppContextHolder.getContext(), null, 0);
            } catch (Exception e) {
                if (e instanceof Resources.NotFoundException) {
                    CrashReporter.reportError("NewsFastWebHelper Resources.NotFoundException", "initWebView", e);
                    try {
                        SafeResourcesContextWrapper safeContext = new SafeResourcesContextWrapper(AppContextHolder.getContext());
                        webView = new LBWebView(safeContext, null, 0);
                    } catch (Exception retryException) {
                        CrashReporter.reportError("NewsFastWebHelper Exception", "initWebView", retryException);
                    }
                }
            }
            if (webView != null) {
                WebUrlUtils.setupWebView(webView);
                webView.setWebChromeClient(new LbWebChromeClient());
                webView.setWebViewClient(new LbWebViewClient());
                // webView is assigned before this call, so the initWebView inside loadHtml finds
                // the view and returns without recursing.
                resetAndReload();
            }
        }
    }

    /**
     * A context whose getResources returns a Resources copy that answers missing boolean, int
     * array, integer, string and string array lookups with false, an empty array, 0 or an empty
     * string instead of throwing.
     */
    private static class SafeResourcesContextWrapper extends ContextWrapper {
        private volatile android.content.res.Resources resources;
        /**
         * Stays null after the Resources object is created, so the second getResources call always
         * finds a change, stores the configuration and applies an update.
         */
        private volatile android.content.res.Configuration configuration;
        /**
         * Skin name and app language seen at creation or at the last detected change.
         * isConfigurationChanged overwrites them as it compares.
         */
        private volatile String skinName;
        private volatile String localeTag;

        private final Object lock = new Object();

        public SafeResourcesContextWrapper(Context base) {
            super(base);
        }

        /**
         * Records the current skin name and language, then builds the copy from the original's
         * assets, display metrics and configuration.
         */
        private android.content.res.Resources createSafeResources(android.content.res.Resources original) {
            try {
                skinName = skin.support.SkinCompatManager.getInstance().getCurSkinName();
                localeTag = LanguageUtils.getLanguage();
                return new Resources(original.getAssets(), original.getDisplayMetrics(), original.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        try {
                            return super.getBoolean(id);
                        } catch (Resources.NotFoundException e) {
                            return false;
                        }
                    }

                    @Override
                    public int[] getIntArray(int id) {
                        try {
                            return super.getIntArray(id);
                        } catch (Resources.NotFoundException e) {
                            return new int[0];
                        }
                    }

                    @Override
                    public int getInteger(int id) {
                        try {
                            return super.getInteger(id);
                        } catch (Resources.NotFoundException e) {
                            return 0;
                        }
                    }

                    @Override
                    public String getString(int id) {
                        try {
                            return super.getString(id);
                        } catch (Resources.NotFoundException e) {
                            return "";
                        }
                    }

                    @Override
                    public String[] getStringArray(int id) {
                        try {
                            return super.getStringArray(id);
                        } catch (Resources.NotFoundException e) {
                            return new String[0];
                        }
                    }
                };
            } catch (Exception e) {
                CrashReporter.reportError("WebView SafeResources Creation Failed", "createSafeResources", e);
                // 安全降级：返回原始Resources
                return original;
            }
        }

        /**
         * Checks in order: first use, skin name, app language, key Configuration fields, then
         * locales, and stops at the first difference. Because it returns right after updating
         * skinName, a skin change and a language change that happen together are detected on two
         * successive calls.
         */
        private boolean isConfigurationChanged(android.content.res.Configuration newConfig) {
            try {
                if (configuration == null) {
                    return true; // 首次初始化
                }

                String currentSkinName = skin.support.SkinCompatManager.getInstance().getCurSkinName();
                if (!TextUtils.equals(currentSkinName, skinName)) {
                    skinName = currentSkinName;
                    return true;
                }

                String currentLocaleTag = LanguageUtils.getLanguage();
                if (!TextUtils.equals(currentLocaleTag, localeTag)) {
                    localeTag = currentLocaleTag;
                    return true;
                }

                // 对比关键字段（避免遗漏）
                if (configuration.uiMode != newConfig.uiMode
                        || configuration.densityDpi != newConfig.densityDpi
                        || configuration.fontScale != newConfig.fontScale
                        || configuration.orientation != newConfig.orientation
                        || configuration.screenWidthDp != newConfig.screenWidthDp
                        || configuration.screenHeightDp != newConfig.screenHeightDp
                        || configuration.smallestScreenWidthDp != newConfig.smallestScreenWidthDp
                        || configuration.getLayoutDirection() != newConfig.getLayoutDirection()) {
                    return true;
                }

                if (isLocaleChanged(configuration, newConfig)) {
                    return true;
                }

                return false;
            } catch (Exception e) {
                // 异常情况下保守处理：不触发更新
                CrashReporter.reportError("WebView SafeResources isConfigurationChanged failed", "isConfigurationChanged", e);
                return false;
            }
        }

        /**
         * Compares the whole lists, then their sizes, then each locale by position, so a change in
         * order alone counts as a change.
         */
        private boolean isLocaleChanged(Configuration oldConfig, Configuration newConfig) {
            try {
                LocaleList oldLocales = oldConfig.getLocales();
                LocaleList newLocales = newConfig.getLocales();

                // 快速路径：整体相等
                if (Objects.equals(oldLocales, newLocales)) {
                    return false;
                }

                // 对比长度
                if (oldLocales.size() != newLocales.size()) {
                    return true;
                }

                // 逐项对比
                for (int i = 0; i < oldLocales.size(); i++) {
                    Locale oldLoc = oldLocales.get(i);
                    Locale newLoc = newLocales.get(i);
                    if (!Objects.equals(oldLoc, newLoc)) {
                        return true;
                    }
                }

                return false;
            } catch (Exception e) {
                // LocaleList比较失败，回退到比较主要Locale
                CrashReporter.reportError("LocaleList comparison failed", "isLocaleChanged", e);
                return !Objects.equals(oldConfig.locale, newConfig.locale);
            }
        }

        @Override
        public android.content.res.Resources getResources() {
            android.content.res.Resources res = super.getResources();
            android.content.res.Configuration currentConfig = res.getConfiguration();

            // The wrapped Resources is created once. Afterwards, whenever a change is detected,
            // the new configuration is stored and pushed, with the current display metrics, into
            // the same object, so callers keep one instance.
            if (resources == null) {
                synchronized (lock) {
                    resources = createSafeResources(res);
                }
            } else if (isConfigurationChanged(currentConfig)) {
                configuration = currentConfig;
                resources.updateConfiguration(currentConfig, res.getDisplayMetrics());
            }

            return resources;
        }

    }

}
