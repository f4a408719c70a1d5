/*
 * Keeps one shared instance that asks the server for the current member's unread live count and
 * stores the last answer. The fetching flag drops repeat calls while a request is in flight, and a
 * failed request only clears that flag, so a later call can try again.
 */
package com.melritec.common.utils;

import app.api.AppApi;
import callback.RequestCallback2;
import com.melritec.common.global.entity.LiveUnReadEntity;

import db.PreferenceKeys;
import db.SessionStore;

/**
 * The logged-in member's unread lives, as last fetched. One fetch runs at a time; nothing is
 * fetched without a login.
 */
public class LiveUnReadCache {
    private static final LiveUnReadCache INSTANCE = new LiveUnReadCache();

    public interface UnreadCallback {
        void onUnread(LiveUnReadEntity entity);
    }

    private volatile LiveUnReadEntity unread;
    private volatile boolean fetching;

    public static LiveUnReadCache getInstance() {
        return INSTANCE;
    }

    public void fetchUnread(UnreadCallback callback) {
        // A call made during a fetch or without a login returns without calling back.
        if (fetching || !SessionStore.isLogin()) {
            return;
        }
        fetching = true;
        AppApi.api.getLiveUnreadCount(PreferenceKeys.getCurrentMemberId()).enqueue(new RequestCallback2<LiveUnReadEntity>() {
            @Override
            public void onReqSuccess(LiveUnReadEntity result) {
                unread = result;
                fetching = false;
                callback.onUnread(result);
            }

            @Override
            public void onReqFailed(int code, String message) {
                fetching = false;
            }
        });
    }
}
