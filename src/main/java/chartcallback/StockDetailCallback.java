package chartcallback;

import listener.AccountSwitchListener;

/**
 * What the stock detail page tells a chart module: the page started or stopped, the trade session
 * shown changed, the counter (or its quote) must be shown again, and the capital account changed.
 */
public interface StockDetailCallback extends AccountSwitchListener {
    void onStart();

    void onStop();

    void onTradeSessionChanged(int tradeSession, boolean isUsOpen24Hour);

    void refreshCounter(String counterId);
}
