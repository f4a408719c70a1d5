package com.melritec.market.mvp.ui.widget.stockDetail;

/** The tick-by-tick trades page is opened (true) or left. */
public class ShowTradeDetailEvent {
    private final boolean open;

    public ShowTradeDetailEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
