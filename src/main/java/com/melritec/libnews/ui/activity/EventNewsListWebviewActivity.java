/*
 * Hosts a web page named by the url extra in an LBWebView created in code and added to the layout.
 * The URL gets https: if it has no scheme; pages under the app's base URL load after a cookie sync
 * with its headers and get LBJsApi bound, while others load with no extra headers. The night skin
 * is applied through a user-agent token, matching backgrounds and a changeTheme call once loading
 * reaches 100. The bottom bar shares data read from the page's getShareInfo, opens settings or
 * closes, and back handling asks base-URL pages whether they handle back themselves. Load errors
 * show DataErrorView, whose retry checks the network before reloading.
 */
package com.melritec.libnews.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.dialog.ThirdShareDialog;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.DataErrorView;
import com.melritec.common.uiLib.listener.ScreenCapListener;
import com.melritec.common.utils.ShareUtils;
import com.melritec.common.webview.LBJsApi;
import com.melritec.common.webview.LBWebView;
import com.melritec.common.webview.LbWebChromeClient;
import com.melritec.common.webview.LbWebViewClient;
import com.melritec.common.webview.WebCookieManager;
import com.melritec.common.webview.WebUrlUtils;
import com.melritec.common.webview.NewsFastWebHelper;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NetworkUtils;
import com.melritec.libnews.R;
import com.melritec.libnews.R2;
import com.melritec.libnews.manager.NewsManager;
import com.melritec.libnews.uiLib.BottomNavigationBar;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;

import share.ShareContent;
import nb.BottomNavigationListener;
import appcontext.AppContextHolder;
import yc.WebPageHost;

@SuppressLint("NonConstantResourceId")
@Route(path = "/news/event_list")
public class EventNewsListWebviewActivity extends FBaseActivity<BasePresenter<?, ?>> implements BottomNavigationListener, WebPageHost {

    private static final String URL_KEY = "url";
    /**
     * ARouter fills this, but initParams reads the same extra again from the intent and normalizes
     * it.
     */
    @Autowired(name = URL_KEY, required = true)
    public String url;

    private LBWebView webView;
    private LbWebViewClient webViewClient;
    @BindView(R2.id.ll_container)
    LinearLayout llContainer;
    @BindView(R2.id.progress)
    ProgressBar progressBar;
    @BindView(R2.id.data_error)
    DataErrorView dataErrorView;
    @BindView(R2.id.webViewLayout)
    LinearLayout webViewLayout;
    @BindView(R2.id.bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_news_webview;
    }


    /**
     * The error view is hidden first; if the device is offline, showError brings it back and no
     * load is attempted.
     */
    public void onRetry() {
        dataErrorView.setVisibility(View.GONE);
        if (!NetworkUtils.isConnected(AppContextHolder.getContext())) {
            showError();
            return;
        }
        if (isKeepAlive()) {
            NewsFastWebHelper.getInstance().setKeepAlive(false);
        }
        reload();
    }

    @Override
    protected void initParams() {
        url = getIntent().getStringExtra(URL_KEY);
        normalizeUrl();
    }

    /**
     * 为缺少协议头的链接补上 https:
     */
    private void normalizeUrl() {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http") && !url.startsWith("https")) {
                url = "https:" + url;
            }
        }
    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews() {
        LogUtils.i("webview", url);
        // The web view is created in code and sized to fill webViewLayout.
        webView = new LBWebView(this);
        // Setup comes before theming because applyThemeToWebView reads and rewrites the user
        // agent.
        WebUrlUtils.setupWebView(webView);
        applyThemeToWebView();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // addView throws if the view already has a parent, so it is detached first.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webViewLayout.addView(webView);

        // Kept in a field so reload can reset it; as page host, this activity receives its error
        // callbacks through onError.
        webViewClient = new LbWebViewClient();
        webViewClient.setPageHost(this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new LbWebChromeClient(progressBar, false) {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The user is asked for each request, as on the news detail page.
                NewsDetailActivity.askGeolocation(EventNewsListWebviewActivity.this, origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At full progress the page's changeTheme function is called with "dark-theme" or
                // "light-theme" to follow the current skin; its result is ignored.
                if (newProgress == 100) {
                    String theme;
                    if (skin.support.SkinCompatManager.getInstance().isNightSkin()) {
                        theme = "dark-theme";
                    } else {
                        theme = "light-theme";
                    }
                    // 修改网页主题
                    String js = String.format("javascript:changeTheme(\"%s\")", theme);
                    webView.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });
        // The JS API is bound only to pages under the app's base URL.
        if (isLbUrl()) {
            WebUrlUtils.bindJsApi(this, webView, LBJsApi.class);
        }
        dataErrorView.setOnErrorClickListener(this::onRetry);
        loadPage();
        // The close button follows NewsManager; every other setter here is passed false.
        bottomNavigationBar.setCloseVisiable(NewsManager.getInstance().isCloseVisible());
        bottomNavigationBar.setConfigSetting(false);
        bottomNavigationBar.setTranslateVisiable(false);
        bottomNavigationBar.setPhraiseVisiable(false);
        bottomNavigationBar.setIBottomNavigationListener(this);
    }


    /**
     * 根据夜间模式来设置是否夜间模式状态
     */
    private void applyThemeToWebView() {
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();
        boolean isDark = skin.support.SkinCompatManager.getInstance().isNightSkin();
        // With the user agent "Mozilla/5.0 lbtheme/light Mobile", i points at "lbtheme" and j at
        // the following space, so theme is "lbtheme/light" and is replaced by "lbtheme/dark" in
        // night mode. If the token is last, j is -1 and the substring runs to the end.
        int i = userAgent.indexOf("lbtheme");
        int j = userAgent.indexOf(" ", i);
        String theme = userAgent.substring(i, j < 1 ? userAgent.length() : j);
        if (isDark) {
            userAgent = userAgent.replace(theme, "lbtheme/dark");
            // The web view and container get the skin's background color so their backdrop matches
            // the page theme.
            webView.setBackgroundColor(ContextCompat.getColor(this,R.color.common_color_main_bg_night));
            llContainer.setBackgroundColor(ContextCompat.getColor(EventNewsListWebviewActivity.this,R.color.common_color_main_bg_night));
        } else {
            userAgent = userAgent.replace(theme, "lbtheme/light");
            webView.setBackgroundColor(ContextCompat.getColor(this,R.color.common_color_main_bg));
            llContainer.setBackgroundColor(ContextCompat.getColor(EventNewsListWebviewActivity.this,R.color.common_color_main_bg));
        }
        settings.setUserAgentString(userAgent);
    }

    public void showError() {
        dataErrorView.showError(false);
    }

    @Override
    public void onShareClicked() {
        // The page's getShareInfo returns JSON, which parseAndShare turns into the share dialog.
        webView.evaluateJavascript("javascript:getShareInfo()",
                s -> {
                    parseAndShare(s);
                });
    }

    @Override
    public void onConfigClicked() {
        NewsManager.getInstance().openConfig();
        LbTrackerManager.trackClick("20014", 2);
    }

    private void parseAndShare(String json) {
        // The keys title, desc, url and imgUrl fill the dialog; an empty map shows nothing.
        HashMap<String, String> map = JsonUtils.toStringMap(json);
        if (!CollectionUtils2.isEmpty(map)) {
            showShareDialog(map.get("title"), map.get("desc"), map.get("url"), map.get("imgUrl"));
        }
    }

    private void showShareDialog(String title, String msg, String targetUrl, String imgUrl) {
        ShareContent shareContent = ShareUtils.createShareContent();
        shareContent.title = title;
        shareContent.text = msg;
        shareContent.setTargetUrl(targetUrl);
        shareContent.drawableResUrl = imgUrl;
        ThirdShareDialog dialog = ThirdShareDialog.newInstance(shareContent);
        dialog.setShareListener(new ScreenCapListener() {
            @Override
            public void dismiss() {
            }

            @Override
            public void share(String type) {
                // Each chosen share channel is tracked under page 20014 with the target URL and
                // the channel as share_way.
                HashMap<String, String> eventParams = new HashMap<>();
                eventParams.put("share_way", type);
                LbTrackerManager.track("20014", 3, targetUrl, eventParams);
            }
        });
        dialog.show(getSupportFragmentManager());
    }


    @Override
    public void onTranslateClicked() {

    }


    @Override
    public void onBackPressed() {
        // While the error view shows there is no usable page, so back closes the screen.
        if (dataErrorView.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }
        // Pages outside the base URL use plain web history, closing once there is none.
        if (!isLbUrl()) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return;
        }
        try {
            // For base-URL pages the decision moves to onJsBackPressed once the web view reports
            // whether the page defines lbClickBack; any exception here closes the screen.
            webView.hasJavascriptMethod("lbClickBack", this::onJsBackPressed);
        } catch (Exception e) {
            finish();
        }
    }

    private boolean isLbUrl() {
        return url != null && url.startsWith(WebUrlUtils.getBaseUrl());
    }


    private void onJsBackPressed(Boolean backInWebView) {
        // When the page handles back, its lbClickBack handler is called with an empty JSON object
        // and the result is ignored.
        if (backInWebView) {
            webView.callHandler("lbClickBack", new Object[]{new JSONObject()}, result -> {
            });
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private boolean isKeepAlive() {
        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();
        LbTrackerManager.onPageEnd("20014");
        // The web view is destroyed only when the activity is finishing and the view is still
        // attached.
        if (isFinishing()) {
            if (webView.getParent() != null) {
                boolean isKeepAlive = isKeepAlive();
                if (webView != null && !isKeepAlive) {
                    webView.destroy();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so time on page 20014 is tracked per visible period.
        LbTrackerManager.onPageStart("20014");
    }

    private void loadPage() {
        // Base-URL pages load only after the cookie sync returns, using headers from
        // WebCookieManager; a sync error shows the error view.
        if (isLbUrl()) {
            WebCookieManager.instance.synchonizeCookieAndLoadUrl(new WebCookieManager.CookieSyncCallback() {
                @Override
                public void getToken(String token) {
                    LBWebView targetView = webView;
                    String currentUrl = url;
                    HashMap<String, String> targetUrl = WebCookieManager.instance.getHeader();
                    // The Sensors Data JS bridge hook gets the same view, URL and headers just
                    // before the real load.
                    JSHookAop.loadUrl(targetView, currentUrl, targetUrl);
                    targetView.loadUrl(
                            currentUrl,
                            targetUrl
                    );
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    showError();
                }
            });
            // Returns so the base-URL page is not also loaded without headers.
            return;
        }
        LBWebView targetView = webView;
        String currentUrl = url;
        HashMap<String, String> targetUrl = new HashMap<>();
        JSHookAop.loadUrl(targetView, currentUrl, targetUrl);
        targetView.loadUrl(
                currentUrl,
                targetUrl
        );
    }

    private void reload() {
        // The client is reset before loading again, so it starts fresh for the new load.
        webViewClient.reset();
        loadPage();
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public void onError(int errorCode) {
        // 显示缺省页
        showError();
    }

    @Override
    public void onCloseClicked() {
        finish();
        // The close click is tracked under page 20014 after the screen starts finishing.
        LbTrackerManager.trackClick("20014", 1);
    }
}
