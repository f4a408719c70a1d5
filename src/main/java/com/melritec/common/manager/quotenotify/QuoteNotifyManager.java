package com.melritec.common.manager.quotenotify;

/**
 * The user's price alerts: made at start, released when the main screen closes.
 */
public class QuoteNotifyManager {

    private static volatile QuoteNotifyManager instance;

    private boolean released;

    public static synchronized void init() {
        if (instance == null) {
            instance = new QuoteNotifyManager();
        }
    }

    public static synchronized QuoteNotifyManager getInstance() {
        init();
        return instance;
    }

    public void release() {
        released = true;
        synchronized (QuoteNotifyManager.class) {
            instance = null;
        }
    }

    public boolean isReleased() {
        return released;
    }
}
