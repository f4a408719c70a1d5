// Stand-in for the maker's chart library (com.ll.chart, not served): a candle of a K-line chart's
// data, its prices and volume as entries, its turnover and the decimals it is shown with.
package chartdata;

import java.util.Date;

import chartentry.ChartEntry;

public class KlineData extends BaseKlineData {
    private final ChartEntry open;
    private final ChartEntry high;
    private final ChartEntry low;
    private final ChartEntry close;
    private final ChartEntry amount;
    private final double balance;
    private final int digits;

    public KlineData(Date date, float open, float high, float low, float close, float amount, double balance, int digits) {
        super(date);
        this.open = new ChartEntry(open, date);
        this.high = new ChartEntry(high, date);
        this.low = new ChartEntry(low, date);
        this.close = new ChartEntry(close, date);
        this.amount = new ChartEntry(amount, date);
        this.balance = balance;
        this.digits = digits;
    }

    public ChartEntry getOpen() {
        return open;
    }

    public ChartEntry getHigh() {
        return high;
    }

    public ChartEntry getLow() {
        return low;
    }

    public ChartEntry getClose() {
        return close;
    }

    public ChartEntry getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public int getDigits() {
        return digits;
    }
}
