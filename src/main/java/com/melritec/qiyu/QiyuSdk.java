package com.melritec.qiyu;

import android.content.Context;

/**
 * The app's side of the customer-service SDK (QiYu): the handler links tapped in the service chat
 * go to first.
 */
public class QiyuSdk {

    /** Handles a link tapped in the chat; true when it did. */
    public interface UrlHandler {
        boolean onUrlClick(Context context, String url);
    }

    private static volatile UrlHandler urlHandler;

    public static void setUrlHandler(UrlHandler handler) {
        urlHandler = handler;
    }

    public static UrlHandler getUrlHandler() {
        return urlHandler;
    }
}
