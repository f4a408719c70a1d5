package com.melritec.common.utils;

import androidx.annotation.Nullable;

import com.melritec.common.global.entity.LiveUnReadEntity;

import app.api.AppApi;
import callback.RequestCallback2;

/**
 * The lives' unread state, fetched from the server when the main screen comes back (and kept:
 * the last one fetched).
 */
public class LiveUnReadCache {

    /** Told the unread state just fetched. */
    public interface Callback {
        void onUnRead(LiveUnReadEntity entity);
    }

    /** The lives of every host: the unread count is asked for all of them at once. */
    private static final String ALL_LIVES = "0";

    private static final LiveUnReadCache INSTANCE = new LiveUnReadCache();

    @Nullable
    private volatile LiveUnReadEntity unread;

    public static LiveUnReadCache getInstance() {
        return INSTANCE;
    }

    public void fetchUnread(Callback callback) {
        AppApi.api.getLiveUnreadCount(ALL_LIVES).enqueue(new RequestCallback2<LiveUnReadEntity>() {
            @Override
            public void onReqSuccess(LiveUnReadEntity result) {
                unread = result;
                callback.onUnRead(result);
            }
        });
    }

    @Nullable
    public LiveUnReadEntity getUnread() {
        return unread;
    }
}
