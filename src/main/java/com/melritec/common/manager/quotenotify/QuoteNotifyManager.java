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

    private volatile com.melritec.account.mvp.model.entity.re.RePriceNotifyConfigList alerts;

    /** Fetches the member's price alerts again (after the account changed). */
    public void refresh() {
        account.api.AccountApi.api.getPriceNotifyList(0, 100).enqueue(new callback.RequestCallback2<com.melritec.account.mvp.model.entity.re.RePriceNotifyConfigList>() {
            @Override
            public void onReqSuccess(com.melritec.account.mvp.model.entity.re.RePriceNotifyConfigList result) {
                alerts = result;
            }
        });
    }

    /** The alerts last fetched, null before the first fetch. */
    public com.melritec.account.mvp.model.entity.re.RePriceNotifyConfigList getAlerts() {
        return alerts;
    }
}
