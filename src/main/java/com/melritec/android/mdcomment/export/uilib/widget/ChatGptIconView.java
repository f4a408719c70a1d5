package com.melritec.android.mdcomment.export.uilib.widget;

import com.melritec.common.manager.TenantConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The AI assistant entry of article pages; its handler is told whether the tenant offers the assistant. */
public final class ChatGptIconView {

    public static final ChatGptIconView instance = new ChatGptIconView();

    private ChatGptIconView() {
    }

    public void bindClickHandler(Function1<Boolean, Unit> handler) {
        handler.invoke(TenantConfigManager.getInstance().isFeatureEnabled("chatgpt"));
    }
}
