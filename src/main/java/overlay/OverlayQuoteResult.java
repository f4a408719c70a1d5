package overlay;

import java.util.List;

/**
 * The counters compared on a counter's chart (its overlay stocks: counter and display type, in
 * order) and their quotes (name and code).
 */
public class OverlayQuoteResult {
    public List<OverlayStock> stock_list;
    public List<OverlayQuote> quote_list;

    public List<OverlayStock> getStockList() {
        return stock_list;
    }

    public List<OverlayQuote> getQuoteList() {
        return quote_list;
    }

    public static class OverlayStock {
        public String counter_id;
        /** How it is drawn: 0 a line, 1 candles (assumed). */
        public int type;
    }

    public static class OverlayQuote {
        public String counter_id;
        public String name;
        public String code;
    }
}
