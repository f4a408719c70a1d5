package com.melritec.market.mvp.ui.widget.stockDetail;

/** The chart's trade panel was opened or closed. */
public class TradesOpenEvent {
    private final boolean open;

    public TradesOpenEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
