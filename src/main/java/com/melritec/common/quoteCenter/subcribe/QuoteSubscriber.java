/*
 * Receiver of quote pushes for a command code: it is told when it is subscribed or unsubscribed,
 * is fed decoded data, and may be tied to an Android Context for bulk removal.
 */
package com.melritec.common.quoteCenter.subcribe;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Description : 行情订阅支持
 */
public interface QuoteSubscriber<T> {
    void onSubscribe();

    void onUnSubscribe();

    void onReceiveData(T data);

    boolean accept(int cmdCode);

    @Nullable
    default Context getSubscriberContext(){
        return null;
    }
}
