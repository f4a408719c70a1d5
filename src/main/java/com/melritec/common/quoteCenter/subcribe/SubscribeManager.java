/*
 * Contract for a registry that stores quote subscribers by command code and symbol. Subscribers
 * can be dropped one at a time or by their owning Context, and pushed data is fanned out to them.
 */
package com.melritec.common.quoteCenter.subcribe;

import android.content.Context;

import java.util.Set;

/**
 * Description : 订阅管理
 */
public interface SubscribeManager {
    void removeSubscriber(Integer cmdCode, String symbol, QuoteSubscriber subscriber);

    void addSubscriber(Integer cmdCode, String symbol, QuoteSubscriber quoteSubscriber);

    Set<QuoteSubscriber> getSubscribers(Integer cmdCode, String symbol);

    void removeSubscribersByContext(Context context);

    void subscribe(Integer cmdCode, String symbol, QuoteSubscriber quoteSubscriber, boolean doSubscribe);

    void dispatchPushData(int cmdCode, Object entity);
}
