package com.melritec.market.mvp.ui.widget.stockDetail.base;

/**
 * A detail module told when its tab starts and stops (not in the first commit; the tab pages call
 * it for the modules that implement it).
 */
public interface StockDetailLifecycle {
    default void onStart() {
    }

    default void onStop() {
    }
}
