package com.melritec.market.mvp.ui.widget.stockDetail;

/**
 * Posted on EventBus to show (or hide) the stock detail page's history timeline of a counter over
 * its chart, opened at the timeline's day.
 */
public class ShowTimelineEvent {
    public final boolean show;
    public final String counterId;
    public final TimelineData timeline;

    public ShowTimelineEvent(boolean show, String counterId, TimelineData timeline) {
        this.show = show;
        this.counterId = counterId;
        this.timeline = timeline;
    }

    public boolean isShow() {
        return show;
    }
}
