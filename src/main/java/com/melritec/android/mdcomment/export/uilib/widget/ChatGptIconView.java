package com.melritec.android.mdcomment.export.uilib.widget;

import com.melritec.common.manager.TenantConfigManager;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The AI assistant entry of article pages; its handler is told whether the tenant offers the assistant. */
public final class ChatGptIconView {

    public static final ChatGptIconView instance = new ChatGptIconView();

    private ChatGptIconView() {
    }

    /** The web view of the post on screen, whose selected text the assistant is asked about (null once that page is gone). */
    private Function0<WebView> webViewProvider;

    public void setWebViewProvider(Function0<WebView> provider) {
        webViewProvider = provider;
    }

    public void bindClickHandler(Function1<Boolean, Unit> handler) {
        handler.invoke(TenantConfigManager.getInstance().isFeatureEnabled("chatgpt"));
    }
}
