// Stand-in for the maker's chart library (com.ll.chart, not served): a bar of a K-line chart, its
// prices, volume and the previous close as entries at its date.
package chart;

import java.util.Date;

import chartentry.ChartEntry;

public class KlineEntry {
    private final ChartEntry open;
    private final ChartEntry high;
    private final ChartEntry low;
    private final ChartEntry close;
    private final ChartEntry amount;
    private final ChartEntry preClose;

    public KlineEntry(Date date, float open, float high, float low, float close, float amount, float preClose) {
        this.open = new ChartEntry(open, date);
        this.high = new ChartEntry(high, date);
        this.low = new ChartEntry(low, date);
        this.close = new ChartEntry(close, date);
        this.amount = new ChartEntry(amount, date);
        this.preClose = new ChartEntry(preClose, date);
    }

    public ChartEntry openPrice() {
        return open;
    }

    public ChartEntry highPrice() {
        return high;
    }

    public ChartEntry lowPrice() {
        return low;
    }

    public ChartEntry closePrice() {
        return close;
    }

    public ChartEntry amount() {
        return amount;
    }

    public ChartEntry preClosePrice() {
        return preClose;
    }
}
