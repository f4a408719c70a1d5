/*
 * Dialog that shows a web page from a URL or an HTML string in an LBWebView. newInstance and the
 * setters put canCancel, url and html into the fragment arguments, preInit copies them back into
 * fields, and initContainerView loads the content and applies canCancel to the dialog.
 */
package com.melritec.common.uiLib.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.melritec.common.R;
import com.melritec.common.utils.ErrorMessages;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.common.webview.LBWebView;
import com.melritec.common.webview.LbWebViewClient;
import com.melritec.common.webview.WebUrlUtils;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import web.PageCallback;

public class WebViewDialog extends BaseDialog {
    LBWebView webView;
    private String url;
    private String html;
    protected boolean canCancel = true;
    protected static String KEY_CAN_CANCEL = "can_cancel";

    private static final String KEY_URL = "url";
    private static final String KEY_HTML = "html";

    /**
     * canCancel travels in the arguments, so it survives recreation; url and html are also
     * kept in the arguments when set.
     */
    public static WebViewDialog newInstance(boolean canCancel) {
        WebViewDialog dialog = new WebViewDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_CAN_CANCEL, canCancel);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Stored in both the field and the arguments so preInit can read it back after recreation;
     * setUrl does the same.
     */
    public void setHtml(String html) {
        this.html = html;
        argumentsForWrite().putString(KEY_HTML, html);
    }

    public void setUrl(String url) {
        this.url = url;
        argumentsForWrite().putString(KEY_URL, url);
    }

    /**
     * Creates and attaches an empty arguments bundle when the dialog was not made through
     * newInstance.
     */
    private Bundle argumentsForWrite() {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        return args;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.common_dialog_webview;
    }

    @Override
    protected void initContainerView(View view) {
        super.initContainerView(view);
        webView = view.findViewById(R.id.webView);

        webView.setWebViewClient(new LbWebViewClient());
        webView.setOnPageCallback(new PageCallback() {
            // Progress and page-finished events are ignored; only load errors surface, as a toast
            // with the mapped message.
            @Override
            public void onProgressChanged(int process) {
            }

            @Override
            public void onPageFinished() {
            }

            @Override
            public void onReceivedError(String message) {
                ToastUtils2.showToast(ErrorMessages.instance.getErrorMessage(message));
            }
        });
        WebUrlUtils.setupWebView(webView);
        // A URL takes priority. html is used only when url is empty, and having neither throws.
        if (!TextUtils.isEmpty(url)) {
            // Each load is paired with the matching JSHookAop call for the Sensors Data analytics
            // SDK, just before the WebView call itself.
            JSHookAop.loadUrl(webView, url);
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(html)) {
            WebView htmlView = webView;
            String html = this.html;
            JSHookAop.loadData(htmlView, html, "text/html; charset=UTF-8", "UTF-8");
            htmlView.loadData(html, "text/html; charset=UTF-8", "UTF-8");
        } else {
            throw new RuntimeException("url and html is empty!!!");
        }
        // Applied only when the dialog exists; the same flag governs both back-key and
        // outside-touch cancellation.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canCancel);
            getDialog().setCancelable(canCancel);
        }
    }

    @Override
    protected void preInit() {
        // Without the flag in the arguments, canCancel keeps its default of true.
        if (getArguments() != null) {
            canCancel = getArguments().getBoolean(KEY_CAN_CANCEL, canCancel);
            // Argument values win; the current field value is the fallback when a key is absent.
            url = getArguments().getString(KEY_URL, url);
            html = getArguments().getString(KEY_HTML, html);
        }
    }
}
