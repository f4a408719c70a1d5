package com.melritec.market.mvp.ui.widget.stockDetail;

/** Posted on EventBus to show the history timeline's day at this index of its timestamps. */
public class HistoryTimelineIndexEvent {
    public final int index;

    public HistoryTimelineIndexEvent(int index) {
        this.index = index;
    }
}
