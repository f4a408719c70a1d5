package com.melritec.common.quoteCenter.subcribe;

/**
 * A QuoteSubscriber that ignores its subscribe and unsubscribe events: a subscriber overrides only
 * what it handles (the data it receives and the commands it accepts).
 */
public abstract class QuoteSubscriberAdapter<T> implements QuoteSubscriber<T> {

    @Override
    public void onSubscribe() {
    }

    @Override
    public void onUnSubscribe() {
    }
}
