package com.melritec.android.mdcomment.export.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;

import com.melritec.common.manager.TenantConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The AI assistant icon; {@link #instance} tells a page's handler whether the tenant offers the assistant. */
public class ChatGptIconView extends AppCompatImageView {

    public static final Handlers instance = new Handlers();

    public ChatGptIconView(Context context) {
        super(context);
    }

    public ChatGptIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tells the handler whether the assistant's icon shows for a scene of a page (the tenant offers it). */
    public static void bindScene(String scene, String targetId, Function1<Boolean, Unit> handler) {
        instance.bindClickHandler(handler);
    }

    public static final class Handlers {
        /** The web view of the post on screen, whose selected text the assistant is asked about (null once that page is gone). */
        private Function0<WebView> webViewProvider;

        public void setWebViewProvider(Function0<WebView> provider) {
            webViewProvider = provider;
        }

        public void bindClickHandler(Function1<Boolean, Unit> handler) {
            handler.invoke(TenantConfigManager.getInstance().isFeatureEnabled("chatgpt"));
        }
    }
}
