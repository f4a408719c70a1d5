package com.melritec.common.quoteCenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's quote data: made at start; screens observe it and stop observing when they close.
 */
public class QuoteDataCenter {

    private static volatile QuoteDataCenter instance;

    private final List<Object> observers = new CopyOnWriteArrayList<>();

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
}
