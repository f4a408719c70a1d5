package com.melritec.market.mvp.ui.widget.stockDetail;

/** The chip distribution panel of the chart was opened or closed. */
public class CyqOpenEvent {
    private final boolean open;

    public CyqOpenEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
