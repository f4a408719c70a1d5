package stockevent;

/**
 * The payload of the stock detail page's guide events (LiveEventBus "stock_detail_overview_guide"):
 * whether the guide finished.
 */
public class MarketUtils {
    public final Boolean finished;

    public MarketUtils(Boolean finished) {
        this.finished = finished;
    }
}
