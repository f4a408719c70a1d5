package com.melritec.common.quoteCenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lb.push.quote.gateway.QuoteMarketTimeOuterClass;
import lb.quote.gateway.MarketTimeOuterClass;

/**
 * The app's quote data: made at start; screens observe it and stop observing when they close.
 */
public class QuoteDataCenter {

    private static volatile QuoteDataCenter instance;

    private final List<Object> observers = new CopyOnWriteArrayList<>();
    private final List<QuoteTimeListener> marketTimeListeners = new CopyOnWriteArrayList<>();

    public static synchronized void init() {
        if (instance == null) {
            instance = new QuoteDataCenter();
        }
    }

    public static QuoteDataCenter getInstance() {
        init();
        return instance;
    }

    public void addObserver(Object observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(Object observer) {
        observers.remove(observer);
    }

    public void registerMarketTimeListener(QuoteTimeListener listener) {
        if (!marketTimeListeners.contains(listener)) {
            marketTimeListeners.add(listener);
        }
    }

    public void unregisterMarketTimeListener(QuoteTimeListener listener) {
        marketTimeListeners.remove(listener);
    }

    /** A market time the quote push reported, handed to every market time listener. */
    public void onMarketTimePush(MarketTimeOuterClass.MarketTime marketTime) {
        for (QuoteTimeListener listener : marketTimeListeners) {
            listener.onMarketTimeChanged(marketTime);
        }
    }

    /** A sub-market time the quote push reported. */
    public void onSubMarketTimePush(QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime quoteTime) {
        for (QuoteTimeListener listener : marketTimeListeners) {
            listener.onSubMarketTimeChanged(quoteTime.getSubMarket(), quoteTime);
        }
    }
}
