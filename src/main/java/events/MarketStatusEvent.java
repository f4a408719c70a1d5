package events;

/**
 * The stock detail page's extended-hours strip was opened: 2 pre-market, 3 after hours or
 * overnight (the pre/post-market strip), 4 the overnight strip, 0 another session.
 */
public class MarketStatusEvent {
    public final int statusType;

    public MarketStatusEvent(int statusType) {
        this.statusType = statusType;
    }
}
