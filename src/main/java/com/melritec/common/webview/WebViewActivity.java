/*
 * Shows a web page in an LBWebView, loading the url from the intent and binding a JS API instance
 * to the view; the API class comes from the "api" extra. The JS API stores its callbacks here
 * through the setters or putJsCallback before it starts another screen. onActivityResult then
 * sends each result to the callback stored for its request code. Back steps through the page's
 * history before leaving, and onDestroy destroys the web view.
 */
package com.melritec.common.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.common.R;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.entity.js.JsBridgeNativeBar;
import com.melritec.common.router.RouteTable;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.webview.helper.WebViewHelper;
import com.melritec.core.uitls.AppUtils;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * The app's web page screen (route /common/webview): loads the url it is opened with in an
 * LBWebView, with the JS API class it is given (LBJsApi by default) answering the page's bridge
 * calls, and hands the results of the screens the page opens (camera, scanner, file and signature
 * pickers ...) back to the callback the API set for them.
 */
@Route(path = "/common/webview")
public class WebViewActivity extends FBaseActivity {

    /** Request codes of the screens LBJsApi opens for the page. */
    private static final int REQUEST_SIGNATURE = 18;
    private static final int REQUEST_SCAN = 19;
    private static final int REQUEST_CAMERA = 20;
    private static final int REQUEST_DOCUMENT = 22;
    private static final int REQUEST_VIDEO = 23;
    /**
     * onActivityResult checks these six codes before jsCallbacks, so a code passed to
     * putJsCallback must differ from all of them. Otherwise the fixed case handles the result and
     * the jsCallbacks entry is never answered or removed.
     */
    private static final int REQUEST_OPEN_DOCUMENT = 33;

    /** Native bar states: hidden, shown. */
    private static final int BAR_HIDDEN = 1;

    /** Set by the page's opener when its tracking calls are to be dropped. */
    public boolean trackDisabled;

    private String url;
    private String title;
    private Class<?> apiClass;

    private CustomTitleBar titleBar;
    private View titleBarContainer;
    private LinearLayout tabsView;
    private ProgressBar progressBar;
    private LBWebView webView;
    private BaseJsApi jsApi;

    private boolean nativeBarLocked;

    /**
     * These callbacks stay set after they are answered and are only replaced by the next setter
     * call, unlike jsCallbacks entries.
     */
    private LBJsApi.ImageCallback imageCallback;
    private LBJsApi.ImageResultCallback imageResultListener;
    private LBJsApi.ActivityResultCallback videoRecordCallback;
    private LBJsApi.ActivityResultCallback activityResultListener;
    private LBJsApi.ListCallback scanCallback;
    private LBJsApi.FileResultCallback intentCallback;
    /**
     * Keyed by request code. Each entry is answered at most once and removed when its result
     * arrives; putting the same code again replaces the earlier callback.
     */
    private final SparseArray<LBJsApi.ActivityResultCallback> jsCallbacks = new SparseArray<>();

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_webview;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // The url may be missing; initViews then loads nothing.
        url = intent.getStringExtra(RouteTable.url);
        title = intent.getStringExtra("title");
        Serializable api = intent.getSerializableExtra("api");
        // A missing extra, or one that is not a Class, falls back to LBJsApi.
        apiClass = api instanceof Class ? (Class<?>) api : LBJsApi.class;
    }

    @Override
    protected void initViews() {
        titleBar = findViewById(R.id.web_title_bar);
        titleBarContainer = findViewById(R.id.web_title_container);
        tabsView = findViewById(R.id.web_tabs);
        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        // A null title leaves the bar empty until onReceivedTitle fills it from the page.
        titleBar.getTitleBarTitle().setText(title);

        WebUrlUtils.setupWebView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar shows on each page start, including redirects and history steps, and
                // hides on finish.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title given by the opener wins; the page's own title is used only when that
                // extra is null or empty.
                if (TextUtils.isEmpty(title)) {
                    titleBar.getTitleBarTitle().setText(pageTitle);
                }
            }
        });
        // The web view helper and the container view are given only to LBJsApi or its subclasses;
        // any other API class gets only the web view.
        jsApi = WebUrlUtils.bindJsApi(this, webView, apiClass);
        if (jsApi instanceof LBJsApi) {
            ((LBJsApi) jsApi).setWebViewHelper(new WebViewHelper(webView));
            ((LBJsApi) jsApi).containerView = findViewById(R.id.web_container);
        }
        if (!TextUtils.isEmpty(url)) {
            // The argument to getHeader is the device id with the current time in milliseconds
            // appended, e.g. id "abc" at time 42 gives "abc42".
            webView.loadUrl(url, WebCookieManager.instance.getHeader(AppUtils.getDeviceId() + System.currentTimeMillis()));
        }
    }

    public LBWebView getWebView() {
        return webView;
    }

    public CustomTitleBar getTitleBar() {
        return titleBar;
    }

    /** The view behind the title bar (and the page's tabs), coloured with it. */
    public View getTitleBarContainer() {
        return titleBarContainer;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /** 1 hides the native title bar, any other style shows it. */
    public void setTitleBarStyle(int style) {
        // With BAR_HIDDEN at 1, style 1 gives GONE and any other value, e.g. 3, gives VISIBLE.
        titleBar.setVisibility(style == BAR_HIDDEN ? View.GONE : View.VISIBLE);
    }

    /** The state the page set its native bar to: 1 hidden, 3 shown. */
    public void setNativeBarState(int state) {
        // The state is passed through unchanged as the style, so 1 hides the bar and every other
        // value shows it.
        setTitleBarStyle(state);
    }

    /** Whether the opener fixed the bar, so the page may not change its buttons. */
    public boolean isNativeBarLocked() {
        return nativeBarLocked;
    }

    /** Whether the opener gave the bar its own right button, which the page keeps. */
    public boolean hasCustomRightButton() {
        // The value is read from the intent on each call and is false when the extra is absent.
        return getIntent().getBooleanExtra("forceControlRightBar", false);
    }

    /** The page's tabs under the title bar; a tap calls the tab's callback in the page. */
    public void setTabs(List<JsBridgeNativeBar.TextConfig> tabs) {
        // Old tabs are cleared first, so each call replaces the tabs rather than adding to them.
        tabsView.removeAllViews();
        tabsView.setVisibility(tabs == null || tabs.isEmpty() ? View.GONE : View.VISIBLE);
        // Null returns early; an empty list has already hidden the row and adds nothing.
        if (tabs == null) {
            return;
        }
        for (JsBridgeNativeBar.TextConfig tab : tabs) {
            TextView view = new TextView(this);
            view.setText(tab.getTitle());
            // setPadding takes pixels, so the gap does not scale with screen density.
            view.setPadding(24, 0, 24, 0);
            view.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(tab.getCallback())) {
                    // A tab without a callback ignores taps. An empty ext is sent as an empty JSON
                    // object; otherwise the ext text itself is the single argument.
                    webView.callHandler(tab.getCallback(), new Object[]{TextUtils.isEmpty(tab.getExt()) ? new JSONObject() : tab.getExt()});
                }
            });
            tabsView.addView(view);
        }
    }

    public void setImageCallback(LBJsApi.ImageCallback callback) {
        this.imageCallback = callback;
    }

    public void setImageResultListener(LBJsApi.ImageResultCallback listener) {
        this.imageResultListener = listener;
    }

    public void setVideoRecordCallback(LBJsApi.ActivityResultCallback callback) {
        this.videoRecordCallback = callback;
    }

    public void setActivityResultListener(LBJsApi.ActivityResultCallback listener) {
        this.activityResultListener = listener;
    }

    public void setScanCallback(LBJsApi.ListCallback callback) {
        this.scanCallback = callback;
    }

    public void setIntentCallback(LBJsApi.FileResultCallback callback) {
        this.intentCallback = callback;
    }

    /** The callback of the screen opened with requestCode. */
    public void putJsCallback(int requestCode, LBJsApi.ActivityResultCallback callback) {
        jsCallbacks.put(requestCode, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK, e.g. RESULT_CANCELED, is treated as a cancel.
        boolean ok = resultCode == RESULT_OK;
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (imageCallback != null) {
                    // The camera result's data is not read; only success or cancel is reported.
                    if (ok) imageCallback.onImageCaptured();
                    else imageCallback.onCancel();
                }
                break;
            case REQUEST_DOCUMENT:
                if (imageResultListener != null) {
                    // Cancel is checked first, then a successful result without data is reported
                    // as error -1. Otherwise the path, key and url extras are passed on.
                    if (!ok) imageResultListener.onCancel();
                    else if (data == null) imageResultListener.onError(-1);
                    else imageResultListener.onSuccess(data.getStringExtra("path"), data.getStringExtra("key"), data.getStringExtra("url"));
                }
                break;
            case REQUEST_SCAN:
                if (scanCallback != null) {
                    // Success needs both RESULT_OK and data; RESULT_OK with null data is reported
                    // as a cancel.
                    if (ok && data != null) scanCallback.onResult(data.getStringExtra("result"));
                    else scanCallback.onCancel();
                }
                break;
            case REQUEST_OPEN_DOCUMENT:
                if (intentCallback != null) {
                    // The intent is passed in both cases and may be null.
                    if (ok) intentCallback.onResult(data);
                    else intentCallback.onCancel(data);
                }
                break;
            case REQUEST_VIDEO:
                answer(videoRecordCallback, ok, data);
                break;
            case REQUEST_SIGNATURE:
                answer(activityResultListener, ok, data);
                break;
            default:
                LBJsApi.ActivityResultCallback callback = jsCallbacks.get(requestCode);
                // The entry is removed before it is answered, so it fires once. An unknown code
                // gets null from get, and answer then does nothing.
                jsCallbacks.remove(requestCode);
                answer(callback, ok, data);
                break;
        }
    }

    /**
     * A null callback is ignored. On success onResult receives the data as is, possibly null.
     */
    private static void answer(LBJsApi.ActivityResultCallback callback, boolean ok, Intent data) {
        if (callback == null) {
            return;
        }
        if (ok) {
            callback.onResult(data);
        } else {
            callback.onCancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks back through the page's history; the screen closes only when there is
        // no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // webView is null if initViews never ran. It is destroyed before super.onDestroy.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
