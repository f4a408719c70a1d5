package com.melritec.market.mvp.ui.widget.stockDetail;

/**
 * Posted on EventBus when the history timeline moves to the previous (-1) or next (1) day; index is
 * the day's index in its timestamps.
 */
public class TimelineIndexChangeEvent {
    public final int direction;
    public final int index;

    public TimelineIndexChangeEvent(int direction, int index) {
        this.direction = direction;
        this.index = index;
    }
}
