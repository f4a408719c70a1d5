package com.melritec.common.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.api.AppApi;
import callback.RequestCallback2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melritec.common.router.RouteTable;

import db.SessionStore;

/**
 * The app's entry to customer service (QiYu): the member's chat token and the chat page, which
 * opens in the app's web view as the QiYu client.
 */
public class QiyuServiceHelper {
    private static volatile String token;
    private static boolean listenerRegistered;

    /** Fetches the logged-in member's chat token; again when refresh is set. */
    public static void init(boolean refresh) {
        if ((!refresh && token != null) || !SessionStore.isLogin()) {
            return;
        }
        AppApi.api.getQiyuToken().enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String result) {
                token = result;
            }
        });
    }

    /** Each new login fetches that member's token. Registered once, on the main thread. */
    public static void registerListener() {
        if (listenerRegistered) {
            return;
        }
        listenerRegistered = true;
        LiveEventBus.get(LiveEventBusUtils.EventKeys.LOGIN_COMPLETE_EVENT).observeForever(event -> init(true));
    }

    /** Opens the chat page, signed in with the member's token when one is held. */
    public static void openChat(Activity activity) {
        String url = "";
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!TextUtils.isEmpty(token)) {
            url = Uri.parse(url).buildUpon().appendQueryParameter("token", token).build().toString();
        }
        RouteTable.instance.showWebviewQiyu(true, url).build().navigation(activity);
    }
}
