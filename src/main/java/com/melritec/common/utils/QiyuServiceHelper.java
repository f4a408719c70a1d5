package com.melritec.common.utils;

import android.app.Activity;
import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melritec.common.R;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import app.api.AppApi;
import callback.RequestCallback2;
import db.PreferenceKeys;
import db.SessionStore;

/** The app's customer service (the Qiyu chat). */
public final class QiyuServiceHelper {

    private static boolean listenerRegistered;
    private static volatile String signedInMember;

    private QiyuServiceHelper() {
    }

    /**
     * Signs the logged-in member in to the chat with the service token the server issues for them;
     * logged out, the chat stays a visitor's. refresh asks again for a member already signed in.
     */
    public static void init(boolean refresh) {
        if (!SessionStore.isLogin()) {
            return;
        }
        String memberId = PreferenceKeys.getCurrentMemberId();
        if (!refresh && memberId.equals(signedInMember)) {
            return;
        }
        AppApi.api.getQiyuToken().enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String token) {
                YSFUserInfo info = new YSFUserInfo();
                info.userId = memberId;
                info.authToken = token;
                Unicorn.setUserInfo(info);
                signedInMember = memberId;
            }
        });
    }

    /** Each new login signs that member in to the chat. Registered once, on the main thread. */
    public static void registerListener() {
        if (listenerRegistered) {
            return;
        }
        listenerRegistered = true;
        LiveEventBus.get(LiveEventBusUtils.EventKeys.LOGIN_COMPLETE_EVENT).observeForever(event -> init(true));
    }

    /** Opens the customer service chat, with the screen it was opened from as its source. */
    public static void openService(Context context) {
        String source = context instanceof Activity ? context.getClass().getName() : "";
        String title = context.getString(R.string.common_customer_service);
        Unicorn.openServiceActivity(context, title, new ConsultSource(source, title, null));
    }

    /** Whether the chat is signed in for the logged-in member (its messages can be read without a new token). */
    public static boolean tryOpenWithoutToken(Context context) {
        return SessionStore.isLogin() && PreferenceKeys.getCurrentMemberId().equals(signedInMember);
    }

    /** The chat's latest message (null: none). */
    public static com.qiyukf.nimlib.sdk.msg.model.IMMessage getLatestMessage() {
        return Unicorn.queryLastMessage();
    }
}
