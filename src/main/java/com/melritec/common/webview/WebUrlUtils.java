package com.melritec.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.melritec.common.router.RouteTable;
import com.melritec.core.network.NetworkManager;

import java.lang.reflect.Constructor;
import skin.support.SkinCompatManager;

/**
 * Web addresses opened in the app: in its web page (route /common/webview), in the browser; and
 * the setup every app web view gets (settings, the JS API objects its pages call).
 */
public class WebUrlUtils {

    /** The web view protection settings of the app config ("webview_protection"). */
    private static volatile org.json.JSONObject protectionConfig = new org.json.JSONObject();

    public static void setProtectionConfig(org.json.JSONObject config) {
        protectionConfig = config == null ? new org.json.JSONObject() : config;
    }

    public static void openUrl(Activity activity, String url) {
        RouteTable.instance.showWebview(url).navigate();
    }

    /** The host the app's web pages (and their bridge token exchange) are served from. */
    public static String getBaseUrl() {
        return NetworkManager.getInstance().getBaseUrl();
    }

    public static void openInBrowser(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** The MIME type of a file extension ("png", ".pdf"); "" when it is unknown. */
    public static String getMimeType(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return "";
        }
        String ext = extension.startsWith(".") ? extension.substring(1) : extension;
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return type == null ? "" : type;
    }

    /** A page's file type ("image", "pdf", "video" ...) as the MIME type a picker asks for. */
    public static String convertFileType(String type) {
        if (TextUtils.isEmpty(type)) {
            return "*/*";
        }
        if (type.contains("/")) {
            return type;
        }
        switch (type) {
            case "image":
                return "image/*";
            case "video":
                return "video/*";
            case "audio":
                return "audio/*";
            default:
                String mime = getMimeType(type);
                return TextUtils.isEmpty(mime) ? "*/*" : mime;
        }
    }

    /** The steps of turning an article's page into readable HTML (NewsFastWebHelper). */
    public interface ReadabilityCallback {
        void onTimeMeasured(long seconds);

        /** html: the readable article; rawHtml: the page it was made from. */
        void onHtmlReady(String html, String rawHtml);

        void onError(Throwable error);
    }

    /** Whether the page's scripts and files may come from the cache (else always from the network). */
    public static void setCacheEnabled(WebView webView, boolean enabled) {
        if (webView != null) {
            webView.getSettings().setCacheMode(enabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        }
    }

    /** The settings every app web view runs with. */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The page themes itself by the "lbtheme/light" or "lbtheme/dark" token of the user agent.
        String userAgent = settings.getUserAgentString();
        if (userAgent == null || !userAgent.contains("lbtheme")) {
            boolean dark = SkinCompatManager.getInstance().isNightSkin();
            settings.setUserAgentString((userAgent == null ? "" : userAgent) + " lbtheme/" + (dark ? "dark" : "light"));
        }
    }

    /** After a skin change: the page's theme token and, for pages that theme live, changeTheme. */
    public static void applyTheme(WebView webView) {
        if (webView == null) {
            return;
        }
        boolean dark = SkinCompatManager.getInstance().isNightSkin();
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();
        if (userAgent != null && userAgent.contains("lbtheme/")) {
            settings.setUserAgentString(userAgent.replaceAll("lbtheme/\\w+", "lbtheme/" + (dark ? "dark" : "light")));
        }
        webView.evaluateJavascript("javascript:changeTheme(\"" + (dark ? "dark-theme" : "light-theme") + "\")", null);
    }

    /**
     * Makes the JS API [api] for the page in [webView] (its (LBWebView, Activity, Lifecycle) or
     * (LBWebView, Activity) constructor) and adds it under the default namespace, so the page's
     * calls such as lbGetToken reach it. Returns the API, or null when the class can't be made.
     */
    public static BaseJsApi bindJsApi(Activity activity, LBWebView webView, Class<?> api) {
        if (api == null || webView == null) {
            return null;
        }
        try {
            Object jsApi;
            Lifecycle lifecycle = activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
            try {
                Constructor<?> constructor = api.getConstructor(LBWebView.class, Activity.class, Lifecycle.class);
                jsApi = constructor.newInstance(webView, activity, lifecycle);
            } catch (NoSuchMethodException e) {
                jsApi = api.getConstructor(LBWebView.class, Activity.class).newInstance(webView, activity);
            }
            webView.addJavascriptObject(jsApi, null);
            return jsApi instanceof BaseJsApi ? (BaseJsApi) jsApi : null;
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Reports a page that failed to load (its address, the error code and where it happened). */
    public static void reportLoadError(String url, int errorCode, String where) {
        java.util.Map<String, String> properties = new java.util.HashMap<>();
        properties.put("url", url == null ? "" : url);
        properties.put("error_code", String.valueOf(errorCode));
        properties.put("where", where == null ? "" : where);
        com.melritec.common.utils.trackdata.SensorTracker.track("web_load_error", properties);
    }
}
